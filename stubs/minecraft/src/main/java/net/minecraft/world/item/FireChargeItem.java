// Stand-in for Minecraft's FireChargeItem: the consumable fire starter (blocks check for it).
package net.minecraft.world.item;

public class FireChargeItem extends Item {
    public FireChargeItem(Properties properties) { super(properties); }
}
