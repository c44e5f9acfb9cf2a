// Stand-in for Minecraft's Blocks: the vanilla blocks the mod names, and a few a host builds with.
package net.minecraft.world.level.block;

public class Blocks {
    public static final Block f_50016_ = new Block("air", 0.0F, false, false, false); // AIR
    public static final Block f_50069_ = new Block("stone", 1.5F, true, true, true); // STONE
    public static final Block f_50493_ = new Block("dirt", 0.5F, true, true, true); // DIRT
    public static final Block f_50034_ = new Block("grass", 0.0F, false, false, false); // GRASS
    public static final Block f_50752_ = new Block("bedrock", -1.0F, true, true, true); // BEDROCK
    public static final Block f_50058_ = new Block("glass", 0.3F, true, true, false); // GLASS
    public static final Block f_50147_ = new Block("white_stained_glass", 0.3F, true, true, false); // WHITE_STAINED_GLASS
    public static final Block f_50185_ = new Block("glass_pane", 0.3F, true, false, false); // GLASS_PANE
    public static final Block f_49990_ = new Block("water", 100.0F, false, false, false); // WATER
    public static final Block f_50083_ = new Block("fire", 0.0F, false, false, false); // FIRE
    public static final Block f_50449_ = new Block("frosted_ice", 0.5F, true, true, false); // FROSTED_ICE
    public static final Block f_220856_ = new Block("sculk_vein", 0.2F, false, false, false); // SCULK_VEIN
    public static final Block f_50622_ = new Block("fletching_table", 2.5F, true, true, true); // FLETCHING_TABLE
}
