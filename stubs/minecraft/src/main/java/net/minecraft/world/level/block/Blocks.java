// Stand-in for Minecraft's Blocks: the vanilla blocks the mod and its jobs name, registered under vanilla ids.
package net.minecraft.world.level.block;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.grower.AbstractTreeGrower;
import net.minecraft.world.level.block.state.BlockBehaviour.Properties;
import net.minecraft.world.level.block.state.properties.NoteBlockInstrument;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.level.material.PushReaction;

public class Blocks {
    public static final Block f_50016_ = register("air", new Block(Properties.m_284310_().m_60910_()) {
        @Override public RenderShape m_7514_(net.minecraft.world.level.block.state.BlockState state) { return RenderShape.INVISIBLE; }
    });
    public static final Block AIR = f_50016_;
    public static final Block STONE = register("stone", new Block(Properties.m_284310_().m_284180_(MapColor.f_283947_).m_280658_(NoteBlockInstrument.BASEDRUM).m_60999_().strength(1.5F, 6.0F)));
    /**
     * A plain Block here, so it lacks Minecraft's grass spreading and its reverting to dirt.
     */
    public static final Block GRASS_BLOCK = register("grass_block", new Block(Properties.m_284310_().m_284180_(MapColor.GRASS).randomTicks().m_60978_(0.6F).m_60918_(SoundType.f_56740_)));
    public static final Block DIRT = register("dirt", new Block(Properties.m_284310_().m_284180_(MapColor.DIRT).m_60978_(0.5F)));
    public static final Block f_50705_ = register("oak_planks", new Block(planks()));
    public static final Block f_50746_ = register("oak_sapling", new SaplingBlock(grower("oak"), plant().randomTicks()));
    public static final Block f_49990_ = register("water", new LiquidBlock(Fluids.f_76193_, Properties.m_284310_().m_284180_(MapColor.WATER).m_60910_().m_60978_(100.0F).m_278166_(PushReaction.DESTROY)));
    /**
     * A plain Block here, without the axis property that Minecraft's logs have.
     */
    public static final Block OAK_LOG = register("oak_log", new Block(Properties.m_284310_().m_284180_(MapColor.f_283825_).m_280658_(NoteBlockInstrument.BASS).m_60978_(2.0F).m_60918_(SoundType.f_56736_).m_278183_()));
    public static final Block f_50050_ = register("oak_leaves", new LeavesBlock(Properties.m_284310_().m_284180_(MapColor.f_283915_).m_60978_(0.2F).randomTicks()
            .m_60918_(SoundType.f_56740_).m_60955_().m_278183_().m_278166_(PushReaction.DESTROY)));
    public static final Block f_50092_ = register("wheat", new CropBlock(plant().randomTicks()));
    public static final Block f_50093_ = register("farmland", new FarmBlock(Properties.m_284310_().m_284180_(MapColor.DIRT).randomTicks().m_60978_(0.6F)));
    public static final Block f_50196_ = register("lily_pad", new WaterlilyBlock(Properties.m_284310_().m_284180_(MapColor.f_283915_).m_60966_().m_60918_(SoundType.f_56740_).m_60955_().m_278166_(PushReaction.DESTROY)));
    public static final Block f_50276_ = register("flower_pot", new FlowerPotBlock(f_50016_, pot()));
    /**
     * The static block below registers this pot with the empty pot, since this stub's pot
     * constructor does not do so.
     */
    public static final Block f_50277_ = register("potted_oak_sapling", new FlowerPotBlock(f_50746_, pot()));
    /**
     * A plain Block here, without the facing property of Minecraft's glazed terracotta.
     */
    public static final Block f_50538_ = register("brown_glazed_terracotta", new Block(Properties.m_284310_().m_284180_(MapColor.DIRT).m_280658_(NoteBlockInstrument.BASEDRUM).m_60999_().m_60978_(1.4F).m_278166_(PushReaction.PUSH_ONLY)));
    public static final Block SWEET_BERRY_BUSH = register("sweet_berry_bush", new SweetBerryBushBlock(plant().randomTicks()));
    public static final Block COMPOSTER = register("composter", new ComposterBlock(Properties.m_284310_().m_284180_(MapColor.f_283825_).m_60978_(0.6F).m_60918_(SoundType.f_56736_).m_278183_()));
    public static final Block f_244477_ = register("bamboo_planks", new Block(planks()));

    static {
        ((FlowerPotBlock) f_50276_).addPlant(new ResourceLocation("oak_sapling"), () -> f_50277_);
    }

    private static Properties planks() {
        return Properties.m_284310_().m_284180_(MapColor.f_283825_).m_280658_(NoteBlockInstrument.BASS).strength(2.0F, 3.0F).m_60918_(SoundType.f_56736_).m_278183_();
    }

    private static Properties plant() {
        return Properties.m_284310_().m_284180_(MapColor.f_283915_).m_60910_().m_60966_().m_60918_(SoundType.f_56740_).m_278166_(PushReaction.DESTROY);
    }

    private static Properties pot() { return Properties.m_284310_().m_60966_().m_60955_().m_278166_(PushReaction.DESTROY); }

    private static AbstractTreeGrower grower(String feature) {
        return new AbstractTreeGrower() {
            // Always returns the feature named at creation and ignores the random and the flowers
            // flag; Minecraft's oak grower sometimes picks fancy or bee-nest oaks.
            @Override protected ResourceKey<ConfiguredFeature<?, ?>> m_213888_(RandomSource random, boolean hasFlowers) {
                return ResourceKey.m_135785_(Registries.f_256911_, new ResourceLocation(feature));
            }
        };
    }

    private static Block register(String id, Block block) { return BuiltInRegistries.BLOCK.register(new ResourceLocation(id), block); }
}
