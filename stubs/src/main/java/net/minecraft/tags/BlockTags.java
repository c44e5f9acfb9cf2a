// Stand-in for Minecraft's BlockTags: the block tags the mod names.
package net.minecraft.tags;

import java.util.Set;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

public class BlockTags {
    public static final TagKey<Block> f_13035_ = new TagKey<>(new ResourceLocation("impermeable"), Set.of(Blocks.f_50058_, Blocks.f_50147_)); // IMPERMEABLE
}
