/*
 * Registers this mod's crops, saplings, leaves and foods with the composter. addCompostable calls
 * the private add helper once per item with a chance between 0 and 1, and add writes the item and
 * chance into the map held by ComposterBlock.f_51914_. Items are grouped in rising tiers: 0.3 for
 * the plainest items such as seeds, saplings and leaves, then 0.5, 0.65 and 0.85, up to 1.0 for
 * two mooncakes. Nothing happens until addCompostable is called, and each ModItems entry is
 * resolved with get() at that moment.
 */
package cn.pririto.festival_delicacies.events.loot;

import cn.pririto.festival_delicacies.registry.ModItems;

import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.ComposterBlock;

public class CompostableAddition {
    /**
     * Each call writes to a shared static map, so running this again only rewrites the same
     * entries with the same values and adds no duplicates.
     */
    public static void addCompostable() {
        add(0.3f, ModItems.APRICOT_KERNEL.get());
        add(0.3f, ModItems.BAMBOO_LEAVES.get());
        add(0.3f, ModItems.SUNFLOWER_SEEDS.get());
        add(0.3f, ModItems.SHELLED_MELON_SEEDS.get());
        add(0.3f, ModItems.SHELLED_PUMPKIN_SEEDS.get());
        add(0.3f, ModItems.UNKNOWN_SEEDS.get());
        add(0.3f, ModItems.RED_BEAN.get());
        add(0.3f, ModItems.SESAME.get());
        add(0.3f, ModItems.PEANUT.get());
        add(0.3f, ModItems.RICE.get());

        // Crop seeds, plus the lotus seeds and flower, share the 0.3 tier.
        add(0.3f, ModItems.CHINESE_CABBAGE_SEEDS.get());
        add(0.3f, ModItems.GREEN_ONION_SEEDS.get());
        add(0.3f, ModItems.EGGPLANT_SEEDS.get());
        add(0.3f, ModItems.GARLIC_CHIVE_SEEDS.get());
        add(0.3f, ModItems.FENNEL_SEEDS.get());
        add(0.3f, ModItems.LOTUS_SEEDS.get());
        add(0.3f, ModItems.LOTUS_FLOWER.get());

        // Saplings and leaves of the fruit trees, listed in pairs, each at 0.3.
        add(0.3f, ModItems.JUJUBE_SAPLING.get());
        add(0.3f, ModItems.JUJUBE_LEAVES.get());
        add(0.3f, ModItems.OLIVE_SAPLING.get());
        add(0.3f, ModItems.OLIVE_LEAVES.get());
        add(0.3f, ModItems.WALNUT_SAPLING.get());
        add(0.3f, ModItems.WALNUT_LEAVES.get());
        add(0.3f, ModItems.APRICOT_SAPLING.get());
        add(0.3f, ModItems.APRICOT_LEAVES.get());
        add(0.3f, ModItems.TANGERINE_SAPLING.get());
        add(0.3f, ModItems.TANGERINE_LEAVES.get());
        add(0.3f, ModItems.PERSIMMON_SAPLING.get());
        add(0.3f, ModItems.PERSIMMON_LEAVES.get());
        add(0.3f, ModItems.HAWTHORN_SAPLING.get());
        add(0.3f, ModItems.HAWTHORN_LEAVES.get());
        add(0.3f, ModItems.PEACH_SAPLING.get());
        add(0.3f, ModItems.PEACH_LEAVES.get());

        // Cut or processed pieces sit one step up at 0.5.
        add(0.5f, ModItems.APRICOT_PULP.get());
        add(0.5f, ModItems.CHINESE_CABBAGE_LEAF.get());
        add(0.5f, ModItems.EGGPLANT_SLICE.get());

        // Whole vegetables and fruits use 0.65.
        add(0.65f, ModItems.CHINESE_CABBAGE.get());
        add(0.65f, ModItems.GARLIC.get());
        add(0.65f, ModItems.GREEN_ONION.get());
        add(0.65f, ModItems.EGGPLANT.get());
        add(0.65f, ModItems.GARLIC_CHIVE.get());
        add(0.65f, ModItems.FENNEL.get());
        add(0.65f, ModItems.LOTUS_ROOT.get());
        add(0.65f, ModItems.WILD_GARLIC.get());
        add(0.65f, ModItems.MUGWORT.get());
        add(0.65f, ModItems.JUJUBE.get());
        add(0.65f, ModItems.OLIVE.get());
        add(0.65f, ModItems.WALNUT.get());
        add(0.65f, ModItems.APRICOT.get());
        add(0.65f, ModItems.TANGERINE.get());
        add(0.65f, ModItems.PERSIMMON.get());
        add(0.65f, ModItems.HAWTHORN.get());
        add(0.65f, ModItems.PEACH.get());

        // Prepared foods use 0.85 whether raw or cooked; for example, uncooked and cooked zongzi
        // get the same chance.
        add(0.85f, ModItems.UNCOOKED_SWEET_ZONGZI.get());
        add(0.85f, ModItems.UNCOOKED_MEAT_ZONGZI.get());
        add(0.85f, ModItems.SWEET_ZONGZI.get());
        add(0.85f, ModItems.MEAT_ZONGZI.get());
        add(0.85f, ModItems.QINGTUAN.get());
        add(0.85f, ModItems.LOTUS_SEED_PASTE_WITH_SALTED_YOLK_MOONCAKE.get());
        add(0.85f, ModItems.PRESERVED_MEAT_MOONCAKE.get());
        add(0.85f, ModItems.MANTOU.get());
        add(0.85f, ModItems.BOILED_DUMPLING.get());
        add(0.85f, ModItems.STEAMED_DUMPLING.get());
        add(0.85f, ModItems.BAOZI.get());
        add(0.85f, ModItems.CANDIED_TANGERINE.get());
        add(0.85f, ModItems.DRIED_PERSIMMON.get());

        // Only these two items reach 1.0, the highest chance passed anywhere here.
        add(1.0f, ModItems.FIVE_NUTS_MOONCAKE.get());
        add(1.0f, ModItems.HAWTHORN_WITH_JUJUBE_PASTE_MOONCAKE.get());
    }

    /**
     * The parameter is called block but takes any ItemLike, and m_5456_ supplies the item used as
     * the map key. A later put for the same key replaces the earlier chance, so the last call for
     * an item wins.
     */
    private static void add(float probability, ItemLike block) {
        ComposterBlock.f_51914_.put(block.m_5456_(), probability);
    }
}
