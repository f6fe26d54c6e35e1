// Stand-in for Minecraft's SoundType: a block's sound set (recorded by name, volume and pitch).
package net.minecraft.world.level.block;

public class SoundType {
    public static final SoundType STONE = new SoundType("stone", 1f, 1f);
    public static final SoundType f_56736_ = new SoundType("wood", 1f, 1f);
    public static final SoundType f_56740_ = new SoundType("grass", 1f, 1f);
    public static final SoundType f_271215_ = new SoundType("decorated_pot", 1f, 1f);

    public final String name;
    public final float volume, pitch;

    public SoundType(String name, float volume, float pitch) { this.name = name; this.volume = volume; this.pitch = pitch; }

    @Override public String toString() { return name; }
}
