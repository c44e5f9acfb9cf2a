// Stand-in for Minecraft's LivingEntity: health, effects, sleeping and teleporting.
package net.minecraft.world.entity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.level.Level;

public class LivingEntity extends Entity {
    private final Map<MobEffect, MobEffectInstance> effects = new HashMap<>();
    private float health = 20.0F;
    private BlockPos sleepingPos;

    public LivingEntity(EntityType<? extends LivingEntity> type, Level level) { super(type, level); }

    public float m_21223_() { return health; } // getHealth
    public void m_21153_(float health) { this.health = Math.max(0, Math.min(20.0F, health)); } // setHealth
    public void m_5634_(float amount) { m_21153_(health + amount); } // heal
    public void hurt(float amount) { m_21153_(health - amount); }
    public boolean m_5825_() { return false; } // isInvertedHealAndHarm (undead)
    public boolean m_5803_() { return sleepingPos != null; } // isSleeping
    public void m_5802_(BlockPos pos) { sleepingPos = pos; } // startSleeping
    public MobEffectInstance m_21124_(MobEffect effect) { return effects.get(effect); } // getEffect

    /**
     * A weaker but longer effect is dropped here; Minecraft keeps it hidden until the stronger one
     * ends.
     */
    public boolean m_7292_(MobEffectInstance effect) { // addEffect: replaces one of a lower amplifier, or of the same and shorter
        MobEffectInstance old = effects.get(effect.m_19544_());
        if (old != null && (effect.m_19564_() < old.m_19564_() || effect.m_19564_() == old.m_19564_() && effect.m_19557_() <= old.m_19557_())) return false;
        effects.put(effect.m_19544_(), effect);
        return true;
    }

    /**
     * This always succeeds here, unlike Minecraft, which moves only onto ground with room and
     * otherwise gives false.
     */
    public boolean m_20984_(double x, double y, double z, boolean particles) { // randomTeleport
        m_6021_(x, y, z);
        return true;
    }
}
