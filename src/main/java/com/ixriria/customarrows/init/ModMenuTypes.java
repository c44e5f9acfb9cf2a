/*
 * Registers the fletching_table_menu menu type for the customarrows namespace.
 * IForgeMenuType.create expects a factory taking a container id, player inventory and packet
 * buffer. FletchingTableMenu::new therefore resolves to a constructor of that shape, separate from
 * the one ModEvents calls with a ContainerLevelAccess.
 */
package com.ixriria.customarrows.init;

import com.ixriria.customarrows.menu.FletchingTableMenu;

import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.common.extensions.IForgeMenuType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModMenuTypes 
{
    public static final DeferredRegister<MenuType<?>> MENU_TYPES =
            DeferredRegister.create(ForgeRegistries.MENU_TYPES, "customarrows");

    public static final RegistryObject<MenuType<FletchingTableMenu>> FLETCHING_TABLE_MENU =
            MENU_TYPES.register("fletching_table_menu",
                    () -> IForgeMenuType.create(FletchingTableMenu::new));
}
