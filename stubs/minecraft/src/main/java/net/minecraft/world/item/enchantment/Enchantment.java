// Stand-in for Minecraft's Enchantment: an enchantment type and the item category it applies to.
package net.minecraft.world.item.enchantment;

public class Enchantment {
    public final EnchantmentCategory f_44672_;

    public Enchantment(EnchantmentCategory category) { this.f_44672_ = category; }
}
