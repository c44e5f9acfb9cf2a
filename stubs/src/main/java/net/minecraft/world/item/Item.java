// Stand-in for Minecraft's Item, with its properties' stack size.
package net.minecraft.world.item;

import net.minecraft.world.level.ItemLike;

public class Item implements ItemLike {
    private final int maxStackSize;

    public Item(Item.Properties properties) { this.maxStackSize = properties.maxStackSize; }

    @Override public Item m_5456_() { return this; }
    public int m_41459_() { return maxStackSize; } // getMaxStackSize

    /**
     * Properties keep only the stack size, unlike Minecraft's.
     */
    public static class Properties {
        int maxStackSize = 64;

        public Properties m_41487_(int size) { maxStackSize = size; return this; } // stacksTo
    }
}
