// Stand-in for Minecraft's Mth: small math helpers.
package net.minecraft.util;

public final class Mth {
    private Mth() {}

    public static int m_14143_(float v) { return (int) Math.floor(v); }
    public static float m_14187_(float v) { return v - (float) Math.floor(v); }

    // inclusive range; min when max <= min
    public static int m_216271_(RandomSource random, int min, int max) { return min >= max ? min : random.m_188503_(max - min + 1) + min; }
}
