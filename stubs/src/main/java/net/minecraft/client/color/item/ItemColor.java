// Stand-in for Minecraft's ItemColor: a stack's colour at a tint index.
package net.minecraft.client.color.item;

import net.minecraft.world.item.ItemStack;

@FunctionalInterface
public interface ItemColor {
    int m_92671_(ItemStack stack, int tintIndex); // getColor
}
