// Stand-in for Minecraft's ExperienceOrb: an orb worth some experience points.
package net.minecraft.world.entity;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class ExperienceOrb extends Entity {
    private static final int[] SIZES = {2477, 1237, 617, 307, 149, 73, 37, 17, 7, 3, 1};
    private final int value;

    public ExperienceOrb(Level level, double x, double y, double z, int value) {
        super(level);
        m_6034_(x, y, z);
        this.value = value;
    }

    public int m_20801_() { return value; }

    /** Spawns orbs totalling amount, each the largest standard orb size that still fits. */
    public static void m_147082_(ServerLevel level, Vec3 pos, int amount) {
        while (amount > 0) {
            int v = 1;
            for (int s : SIZES) if (s <= amount) { v = s; break; }
            amount -= v;
            level.m_7967_(new ExperienceOrb(level, pos.f_82479_, pos.f_82480_, pos.f_82481_, v));
        }
    }

    @Override public String toString() { return "ExperienceOrb{" + value + " at " + m_20182_() + "}"; }
}
