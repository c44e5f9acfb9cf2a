// Stand-in for Minecraft's Tag: an NBT element that can be copied.
package net.minecraft.nbt;

public interface Tag {
    byte m_7060_(); // getId
    Tag m_6426_(); // copy
}
