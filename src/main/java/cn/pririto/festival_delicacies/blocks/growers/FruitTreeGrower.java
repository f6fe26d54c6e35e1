/*
 * A tree grower whose feature key is fixed at construction. It builds the key from the
 * festival_delicacies namespace and the given path, and ignores the random source and the flower
 * flag.
 */
package cn.pririto.festival_delicacies.blocks.growers;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.grower.AbstractTreeGrower;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;

import org.jetbrains.annotations.Nullable;

/** 果树生长时使用的模板 */
public class FruitTreeGrower extends AbstractTreeGrower {
    private final String path;

    public FruitTreeGrower(String pPath) {
        path = pPath;
    }

    @Override
    protected @Nullable ResourceKey<ConfiguredFeature<?, ?>> m_213888_(RandomSource pRandom, boolean pHasFlowers) {
        // Returns the same key on every call; a path that is not a valid resource path makes the
        // ResourceLocation constructor throw.
        return ResourceKey.m_135785_(Registries.f_256911_, new ResourceLocation("festival_delicacies", path));
    }
}
