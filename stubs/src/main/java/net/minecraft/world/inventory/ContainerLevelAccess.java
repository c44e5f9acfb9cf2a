// Stand-in for Minecraft's ContainerLevelAccess: the level and position a menu was opened at, if any.
package net.minecraft.world.inventory;

import java.util.function.BiConsumer;
import java.util.function.BiFunction;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;

public interface ContainerLevelAccess {
    ContainerLevelAccess f_39287_ = new ContainerLevelAccess() { // NULL
        public <T> T m_39299_(BiFunction<Level, BlockPos, T> f, T fallback) { return fallback; }
    };

    <T> T m_39299_(BiFunction<Level, BlockPos, T> f, T fallback); // evaluate

    default void m_39292_(BiConsumer<Level, BlockPos> action) { // execute
        m_39299_((level, pos) -> { action.accept(level, pos); return null; }, null);
    }

    static ContainerLevelAccess m_39289_(Level level, BlockPos pos) { // create
        return new ContainerLevelAccess() {
            public <T> T m_39299_(BiFunction<Level, BlockPos, T> f, T fallback) { return f.apply(level, pos); }
        };
    }
}
