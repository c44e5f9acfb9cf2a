// Stand-in for Minecraft's Slot: one container slot placed in a menu.
package net.minecraft.world.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class Slot {
    public final Container f_40218_; // container
    private final int slot;

    public Slot(Container container, int slot, int x, int y) { // x and y place it on the screen
        this.f_40218_ = container;
        this.slot = slot;
    }

    public ItemStack m_7993_() { return f_40218_.m_8020_(slot); } // getItem
    public boolean m_6657_() { return !m_7993_().m_41619_(); } // hasItem
    public boolean m_5857_(ItemStack stack) { return true; } // mayPlace
    public int m_5866_(ItemStack stack) { return Math.min(64, stack.m_41741_()); } // getMaxStackSize
    public void m_5852_(ItemStack stack) { f_40218_.m_6836_(slot, stack); m_6654_(); } // set
    public void m_6654_() { f_40218_.m_6596_(); } // setChanged
    public ItemStack m_6201_(int count) { return f_40218_.m_7407_(slot, count); } // remove
    public void m_142406_(Player player, ItemStack stack) { m_6654_(); } // onTake
    public void m_40234_(ItemStack taken, ItemStack original) { } // onQuickCraft
}
