// Stand-in for Minecraft's Potions: a few vanilla potions, registered under their ids.
package net.minecraft.world.item.alchemy;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraftforge.registries.ForgeRegistries;

public class Potions {
    /**
     * Only three of Minecraft's potions are registered here.
     */
    public static final Potion EMPTY = register("empty", new Potion());
    public static final Potion SWIFTNESS = register("swiftness", new Potion(new MobEffectInstance(MobEffects.f_19596_, 3600, 0)));
    public static final Potion POISON = register("poison", new Potion(new MobEffectInstance(MobEffects.f_19614_, 900, 0)));

    private static Potion register(String name, Potion potion) {
        return ForgeRegistries.POTIONS.register(new ResourceLocation("minecraft", name), potion);
    }
}
