/*
 * Creates the arrow entity fired from this arrow item and gives it the stack's arrow data. The
 * data is read from the stack's "CustomArrowData" compound and then merged with the stack's potion
 * entries, so the entity ends up with both the crafted part types and any potion. Stacks without a
 * tag produce an entity that is given no arrow data.
 */
package com.ixriria.customarrows.item;

import com.ixriria.customarrows.entity.CustomArrowEntity;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.ArrowItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class CustomArrowItem extends ArrowItem {
    public CustomArrowItem(Item.Properties properties) {
        super(properties);
    }

    @Override
    public AbstractArrow m_6394_(Level level, ItemStack stack, LivingEntity shooter) {
        CustomArrowEntity arrowEntity = new CustomArrowEntity(level, shooter);
        // The tag can be null on a stack that was never given NBT, so everything below is guarded.
        CompoundTag tag = stack.m_41783_();
        if (tag != null) {
            // Starts empty so a stack carrying only potion NBT still yields data for the entity.
            CompoundTag arrowData = new CompoundTag();
            if (tag.m_128441_("CustomArrowData")) {
                arrowData = tag.m_128469_("CustomArrowData").m_6426_();
            }
            
            // Forward the stack's potion NBT to the arrow entity
            if (tag.m_128441_("Potion")) {
                arrowData.m_128359_("Potion", tag.m_128461_("Potion"));
            }
            if (tag.m_128441_("CustomPotionEffects")) {
                // List type 10 is the NBT compound type, so only compound entries of the effects
                // list are read.
                arrowData.m_128365_("CustomPotionEffects", tag.m_128437_("CustomPotionEffects", 10));
            }
            
            arrowEntity.setArrowData(arrowData);
        }
        return arrowEntity;
    }
}
