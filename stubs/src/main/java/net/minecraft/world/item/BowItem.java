// Stand-in for Minecraft's BowItem: on release, shoots the first arrows-tagged stack of the player's inventory.
package net.minecraft.world.item;

import net.minecraft.tags.ItemTags;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.level.Level;

public class BowItem extends Item {
    public BowItem(Item.Properties properties) { super(properties); }

    /**
     * Fires at any draw power and never plays a sound or damages the bow, unlike Minecraft, which
     * skips shots below 0.1 power.
     */
    public void m_5551_(ItemStack bow, Level level, LivingEntity shooter, int timeLeft) { // releaseUsing
        if (!(shooter instanceof Player player)) return;
        Inventory inventory = player.m_150109_();
        for (int i = 0; i < inventory.m_6643_(); i++) {
            ItemStack ammo = inventory.m_8020_(i);
            if (!ammo.m_204117_(ItemTags.f_13161_)) continue;
            float t = (72000 - timeLeft) / 20.0F;
            float power = Math.min((t * t + t * 2.0F) / 3.0F, 1.0F);
            ArrowItem item = ammo.m_41720_() instanceof ArrowItem a ? a : (ArrowItem) Items.f_42412_;
            AbstractArrow arrow = item.m_6394_(level, ammo, player);
            arrow.m_37251_(player, player.m_146909_(), player.m_146908_(), 0.0F, power * 3.0F, 1.0F);
            if (!level.f_46443_) level.m_7967_(arrow);
            ammo.m_41774_(1);
            return;
        }
    }
}
