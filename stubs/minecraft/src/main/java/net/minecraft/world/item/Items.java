// Stand-in for Minecraft's Items: the vanilla items the mod, its data and its jobs use, registered under vanilla ids.
package net.minecraft.world.item;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.material.Fluids;

public class Items {
    public static final Item AIR = register("air", new Item(new Item.Properties()));
    public static final Item SUGAR = register("sugar", new Item(new Item.Properties()));
    public static final Item WHEAT = register("wheat", new Item(new Item.Properties()));
    public static final Item WHEAT_SEEDS = register("wheat_seeds", new ItemNameBlockItem(Blocks.f_50092_, new Item.Properties()));
    /**
     * Unlike vanilla, where melon and pumpkin seeds plant their stems, these are plain items that
     * place nothing.
     */
    public static final Item MELON_SEEDS = register("melon_seeds", new Item(new Item.Properties()));
    public static final Item PUMPKIN_SEEDS = register("pumpkin_seeds", new Item(new Item.Properties()));
    public static final Item PORKCHOP = register("porkchop", new Item(new Item.Properties().m_41489_(new FoodProperties.Builder().m_38760_(3).m_38758_(0.3F).m_38757_().m_38767_())));
    public static final Item f_42486_ = register("cooked_porkchop", new Item(new Item.Properties().m_41489_(new FoodProperties.Builder().m_38760_(8).m_38758_(0.8F).m_38757_().m_38767_())));
    /**
     * A plain item here; vanilla's egg is thrown when used.
     */
    public static final Item f_42521_ = register("egg", new Item(new Item.Properties().m_41487_(16)));
    public static final Item BAMBOO = register("bamboo", new Item(new Item.Properties()));
    /**
     * A plain item here; vanilla's sunflower is a two-block-tall block item.
     */
    public static final Item SUNFLOWER = register("sunflower", new Item(new Item.Properties()));
    public static final Item f_42499_ = register("bone_meal", new BoneMealItem(new Item.Properties()));
    public static final Item f_42399_ = register("bowl", new Item(new Item.Properties()));
    public static final Item f_42400_ = register("mushroom_stew", new BowlFoodItem(new Item.Properties().m_41487_(1).m_41489_(stew(6).m_38767_())));
    public static final Item f_42699_ = register("rabbit_stew", new BowlFoodItem(new Item.Properties().m_41487_(1).m_41489_(stew(10).m_38767_())));
    public static final Item f_42734_ = register("beetroot_soup", new BowlFoodItem(new Item.Properties().m_41487_(1).m_41489_(stew(6).m_38767_())));
    public static final Item SUSPICIOUS_STEW = register("suspicious_stew", new SuspiciousStewItem(new Item.Properties().m_41487_(1).m_41489_(stew(6).m_38765_().m_38767_())));
    /**
     * A plain item here; vanilla's glass bottle fills with water when used.
     */
    public static final Item f_42590_ = register("glass_bottle", new Item(new Item.Properties()));
    public static final Item f_42589_ = register("potion", new PotionItem(new Item.Properties().m_41487_(1)));
    public static final Item f_42446_ = register("bucket", new BucketItem(() -> Fluids.f_76191_, new Item.Properties().m_41487_(16)));
    public static final Item f_42447_ = register("water_bucket", new BucketItem(() -> Fluids.f_76193_, new Item.Properties().m_41495_(f_42446_).m_41487_(1)));
    public static final Item IRON_SHOVEL = register("iron_shovel", new ShovelItem(Tiers.IRON, 1.5F, -3.0F, new Item.Properties()));
    public static final Item FLINT_AND_STEEL = register("flint_and_steel", new FlintAndSteelItem(new Item.Properties().m_41503_(64)));
    public static final Item FIRE_CHARGE = register("fire_charge", new FireChargeItem(new Item.Properties()));
    public static final Item DIRT = register("dirt", new BlockItem(Blocks.DIRT, new Item.Properties()));
    public static final Item GRASS_BLOCK = register("grass_block", new BlockItem(Blocks.GRASS_BLOCK, new Item.Properties()));
    public static final Item FARMLAND = register("farmland", new BlockItem(Blocks.f_50093_, new Item.Properties()));
    public static final Item FLOWER_POT = register("flower_pot", new BlockItem(Blocks.f_50276_, new Item.Properties()));

    private static FoodProperties.Builder stew(int nutrition) { return new FoodProperties.Builder().m_38760_(nutrition).m_38758_(0.6F); }

    private static Item register(String id, Item item) { return BuiltInRegistries.ITEM.register(new ResourceLocation(id), item); }
}
