// Stand-in for Minecraft's BooleanOp: how two shapes combine (only union is supported by the list-of-boxes shapes).
package net.minecraft.world.phys.shapes;

public interface BooleanOp {
    BooleanOp f_82695_ = (a, b) -> a || b;

    boolean apply(boolean first, boolean second);
}
