// Stand-in for Minecraft's BlockState: a block placed in a level, asked about its properties.
package net.minecraft.world.level.block.state;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

public class BlockState {
    private final Block block;

    public BlockState(Block block) { this.block = block; }

    public Block m_60734_() { return block; } // getBlock
    public boolean m_60713_(Block other) { return block == other; } // is
    public boolean m_204336_(TagKey<Block> tag) { return tag.values().contains(block); } // is (tag)
    public boolean m_60795_() { return block == Blocks.f_50016_; } // isAir
    public float m_60800_(Level level, BlockPos pos) { return block.destroySpeed; } // getDestroySpeed
    public boolean m_60783_(Level level, BlockPos pos, Direction face) { return block.sturdy; } // isFaceSturdy
    public boolean m_60804_(Level level, BlockPos pos) { return block.solidRender; } // isSolidRender
    @Override public String toString() { return block.toString(); }
}
