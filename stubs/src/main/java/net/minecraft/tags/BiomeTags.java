// Stand-in for Minecraft's BiomeTags: the biome tags the mod names.
package net.minecraft.tags;

import java.util.Set;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.biome.Biome;

public class BiomeTags {
    public static final TagKey<Biome> f_207603_ = new TagKey<>(new ResourceLocation("is_ocean"), Set.of(Biome.OCEAN, Biome.DEEP_OCEAN)); // IS_OCEAN
    public static final TagKey<Biome> f_207602_ = new TagKey<>(new ResourceLocation("is_deep_ocean"), Set.of(Biome.DEEP_OCEAN)); // IS_DEEP_OCEAN
}
