// Stand-in for Minecraft's Mth: float maths.
package net.minecraft.util;

public class Mth {
    public static float m_14179_(float delta, float start, float end) { return start + delta * (end - start); } // lerp
    public static float m_14031_(float value) { return (float) Math.sin(value); } // sin
}
