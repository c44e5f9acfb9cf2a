// Stand-in for Minecraft's MobEffectInstance: an effect with duration and amplifier, saved as NBT.
package net.minecraft.world.effect;

import net.minecraft.nbt.CompoundTag;

public class MobEffectInstance {
    private final MobEffect effect;
    private final int duration;
    private final int amplifier;

    public MobEffectInstance(MobEffect effect, int duration, int amplifier) {
        this.effect = effect;
        this.duration = duration;
        this.amplifier = amplifier;
    }

    public MobEffectInstance(MobEffectInstance other) { this(other.effect, other.duration, other.amplifier); }

    public MobEffect m_19544_() { return effect; } // getEffect
    public int m_19557_() { return duration; } // getDuration
    public int m_19564_() { return amplifier; } // getAmplifier

    /**
     * Only the id, amplifier and duration are saved here, unlike Minecraft, which also saves the
     * ambient and particle flags.
     */
    public CompoundTag m_19555_(CompoundTag tag) { // save
        tag.m_128405_("Id", MobEffect.m_19459_(effect));
        tag.m_128405_("Amplifier", amplifier);
        tag.m_128405_("Duration", duration);
        return tag;
    }

    public static MobEffectInstance m_19560_(CompoundTag tag) { // load
        MobEffect effect = MobEffect.m_19453_(tag.m_128451_("Id"));
        return effect == null ? null : new MobEffectInstance(effect, tag.m_128451_("Duration"), tag.m_128451_("Amplifier"));
    }
}
