/*
 * An arrow whose behaviour is driven by a synced CompoundTag with the string keys feather, shaft,
 * tip and effect. The tag starts empty, is set and read through setArrowData and getArrowData, is
 * saved and loaded under "CustomArrowData", and is copied into the pickup stack. On each tick and
 * each hit, the keys are compared against fixed names to apply motion, sound, block, explosion,
 * teleport or potion behaviour, and ModIntegrations hooks run alongside. An empty tag ends
 * m_8119_, m_6532_ and m_5790_ early, and world changes on hit are made only when f_46443_ is
 * false.
 */
package com.ixriria.customarrows.entity;

import com.ixriria.customarrows.init.ModEntities;
import com.ixriria.customarrows.init.ModItems;
import com.ixriria.customarrows.integration.ModIntegrations;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.AreaEffectCloud;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.alchemy.PotionUtils;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraftforge.registries.ForgeRegistries;

public class CustomArrowEntity extends AbstractArrow {
    /**
     * This key carries the arrow's configuration tag through SynchedEntityData, so values set on
     * one side are visible to the other.
     */
    private static final EntityDataAccessor<CompoundTag> DATA_ARROW_NBT = SynchedEntityData.m_135353_(CustomArrowEntity.class, EntityDataSerializers.f_135042_);

    public CustomArrowEntity(EntityType<? extends AbstractArrow> type, Level level) {
        super(type, level);
    }

    public CustomArrowEntity(Level level, LivingEntity shooter) {
        super(ModEntities.CUSTOM_ARROW_ENTITY.get(), shooter, level);
    }

    /**
     * This public wrapper lets FletchingTableScreen reach the protected m_7941_.
     */
    public ItemStack getPickupItemPublic() {
        return this.m_7941_();
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        // The key is registered with an empty tag, which the tick and hit handlers treat as having
        // no custom behaviour.
        this.f_19804_.m_135372_(DATA_ARROW_NBT, new CompoundTag());
    }

    public void setArrowData(CompoundTag tag) {
        this.f_19804_.m_135381_(DATA_ARROW_NBT, tag);
    }

    public CompoundTag getArrowData() {
        return this.f_19804_.m_135370_(DATA_ARROW_NBT);
    }

