/*
 * Forge constructs this class for the mod id customarrows. The constructor hands the mod event bus
 * to the ITEMS, ENTITIES and MENU_TYPES registers, and the loading test expects those registries
 * to be filled afterwards.
 */
package com.ixriria.customarrows;

import com.ixriria.customarrows.init.ModEntities;
import com.ixriria.customarrows.init.ModItems;
import com.ixriria.customarrows.init.ModMenuTypes;

import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod("customarrows")
public class CustomArrows {
    public CustomArrows() {
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();
        ModItems.ITEMS.register(modEventBus);
        ModEntities.ENTITIES.register(modEventBus);
        ModMenuTypes.MENU_TYPES.register(modEventBus);
    }
}
