/*
 * Maps items from other mods to short part names and applies each part's behaviour to a
 * CustomArrowEntity. The lookup methods turn an item's registry id into a name, and the handlers
 * read names back from a CompoundTag under the keys shaft, feather, tip and effect. handleTick
 * changes the arrow in flight, handleEntityHit acts on a struck living target, and handleBlockHit
 * alters blocks around a struck block. Every comparison puts the literal first, so a null or
 * unknown stored value matches no branch. Parts do not exclude each other, so combined parts stack
 * their changes in the order written.
 */
package com.ixriria.customarrows.integration;

import com.ixriria.customarrows.entity.CustomArrowEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.BiomeTags;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.registries.ForgeRegistries;

public class ModIntegrations {

    /**
     * Returns the feather name for one of four recognised item ids, and null for any other item or
     * when getKey finds no key.
     */
    public static String getFeatherType(ItemStack stack) {
        ResourceLocation key = ForgeRegistries.ITEMS.getKey(stack.m_41720_());
        if (key == null) return null;
        return switch (key.toString()) {
            case "aquamirae:fin" -> "fin";
            case "unusualend:chorus_petal" -> "chorus_petal";
            case "netherexp:cerebrage" -> "cerebrage";
            case "galosphere:opal_flakes" -> "opal_flakes";
            default -> null;
        };
    }

    /**
     * Same lookup as getFeatherType but for shafts; unrecognised items give null.
     */
    public static String getShaftType(ItemStack stack) {
        ResourceLocation key = ForgeRegistries.ITEMS.getKey(stack.m_41720_());
        if (key == null) return null;
        return switch (key.toString()) {
            case "unusualend:chorus_cane" -> "chorus_cane";
            case "netherexp:banshee_rod" -> "banshee_rod";
            case "deeperdarker:sculk_bone" -> "sculk_bone";
            case "deeperdarker:reinforced_echo_shard" -> "reinforced_echo_shard";
            default -> null;
        };
    }

    /**
     * Tip lookup covering ten item ids; unrecognised items give null.
     */
    public static String getTipType(ItemStack stack) {
        ResourceLocation key = ForgeRegistries.ITEMS.getKey(stack.m_41720_());
        if (key == null) return null;
        return switch (key.toString()) {
            case "galosphere:allurite_shard" -> "allurite_shard";
            case "galosphere:lumiere_shard" -> "lumiere_shard";
            case "galosphere:pink_salt_shard" -> "pink_salt_shard";
            case "aquamirae:abyssal_amethyst" -> "abyssal_amethyst";
            case "netherexp:phasmo_shard" -> "phasmo_shard";
            case "netherexp:black_icicle" -> "black_icicle";
            case "undergarden:regalium_crystal" -> "regalium_crystal";
            case "undergarden:utherium_crystal" -> "utherium_crystal";
            case "undergarden:froststeel_nugget" -> "froststeel_nugget";
            case "deeperdarker:soul_crystal" -> "soul_crystal";
            default -> null;
        };
    }

    /**
     * Unlike the other lookups, this never returns null: an unknown item or missing key gives
     * "none", which matches no handler branch.
     */
    public static String getEffectType(ItemStack stack) {
        ResourceLocation key = ForgeRegistries.ITEMS.getKey(stack.m_41720_());
        if (key == null) return "none";
        return switch (key.toString()) {
            case "aquamirae:jellyfish_jelly" -> "jellyfish_jelly";
            case "unusualend:warped_balloon" -> "warped_balloon";
            default -> "none";
        };
    }

