// Stand-in for Minecraft's SimpleContainer: a fixed list of stacks whose changes call m_6596_.
package net.minecraft.world;

import java.util.Arrays;

import net.minecraft.world.item.ItemStack;

public class SimpleContainer implements Container {
    private final ItemStack[] items;

    public SimpleContainer(int size) {
        items = new ItemStack[size];
        Arrays.fill(items, ItemStack.f_41583_);
    }

    @Override public int m_6643_() { return items.length; }
    /**
     * A slot out of range throws here, unlike Minecraft, which gives the empty stack.
     */
    @Override public ItemStack m_8020_(int slot) { return items[slot]; }

    @Override
    public ItemStack m_7407_(int slot, int count) {
        ItemStack taken = count > 0 && !items[slot].m_41619_() ? items[slot].m_41620_(count) : ItemStack.f_41583_;
        if (!taken.m_41619_()) m_6596_();
        return taken;
    }

    @Override
    public ItemStack m_8016_(int slot) {
        ItemStack stack = items[slot];
        items[slot] = ItemStack.f_41583_;
        return stack;
    }

    @Override
    public void m_6836_(int slot, ItemStack stack) {
        items[slot] = stack;
        if (stack.m_41613_() > 64) stack.m_41764_(64);
        m_6596_();
    }

    @Override public void m_6596_() { }
}
