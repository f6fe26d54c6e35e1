/*
 * Declares every block of the festival_delicacies mod as a lazy entry in one Forge
 * DeferredRegister: each field pairs a registry name with a supplier that constructs the block
 * only when block registration runs. Workstations, crops, wild plants and one group of fruit-tree
 * blocks per species are built here. Crop, fruit and leaf blocks receive suppliers instead of
 * finished objects, so they resolve other registry entries (items from ModItems, or fruit blocks
 * declared here) only when those suppliers are called. The private flowerPot helper builds each
 * species' potted sapling from the matching sapling entry.
 */
package cn.pririto.festival_delicacies.registry;

import cn.pririto.festival_delicacies.blocks.ChoppingBlock;
import cn.pririto.festival_delicacies.blocks.CropShapes;
import cn.pririto.festival_delicacies.blocks.DryingRackBlock;
import cn.pririto.festival_delicacies.blocks.FermentationJarBlock;
import cn.pririto.festival_delicacies.blocks.FruitBlock;
import cn.pririto.festival_delicacies.blocks.FruitLeavesBlock;
import cn.pririto.festival_delicacies.blocks.FruitLogBlock;
import cn.pririto.festival_delicacies.blocks.FruitingCropBlock;
import cn.pririto.festival_delicacies.blocks.LotusAerialPartBlock;
import cn.pririto.festival_delicacies.blocks.LotusBlock;
import cn.pririto.festival_delicacies.blocks.LotusFlowerBlock;
import cn.pririto.festival_delicacies.blocks.LotusStalkBlock;
import cn.pririto.festival_delicacies.blocks.MugwortBlock;
import cn.pririto.festival_delicacies.blocks.RiceBlock;
import cn.pririto.festival_delicacies.blocks.RiceEarBlock;
import cn.pririto.festival_delicacies.blocks.SeedCropBlock;
import cn.pririto.festival_delicacies.blocks.StoveBlock;
import cn.pririto.festival_delicacies.blocks.WildCropBlock;
import cn.pririto.festival_delicacies.blocks.WoodenPlateBlock;
import cn.pririto.festival_delicacies.blocks.growers.FruitTreeGrower;

import java.util.function.Supplier;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.FlowerPotBlock;
import net.minecraft.world.level.block.SaplingBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.level.material.PushReaction;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Holds only static registry entries; callers use the fields' get() once registration has
 * completed, since a RegistryObject has no value before then.
 */
