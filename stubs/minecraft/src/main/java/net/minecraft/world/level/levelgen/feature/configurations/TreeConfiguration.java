// Stand-in for Minecraft's TreeConfiguration: trunk and foliage blocks, trunk height and decorators of a minecraft:tree.
package net.minecraft.world.level.levelgen.feature.configurations;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import java.util.List;
import net.minecraft.world.level.levelgen.feature.stateproviders.BlockStateProvider;
import net.minecraft.world.level.levelgen.feature.treedecorators.TreeDecorator;

public record TreeConfiguration(BlockStateProvider trunkProvider, TrunkHeight trunkHeight, BlockStateProvider foliageProvider,
                                List<TreeDecorator> decorators) implements FeatureConfiguration {
    /** The trunk_placer's heights: base_height + random[0, height_rand_a] + random[0, height_rand_b]. */
    public record TrunkHeight(int base, int randA, int randB) {
        /**
         * The rand heights default to 0 and the placer's type is never read, whereas Minecraft
         * requires both heights.
         */
        static final Codec<TrunkHeight> CODEC = RecordCodecBuilder.create(i -> i.group(
                Codec.intRange(0, 32).fieldOf("base_height").forGetter(TrunkHeight::base),
                Codec.intRange(0, 24).optionalFieldOf("height_rand_a", 0).forGetter(TrunkHeight::randA),
                Codec.intRange(0, 24).optionalFieldOf("height_rand_b", 0).forGetter(TrunkHeight::randB)).apply(i, TrunkHeight::new));
    }

    /**
     * No foliage placer, minimum size or dirt provider is read, and trunk_placer may be missing;
     * Minecraft requires both placers.
     */
    public static final Codec<TreeConfiguration> CODEC = RecordCodecBuilder.create(i -> i.group(
            BlockStateProvider.f_68747_.fieldOf("trunk_provider").forGetter(TreeConfiguration::trunkProvider),
            TrunkHeight.CODEC.optionalFieldOf("trunk_placer", new TrunkHeight(5, 0, 0)).forGetter(TreeConfiguration::trunkHeight),
            BlockStateProvider.f_68747_.fieldOf("foliage_provider").forGetter(TreeConfiguration::foliageProvider),
            TreeDecorator.CODEC.listOf().optionalFieldOf("decorators", List.of()).forGetter(TreeConfiguration::decorators)).apply(i, TreeConfiguration::new));
}
