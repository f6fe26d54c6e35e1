// Stand-in for Minecraft's BlockPos: an immutable block position.
package net.minecraft.core;

public class BlockPos extends Vec3i {

    public BlockPos(int x, int y, int z) { super(x, y, z); }


    public BlockPos m_7918_(int dx, int dy, int dz) { return dx == 0 && dy == 0 && dz == 0 ? this : new BlockPos(m_123341_() + dx, m_123342_() + dy, m_123343_() + dz); }
    public BlockPos relative(Direction d, int n) { return m_7918_(d.m_122429_() * n, d.getStepY() * n, d.m_122431_() * n); }
    public BlockPos relative(Direction d) { return relative(d, 1); }
    public BlockPos m_7494_() { return relative(Direction.UP); }
    public BlockPos m_6630_(int n) { return relative(Direction.UP, n); }
    public BlockPos m_7495_() { return relative(Direction.DOWN); }
    public BlockPos m_122012_() { return relative(Direction.NORTH); }
    public BlockPos m_122019_() { return relative(Direction.SOUTH); }
    public BlockPos m_122024_() { return relative(Direction.WEST); }
    public BlockPos m_122029_() { return relative(Direction.EAST); }
    public BlockPos m_175288_(int y) { return new BlockPos(m_123341_(), y, m_123343_()); }
    /**
     * Returning this suits this stub, which has no MutableBlockPos; Minecraft's mutable subclass
     * copies here instead.
     */
    public BlockPos immutable() { return this; }
}