public class ModBlocks {
    /**
     * Every entry below is keyed under this namespace string, so a block's full ID is this string
     * plus its registry name; renaming either changes the ID that saved worlds and asset files
     * refer to.
     */
    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, "festival_delicacies");

    /**
     * Built from fresh properties rather than a copied block; the lambda maps each block state to
     * 13 when the boolean property f_61443_ is true in that state and to 0 otherwise, so the value
     * switches with that single property.
     */
    public static final RegistryObject<Block> STOVE = BLOCKS.register("stove", () -> new StoveBlock(BlockBehaviour.Properties.m_284310_()
            .m_284180_(MapColor.f_283947_)
            .m_60978_(2.0F)
            .m_60999_()
            .m_60955_()
            .m_60953_(state -> state.m_61143_(BlockStateProperties.f_61443_) ? 13 : 0)
    ));
    /**
     * Chopping block and wooden plate share the same source properties and sound, differing only
     * in the block class constructed.
     */
    public static final RegistryObject<Block> CHOPPING_BLOCK = BLOCKS.register("chopping_block", () -> new ChoppingBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50705_).m_60918_(SoundType.f_56736_)));
    public static final RegistryObject<Block> WOODEN_PLATE = BLOCKS.register("wooden_plate", () -> new WoodenPlateBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50705_).m_60918_(SoundType.f_56736_)));
    public static final RegistryObject<Block> DRYING_RACK = BLOCKS.register("drying_rack", () -> new DryingRackBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_244477_).m_60918_(SoundType.f_56736_)));
    /**
     * PushReaction.IGNORE is set on top of the copied properties, overriding whatever push
     * reaction the source block carried.
     */
    public static final RegistryObject<Block> FERMENTATION_JAR = BLOCKS.register("fermentation_jar", () -> new FermentationJarBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50538_)
            .m_60918_(SoundType.f_271215_).m_278166_(PushReaction.IGNORE)));

    /**
     * SeedCropBlock gets its item as a supplier wrapped in a lambda so
     * ModItems.CHINESE_CABBAGE_SEEDS.get() is not called while blocks are being constructed, when
     * item entries are not yet filled in.
     */
    public static final RegistryObject<Block> CHINESE_CABBAGE = BLOCKS.register("chinese_cabbage", () -> new SeedCropBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50092_), () -> ModItems.CHINESE_CABBAGE_SEEDS.get()));
    public static final RegistryObject<Block> GARLIC = BLOCKS.register("garlic", () -> new SeedCropBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50092_), () -> ModItems.GARLIC.get()));
    public static final RegistryObject<Block> FENNEL = BLOCKS.register("fennel", () -> new SeedCropBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50092_), () -> ModItems.FENNEL_SEEDS.get()));
    public static final RegistryObject<Block> GARLIC_CHIVE = BLOCKS.register("garlic_chive", () -> new SeedCropBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50092_), () -> ModItems.GARLIC_CHIVE_SEEDS.get()));
    /**
     * FruitingCropBlock takes two item suppliers, a seed-named item first and a produce item
     * second; both are deferred for the same reason as the seed crops above.
     */
    public static final RegistryObject<Block> EGGPLANT = BLOCKS.register("eggplant", () -> new FruitingCropBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50092_), () -> ModItems.EGGPLANT_SEEDS.get(), () -> ModItems.EGGPLANT.get()));
    /**
     * Both item suppliers resolve to ModItems.RED_BEAN, and a fourth argument passes the
     * crop-specific shapes from CropShapes, so this uses a different constructor overload than
     * EGGPLANT.
     */
    public static final RegistryObject<Block> RED_BEAN = BLOCKS.register("red_bean", () -> new FruitingCropBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50092_), () -> ModItems.RED_BEAN.get(), () -> ModItems.RED_BEAN.get(), CropShapes.RED_BEAN_SHAPES));
    /**
     * The registry name string here has no underscore, so the block's ID is "greenonion" while the
     * field is GREEN_ONION; code and data files must use the string, not the field name.
     */
    public static final RegistryObject<Block> GREEN_ONION = BLOCKS.register("greenonion", () -> new SeedCropBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50092_), () -> ModItems.GREEN_ONION_SEEDS.get()));
    /**
     * Sesame and peanut use the SeedCropBlock overload that also takes a shapes argument from
     * CropShapes; the other seed crops use the two-argument form.
     */
    public static final RegistryObject<Block> SESAME = BLOCKS.register("sesame", () -> new SeedCropBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50092_), () -> ModItems.SESAME.get(), CropShapes.SESAME_SHAPES));
    public static final RegistryObject<Block> PEANUT = BLOCKS.register("peanut", () -> new SeedCropBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50092_), () -> ModItems.PEANUT.get(), CropShapes.PEANUT_SHAPES));
    /**
     * Rice, rice ear and the three lotus parts take only properties; any links between these parts
     * live inside their own block classes.
     */
    public static final RegistryObject<Block> RICE = BLOCKS.register("rice", () -> new RiceBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50092_)));
    public static final RegistryObject<Block> RICE_EAR = BLOCKS.register("rice_ear", () -> new RiceEarBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50092_)));
    public static final RegistryObject<Block> LOTUS = BLOCKS.register("lotus", () -> new LotusBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50092_)));
    public static final RegistryObject<Block> LOTUS_STALK = BLOCKS.register("lotus_stalk", () -> new LotusStalkBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50092_)));
    public static final RegistryObject<Block> LOTUS_AERIAL_PART = BLOCKS.register("lotus_aerial_part", () -> new LotusAerialPartBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50092_)));

    /**
     * Wild garlic and mugwort use identical fresh property chains, including per-position XYZ
     * offset and PushReaction.DESTROY; only the block class differs, so a change meant for both
     * must be made in both chains.
     */
    public static final RegistryObject<Block> WILD_GARLIC = BLOCKS.register("wild_garlic", () -> new WildCropBlock(BlockBehaviour.Properties.m_284310_()
            .m_284180_(MapColor.f_283915_)
            .m_60910_()
            .m_60966_()
            .m_60918_(SoundType.f_56740_)
            .m_222979_(BlockBehaviour.OffsetType.XYZ)
            .m_278183_()
            .m_278166_(PushReaction.DESTROY)
    ));
    public static final RegistryObject<Block> MUGWORT = BLOCKS.register("mugwort", () -> new MugwortBlock(BlockBehaviour.Properties.m_284310_()
            .m_284180_(MapColor.f_283915_)
            .m_60910_()
            .m_60966_()
            .m_60918_(SoundType.f_56740_)
            .m_222979_(BlockBehaviour.OffsetType.XYZ)
            .m_278183_()
            .m_278166_(PushReaction.DESTROY)
    ));
    /**
     * Each fruit species below follows the same five-entry pattern: sapling, fruit, leaves, log,
     * potted sapling. The sapling's FruitTreeGrower receives a per-species string such as
     * "patch_jujube"; adding a species means repeating all five entries with a new string.
     */
    public static final RegistryObject<Block> JUJUBE_SAPLING = BLOCKS.register("jujube_sapling", () -> new SaplingBlock(new FruitTreeGrower("patch_jujube"), BlockBehaviour.Properties.m_60926_(Blocks.f_50746_)));
    /**
     * FruitBlock takes no properties argument here, only a deferred supplier of the species' item
     * from ModItems.
     */
    public static final RegistryObject<Block> JUJUBE = BLOCKS.register("jujube", () -> new FruitBlock(() -> ModItems.JUJUBE.get()));
    /**
     * The leaves receive the JUJUBE RegistryObject itself, not JUJUBE.get(), so the fruit block is
     * looked up only when the leaves call it, after registration has filled it in.
     */
    public static final RegistryObject<Block> JUJUBE_LEAVES = BLOCKS.register("jujube_leaves", () -> new FruitLeavesBlock(JUJUBE, BlockBehaviour.Properties.m_60926_(Blocks.f_50050_)));
    /**
     * A constructor reference works as the supplier because FruitLogBlock has a no-argument
     * constructor; unlike the other entries, no properties are passed from this class.
     */
    public static final RegistryObject<Block> JUJUBE_LOG = BLOCKS.register("jujube_log", FruitLogBlock::new);
    /**
     * Passes the sapling's RegistryObject as the plant supplier, so each potted variant is tied to
     * the sapling registered just above it.
     */
    public static final RegistryObject<Block> POTTED_JUJUBE_SAPLING = BLOCKS.register("potted_jujube_sapling", () -> flowerPot(JUJUBE_SAPLING));
    public static final RegistryObject<Block> OLIVE_SAPLING = BLOCKS.register("olive_sapling", () -> new SaplingBlock(new FruitTreeGrower("patch_olive"), BlockBehaviour.Properties.m_60926_(Blocks.f_50746_)));
    public static final RegistryObject<Block> OLIVE = BLOCKS.register("olive", () -> new FruitBlock(() -> ModItems.OLIVE.get()));
    public static final RegistryObject<Block> OLIVE_LEAVES = BLOCKS.register("olive_leaves", () -> new FruitLeavesBlock(OLIVE, BlockBehaviour.Properties.m_60926_(Blocks.f_50050_)));
    public static final RegistryObject<Block> OLIVE_LOG = BLOCKS.register("olive_log", FruitLogBlock::new);
    public static final RegistryObject<Block> POTTED_OLIVE_SAPLING = BLOCKS.register("potted_olive_sapling", () -> flowerPot(OLIVE_SAPLING));
    public static final RegistryObject<Block> WALNUT_SAPLING = BLOCKS.register("walnut_sapling", () -> new SaplingBlock(new FruitTreeGrower("patch_walnut"), BlockBehaviour.Properties.m_60926_(Blocks.f_50746_)));
    public static final RegistryObject<Block> WALNUT = BLOCKS.register("walnut", () -> new FruitBlock(() -> ModItems.WALNUT.get()));
    public static final RegistryObject<Block> WALNUT_LEAVES = BLOCKS.register("walnut_leaves", () -> new FruitLeavesBlock(WALNUT, BlockBehaviour.Properties.m_60926_(Blocks.f_50050_)));
    public static final RegistryObject<Block> WALNUT_LOG = BLOCKS.register("walnut_log", FruitLogBlock::new);
    public static final RegistryObject<Block> POTTED_WALNUT_SAPLING = BLOCKS.register("potted_walnut_sapling", () -> flowerPot(WALNUT_SAPLING));
    public static final RegistryObject<Block> APRICOT_SAPLING = BLOCKS.register("apricot_sapling", () -> new SaplingBlock(new FruitTreeGrower("patch_apricot"), BlockBehaviour.Properties.m_60926_(Blocks.f_50746_)));
    public static final RegistryObject<Block> APRICOT = BLOCKS.register("apricot", () -> new FruitBlock(() -> ModItems.APRICOT.get()));
    public static final RegistryObject<Block> APRICOT_LEAVES = BLOCKS.register("apricot_leaves", () -> new FruitLeavesBlock(APRICOT, BlockBehaviour.Properties.m_60926_(Blocks.f_50050_)));
    public static final RegistryObject<Block> APRICOT_LOG = BLOCKS.register("apricot_log", FruitLogBlock::new);
    public static final RegistryObject<Block> POTTED_APRICOT_SAPLING = BLOCKS.register("potted_apricot_sapling", () -> flowerPot(APRICOT_SAPLING));
    public static final RegistryObject<Block> TANGERINE_SAPLING = BLOCKS.register("tangerine_sapling", () -> new SaplingBlock(new FruitTreeGrower("patch_tangerine"), BlockBehaviour.Properties.m_60926_(Blocks.f_50746_)));
    public static final RegistryObject<Block> TANGERINE = BLOCKS.register("tangerine", () -> new FruitBlock(() -> ModItems.TANGERINE.get()));
    public static final RegistryObject<Block> TANGERINE_LEAVES = BLOCKS.register("tangerine_leaves", () -> new FruitLeavesBlock(TANGERINE, BlockBehaviour.Properties.m_60926_(Blocks.f_50050_)));
    public static final RegistryObject<Block> TANGERINE_LOG = BLOCKS.register("tangerine_log", FruitLogBlock::new);
    public static final RegistryObject<Block> POTTED_TANGERINE_SAPLING = BLOCKS.register("potted_tangerine_sapling", () -> flowerPot(TANGERINE_SAPLING));
    public static final RegistryObject<Block> PERSIMMON_SAPLING = BLOCKS.register("persimmon_sapling", () -> new SaplingBlock(new FruitTreeGrower("patch_persimmon"), BlockBehaviour.Properties.m_60926_(Blocks.f_50746_)));
    public static final RegistryObject<Block> PERSIMMON = BLOCKS.register("persimmon", () -> new FruitBlock(() -> ModItems.PERSIMMON.get()));
    public static final RegistryObject<Block> PERSIMMON_LEAVES = BLOCKS.register("persimmon_leaves", () -> new FruitLeavesBlock(PERSIMMON, BlockBehaviour.Properties.m_60926_(Blocks.f_50050_)));
    public static final RegistryObject<Block> PERSIMMON_LOG = BLOCKS.register("persimmon_log", FruitLogBlock::new);
    public static final RegistryObject<Block> POTTED_PERSIMMON_SAPLING = BLOCKS.register("potted_persimmon_sapling", () -> flowerPot(PERSIMMON_SAPLING));
    public static final RegistryObject<Block> HAWTHORN_SAPLING = BLOCKS.register("hawthorn_sapling", () -> new SaplingBlock(new FruitTreeGrower("patch_hawthorn"), BlockBehaviour.Properties.m_60926_(Blocks.f_50746_)));
    public static final RegistryObject<Block> HAWTHORN = BLOCKS.register("hawthorn", () -> new FruitBlock(() -> ModItems.HAWTHORN.get()));
    public static final RegistryObject<Block> HAWTHORN_LEAVES = BLOCKS.register("hawthorn_leaves", () -> new FruitLeavesBlock(HAWTHORN, BlockBehaviour.Properties.m_60926_(Blocks.f_50050_)));
    public static final RegistryObject<Block> HAWTHORN_LOG = BLOCKS.register("hawthorn_log", FruitLogBlock::new);
    public static final RegistryObject<Block> POTTED_HAWTHORN_SAPLING = BLOCKS.register("potted_hawthorn_sapling", () -> flowerPot(HAWTHORN_SAPLING));
    public static final RegistryObject<Block> PEACH_SAPLING = BLOCKS.register("peach_sapling", () -> new SaplingBlock(new FruitTreeGrower("patch_peach"), BlockBehaviour.Properties.m_60926_(Blocks.f_50746_)));
    public static final RegistryObject<Block> PEACH = BLOCKS.register("peach", () -> new FruitBlock(() -> ModItems.PEACH.get()));
    public static final RegistryObject<Block> PEACH_LEAVES = BLOCKS.register("peach_leaves", () -> new FruitLeavesBlock(PEACH, BlockBehaviour.Properties.m_60926_(Blocks.f_50050_)));
    public static final RegistryObject<Block> PEACH_LOG = BLOCKS.register("peach_log", FruitLogBlock::new);
    public static final RegistryObject<Block> POTTED_PEACH_SAPLING = BLOCKS.register("potted_peach_sapling", () -> flowerPot(PEACH_SAPLING));

    /**
     * Copies the properties of a vanilla block and then applies m_60910_ on top, the same call the
     * wild plants above use in their chains.
     */
    public static final RegistryObject<Block> LOTUS_FLOWER = BLOCKS.register("lotus_flower", () -> new LotusFlowerBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50196_).m_60910_()));

    /**
     * Accepts any block supplier, typically a RegistryObject, so the plant is not resolved while
     * the pot itself is being constructed.
     */
    private static FlowerPotBlock flowerPot(Supplier<? extends Block> block) {
        // Every potted sapling shares the properties copied from this one vanilla block.
        BlockBehaviour.Properties properties = BlockBehaviour.Properties.m_60926_(Blocks.f_50277_);
        // Uses the Forge FlowerPotBlock constructor that takes a supplier of the empty pot, the
        // plant supplier and properties; the cast to FlowerPotBlock runs only when that supplier
        // is called, and it would throw ClassCastException if the vanilla field were not a
        // FlowerPotBlock.
        return new FlowerPotBlock(() -> (FlowerPotBlock) Blocks.f_50276_, block, properties);
    }
}
