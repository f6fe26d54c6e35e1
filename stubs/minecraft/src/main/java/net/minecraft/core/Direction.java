// Stand-in for Minecraft's Direction: the six block faces.
package net.minecraft.core;

import java.util.Iterator;
import java.util.List;

public enum Direction {
    DOWN(0, -1, 0, -1), UP(0, 1, 0, -1), NORTH(0, 0, -1, 2), SOUTH(0, 0, 1, 0), WEST(-1, 0, 0, 1), EAST(1, 0, 0, 3);

    private final int stepX, stepY, stepZ, data2d;

    Direction(int stepX, int stepY, int stepZ, int data2d) {
        this.stepX = stepX; this.stepY = stepY; this.stepZ = stepZ; this.data2d = data2d;
    }

    public int m_122429_() { return stepX; }
    public int getStepY() { return stepY; }
    public int m_122431_() { return stepZ; }

    public Direction m_122424_() {
        return switch (this) { case DOWN -> UP; case UP -> DOWN; case NORTH -> SOUTH; case SOUTH -> NORTH; case WEST -> EAST; case EAST -> WEST; };
    }

    public Direction m_122428_() {
        return switch (this) { case NORTH -> WEST; case WEST -> SOUTH; case SOUTH -> EAST; case EAST -> NORTH; default -> throw new IllegalStateException("Unable to get CCW facing of " + this); };
    }

    public Direction getClockWise() { return m_122428_().m_122424_(); }

    public Axis m_122434_() { return stepX != 0 ? Axis.X : stepY != 0 ? Axis.Y : Axis.Z; }

    public float m_122435_() { return (data2d & 3) * 90f; }

    // horizontal direction the given yaw (degrees) faces
    public static Direction fromYRot(double yRot) {
        int i = (int) Math.floor(yRot / 90.0 + 0.5) & 3;
        return Plane.HORIZONTAL.faces.get(i);
    }


    public enum Axis {
        X, Y, Z;
    }

    public enum Plane implements Iterable<Direction> {
        /**
         * Iteration follows this list, which fromYRot indexes; Minecraft's Plane.HORIZONTAL
         * iterates NORTH, EAST, SOUTH, WEST, so loops over it visit faces in a different order
         * here.
         */
        HORIZONTAL(List.of(SOUTH, WEST, NORTH, EAST));
        private final List<Direction> faces;
        Plane(List<Direction> faces) { this.faces = faces; }
        @Override public Iterator<Direction> iterator() { return faces.iterator(); }
    }
}
