// Stand-in for Minecraft's Biome: a few vanilla biomes, told apart by the tags that hold them.
package net.minecraft.world.level.biome;

public class Biome {
    public static final Biome PLAINS = new Biome(), OCEAN = new Biome(), DEEP_OCEAN = new Biome();
}
