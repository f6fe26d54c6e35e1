// Stand-in for Minecraft's EnchantmentCategory: which items an enchantment fits.
package net.minecraft.world.item.enchantment;

import java.util.function.Predicate;
import net.minecraft.world.item.DiggerItem;
import net.minecraft.world.item.Item;

public enum EnchantmentCategory {
    WEAPON(item -> false), // vanilla: swords only, and the stand-in has no sword items
    DIGGER(item -> item instanceof DiggerItem);

    private final Predicate<Item> test;

    EnchantmentCategory(Predicate<Item> test) { this.test = test; }

    public boolean m_7454_(Item item) { return test.test(item); }
}
