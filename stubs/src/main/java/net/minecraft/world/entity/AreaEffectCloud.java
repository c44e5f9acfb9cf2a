// Stand-in for Minecraft's AreaEffectCloud: a lingering cloud of potion effects.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.item.alchemy.Potion;
import net.minecraft.world.level.Level;

/**
 * There is no tick of its own here, so the cloud never applies its effects, changes radius or
 * expires, unlike Minecraft's, which does all three.
 */
public class AreaEffectCloud extends Entity {
    public final List<MobEffectInstance> effects = new ArrayList<>();
    public Potion potion;
    public LivingEntity owner;
    public float radius = 3.0F, radiusOnUse, radiusPerTick;
    public int duration = 600, waitTime = 20;

    public AreaEffectCloud(EntityType<? extends AreaEffectCloud> type, Level level) { super(type, level); }

    public AreaEffectCloud(Level level, double x, double y, double z) {
        this(EntityType.f_20476_, level);
        m_6034_(x, y, z);
    }

    public void m_19718_(LivingEntity owner) { this.owner = owner; } // setOwner
    public void m_19712_(float radius) { this.radius = radius; } // setRadius
    public float m_19743_() { return radius; } // getRadius
    public void m_19732_(float radiusOnUse) { this.radiusOnUse = radiusOnUse; } // setRadiusOnUse
    public void m_19738_(float radiusPerTick) { this.radiusPerTick = radiusPerTick; } // setRadiusPerTick
    public void m_19740_(int waitTime) { this.waitTime = waitTime; } // setWaitTime
    public void m_19734_(int duration) { this.duration = duration; } // setDuration
    public int m_19748_() { return duration; } // getDuration
    public void m_19722_(Potion potion) { this.potion = potion; } // setPotion
    public void m_19716_(MobEffectInstance effect) { effects.add(effect); } // addEffect
}
