// Stand-in for Minecraft's ItemStack: an item, a count and an optional NBT tag.
package net.minecraft.world.item;

import java.util.Objects;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.registries.ForgeRegistries;

public final class ItemStack {
    public static final ItemStack f_41583_ = new ItemStack((ItemLike) null, 0); // EMPTY
    private final Item item;
    private int count;
    private CompoundTag tag;

    public ItemStack(ItemLike item) { this(item, 1); }

    public ItemStack(ItemLike item, int count) {
        this.item = item == null ? null : item.m_5456_();
        this.count = count;
    }

    public boolean m_41619_() { return item == null || count <= 0; } // isEmpty
    /**
     * An empty stack gives null here, where Minecraft gives air.
     */
    public Item m_41720_() { return m_41619_() ? null : item; } // getItem
    public int m_41613_() { return m_41619_() ? 0 : count; } // getCount
    public void m_41764_(int count) { this.count = count; } // setCount
    public void m_41769_(int n) { count += n; } // grow
    public void m_41774_(int n) { count -= n; } // shrink
    public int m_41741_() { return m_41619_() ? 64 : item.m_41459_(); } // getMaxStackSize
    /**
     * An empty stack matches no item here, while in Minecraft it counts as air.
     */
    public boolean m_150930_(Item other) { return !m_41619_() && item == other; } // is
    public boolean m_204117_(TagKey<Item> tag) { return !m_41619_() && tag.values().contains(item); } // is (tag)
    public boolean m_41782_() { return tag != null; } // hasTag
    public CompoundTag m_41783_() { return tag; } // getTag
    public void m_41751_(CompoundTag tag) { this.tag = tag; } // setTag

    public CompoundTag m_41784_() { // getOrCreateTag
        if (tag == null) tag = new CompoundTag();
        return tag;
    }

    public ItemStack m_41777_() { // copy
        if (m_41619_()) return f_41583_;
        ItemStack copy = new ItemStack(item, count);
        if (tag != null) copy.tag = tag.m_6426_();
        return copy;
    }

    public ItemStack m_41620_(int n) { // split
        ItemStack part = m_41777_();
        part.m_41764_(Math.min(n, m_41613_()));
        m_41774_(part.m_41613_());
        return part;
    }

    public static boolean m_150942_(ItemStack a, ItemStack b) { // isSameItemSameTags
        return a.m_41720_() == b.m_41720_() && Objects.equals(a.tag, b.tag);
    }

    @Override public String toString() { return m_41613_() + " " + ForgeRegistries.ITEMS.getKey(m_41720_()) + (tag == null ? "" : " " + tag); }
}
