/*
 * Registers the custom_arrow item, a CustomArrowItem with default Item.Properties, in the
 * customarrows item registry through a deferred register that must be attached to an event bus.
 */
package com.ixriria.customarrows.init;

import com.ixriria.customarrows.item.CustomArrowItem;

import net.minecraft.world.item.Item;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModItems {
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "customarrows");

    public static final RegistryObject<Item> CUSTOM_ARROW = 
        ITEMS.register("custom_arrow", () -> new CustomArrowItem(new Item.Properties()));
}
