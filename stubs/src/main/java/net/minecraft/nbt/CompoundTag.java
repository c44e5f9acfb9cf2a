// Stand-in for Minecraft's CompoundTag: named strings, ints, compounds and lists; absent keys read as empty.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;

public class CompoundTag implements Tag {
    private final Map<String, Object> values = new LinkedHashMap<>();

    @Override public byte m_7060_() { return 10; }

    @Override
    public CompoundTag m_6426_() { // copy
        CompoundTag copy = new CompoundTag();
        values.forEach((k, v) -> copy.values.put(k, v instanceof Tag t ? t.m_6426_() : v));
        return copy;
    }

    public boolean m_128441_(String key) { return values.containsKey(key); } // contains
    public boolean m_128456_() { return values.isEmpty(); } // isEmpty
    public void m_128473_(String key) { values.remove(key); } // remove
    /**
     * Returns the tag just stored, whereas the game returns the one it replaced.
     */
    public Tag m_128365_(String key, Tag tag) { values.put(key, tag); return tag; } // put
    public void m_128359_(String key, String value) { values.put(key, value); } // putString
    public void m_128405_(String key, int value) { values.put(key, value); } // putInt
    public String m_128461_(String key) { return values.get(key) instanceof String s ? s : ""; } // getString
    /**
     * Reads only values from putInt, where the game converts any numeric tag.
     */
    public int m_128451_(String key) { return values.get(key) instanceof Integer i ? i : 0; } // getInt
    public CompoundTag m_128469_(String key) { return values.get(key) instanceof CompoundTag c ? c : new CompoundTag(); } // getCompound

    public ListTag m_128437_(String key, int type) { // getList, empty unless its elements have that type
        return values.get(key) instanceof ListTag l && (l.isEmpty() || l.get(0).m_7060_() == type) ? l : new ListTag();
    }

    @Override public boolean equals(Object o) { return o instanceof CompoundTag c && c.values.equals(values); }
    @Override public int hashCode() { return values.hashCode(); }
    /**
     * Prints the map form, not SNBT.
     */
    @Override public String toString() { return values.toString(); }
}
