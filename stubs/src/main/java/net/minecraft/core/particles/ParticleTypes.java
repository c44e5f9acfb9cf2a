// Stand-in for Minecraft's ParticleTypes: the particles the mod sends.
package net.minecraft.core.particles;

public class ParticleTypes {
    public static final ParticleOptions f_123810_ = new ParticleOptions("end_rod"); // END_ROD
    public static final ParticleOptions f_123799_ = new ParticleOptions("enchanted_hit"); // ENCHANTED_HIT
}
