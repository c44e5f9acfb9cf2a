// Stand-in for Minecraft's MenuScreens: screen constructors per menu type.
package net.minecraft.client.gui.screens;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;

public class MenuScreens {
    private static final Map<MenuType<?>, ScreenConstructor<?, ?>> SCREENS = new HashMap<>();

    public static <M extends AbstractContainerMenu, U extends Screen> void m_96206_(MenuType<? extends M> type, ScreenConstructor<M, U> factory) { SCREENS.put(type, factory); } // register

    @SuppressWarnings("unchecked")
    public static <T extends AbstractContainerMenu> void m_96201_(MenuType<T> type, Minecraft mc, int containerId, Component title) { // create
        T menu = type.create(containerId, mc.f_91074_.m_150109_(), new FriendlyByteBuf());
        // With no constructor registered this throws, unlike the game, which logs a warning and
        // opens nothing.
        Screen screen = ((ScreenConstructor<T, ?>) SCREENS.get(type)).m_96214_(menu, mc.f_91074_.m_150109_(), title);
        mc.f_91074_.f_36096_ = menu;
        mc.m_91152_(screen);
    }

    public interface ScreenConstructor<T extends AbstractContainerMenu, U extends Screen> {
        U m_96214_(T menu, Inventory inventory, Component title); // create
    }
}
