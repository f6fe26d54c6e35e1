// Stand-in for Minecraft's LeavesBlock: leaves track their distance (1..7) to a log and decay at 7 unless persistent.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.TagKey;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;

public class LeavesBlock extends Block {
    public static final IntegerProperty f_54418_ = BlockStateProperties.DISTANCE;
    public static final BooleanProperty f_54419_ = BlockStateProperties.PERSISTENT;
    public static final BooleanProperty f_221367_ = BlockStateProperties.WATERLOGGED;
    private static final TagKey<Block> LOGS = TagKey.m_203882_(Registries.BLOCK, new ResourceLocation("logs"));

    public LeavesBlock(BlockBehaviour.Properties properties) {
        super(properties);
        m_49959_(f_49792_.m_61090_().m_61124_(f_54418_, 7).m_61124_(f_54419_, false).m_61124_(f_221367_, false));
    }

    private static boolean decaying(BlockState state) { return !state.m_61143_(f_54419_) && state.m_61143_(f_54418_) == 7; }

    @Override public boolean m_6724_(BlockState state) { return decaying(state); }

    @Override public void m_213898_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        if (decaying(state)) {
            m_49892_(state, level, pos, null);
            // Minecraft removes the block instead, which leaves water where the leaves were
            // waterlogged; here the leaves always become air.
            level.m_7731_(pos, Blocks.f_50016_.m_49966_(), 3);
        }
    }

    @Override public void m_213897_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        level.m_7731_(pos, updateDistance(state, level, pos), 3);
    }

    @Override public BlockState m_7417_(BlockState state, Direction direction, BlockState neighborState, LevelAccessor level, BlockPos pos, BlockPos neighborPos) {
        int d = distanceAt(neighborState) + 1;
        // Minecraft also schedules a water tick here when the leaves are waterlogged; this stub
        // does not.
        if (d != 1 || state.m_61143_(f_54418_) != d) level.m_186460_(pos, this, 1);
        return state;
    }

    @Override public FluidState m_5888_(BlockState state) { return state.m_61143_(f_221367_) ? Fluids.f_76193_.m_76068_(false) : super.m_5888_(state); }

    @Override public BlockState m_5573_(BlockPlaceContext context) {
        BlockState state = m_49966_().m_61124_(f_54419_, true)
                .m_61124_(f_221367_, context.m_43725_().m_6425_(context.m_8083_()).m_76152_() == Fluids.f_76193_);
        return updateDistance(state, context.m_43725_(), context.m_8083_());
    }

    private static BlockState updateDistance(BlockState state, BlockGetter level, BlockPos pos) {
        int d = 7;
        for (Direction dir : Direction.values()) {
            d = Math.min(d, distanceAt(level.m_8055_(pos.relative(dir))) + 1);
            if (d == 1) break;
        }
        return state.m_61124_(f_54418_, d);
    }

    private static int distanceAt(BlockState state) {
        return state.m_204336_(LOGS) ? 0 : state.m_61138_(f_54418_) ? state.m_61143_(f_54418_) : 7;
    }

    @Override protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) { builder.m_61104_(f_54418_, f_54419_, f_221367_); }
}
