/*
 * Exercises CustomArrowEntity in a ServerLevel. The player shoots toward +z with a bow. The level
 * is ticked until the arrow is in the ground or removed. Each test then checks the blocks around
 * WALL, the events the level recorded, or the entities involved. Each test places its own blocks
 * and targets. JUnit builds a new instance per test, so every test starts with a fresh level and
 * player.
 */
package com.ixriria.customarrows.entity;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import com.ixriria.customarrows.init.ModItems;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.AreaEffectCloud;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.item.BowItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.PotionUtils;
import net.minecraft.world.item.alchemy.Potions;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.ModLoader;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class CustomArrowEntityTest {
    /**
     * Most tests put a block here for the arrow to hit, and count() measures the blocks around
     * this position.
     */
    static final BlockPos WALL = BlockPos.m_274561_(0, 1, 5);
    /**
     * A bare LivingEntity type with id mob, used as a target that changes no behaviour.
     */
    static final EntityType<LivingEntity> MOB = EntityType.Builder.<LivingEntity>m_20704_(LivingEntity::new, MobCategory.CREATURE).m_20712_("mob");
    ServerLevel level = new ServerLevel(Level.f_46428_);
    ServerPlayer player = new ServerPlayer(level);

    @BeforeEach
    void load() throws Exception {
        // The mod is loaded again before every test, after the fields above are built for that
        // instance.
        ModLoader.load(Dist.DEDICATED_SERVER);
        player.m_6034_(0.5, 0, 0.5);
    }

    // Shoots a stack from the player's bow toward +z; parts are key, value pairs of its CustomArrowData.
    CustomArrowEntity shoot(ItemStack stack, String... parts) {
        CompoundTag data = new CompoundTag();
        // Parts are read in pairs, so an odd count makes the last key throw
        // ArrayIndexOutOfBoundsException.
        for (int i = 0; i < parts.length; i += 2) data.m_128359_(parts[i], parts[i + 1]);
        // With no parts the stack gets no CustomArrowData at all, which the empty-data check in
        // the first test relies on.
        if (parts.length > 0) stack.m_41784_().m_128365_("CustomArrowData", data);
        // The stack goes into inventory slot 0 so the bow uses it as ammunition; the first test
        // expects that slot to be empty after a one-arrow shot.
        player.m_150109_().m_6836_(0, stack);
        // Reseeding the level random to 1 before every release makes each shot draw the same
        // random numbers. That lets the flight test compare velocities exactly.
        level.f_46441_.m_188584_(1);
        ((BowItem) Items.f_42411_).m_5551_(new ItemStack(Items.f_42411_), level, player, 72000 - 20);
        // The newest entity in the level is taken as the shot arrow, so nothing may be added to
        // the level during the release.
        return (CustomArrowEntity) level.entities.get(level.entities.size() - 1);
    }

    CustomArrowEntity shoot(String... parts) { return shoot(new ItemStack(ModItems.CUSTOM_ARROW.get(), 2), parts); }

    CustomArrowEntity land(CustomArrowEntity arrow) {
        // At most 40 ticks. The loop stops as soon as f_36703_ is set or the arrow is removed, and
        // the callers check which of the two happened.
        for (int i = 0; i < 40 && !arrow.f_36703_ && !arrow.m_213877_(); i++) level.tick();
        return arrow;
    }

    int count(Block block, int radius) {
        int n = 0;
        // Scans the cube of side 2 * radius + 1 centred on WALL: radius 0 looks only at WALL, and
        // radius 1 looks at 27 positions.
        for (BlockPos p : BlockPos.m_121940_(WALL.m_7918_(-radius, -radius, -radius), WALL.m_7918_(radius, radius, radius))) if (level.m_8055_(p).m_60713_(block)) n++;
        return n;
    }

    LivingEntity target(EntityType<LivingEntity> type) {
        LivingEntity target = type.m_20615_(level);
        target.m_6034_(0.5, 0, 4);
        level.m_7967_(target);
        return target;
    }

    @Test
    void aBowShootsATaggedStackAsACustomArrowWithItsDataAndPotion() {
        // One effect instance is attached here and a potion on the next line, which together make
        // the two effects the arrow's data must hold.
        ItemStack stack = PotionUtils.m_43552_(new ItemStack(ModItems.CUSTOM_ARROW.get()), List.of(new MobEffectInstance(MobEffects.f_19614_, 80, 0)));
        CustomArrowEntity arrow = shoot(PotionUtils.m_43549_(stack, Potions.SWIFTNESS), "tip", "quartz", "effect", "potion");
        assertSame(player, arrow.m_19749_());
        assertEquals("quartz", arrow.getArrowData().m_128461_("tip"));
        assertEquals(2, PotionUtils.m_43566_(arrow.getArrowData()).size());
        assertTrue(player.m_150109_().m_8020_(0).m_41619_());
        // A shot with no parts must still leave the arrow with data, and that data is expected to
        // be empty.
        assertTrue(shoot().getArrowData().m_128456_());
    }

    @Test
    void flightPartsChangeGravityAndSpeed() {
        // All four shots use the same reseeded random, so after one tick their velocities differ
        // only by their parts. The phantom feather must scale the plain velocity by 1.02, and
        // jellyfish jelly by 0.75.
        CustomArrowEntity plain = shoot("tip", "flint"), bamboo = shoot("shaft", "bamboo"), phantom = shoot("feather", "phantom"), jelly = shoot("effect", "jellyfish_jelly");
        level.tick();
        assertEquals(plain.m_20184_().m_82490_(1.02).toString(), phantom.m_20184_().toString());
        assertEquals(plain.m_20184_().m_82490_(0.75).toString(), jelly.m_20184_().toString());
        double y = bamboo.m_20184_().f_82480_;
        level.tick();
        assertTrue(bamboo.m_20068_());
        // After the second tick the vertical speed must be exactly y * 0.99, for example -0.1
        // becoming -0.099, so no gravity step may be applied to the bamboo arrow.
        assertEquals(y * 0.99, bamboo.m_20184_().f_82480_, 1e-12);
    }

    @Test
    void flightPartsPlaySoundsSendParticlesAndLureAnimals() {
        Animal cow = new Animal(EntityType.Builder.<Animal>m_20704_(Animal::new, MobCategory.CREATURE).m_20712_("cow"), level);
        cow.m_6034_(4, 0, 14);
        level.m_7967_(cow);
        CustomArrowEntity wheat = shoot("shaft", "echo_shard", "feather", "wheat", "tip", "phasmo_shard");
        for (int i = 0; i < 10; i++) level.tick();
        // Across ten ticks, sound f_144212_ must play once in total while ten particle events are
        // recorded.
        assertEquals(1, level.events(Level.Sound.class).stream().filter(s -> s.sound() == SoundEvents.f_144212_).count());
        assertEquals(10, level.events(ServerLevel.Particle.class).size());
        assertTrue(wheat.m_20145_());
        // The cow off to the side of the flight line must be given a path speed of 1.2 by the
        // wheat feather.
        assertEquals(1.2, cow.m_21573_().speed);
    }

    @Test
    void aBlazeRodSetsFireWhereANeighbourHasASturdyFace() {
        level.m_46597_(WALL, Blocks.f_50069_.m_49966_());
        assertTrue(land(shoot("shaft", "blaze_rod")).f_36703_);
        // Six matches the six positions that share a face with WALL. One of them is the side
        // facing the shooter, checked on the next line.
        assertEquals(6, count(Blocks.f_50083_, 1));
        assertTrue(level.m_8055_(WALL.m_7918_(0, 0, -1)).m_60713_(Blocks.f_50083_));
    }

    @Test
    void gunpowderExplodesBreaksWeakBlocksAndDiscardsTheArrow() {
        level.m_46597_(WALL, Blocks.f_50069_.m_49966_());
        level.m_46597_(WALL.m_7918_(1, 0, -1), Blocks.f_50034_.m_49966_());
        level.m_46597_(WALL.m_7918_(-1, 0, -1), Blocks.f_50493_.m_49966_());
        level.m_46597_(WALL.m_7494_(), Blocks.f_50752_.m_49966_());
        // The gunpowder arrow must be removed rather than left in the ground.
        assertTrue(land(shoot("effect", "gunpowder")).m_213877_());
        assertEquals(1, level.events(Level.Explosion.class).size());
        assertEquals(2, level.events(Level.Drop.class).size());
        // Of the four placed blocks, the two beside the face toward the shooter must break and
        // drop. WALL and the block above it must survive, which makes the sum 2.
        assertEquals(2, count(Blocks.f_50069_, 0) + count(Blocks.f_50752_, 1));
    }

    @Test
    void anEnderPearlTeleportsAConnectedAwakeShooterInTheSameLevel() {
        level.m_46597_(WALL, Blocks.f_50069_.m_49966_());
        // The shooter's f_19789_ starts at 3 and must be reset to 0 by the teleport.
        player.f_19789_ = 3;
        assertTrue(land(shoot("effect", "ender_pearl")).m_213877_());
        assertTrue(player.m_20189_() > 4.9);
        assertEquals(0, player.f_19789_);
        player.m_6034_(0.5, 0, 0.5);
        // The second shot is fired after m_5802_ is given a position. The third is fired after
        // that is cleared and the connection is closed. The position is reset only once, before
        // these two shots, so z still being 0.5 at the end proves that neither shot teleported the
        // shooter.
        player.m_5802_(BlockPos.m_274561_(0, 0, 0));
        land(shoot("effect", "ender_pearl"));
        player.m_5802_(null);
        player.f_8906_.disconnect();
        land(shoot("effect", "ender_pearl"));
        assertEquals(0.5, player.m_20189_());
    }

    @Test
    void splashAndLingeringArrowsLeaveCloudsOfTheirDuration() {
        level.m_46597_(WALL, Blocks.f_50069_.m_49966_());
        land(shoot(PotionUtils.m_43549_(new ItemStack(ModItems.CUSTOM_ARROW.get()), Potions.POISON), "effect", "splash_potion"));
        land(shoot(PotionUtils.m_43549_(new ItemStack(ModItems.CUSTOM_ARROW.get()), Potions.POISON), "effect", "lingering_potion"));
        // The lingering arrow without a potion must still be removed but add no cloud, since only
        // two clouds are expected.
        assertTrue(land(shoot("effect", "lingering_potion")).m_213877_());
        List<AreaEffectCloud> clouds = level.m_45976_(AreaEffectCloud.class, level.entities.get(0).m_20191_().m_82400_(20));
        // The splash cloud must last 20 ticks and the lingering one 600.
        assertEquals(List.of(20, 600), clouds.stream().map(AreaEffectCloud::m_19748_).toList());
        // A radius change of -2.5 / 600 per tick (about -0.0042) shrinks the lingering cloud by
        // 2.5 over its 600 ticks.
        assertEquals(-2.5F / 600, clouds.get(1).radiusPerTick);
        assertSame(MobEffects.f_19614_, clouds.get(0).effects.get(0).m_19544_());
    }

    @Test
    void amethystBreaksGlassPassesTaggedBlocksAndPhasmoPassesAll() {
        level.m_46597_(WALL, Blocks.f_50058_.m_49966_());
        level.m_46597_(WALL.m_7918_(0, 0, 4), Blocks.f_50147_.m_49966_());
        level.m_46597_(WALL.m_7918_(0, 0, 8), Blocks.f_50069_.m_49966_());
        CustomArrowEntity amethyst = land(shoot("tip", "amethyst"));
        // The amethyst tip must break the block at WALL as the only drop. It must then pass the
        // block 4 further along z and stop at the stone 8 further along.
        assertEquals(List.of(new Level.Drop(WALL, Blocks.f_50058_.m_49966_())), level.events(Level.Drop.class));
        assertTrue(amethyst.m_20189_() > 12.9);
        level.m_46597_(WALL, Blocks.f_50069_.m_49966_());
        // With WALL now stone, the phasmo tip must carry the arrow beyond the far stone as well.
        assertTrue(land(shoot("tip", "phasmo_shard", "shaft", "sculk_bone")).m_20189_() > 14);
        // Nothing was hit, so the sculk bone must not produce the f_220856_ that the next test
        // expects around a hit.
        assertEquals(0, count(Blocks.f_220856_, 2));
    }

    @Test
    void frostAndSculkPartsChangeTheBlocksAroundTheHit() {
        level.m_46597_(WALL, Blocks.f_50069_.m_49966_());
        for (BlockPos p : List.of(WALL.m_7918_(1, 0, -1), WALL.m_7918_(0, -1, 0), WALL.m_7918_(2, 0, 0))) level.m_46597_(p, Blocks.f_49990_.m_49966_());
        land(shoot("tip", "froststeel_nugget", "shaft", "sculk_bone"));
        // Three f_49990_ blocks are placed around WALL, but only two f_50449_ are expected, so one
        // of them must stay outside the change.
        assertEquals(2, count(Blocks.f_50449_, 3));
        assertTrue(level.m_8055_(WALL.m_7494_()).m_60713_(Blocks.f_220856_));
    }

    @Test
    void entityHitsApplyQuartzAndAnEighthOfThePotion() {
        LivingEntity target = target(MOB);
        land(shoot(PotionUtils.m_43549_(new ItemStack(ModItems.CUSTOM_ARROW.get()), Potions.SWIFTNESS), "tip", "quartz", "effect", "potion"));
        // The quartz tip's extra effect must last 80 ticks at amplifier 1.
        assertEquals(18, target.m_21223_());
        assertEquals(80, target.m_21124_(MobEffects.f_19615_).m_19557_());
        assertEquals(1, target.m_21124_(MobEffects.f_19615_).m_19564_());
        // Swiftness lasts 3600 ticks, so an eighth of it is the expected 450.
        assertEquals(450, target.m_21124_(MobEffects.f_19596_).m_19557_());
    }

    @Test
    void integrationDamageChangesAccumulateInOrder() {
        level.biome = net.minecraft.world.level.biome.Biome.OCEAN;
        // The target's type overrides m_5825_ to return true, and the level biome is OCEAN. These
        // are the conditions present when the two integration parts change the damage.
        target(EntityType.Builder.<LivingEntity>m_20704_((t, l) -> new LivingEntity(t, l) {
            @Override public boolean m_5825_() { return true; }
        }, MobCategory.MONSTER).m_20712_("zombie"));
        CustomArrowEntity arrow = land(shoot("tip", "abyssal_amethyst", "shaft", "banshee_rod"));
        // Both part changes must be applied in sequence to give exactly 5.4.
        assertEquals(5.4, arrow.m_36789_(), 1e-9);
    }

    @Test
    void aLandedArrowIsPickedUpWithItsDataAndSavesIt() {
        level.m_46597_(WALL, Blocks.f_50069_.m_49966_());
        CustomArrowEntity arrow = land(shoot("tip", "quartz", "shaft", "bamboo"));
        CustomArrowEntity loaded = (CustomArrowEntity) arrow.m_6095_().m_20615_(level);
        // The arrow is saved into a new tag and loaded into a fresh entity of the same type, and
        // its data must survive the round trip.
        loaded.m_20258_(arrow.m_20240_(new CompoundTag()));
        assertEquals(arrow.getArrowData(), loaded.getArrowData());
        // Touching the arrow right after it lands must not pick it up. After seven more ticks the
        // same touch must pick it up, in line with the seven-tick shake a vanilla arrow gets when
        // it hits a block.
        arrow.m_6123_(player);
        assertFalse(arrow.m_213877_());
        for (int i = 0; i < 7; i++) level.tick();
        arrow.m_6123_(player);
        assertTrue(arrow.m_213877_());
        // The picked-up item must carry the arrow's CustomArrowData.
        assertEquals(arrow.getArrowData(), player.m_150109_().m_8020_(0).m_41783_().m_128469_("CustomArrowData"));
    }
}
