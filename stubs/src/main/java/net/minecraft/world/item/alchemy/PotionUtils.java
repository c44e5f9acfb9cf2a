// Stand-in for Minecraft's PotionUtils: a stack's potion under "Potion" and its extra effects under "CustomPotionEffects".
package net.minecraft.world.item.alchemy;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

public class PotionUtils {
    public static Potion m_43579_(ItemStack stack) { return m_43577_(stack.m_41783_()); } // getPotion

    public static Potion m_43577_(CompoundTag tag) { // getPotion
        Potion potion = tag == null ? null : ForgeRegistries.POTIONS.getValue(ResourceLocation.m_135820_(tag.m_128461_("Potion")));
        return potion == null ? Potions.EMPTY : potion;
    }

    public static ItemStack m_43549_(ItemStack stack, Potion potion) { // setPotion
        // Clearing here creates a tag if none exists and keeps an emptied one, while Minecraft
        // leaves the stack untagged.
        if (potion == Potions.EMPTY) stack.m_41784_().m_128473_("Potion");
        else stack.m_41784_().m_128359_("Potion", ForgeRegistries.POTIONS.getKey(potion).toString());
        return stack;
    }

    public static List<MobEffectInstance> m_43571_(ItemStack stack) { return customEffects(stack.m_41783_()); } // getCustomEffects

    public static ItemStack m_43552_(ItemStack stack, Collection<MobEffectInstance> effects) { // setCustomEffects
        if (effects.isEmpty()) return stack;
        ListTag list = stack.m_41784_().m_128437_("CustomPotionEffects", 10);
        for (MobEffectInstance e : effects) list.add(e.m_19555_(new CompoundTag()));
        stack.m_41784_().m_128365_("CustomPotionEffects", list);
        return stack;
    }

    public static List<MobEffectInstance> m_43566_(CompoundTag tag) { // getAllEffects
        List<MobEffectInstance> all = new ArrayList<>(m_43577_(tag).m_43488_());
        all.addAll(customEffects(tag));
        return all;
    }

    /**
     * Ignores a CustomPotionColor tag, and with custom effects but no potion mixes them instead of
     * giving 0xF800F8, both unlike Minecraft, which also leaves hidden effects out of the mix.
     */
    public static int m_43575_(ItemStack stack) { // getColor
        if (m_43577_(stack.m_41783_()) == Potions.EMPTY && customEffects(stack.m_41783_()).isEmpty()) return 0xF800F8;
        List<MobEffectInstance> effects = m_43566_(stack.m_41783_());
        if (effects.isEmpty()) return 0x385DC6;
        float r = 0, g = 0, b = 0, weight = 0;
        for (MobEffectInstance e : effects) {
            int c = e.m_19544_().m_19484_(), w = e.m_19564_() + 1;
            r += w * ((c >> 16) & 0xFF) / 255.0F;
            g += w * ((c >> 8) & 0xFF) / 255.0F;
            b += w * (c & 0xFF) / 255.0F;
            weight += w;
        }
        return (int) (r / weight * 255.0F) << 16 | (int) (g / weight * 255.0F) << 8 | (int) (b / weight * 255.0F);
    }

    private static List<MobEffectInstance> customEffects(CompoundTag tag) {
        List<MobEffectInstance> effects = new ArrayList<>();
        if (tag == null) return effects;
        for (Tag t : tag.m_128437_("CustomPotionEffects", 10)) {
            MobEffectInstance e = MobEffectInstance.m_19560_((CompoundTag) t);
            if (e != null) effects.add(e);
        }
        return effects;
    }
}
