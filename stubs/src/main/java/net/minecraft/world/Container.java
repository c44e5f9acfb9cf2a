// Stand-in for Minecraft's Container: numbered item slots with a change hook.
package net.minecraft.world;

import net.minecraft.world.item.ItemStack;

public interface Container {
    int m_6643_(); // getContainerSize
    ItemStack m_8020_(int slot); // getItem
    ItemStack m_7407_(int slot, int count); // removeItem
    ItemStack m_8016_(int slot); // removeItemNoUpdate
    void m_6836_(int slot, ItemStack stack); // setItem
    void m_6596_(); // setChanged
}
