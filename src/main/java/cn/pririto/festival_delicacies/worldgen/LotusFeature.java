/*
 * Measures the water column at the origin with two worldgen heightmaps. It then either stacks a
 * lotus base, stalk blocks and a top part up to the surface, or puts one vanilla block at the
 * surface. It reports success only when the column has depth and its top block is empty.
 */
package cn.pririto.festival_delicacies.worldgen;

import cn.pririto.festival_delicacies.blocks.LotusAerialPartBlock;
import cn.pririto.festival_delicacies.blocks.LotusBlock;
import cn.pririto.festival_delicacies.blocks.LotusStalkBlock;
import cn.pririto.festival_delicacies.registry.ModBlocks;

import com.mojang.serialization.Codec;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;

public class LotusFeature extends Feature<NoneFeatureConfiguration> {
    public LotusFeature(Codec<NoneFeatureConfiguration> pCodec) {
        super(pCodec);
    }

    @Override
    public boolean m_142674_(FeaturePlaceContext<NoneFeatureConfiguration> pContext) {
        WorldGenLevel worldgenlevel = pContext.m_159774_();
        BlockPos originPos = pContext.m_159777_();
        RandomSource randomsource = pContext.m_225041_();

        int oceanFloorY = worldgenlevel.m_6924_(Heightmap.Types.OCEAN_FLOOR_WG, originPos.m_123341_(), originPos.m_123343_());
        int surfaceY = worldgenlevel.m_6924_(Heightmap.Types.WORLD_SURFACE_WG, originPos.m_123341_(), originPos.m_123343_());

        // Floor 60 and surface 63 give a depth of 3, and blockPos starts at the floor, y 60.
        int waterHeight = surfaceY - oceanFloorY;
        BlockPos blockPos = new BlockPos(originPos.m_123341_(), oceanFloorY, originPos.m_123343_());

        LotusBlock lotus = (LotusBlock) ModBlocks.LOTUS.get();
        LotusStalkBlock lotusStalk = (LotusStalkBlock) ModBlocks.LOTUS_STALK.get();
        LotusAerialPartBlock lotusAerialPart = (LotusAerialPartBlock) ModBlocks.LOTUS_AERIAL_PART.get();

        // Placement needs a positive depth and an empty block at surface height.
        if (waterHeight > 0 && worldgenlevel.m_46859_(blockPos.m_6630_(waterHeight))) {
            if (randomsource.m_188499_() && lotus.m_49966_().m_60710_(worldgenlevel, blockPos)) {

                // The loop places waterHeight + 1 blocks. With a depth of 3, the base goes at y
                // 60, stalks at 61 and 62, and the top part at 63.
                for (int k = 0; k < waterHeight + 1; ++k) {
                    if (k == 0) {
                        worldgenlevel.m_7731_(blockPos, lotus.m_49966_().m_61124_(LotusBlock.AGE, lotus.getMaxAge()).m_61124_(LotusBlock.HAS_STALK, true), 2);
                    } else if (k == waterHeight) {
                        // The top part gets an age from 1 up to lotusAerialPart.m_7419_(), because
                        // the random value stays below that bound.
                        worldgenlevel.m_7731_(blockPos, lotusAerialPart.m_49966_().m_61124_(LotusAerialPartBlock.LOTUS_AGE, 1 + randomsource.m_188503_(lotusAerialPart.m_7419_())), 2);
                    } else {
                        worldgenlevel.m_7731_(blockPos, lotusStalk.m_49966_().m_61124_(LotusStalkBlock.HAS_STALK, true), 2);
                    }
                    // Moves up one block so the next iteration fills the next height.
                    blockPos = blockPos.m_7494_();
                }

            } else {
                // Used when the coin flip fails or the base cannot survive at the floor. This
                // still counts as a successful placement.
                worldgenlevel.m_7731_(blockPos.m_175288_(surfaceY), Blocks.f_50196_.m_49966_(), 2);
            }

            return true;

        } else {
            return false;
        }
    }
}