    /**
     * Reads all four part names on each call, and every branch whose condition holds acts on the
     * arrow in place during that call.
     */
    public static void handleTick(CustomArrowEntity arrow, CompoundTag data) {
        String shaft = data.m_128461_("shaft");
        String feather = data.m_128461_("feather");
        String tip = data.m_128461_("tip");
        String effect = data.m_128461_("effect");
        Level level = arrow.m_9236_();

        // --- Shafts ---
        if ("chorus_cane".equals(shaft)) {
            // chorus_cane calls m_20242_(true) on every call, not only once, then passes the
            // m_20184_ vector through m_82490_ with 1.02 and hands the result to m_20256_.
            arrow.m_20242_(true);
            arrow.m_20256_(arrow.m_20184_().m_82490_(1.02));
        }

        // --- Feathers ---
        if ("chorus_petal".equals(feather)) {
            arrow.m_20256_(arrow.m_20184_().m_82490_(1.015));
        }
        // fin acts only while m_20069_ is true; its float 1.15f is widened to double before
        // m_82490_.
        if ("fin".equals(feather) && arrow.m_20069_()) {
            arrow.m_20256_(arrow.m_20184_().m_82490_(1.15f));
        }
        // cerebrage acts only when the level's m_46472_ is the same object as Level.f_46429_,
        // compared by == identity.
        if ("cerebrage".equals(feather) && level.m_46472_() == Level.f_46429_) {
            arrow.m_20256_(arrow.m_20184_().m_82490_(1.03));
        }

        // --- Tips ---
        if ("utherium_crystal".equals(tip) && !arrow.m_20068_()) {
            // utherium_crystal adds -0.03 to the second component of the m_20184_ vector on each
            // call where m_20068_ is false.
            arrow.m_20256_(arrow.m_20184_().m_82520_(0, -0.03D, 0));
        }

        // This shaft check sits among the tips. The sound plays only where f_19797_ is a multiple
        // of 8 (0, 8, 16, …) and f_46443_ is false, with null as the first argument and 2.0f, 0.5f
        // as the last two.
        if ("reinforced_echo_shard".equals(shaft) && arrow.f_19797_ % 8 == 0 && !level.f_46443_) {
            level.m_6263_(null, arrow.m_20185_(), arrow.m_20186_(), arrow.m_20189_(),
                    SoundEvents.f_144212_, SoundSource.NEUTRAL, 2.0f, 0.5f);
        }

        // Particles go through ServerLevel only, so nothing is emitted when the level is not a
        // ServerLevel; the arguments after the coordinates are 1, 0, 0, 0, 0.05.
        if ("opal_flakes".equals(feather) && level instanceof ServerLevel serverLevel) {
            serverLevel.m_8767_(ParticleTypes.f_123810_, arrow.m_20185_(), arrow.m_20186_(), arrow.m_20189_(), 1, 0, 0, 0, 0.05);
        }

        // --- Phasmo & Jellyfish ---
        if ("phasmo_shard".equals(tip)) {
            // m_6842_(true) is called again on every call while the tip is phasmo_shard.
            arrow.m_6842_(true);

            if (level instanceof ServerLevel serverLevel) {
                serverLevel.m_8767_(ParticleTypes.f_123799_, arrow.m_20185_(), arrow.m_20186_(), arrow.m_20189_(), 1, 0, 0, 0, 0.02);
            }
        }
        if ("jellyfish_jelly".equals(effect)) {
            // jellyfish_jelly runs last, so its 0.75f goes through m_82490_ after any shaft or
            // feather change made earlier in the same call.
            arrow.m_20256_(arrow.m_20184_().m_82490_(0.75f));
        }
    }

