// Stand-in for Forge's ForgeRegistries: the registries the mod and the stand-in use.
package net.minecraftforge.registries;

import java.util.List;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.alchemy.Potion;

public class ForgeRegistries {
    public static final ForgeRegistry<SoundEvent> SOUND_EVENTS = new ForgeRegistry<>();
    public static final ForgeRegistry<Potion> POTIONS = new ForgeRegistry<>();
    public static final ForgeRegistry<Item> ITEMS = new ForgeRegistry<>();
    public static final ForgeRegistry<EntityType<?>> ENTITY_TYPES = new ForgeRegistry<>();
    public static final ForgeRegistry<MenuType<?>> MENU_TYPES = new ForgeRegistry<>();
    /**
     * Forge's ForgeRegistries has no ALL list, and it holds many more registries than these five.
     */
    public static final List<ForgeRegistry<?>> ALL = List.of(SOUND_EVENTS, POTIONS, ITEMS, ENTITY_TYPES, MENU_TYPES);
}
