// Stand-in for Minecraft's MapColor: the colour a block shows on maps.
package net.minecraft.world.level.material;

public final class MapColor {
    public static final MapColor NONE = new MapColor(0, 0);
    public static final MapColor GRASS = new MapColor(1, 0x7FB238);
    public static final MapColor f_283915_ = new MapColor(7, 0x007C00);
    public static final MapColor DIRT = new MapColor(10, 0x976D4D);
    public static final MapColor f_283947_ = new MapColor(11, 0x707070);
    public static final MapColor WATER = new MapColor(12, 0x4040FF);
    public static final MapColor f_283825_ = new MapColor(13, 0x8F7748);

    public final int id, col;

    /**
     * Unlike Minecraft's MapColor, this constructor does not record the colour in a table looked
     * up by id.
     */
    private MapColor(int id, int col) { this.id = id; this.col = col; }
}
