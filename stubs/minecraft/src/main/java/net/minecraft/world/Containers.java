// Stand-in for Minecraft's Containers: spills stacks into the world as item entities.
package net.minecraft.world;

import net.minecraft.core.BlockPos;
import net.minecraft.core.NonNullList;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class Containers {
    public static void m_19002_(Level level, BlockPos pos, Container container) {
        for (int i = 0; i < container.m_6643_(); i++) m_18992_(level, pos.m_123341_(), pos.m_123342_(), pos.m_123343_(), container.m_8020_(i));
    }

    public static void m_19010_(Level level, BlockPos pos, NonNullList<ItemStack> stacks) {
        for (ItemStack s : stacks) m_18992_(level, pos.m_123341_(), pos.m_123342_(), pos.m_123343_(), s);
    }

    /** Spawns the stack (emptying it) inside the block cell at x,y,z, in random chunks of 10-30 items. */
    public static void m_18992_(Level level, double x, double y, double z, ItemStack stack) {
        RandomSource r = level.f_46441_;
        double px = Math.floor(x) + r.m_188500_() * 0.75 + 0.125;
        double py = Math.floor(y) + r.m_188500_() * 0.75;
        double pz = Math.floor(z) + r.m_188500_() * 0.75 + 0.125;
        while (!stack.m_41619_()) {
            ItemEntity e = new ItemEntity(level, px, py, pz, stack.m_41620_(r.m_188503_(21) + 10));
            // The velocity here is uniform, within 0.05 of (0, 0.2, 0) on each axis, while
            // Minecraft draws each component from a triangular spread.
            e.m_20334_((r.m_188500_() - 0.5) * 0.1, 0.2 + (r.m_188500_() - 0.5) * 0.1, (r.m_188500_() - 0.5) * 0.1);
            level.m_7967_(e);
        }
    }
}
