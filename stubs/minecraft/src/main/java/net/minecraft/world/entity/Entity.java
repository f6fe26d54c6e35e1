// Stand-in for Minecraft's Entity: something with a position and velocity in a level.
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public abstract class Entity {
    private final Level level;
    private Vec3 position = Vec3.f_82478_;
    private Vec3 deltaMovement = Vec3.f_82478_;
    private boolean shiftKeyDown;
    private float yRot;
    private float xRot;

    protected Entity(Level level) { this.level = level; }

    public Level m_9236_() { return level; }

    public Vec3 m_20182_() { return position; }
    public double m_20185_() { return position.f_82479_; }
    public double m_20186_() { return position.f_82480_; }
    public double m_20189_() { return position.f_82481_; }
    public void m_6034_(double x, double y, double z) { position = new Vec3(x, y, z); }

    public double m_20238_(Vec3 v) { return position.m_82557_(v); }

    public Vec3 m_20184_() { return deltaMovement; }
    public void m_20334_(double x, double y, double z) { deltaMovement = new Vec3(x, y, z); }

    public boolean m_6144_() { return shiftKeyDown; }
    public void m_20260_(boolean down) { shiftKeyDown = down; }

    // facing (yaw in degrees); a placed block reads the player's horizontal direction from it
    public void m_146922_(float yRot) { this.yRot = yRot; }
    public net.minecraft.core.Direction m_6350_() { return net.minecraft.core.Direction.fromYRot(yRot); }

    // pitch in degrees (90 looks straight down); with the yaw it gives the view an item is used along
    public void setXRot(float xRot) { this.xRot = xRot; }

    /** The unit vector the entity looks along: yaw 0 faces south, yaw 90 west. */
    public Vec3 getLookAngle() {
        double pitch = Math.toRadians(xRot), yaw = Math.toRadians(yRot);
        return new Vec3(-Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
    }
}
