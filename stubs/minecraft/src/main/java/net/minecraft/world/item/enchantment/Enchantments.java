// Stand-in for Minecraft's Enchantments: the vanilla enchantments the mod names, registered under vanilla ids.
package net.minecraft.world.item.enchantment;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

/**
 * Only seven vanilla enchantments exist here; Minecraft's Enchantments has many more, such as
 * efficiency.
 */
public class Enchantments {
    public static final Enchantment f_44977_ = register("sharpness", EnchantmentCategory.WEAPON);
    public static final Enchantment f_44978_ = register("smite", EnchantmentCategory.WEAPON);
    public static final Enchantment f_44979_ = register("bane_of_arthropods", EnchantmentCategory.WEAPON);
    public static final Enchantment f_44980_ = register("knockback", EnchantmentCategory.WEAPON);
    public static final Enchantment f_44981_ = register("fire_aspect", EnchantmentCategory.WEAPON);
    public static final Enchantment f_44982_ = register("looting", EnchantmentCategory.WEAPON);
    public static final Enchantment f_44987_ = register("fortune", EnchantmentCategory.DIGGER);

    private static Enchantment register(String id, EnchantmentCategory category) { return BuiltInRegistries.ENCHANTMENT.register(new ResourceLocation(id), new Enchantment(category)); }
}