    @Override
    protected ItemStack m_7941_() {
        // The stack is always the CUSTOM_ARROW item; a copy of the data is attached under
        // "CustomArrowData" only when the tag is non-empty.
        ItemStack stack = new ItemStack(ModItems.CUSTOM_ARROW.get());
        if (!this.getArrowData().m_128456_()) {
            stack.m_41784_().m_128365_("CustomArrowData", this.getArrowData().m_6426_());
        }
        return stack;
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        CompoundTag data = this.getArrowData();

        // The integration hook runs before the empty check, so it is called even for arrows that
        // carry no data.
        ModIntegrations.handleTick(this, data);

        if (data.m_128456_()) {
            return;
        }

        if ("bamboo".equals(data.m_128461_("shaft"))) {
            // The bamboo shaft calls m_20242_(true) again on every tick rather than only once.
            this.m_20242_(true);
        }
        if ("phantom".equals(data.m_128461_("feather"))) {
            // The phantom feather compounds velocity by 1.02 each tick; after 20 ticks the speed
            // is about 1.02^20 ≈ 1.49 times the start.
            this.m_20256_(this.m_20184_().m_82490_(1.02));
        }

        // The sound plays every tenth tick, and only where f_46443_ is false; it is skipped if the
        // registry has no such sound event.
        if ("echo_shard".equals(data.m_128461_("shaft")) && this.f_19797_ % 10 == 0 && !this.m_9236_().f_46443_) {
            SoundEvent sculkSound = ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("minecraft", "block.sculk_sensor.clicking"));
            if (sculkSound != null) {
                this.m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(), sculkSound, SoundSource.NEUTRAL, 1.5F, 0.6F);
            }
        }

        if ("prismarine".equals(data.m_128461_("tip"))) {
            if (this.m_20069_()) {
                // While m_20069_ holds, velocity grows by a factor of 1.2 each tick.
                this.m_20256_(this.m_20184_().m_82490_(1.2F));
            }
        }

        // Every fifth tick, each Animal in the bounding box grown by 8 blocks is sent toward the
        // arrow's position at speed 1.2.
        if ("wheat".equals(data.m_128461_("feather")) && this.f_19797_ % 5 == 0) {
            AABB area = this.m_20191_().m_82400_(8.0);
            List<Animal> animals = this.m_9236_().m_45976_(Animal.class, area);
            for (Animal animal : animals) {
                animal.m_21573_().m_26519_(this.m_20185_(), this.m_20186_(), this.m_20189_(), 1.2D);
            }
        }
    }

    @Override
    protected void m_6532_(HitResult hitResult) {
        super.m_6532_(hitResult);
        if (this.m_9236_().f_46443_) return;

        CompoundTag data = this.getArrowData();
        if (data.m_128456_()) return;

        // The hit location is converted to a block position, which serves as the centre for the
        // area effects below.
        BlockPos pos = BlockPos.m_274561_(hitResult.m_82450_().f_82479_, hitResult.m_82450_().f_82480_, hitResult.m_82450_().f_82481_);

        if ("blaze_rod".equals(data.m_128461_("shaft"))) {
            int radius = 1;
            // The box spans a radius of 1 on every axis, giving 27 positions; a block is placed
            // only where m_46859_ holds and at least one neighbour face is sturdy.
            for (BlockPos p : BlockPos.m_121940_(pos.m_7918_(-radius, -1, -radius), pos.m_7918_(radius, 1, radius))) {
                if (this.m_9236_().m_46859_(p) && hasSolidNeighbor(p)) {
                    this.m_9236_().m_46597_(p, Blocks.f_50083_.m_49966_());
                }
            }
            this.m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(), SoundEvents.f_11942_, SoundSource.BLOCKS, 1.0F, 1.0F);
        }

        if ("gunpowder".equals(data.m_128461_("effect"))) {
            // Gunpowder makes a power 1.5 explosion with ExplosionInteraction.NONE. The manual
            // loop then breaks, with drops, every block in the 5×5×5 (125-position) box whose
            // hardness is between 0 and 0.5 inclusive; a negative hardness is excluded. The arrow
            // is then discarded, and the return skips every later effect.
            this.m_9236_().m_254849_(this, this.m_20185_(), this.m_20186_(), this.m_20189_(), 1.5F, Level.ExplosionInteraction.NONE);
            int radius = 2;
            for (BlockPos p : BlockPos.m_121940_(pos.m_7918_(-radius, -radius, -radius), pos.m_7918_(radius, radius, radius))) {
                BlockState state = this.m_9236_().m_8055_(p);
                if (!state.m_60795_() && state.m_60800_(this.m_9236_(), p) >= 0 && state.m_60800_(this.m_9236_(), p) <= 0.5f) {
                    this.m_9236_().m_46953_(p, true, this.m_19749_());
                }
            }
            this.m_146870_();
            return;
        }

        if ("ender_pearl".equals(data.m_128461_("effect"))) {
            // Only a ServerPlayer owner is moved, and only if f_8906_.m_6198_() holds, it is in
            // the same level, and m_5803_ is false; f_19789_ is reset after the move. The arrow is
            // discarded in every case.
            if (this.m_19749_() instanceof ServerPlayer player) {
                if (player.f_8906_.m_6198_() && player.m_9236_() == this.m_9236_() && !player.m_5803_()) {
                    player.m_6021_(this.m_20185_(), this.m_20186_(), this.m_20189_());
                    player.f_19789_ = 0.0F;
                    this.m_9236_().m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), SoundEvents.f_11852_, SoundSource.PLAYERS, 1.0F, 1.0F);
                }
            }
            this.m_146870_();
            return;
        }

        String effectType = data.m_128461_("effect");
        // The arrow is discarded for both effect types, even when the tag holds no effects and so
        // no cloud is spawned.
        if ("splash_potion".equals(effectType) || "lingering_potion".equals(effectType)) {
            List<MobEffectInstance> effects = PotionUtils.m_43566_(data);
            if (!effects.isEmpty()) {
                AreaEffectCloud cloud = new AreaEffectCloud(this.m_9236_(), this.m_20185_(), this.m_20186_(), this.m_20189_());
                if (this.m_19749_() instanceof LivingEntity owner) {
                    cloud.m_19718_(owner);
                }
                cloud.m_19712_(2.5F);
                cloud.m_19732_(-0.5F);
                cloud.m_19740_(10);
                // A splash lasts 20 and a lingering cloud 600; the per-tick change is minus the
                // starting 2.5 divided by the duration, giving -0.125 and about -0.0042.
                cloud.m_19734_("splash_potion".equals(effectType) ? 20 : 600);
                cloud.m_19738_(-cloud.m_19743_() / (float) cloud.m_19748_());
                cloud.m_19722_(PotionUtils.m_43577_(data));
                for (MobEffectInstance effect : effects) {
                    cloud.m_19716_(new MobEffectInstance(effect));
                }
                this.m_9236_().m_7967_(cloud);
                this.m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(), SoundEvents.f_12436_, SoundSource.NEUTRAL, 1.0F, 1.0F);
            }
            this.m_146870_();
        }
    }

    @Override
    protected void m_5790_(EntityHitResult hitResult) {
        super.m_5790_(hitResult);
        if (this.m_9236_().f_46443_) return;

        CompoundTag data = this.getArrowData();
        if (data.m_128456_()) return;

        if (hitResult.m_82443_() instanceof LivingEntity target) {
            // The integration hook runs before the built-in tip and effect handling, and only when
            // the target is a LivingEntity.
            ModIntegrations.handleEntityHit(this, target, data);

            if ("quartz".equals(data.m_128461_("tip"))) {
                target.m_7292_(new MobEffectInstance(MobEffects.f_19615_, 80, 1));
            }
            if ("potion".equals(data.m_128461_("effect"))) {
                List<MobEffectInstance> effects = PotionUtils.m_43566_(data);
                if (!effects.isEmpty()) {
                    for (MobEffectInstance effect : effects) {
                        // Each effect is applied at one eighth of its duration but never below 1,
                        // keeping its amplifier; for example, 3600 becomes 450.
                        target.m_7292_(new MobEffectInstance(effect.m_19544_(), Math.max(effect.m_19557_() / 8, 1), effect.m_19564_()));
                    }
                }
            }
        }
    }

    @Override
    protected void m_8060_(BlockHitResult hitResult) {
        CompoundTag data = this.getArrowData();

        // A "phasmo_shard" tip returns before super, so the default block-hit handling is skipped
        // entirely.
        if ("phasmo_shard".equals(data.m_128461_("tip"))) {
            return;
        }

        if ("amethyst".equals(data.m_128461_("tip"))) {
            BlockPos pos = hitResult.m_82425_();
            BlockState state = this.m_9236_().m_8055_(pos);
            // With an amethyst tip, the two listed blocks are broken with drops and super is
            // skipped; blocks in tag f_13035_ also skip super.
            if (state.m_60713_(Blocks.f_50058_) || state.m_60713_(Blocks.f_50185_)) {
                this.m_9236_().m_46953_(pos, true, this);
                return;
            }

            if (state.m_204336_(BlockTags.f_13035_)) {
                return;
            }
        }

        // The integration hook runs before super's default block-hit handling.
        ModIntegrations.handleBlockHit(this, hitResult, data);
        super.m_8060_(hitResult);
    }

    @Override
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        tag.m_128365_("CustomArrowData", this.getArrowData());
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        // The data is restored only if the key exists; otherwise the empty default from m_8097_
        // stays in place.
        if (tag.m_128441_("CustomArrowData")) {
            this.setArrowData(tag.m_128469_("CustomArrowData"));
        }
    }

    /**
     * The check tests all six directions, each asking whether the neighbour's face that points
     * back toward pos (via m_122424_) is sturdy.
     */
    private boolean hasSolidNeighbor(BlockPos pos) {
        for (Direction direction : Direction.values()) {
            BlockPos neighborPos = pos.m_121945_(direction);
            if (this.m_9236_().m_8055_(neighborPos).m_60783_(this.m_9236_(), neighborPos, direction.m_122424_())) {
                return true;
            }
        }
        return false;
    }
}
