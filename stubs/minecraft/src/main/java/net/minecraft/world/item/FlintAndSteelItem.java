// Stand-in for Minecraft's FlintAndSteelItem: the fire-lighting tool (blocks check for it).
package net.minecraft.world.item;

public class FlintAndSteelItem extends Item {
    public FlintAndSteelItem(Properties properties) { super(properties); }
}
