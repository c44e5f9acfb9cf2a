// Stand-in for Minecraft's Holder: a registered value, asked which tags it is in.
package net.minecraft.core;

import net.minecraft.tags.TagKey;

public record Holder<T>(T value) {
    public boolean m_203656_(TagKey<T> tag) { return tag.values().contains(value); } // is
}
