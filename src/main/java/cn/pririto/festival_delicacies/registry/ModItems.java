/*
 * Registers 88 items through one DeferredRegister in four commented groups. There are 32 block
 * items, 11 items that plant crops, 39 plain items (all but one with a FoodList value) and 6 items
 * of the mod's own classes. Every entry is a supplier, so nothing below runs while the class
 * initialises. Each item is built only when the item registry fills after FestivalDelicacies has
 * attached ITEMS to the mod bus. Block-backed entries call get on ModBlocks inside the supplier,
 * so they depend on the block registry being filled first.
 */
package cn.pririto.festival_delicacies.registry;

import cn.pririto.festival_delicacies.FoodList;
import cn.pririto.festival_delicacies.items.BowlItem;
import cn.pririto.festival_delicacies.items.DumplingItem;
import cn.pririto.festival_delicacies.items.KitchenKnifeItem;
import cn.pririto.festival_delicacies.items.UnknownSeedsItem;

import net.minecraft.tags.BlockTags;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemNameBlockItem;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.PlaceOnWaterBlockItem;
import net.minecraft.world.item.Tiers;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Holds every item of this mod, each registered under its field name in lower case. Block items
 * read their block only when the item registry is filled, after the blocks.
 */
public class ModItems {
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "festival_delicacies");

    // Block items
    public static final RegistryObject<Item> STOVE = ITEMS.register("stove", () -> new BlockItem(ModBlocks.STOVE.get(), new Item.Properties()));
    /**
     * Like every block item here, the supplier reads ModBlocks.CHOPPING_BLOCK only when it runs,
     * so the block must already be registered by then.
     */
    public static final RegistryObject<Item> CHOPPING_BLOCK = ITEMS.register("chopping_block", () -> new BlockItem(ModBlocks.CHOPPING_BLOCK.get(), new Item.Properties()));
    public static final RegistryObject<Item> WOODEN_PLATE = ITEMS.register("wooden_plate", () -> new BlockItem(ModBlocks.WOODEN_PLATE.get(), new Item.Properties()));
    /**
     * The block entity type named DRYING_RACK in ModBlockEntities is the one FestivalDelicacies
     * gives a DryingRackRenderer in client setup.
     */
    public static final RegistryObject<Item> DRYING_RACK = ITEMS.register("drying_rack", () -> new BlockItem(ModBlocks.DRYING_RACK.get(), new Item.Properties()));
    public static final RegistryObject<Item> FERMENTATION_JAR = ITEMS.register("fermentation_jar", () -> new BlockItem(ModBlocks.FERMENTATION_JAR.get(), new Item.Properties()));
    /**
     * Eight trees follow, each as a log, leaves and sapling trio in the same order: jujube, olive,
     * walnut, apricot, tangerine, persimmon, hawthorn, peach.
     */
    public static final RegistryObject<Item> JUJUBE_LOG = ITEMS.register("jujube_log", () -> new BlockItem(ModBlocks.JUJUBE_LOG.get(), new Item.Properties()));
    public static final RegistryObject<Item> JUJUBE_LEAVES = ITEMS.register("jujube_leaves", () -> new BlockItem(ModBlocks.JUJUBE_LEAVES.get(), new Item.Properties()));
    /**
     * Each of the eight sapling blocks also gets a potted form in FestivalDelicacies' common
     * setup, keyed by the sapling block's id rather than by this item.
     */
    public static final RegistryObject<Item> JUJUBE_SAPLING = ITEMS.register("jujube_sapling", () -> new BlockItem(ModBlocks.JUJUBE_SAPLING.get(), new Item.Properties()));
    public static final RegistryObject<Item> OLIVE_LOG = ITEMS.register("olive_log", () -> new BlockItem(ModBlocks.OLIVE_LOG.get(), new Item.Properties()));
    public static final RegistryObject<Item> OLIVE_LEAVES = ITEMS.register("olive_leaves", () -> new BlockItem(ModBlocks.OLIVE_LEAVES.get(), new Item.Properties()));
    public static final RegistryObject<Item> OLIVE_SAPLING = ITEMS.register("olive_sapling", () -> new BlockItem(ModBlocks.OLIVE_SAPLING.get(), new Item.Properties()));
    public static final RegistryObject<Item> WALNUT_LOG = ITEMS.register("walnut_log", () -> new BlockItem(ModBlocks.WALNUT_LOG.get(), new Item.Properties()));
    public static final RegistryObject<Item> WALNUT_LEAVES = ITEMS.register("walnut_leaves", () -> new BlockItem(ModBlocks.WALNUT_LEAVES.get(), new Item.Properties()));
    public static final RegistryObject<Item> WALNUT_SAPLING = ITEMS.register("walnut_sapling", () -> new BlockItem(ModBlocks.WALNUT_SAPLING.get(), new Item.Properties()));
    public static final RegistryObject<Item> APRICOT_LOG = ITEMS.register("apricot_log", () -> new BlockItem(ModBlocks.APRICOT_LOG.get(), new Item.Properties()));
    public static final RegistryObject<Item> APRICOT_LEAVES = ITEMS.register("apricot_leaves", () -> new BlockItem(ModBlocks.APRICOT_LEAVES.get(), new Item.Properties()));
    public static final RegistryObject<Item> APRICOT_SAPLING = ITEMS.register("apricot_sapling", () -> new BlockItem(ModBlocks.APRICOT_SAPLING.get(), new Item.Properties()));
    public static final RegistryObject<Item> TANGERINE_LOG = ITEMS.register("tangerine_log", () -> new BlockItem(ModBlocks.TANGERINE_LOG.get(), new Item.Properties()));
    public static final RegistryObject<Item> TANGERINE_LEAVES = ITEMS.register("tangerine_leaves", () -> new BlockItem(ModBlocks.TANGERINE_LEAVES.get(), new Item.Properties()));
    public static final RegistryObject<Item> TANGERINE_SAPLING = ITEMS.register("tangerine_sapling", () -> new BlockItem(ModBlocks.TANGERINE_SAPLING.get(), new Item.Properties()));
    public static final RegistryObject<Item> PERSIMMON_LOG = ITEMS.register("persimmon_log", () -> new BlockItem(ModBlocks.PERSIMMON_LOG.get(), new Item.Properties()));
    public static final RegistryObject<Item> PERSIMMON_LEAVES = ITEMS.register("persimmon_leaves", () -> new BlockItem(ModBlocks.PERSIMMON_LEAVES.get(), new Item.Properties()));
    public static final RegistryObject<Item> PERSIMMON_SAPLING = ITEMS.register("persimmon_sapling", () -> new BlockItem(ModBlocks.PERSIMMON_SAPLING.get(), new Item.Properties()));
    public static final RegistryObject<Item> HAWTHORN_LOG = ITEMS.register("hawthorn_log", () -> new BlockItem(ModBlocks.HAWTHORN_LOG.get(), new Item.Properties()));
    public static final RegistryObject<Item> HAWTHORN_LEAVES = ITEMS.register("hawthorn_leaves", () -> new BlockItem(ModBlocks.HAWTHORN_LEAVES.get(), new Item.Properties()));
    public static final RegistryObject<Item> HAWTHORN_SAPLING = ITEMS.register("hawthorn_sapling", () -> new BlockItem(ModBlocks.HAWTHORN_SAPLING.get(), new Item.Properties()));
    public static final RegistryObject<Item> PEACH_LOG = ITEMS.register("peach_log", () -> new BlockItem(ModBlocks.PEACH_LOG.get(), new Item.Properties()));
    public static final RegistryObject<Item> PEACH_LEAVES = ITEMS.register("peach_leaves", () -> new BlockItem(ModBlocks.PEACH_LEAVES.get(), new Item.Properties()));
    /**
     * Last of the eight trios; a new tree needs its own log, leaves and sapling entries here, plus
     * an addPlant call in common setup if its sapling should fit into a pot.
     */
    public static final RegistryObject<Item> PEACH_SAPLING = ITEMS.register("peach_sapling", () -> new BlockItem(ModBlocks.PEACH_SAPLING.get(), new Item.Properties()));
    public static final RegistryObject<Item> WILD_GARLIC = ITEMS.register("wild_garlic", () -> new BlockItem(ModBlocks.WILD_GARLIC.get(), new Item.Properties()));
    /**
     * MugwortBlock, placed by this item, is a WildCropBlock, which gives it a fixed outline shape.
     */
    public static final RegistryObject<Item> MUGWORT = ITEMS.register("mugwort", () -> new BlockItem(ModBlocks.MUGWORT.get(), new Item.Properties()));
    /**
     * PlaceOnWaterBlockItem places its block on a water surface, which fits LotusFlowerBlock being
     * a WaterlilyBlock.
     */
    public static final RegistryObject<Item> LOTUS_FLOWER = ITEMS.register("lotus_flower", () -> new PlaceOnWaterBlockItem(ModBlocks.LOTUS_FLOWER.get(), new Item.Properties()));

    // Seeds and roots plant their crop
    public static final RegistryObject<Item> CHINESE_CABBAGE_SEEDS = ITEMS.register("chinese_cabbage_seeds", () -> new ItemNameBlockItem(ModBlocks.CHINESE_CABBAGE.get(), new Item.Properties()));
    /**
     * ItemNameBlockItem keeps the item's own name while placing the crop, so GARLIC the item and
     * ModBlocks.GARLIC the block are separate entries that share a name in two registries.
     */
    public static final RegistryObject<Item> GARLIC = ITEMS.register("garlic", () -> new ItemNameBlockItem(ModBlocks.GARLIC.get(), new Item.Properties()));
    public static final RegistryObject<Item> FENNEL_SEEDS = ITEMS.register("fennel_seeds", () -> new ItemNameBlockItem(ModBlocks.FENNEL.get(), new Item.Properties()));
    public static final RegistryObject<Item> GARLIC_CHIVE_SEEDS = ITEMS.register("garlic_chive_seeds", () -> new ItemNameBlockItem(ModBlocks.GARLIC_CHIVE.get(), new Item.Properties()));
    public static final RegistryObject<Item> EGGPLANT_SEEDS = ITEMS.register("eggplant_seeds", () -> new ItemNameBlockItem(ModBlocks.EGGPLANT.get(), new Item.Properties()));
    /**
     * RED_BEAN, SESAME, PEANUT and RICE carry no seeds suffix, yet each plants its crop block in
     * the same way as the seed items.
     */
    public static final RegistryObject<Item> RED_BEAN = ITEMS.register("red_bean", () -> new ItemNameBlockItem(ModBlocks.RED_BEAN.get(), new Item.Properties()));
    public static final RegistryObject<Item> GREEN_ONION_SEEDS = ITEMS.register("green_onion_seeds", () -> new ItemNameBlockItem(ModBlocks.GREEN_ONION.get(), new Item.Properties()));
    public static final RegistryObject<Item> SESAME = ITEMS.register("sesame", () -> new ItemNameBlockItem(ModBlocks.SESAME.get(), new Item.Properties()));
    public static final RegistryObject<Item> PEANUT = ITEMS.register("peanut", () -> new ItemNameBlockItem(ModBlocks.PEANUT.get(), new Item.Properties()));
    /**
     * RiceBlock returns this item from its seed method, so the item and the block refer to each
     * other; both read the other only at use time.
     */
    public static final RegistryObject<Item> RICE = ITEMS.register("rice", () -> new ItemNameBlockItem(ModBlocks.RICE.get(), new Item.Properties()));
    /**
     * Plants ModBlocks.LOTUS, which LotusStalkBlock accepts as the ground under the first stalk of
     * a column.
     */
    public static final RegistryObject<Item> LOTUS_ROOT = ITEMS.register("lotus_root", () -> new ItemNameBlockItem(ModBlocks.LOTUS.get(), new Item.Properties()));

    // Fruits, cut pieces and foods
    public static final RegistryObject<Item> SUNFLOWER_SEEDS = ITEMS.register("sunflower_seeds", () -> new Item(new Item.Properties().m_41489_(FoodList.FOOD_1_0_4)));
    /**
     * Every item in this group gets its own new Item.Properties; the FoodList constant passed
     * through m_41489_ is the only value several items share.
     */
    public static final RegistryObject<Item> SHELLED_MELON_SEEDS = ITEMS.register("shelled_melon_seeds", () -> new Item(new Item.Properties().m_41489_(FoodList.FOOD_1_0_4)));
    public static final RegistryObject<Item> SHELLED_PUMPKIN_SEEDS = ITEMS.register("shelled_pumpkin_seeds", () -> new Item(new Item.Properties().m_41489_(FoodList.FOOD_1_0_4)));
    public static final RegistryObject<Item> APRICOT_KERNEL = ITEMS.register("apricot_kernel", () -> new Item(new Item.Properties().m_41489_(FoodList.FOOD_1_0_4)));
    public static final RegistryObject<Item> LOTUS_SEEDS = ITEMS.register("lotus_seeds", () -> new Item(new Item.Properties().m_41489_(FoodList.FOOD_1_0_4)));
    /**
     * From here through FENNEL all sixteen items use FOOD_2_0_3, the same constant the three
     * DumplingItem entries use further down.
     */
    public static final RegistryObject<Item> JUJUBE = ITEMS.register("jujube", () -> new Item(new Item.Properties().m_41489_(FoodList.FOOD_2_0_3)));
    public static final RegistryObject<Item> OLIVE = ITEMS.register("olive", () -> new Item(new Item.Properties().m_41489_(FoodList.FOOD_2_0_3)));
    public static final RegistryObject<Item> WALNUT = ITEMS.register("walnut", () -> new Item(new Item.Properties().m_41489_(FoodList.FOOD_2_0_3)));
    public static final RegistryObject<Item> APRICOT = ITEMS.register("apricot", () -> new Item(new Item.Properties().m_41489_(FoodList.FOOD_2_0_3)));
    public static final RegistryObject<Item> TANGERINE = ITEMS.register("tangerine", () -> new Item(new Item.Properties().m_41489_(FoodList.FOOD_2_0_3)));
    public static final RegistryObject<Item> PERSIMMON = ITEMS.register("persimmon", () -> new Item(new Item.Properties().m_41489_(FoodList.FOOD_2_0_3)));
    public static final RegistryObject<Item> HAWTHORN = ITEMS.register("hawthorn", () -> new Item(new Item.Properties().m_41489_(FoodList.FOOD_2_0_3)));
    public static final RegistryObject<Item> PEACH = ITEMS.register("peach", () -> new Item(new Item.Properties().m_41489_(FoodList.FOOD_2_0_3)));
    public static final RegistryObject<Item> APRICOT_PULP = ITEMS.register("apricot_pulp", () -> new Item(new Item.Properties().m_41489_(FoodList.FOOD_2_0_3)));
    public static final RegistryObject<Item> CHINESE_CABBAGE = ITEMS.register("chinese_cabbage", () -> new Item(new Item.Properties().m_41489_(FoodList.FOOD_2_0_3)));
    public static final RegistryObject<Item> CHINESE_CABBAGE_LEAF = ITEMS.register("chinese_cabbage_leaf", () -> new Item(new Item.Properties().m_41489_(FoodList.FOOD_2_0_3)));
    public static final RegistryObject<Item> EGGPLANT = ITEMS.register("eggplant", () -> new Item(new Item.Properties().m_41489_(FoodList.FOOD_2_0_3)));
    public static final RegistryObject<Item> EGGPLANT_SLICE = ITEMS.register("eggplant_slice", () -> new Item(new Item.Properties().m_41489_(FoodList.FOOD_2_0_3)));
    public static final RegistryObject<Item> GARLIC_CHIVE = ITEMS.register("garlic_chive", () -> new Item(new Item.Properties().m_41489_(FoodList.FOOD_2_0_3)));
    public static final RegistryObject<Item> GREEN_ONION = ITEMS.register("green_onion", () -> new Item(new Item.Properties().m_41489_(FoodList.FOOD_2_0_3)));
    public static final RegistryObject<Item> FENNEL = ITEMS.register("fennel", () -> new Item(new Item.Properties().m_41489_(FoodList.FOOD_2_0_3)));
    /**
     * Constants change from here: FOOD_3_0_2 for three items, FOOD_4_0_2 for five, then
     * FOOD_5_0_6, FOOD_6_0_5 and FOOD_7_0_6 in turn.
     */
    public static final RegistryObject<Item> SALTED_EGG_YOLK = ITEMS.register("salted_egg_yolk", () -> new Item(new Item.Properties().m_41489_(FoodList.FOOD_3_0_2)));
    /**
     * Uncooked and cooked zongzi are separate items with separate constants: both uncooked kinds
     * use FOOD_3_0_2, SWEET_ZONGZI FOOD_7_0_6 and MEAT_ZONGZI FOOD_9_0_6.
     */
    public static final RegistryObject<Item> UNCOOKED_SWEET_ZONGZI = ITEMS.register("uncooked_sweet_zongzi", () -> new Item(new Item.Properties().m_41489_(FoodList.FOOD_3_0_2)));
    public static final RegistryObject<Item> UNCOOKED_MEAT_ZONGZI = ITEMS.register("uncooked_meat_zongzi", () -> new Item(new Item.Properties().m_41489_(FoodList.FOOD_3_0_2)));
    public static final RegistryObject<Item> RED_BEAN_PASTE = ITEMS.register("red_bean_paste", () -> new Item(new Item.Properties().m_41489_(FoodList.FOOD_4_0_2)));
    public static final RegistryObject<Item> JUJUBE_PASTE = ITEMS.register("jujube_paste", () -> new Item(new Item.Properties().m_41489_(FoodList.FOOD_4_0_2)));
    public static final RegistryObject<Item> SWEETENED_LOTUS_SEED_PASTE = ITEMS.register("sweetened_lotus_seed_paste", () -> new Item(new Item.Properties().m_41489_(FoodList.FOOD_4_0_2)));
    public static final RegistryObject<Item> CANDIED_TANGERINE = ITEMS.register("candied_tangerine", () -> new Item(new Item.Properties().m_41489_(FoodList.FOOD_4_0_2)));
    public static final RegistryObject<Item> DRIED_PERSIMMON = ITEMS.register("dried_persimmon", () -> new Item(new Item.Properties().m_41489_(FoodList.FOOD_4_0_2)));
    /**
     * PRESERVED_MEAT uses FOOD_5_0_6, while PRESERVED_MEAT_MOONCAKE below uses the mooncakes'
     * shared FOOD_8_0_6.
     */
    public static final RegistryObject<Item> PRESERVED_MEAT = ITEMS.register("preserved_meat", () -> new Item(new Item.Properties().m_41489_(FoodList.FOOD_5_0_6)));
    public static final RegistryObject<Item> MANTOU = ITEMS.register("mantou", () -> new Item(new Item.Properties().m_41489_(FoodList.FOOD_6_0_5)));
    public static final RegistryObject<Item> QINGTUAN = ITEMS.register("qingtuan", () -> new Item(new Item.Properties().m_41489_(FoodList.FOOD_6_0_5)));
    public static final RegistryObject<Item> SWEET_ZONGZI = ITEMS.register("sweet_zongzi", () -> new Item(new Item.Properties().m_41489_(FoodList.FOOD_7_0_6)));
    /**
     * All four mooncakes share FOOD_8_0_6 whatever their filling, so changing that constant
     * changes them together.
     */
    public static final RegistryObject<Item> FIVE_NUTS_MOONCAKE = ITEMS.register("five_nuts_mooncake", () -> new Item(new Item.Properties().m_41489_(FoodList.FOOD_8_0_6)));
    public static final RegistryObject<Item> HAWTHORN_WITH_JUJUBE_PASTE_MOONCAKE = ITEMS.register("hawthorn_with_jujube_paste_mooncake", () -> new Item(new Item.Properties().m_41489_(FoodList.FOOD_8_0_6)));
    public static final RegistryObject<Item> LOTUS_SEED_PASTE_WITH_SALTED_YOLK_MOONCAKE = ITEMS.register("lotus_seed_paste_with_salted_yolk_mooncake", () -> new Item(new Item.Properties().m_41489_(FoodList.FOOD_8_0_6)));
    public static final RegistryObject<Item> PRESERVED_MEAT_MOONCAKE = ITEMS.register("preserved_meat_mooncake", () -> new Item(new Item.Properties().m_41489_(FoodList.FOOD_8_0_6)));
    /**
     * Uses FOOD_9_0_6, which no other item in this register passes.
     */
    public static final RegistryObject<Item> MEAT_ZONGZI = ITEMS.register("meat_zongzi", () -> new Item(new Item.Properties().m_41489_(FoodList.FOOD_9_0_6)));
    /**
     * The only entry in this group without m_41489_, so it carries no FoodList value.
     */
    public static final RegistryObject<Item> BAMBOO_LEAVES = ITEMS.register("bamboo_leaves", () -> new Item(new Item.Properties()));

    // Dumplings take their food from the fillings on top of this base
    public static final RegistryObject<Item> BOILED_DUMPLING = ITEMS.register("boiled_dumpling", () -> new DumplingItem(new Item.Properties().m_41489_(FoodList.FOOD_2_0_3)));
    /**
     * BOILED_DUMPLING, STEAMED_DUMPLING and BAOZI are built the same way and differ here only in
     * their registry name; Game.main lists these DumplingItem stacks from the creative tab.
     */
    public static final RegistryObject<Item> STEAMED_DUMPLING = ITEMS.register("steamed_dumpling", () -> new DumplingItem(new Item.Properties().m_41489_(FoodList.FOOD_2_0_3)));
    public static final RegistryObject<Item> BAOZI = ITEMS.register("baozi", () -> new DumplingItem(new Item.Properties().m_41489_(FoodList.FOOD_2_0_3)));
    /**
     * The only FoodList value taken from a method, getWontonFood(), called when the supplier runs.
     * The entry also sets m_41495_(Items.f_42399_) and m_41487_(16) and passes true to BowlItem.
     */
    public static final RegistryObject<Item> WONTON = ITEMS.register("wonton", () -> new BowlItem(new Item.Properties().m_41489_(FoodList.getWontonFood()).m_41495_(Items.f_42399_).m_41487_(16), true));
    /**
     * UnknownSeedsItem gets bare properties and, unlike the seed items above, no block is passed
     * to it here.
     */
    public static final RegistryObject<Item> UNKNOWN_SEEDS = ITEMS.register("unknown_seeds", () -> new UnknownSeedsItem(new Item.Properties()));
    /**
     * KitchenKnifeItem receives 0.5F, -2.0F, Tiers.IRON and BlockTags.f_144280_ as given, with
     * bare properties.
     */
    public static final RegistryObject<Item> KITCHEN_KNIFE = ITEMS.register("kitchen_knife", () -> new KitchenKnifeItem(0.5F, -2.0F, Tiers.IRON, BlockTags.f_144280_, new Item.Properties()));
}
