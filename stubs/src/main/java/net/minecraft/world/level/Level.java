// Stand-in for Minecraft's Level: blocks by position (air elsewhere), entities ticked in turn, and a record of sounds, explosions, particles and drops.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

public class Level {
    public static final ResourceKey<Level> f_46428_ = new ResourceKey<>(new ResourceLocation("overworld")); // OVERWORLD
    public static final ResourceKey<Level> f_46429_ = new ResourceKey<>(new ResourceLocation("the_nether")); // NETHER
    public final boolean f_46443_; // isClientSide
    /**
     * Seeded with 0, so every level draws the same numbers, unlike Minecraft's unseeded level
     * random.
     */
    public final RandomSource f_46441_ = RandomSource.m_216335_(0L); // random
    private final ResourceKey<Level> dimension;
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    public final List<Entity> entities = new ArrayList<>();
    public final List<Object> events = new ArrayList<>();
    public Biome biome = Biome.PLAINS;

    protected Level(boolean clientSide, ResourceKey<Level> dimension) {
        this.f_46443_ = clientSide;
        this.dimension = dimension;
    }

    public boolean m_5776_() { return f_46443_; } // isClientSide
    public ResourceKey<Level> m_46472_() { return dimension; } // dimension
    /**
     * Every position gives the one biome field, whereas Minecraft looks the biome up by position.
     */
    public Holder<Biome> m_204166_(BlockPos pos) { return new Holder<>(biome); } // getBiome
    public BlockState m_8055_(BlockPos pos) { return blocks.getOrDefault(pos, Blocks.f_50016_.m_49966_()); } // getBlockState
    public boolean m_46859_(BlockPos pos) { return m_8055_(pos).m_60795_(); } // isEmptyBlock

    /**
     * Stores the state with none of the neighbour updates, block callbacks or client sync that
     * Minecraft performs.
     */
    public boolean m_46597_(BlockPos pos, BlockState state) { // setBlockAndUpdate
        blocks.put(pos, state);
        return true;
    }

    /**
     * Records a Drop instead of spawning item entities, and plays no break sound or particles as
     * Minecraft does.
     */
    public boolean m_46953_(BlockPos pos, boolean drop, Entity breaker) { // destroyBlock
        BlockState state = m_8055_(pos);
        if (state.m_60795_()) return false;
        if (drop) events.add(new Drop(pos, state));
        return m_46597_(pos, Blocks.f_50016_.m_49966_());
    }

    public void m_254849_(Entity source, double x, double y, double z, float radius, ExplosionInteraction interaction) { // explode
        events.add(new Explosion(x, y, z, radius, interaction));
    }

    public void m_6263_(Player player, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) { // playSound
        events.add(new Sound(sound, x, y, z, volume, pitch));
    }

    public boolean m_7967_(Entity entity) { // addFreshEntity
        entities.add(entity);
        return true;
    }

    public <T extends Entity> List<T> m_45976_(Class<T> type, AABB area) { // getEntitiesOfClass
        List<T> found = new ArrayList<>();
        for (Entity e : entities) if (type.isInstance(e) && !e.m_213877_() && e.m_20191_().m_82381_(area)) found.add(type.cast(e));
        return found;
    }

    public void tick() {
        for (Entity e : new ArrayList<>(entities)) {
            if (e.m_213877_()) continue;
            e.f_19859_ = e.m_146908_();
            e.f_19860_ = e.m_146909_();
            e.f_19797_++;
            e.m_8119_();
        }
        entities.removeIf(Entity::m_213877_);
    }

    public <T> List<T> events(Class<T> type) { return events.stream().filter(type::isInstance).map(type::cast).toList(); }

    public enum ExplosionInteraction { NONE, BLOCK, MOB, TNT }

    public record Sound(SoundEvent sound, double x, double y, double z, float volume, float pitch) { }
    public record Explosion(double x, double y, double z, float radius, ExplosionInteraction interaction) { }
    public record Drop(BlockPos pos, BlockState state) { }
}
