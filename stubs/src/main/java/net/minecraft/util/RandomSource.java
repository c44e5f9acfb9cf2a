// Stand-in for Minecraft's RandomSource: a seeded random.
package net.minecraft.util;

import java.util.Random;

public class RandomSource {
    private final Random random;

    private RandomSource(long seed) { random = new Random(seed); }

    public static RandomSource m_216335_(long seed) { return new RandomSource(seed); } // create
    public void m_188584_(long seed) { random.setSeed(seed); } // setSeed
    public double m_188500_() { return random.nextDouble(); } // nextDouble
    public float m_188501_() { return random.nextFloat(); } // nextFloat
    public int m_188503_(int bound) { return random.nextInt(bound); } // nextInt
    public double m_188583_() { return random.nextGaussian(); } // nextGaussian
}