    /**
     * Acts on the struck target and on the arrow's value read by m_36789_ and written by m_36781_.
     * Several branches rewrite that value, so their order matters. For an isOcean abyssal_amethyst
     * hit where banshee_rod also applies, 2.0 becomes 2.0 × 1.2 + 3.0 = 5.4, whereas adding first
     * would give (2.0 + 3.0) × 1.2 = 6.0.
     */
    public static void handleEntityHit(CustomArrowEntity arrow, LivingEntity target, CompoundTag data) {
        Level level = arrow.m_9236_();

        String tip = data.m_128461_("tip");
        String feather = data.m_128461_("feather");
        String shaft = data.m_128461_("shaft");
        String effect = data.m_128461_("effect");

        // --- Feathers ---
        if ("chorus_petal".equals(feather)) {
            // x and z are each offset by m_188500_() × 5.0 − 2.5, and y by m_188503_(3) − 1. For
            // example, 0.2 from m_188500_ shifts x by 0.2 × 5.0 − 2.5 = −1.5.
            double rx = target.m_20185_() + (level.f_46441_.m_188500_() * 5.0 - 2.5);
            double ry = target.m_20186_() + (level.f_46441_.m_188503_(3) - 1);
            double rz = target.m_20189_() + (level.f_46441_.m_188500_() * 5.0 - 2.5);

            // The sound that follows is placed at the target's coordinates as read after m_20984_
            // returns.
            target.m_20984_(rx, ry, rz, true);
            level.m_6263_(null, target.m_20185_(), target.m_20186_(), target.m_20189_(),
                    SoundEvents.f_11757_, SoundSource.PLAYERS, 1.0F, 1.0F);
        }
        if ("opal_flakes".equals(feather)) {
            // opal_flakes gives f_19610_ for 100 ticks at amplifier 0.
            target.m_7292_(new MobEffectInstance(MobEffects.f_19610_, 100, 0));
        }

        // --- Tips ---
        if (("allurite_shard".equals(tip) || "lumiere_shard".equals(tip)) &&
                level.f_46441_.m_188501_() < 0.15f) {
            // The allurite and lumiere tips share one m_188501_ roll per hit and apply only below
            // 0.15f.
            target.m_7292_(new MobEffectInstance(MobEffects.f_19615_, 60, 0));
        }
        // pink_salt_shard applies when m_20069_ is true or the target's type category is
        // WATER_CREATURE or WATER_AMBIENT, giving amplifier 1 for 100 ticks.
        if ("pink_salt_shard".equals(tip) && (target.m_20069_() || target.m_6095_().m_20674_() == MobCategory.WATER_CREATURE || target.m_6095_().m_20674_() == MobCategory.WATER_AMBIENT)) {
            target.m_7292_(new MobEffectInstance(MobEffects.f_19615_, 100, 1));
        }
        if ("abyssal_amethyst".equals(tip)) {
            // The biome at the target's m_20183_ position is tested against two tags, and a match
            // on either sets isOcean.
            boolean isOcean = level.m_204166_(target.m_20183_()).m_203656_(BiomeTags.f_207603_)
                    || level.m_204166_(target.m_20183_()).m_203656_(BiomeTags.f_207602_);

            // isOcean raises all three effect durations from 80 to 120 ticks.
            int dur = isOcean ? 120 : 80;

            target.m_7292_(new MobEffectInstance(MobEffects.f_19610_, dur, 0));
            target.m_7292_(new MobEffectInstance(MobEffects.f_19613_, dur, 0));
            target.m_7292_(new MobEffectInstance(MobEffects.f_19597_, dur, 1));

            if (isOcean) {
                // This multiplication by 1.2 runs before the banshee_rod, utherium_crystal and
                // reinforced_echo_shard additions below.
                arrow.m_36781_(arrow.m_36789_() * 1.2);
            }
        }

        // --- Shafts ---
        if ("banshee_rod".equals(shaft)) {
            // banshee_rod adds 3.0 only when the target's m_5825_ is true.
            if (target.m_5825_()) {
                arrow.m_36781_(arrow.m_36789_() + 3.0);
            }
        }

        // Both frost tips apply f_19597_ at amplifier 2 for 100 ticks.
        if ("black_icicle".equals(tip) || "froststeel_nugget".equals(tip)) {
            target.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 100, 2));
        }
        if ("regalium_crystal".equals(tip)) {
            target.m_7292_(new MobEffectInstance(MobEffects.f_19619_, 200, 0));
            target.m_7292_(new MobEffectInstance(MobEffects.f_19620_, 60, 0));
        }
        if ("utherium_crystal".equals(tip)) {
            // utherium_crystal adds a flat 4.0 with no condition.
            arrow.m_36781_(arrow.m_36789_() + 4.0);
        }
        // soul_crystal acts only when m_19749_ is a LivingEntity, and it affects that owner rather
        // than the target: m_5634_ receives 4.0F and f_19605_ lasts 100 ticks.
        if ("soul_crystal".equals(tip) && arrow.m_19749_() instanceof LivingEntity owner) {
            owner.m_5634_(4.0F);
            owner.m_7292_(new MobEffectInstance(MobEffects.f_19605_, 100, 0));
        }
        if ("jellyfish_jelly".equals(effect)) {
            target.m_7292_(new MobEffectInstance(MobEffects.f_19614_, 120, 2));
        }
        if ("warped_balloon".equals(effect)) {
            target.m_7292_(new MobEffectInstance(MobEffects.f_19620_, 60, 0));
            target.m_7292_(new MobEffectInstance(MobEffects.f_19591_, 120, 0));
        }

        if ("reinforced_echo_shard".equals(shaft)) {
            // The echo shaft adds 5.0 only when the target type's registry id has the namespace
            // deeperdarker; a type without a key is skipped.
            ResourceLocation id = ForgeRegistries.ENTITY_TYPES.getKey(target.m_6095_());
            if (id != null && id.m_135827_().equals("deeperdarker")) {
                arrow.m_36781_(arrow.m_36789_() + 5.0);
            }
        }
    }

    /**
     * Only tip and shaft are read here, and the block position from m_82425_ serves as the centre
     * for both helpers.
     */
    public static void handleBlockHit(CustomArrowEntity arrow, BlockHitResult hitResult, CompoundTag data) {
        Level level = arrow.m_9236_();
        BlockPos pos = hitResult.m_82425_();

        String tip = data.m_128461_("tip");
        String shaft = data.m_128461_("shaft");

        // --- Tips & Shafts ---
        if ("froststeel_nugget".equals(tip)) {
            // A radius of 2.0 gives range ceil(2.0) = 2, so the helper scans offsets −2 to 2 on
            // every axis.
            freezeWaterRadial(level, pos, 2.0);
        }
        if ("sculk_bone".equals(shaft)) {
            spreadSculkRadial(level, pos, 1.0);
        }
        if ("reinforced_echo_shard".equals(shaft)) {
            // Uses the same helper as sculk_bone with radius 3.0 instead of 1.0; an arrow carries
            // only one shaft, so at most one of the two runs.
            spreadSculkRadial(level, pos, 3.0);
        }
    }

    /**
     * Scans positions from m_121940_ between corners offset by −range and +range on each axis,
     * where range is ceil(radius), so 1.5 would give 2. Each position where m_123314_(center,
     * radius) holds and whose state matches Blocks.f_49990_ is set to the default state of
     * Blocks.f_50449_.
     */
    private static void freezeWaterRadial(Level level, BlockPos center, double radius) {
        int range = (int) Math.ceil(radius);
        for (BlockPos p : BlockPos.m_121940_(center.m_7918_(-range, -range, -range), center.m_7918_(range, range, range))) {
            if (p.m_123314_(center, radius) && level.m_8055_(p).m_60713_(Blocks.f_49990_)) {
                level.m_46597_(p, Blocks.f_50449_.m_49966_());
            }
        }
    }

    /**
     * Horizontal bounds match freezeWaterRadial, but y spans only −1 to +1 around the centre.
     * Where m_60804_ holds at p and m_46859_ holds at p.m_7494_(), that position receives the
     * default state of Blocks.f_220856_.
     */
    private static void spreadSculkRadial(Level level, BlockPos center, double radius) {
        int range = (int) Math.ceil(radius);
        for (BlockPos p : BlockPos.m_121940_(center.m_7918_(-range, -1, -range), center.m_7918_(range, 1, range))) {
            if (p.m_123314_(center, radius)) {
                if (level.m_8055_(p).m_60804_(level, p) && level.m_46859_(p.m_7494_())) {
                    level.m_46597_(p.m_7494_(), Blocks.f_220856_.m_49966_());
                }
            }
        }
    }
}
