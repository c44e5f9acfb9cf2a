// Stand-in for Minecraft's SoundEvents: the sounds the mod plays, registered under their ids.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class SoundEvents {
    public static final SoundEvent f_11942_ = register("item.firecharge.use"); // FIRECHARGE_USE
    public static final SoundEvent f_11852_ = register("entity.enderman.teleport"); // ENDERMAN_TELEPORT
    public static final SoundEvent f_11757_ = register("item.chorus_fruit.teleport"); // CHORUS_FRUIT_TELEPORT
    public static final SoundEvent f_12436_ = register("entity.splash_potion.break"); // SPLASH_POTION_BREAK
    public static final SoundEvent f_144212_ = register("block.sculk_sensor.clicking"); // SCULK_CLICKING

    private static SoundEvent register(String name) {
        ResourceLocation id = new ResourceLocation("minecraft", name);
        return ForgeRegistries.SOUND_EVENTS.register(id, new SoundEvent(id));
    }
}
