// Stand-in for Minecraft's FarmBlock (farmland): moist near water, dries out and reverts to dirt when bare.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.FluidTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * Unlike Minecraft's farmland, nothing here tramples it on a fall or turns it to dirt when a solid
 * block is placed on top.
 */
public class FarmBlock extends Block {
    public static final IntegerProperty MOISTURE = BlockStateProperties.MOISTURE;
    private static final VoxelShape SHAPE = m_49796_(0, 0, 0, 16, 15, 16);

    public FarmBlock(BlockBehaviour.Properties properties) { super(properties); }

    @Override public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) { return SHAPE; }
    @Override public boolean m_6724_(BlockState state) { return true; }

    /**
     * Rain above does not keep it moist here, unlike Minecraft.
     */
    @Override public void m_213898_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        int moisture = state.m_61143_(MOISTURE);
        if (isNearWater(level, pos)) {
            if (moisture < 7) level.m_7731_(pos, state.m_61124_(MOISTURE, 7), 2);
        } else if (moisture > 0) level.m_7731_(pos, state.m_61124_(MOISTURE, moisture - 1), 2);
        else if (!(level.m_8055_(pos.m_7494_()).m_60734_() instanceof CropBlock)) level.m_7731_(pos, Blocks.DIRT.m_49966_(), 3);
    }

    private static boolean isNearWater(BlockGetter level, BlockPos pos) {
        for (int dx = -4; dx <= 4; dx++)
            for (int dy = 0; dy <= 1; dy++)
                for (int dz = -4; dz <= 4; dz++)
                    if (level.m_6425_(pos.m_7918_(dx, dy, dz)).m_205070_(FluidTags.f_13131_)) return true;
        return false;
    }

    @Override protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) { builder.m_61104_(MOISTURE); }
}
