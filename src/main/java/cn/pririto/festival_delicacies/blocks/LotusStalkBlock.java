/*
 * Underwater lotus stalk whose HAS_STALK flag marks whether a stalk or aerial part sits directly
 * above. The flag is kept current by the neighbor-update hook. It decides three things: whether
 * random ticks arrive, whether the tick grows, and whether bone meal acts here or is handed
 * upward. Growth goes through growUp, which places a stalk into full water above or an aerial part
 * into air above. Bone meal on a lower stalk is handed from block to block until it reaches the
 * top.
 */
package cn.pririto.festival_delicacies.blocks;

import cn.pririto.festival_delicacies.registry.ModBlockStateProperties;
import cn.pririto.festival_delicacies.registry.ModBlocks;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.FluidTags;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.BonemealableBlock;
import net.minecraft.world.level.block.BushBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;

/**
 * Underwater stalk of the lotus. It stands in water on a lotus or another stalk, knows whether
 * something grows above it, and passes growth and bone meal upward.
 */
public class LotusStalkBlock extends BushBlock implements BonemealableBlock {
    public static final BooleanProperty HAS_STALK = ModBlockStateProperties.HAS_STALK;

    public LotusStalkBlock(BlockBehaviour.Properties pProperties) {
        super(pProperties);
        // New stalks start with HAS_STALK false, so a freshly placed stalk counts as the top of
        // its column until an UP neighbor update says otherwise.
        this.m_49959_(this.m_49966_().m_61124_(HAS_STALK, false));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> pBuilder) {
        pBuilder.m_61104_(HAS_STALK);
    }

    @Override
    protected boolean m_6266_(BlockState pState, BlockGetter pLevel, BlockPos pPos) {
        // Only LOTUS or LOTUS_STALK below count as valid ground, which is what lets stalks stack
        // into a column.
        return pState.m_60713_(ModBlocks.LOTUS.get()) || pState.m_60713_(ModBlocks.LOTUS_STALK.get());
    }

    @Override
    public boolean m_7898_(BlockState pState, LevelReader pLevel, BlockPos pPos) {
        // Water tagged f_13131_ at the stalk's own position is required in addition to the
        // inherited ground check.
        return pLevel.m_6425_(pPos).m_205070_(FluidTags.f_13131_) && super.m_7898_(pState, pLevel, pPos);
    }

    @Override
    public FluidState m_5888_(BlockState pState) {
        // The same fluid state is returned for every state, so the stalk always reports its water.
        return Fluids.f_76193_.m_76068_(false);
    }

    @Override
    public BlockState m_7417_(BlockState pState, Direction pDirection, BlockState pNeighborState, LevelAccessor pLevel, BlockPos pPos, BlockPos pNeighborPos) {
        BlockState state = super.m_7417_(pState, pDirection, pNeighborState, pLevel, pPos, pNeighborPos);
        // Only an UP neighbor changes the flag, to true when it is a LOTUS_STALK or
        // LOTUS_AERIAL_PART. The m_61138_ check skips states from super that lack HAS_STALK.
        if (pDirection == Direction.UP && state.m_61138_(HAS_STALK)) {
            return state.m_61124_(HAS_STALK, pNeighborState.m_60713_(ModBlocks.LOTUS_STALK.get()) || pNeighborState.m_60713_(ModBlocks.LOTUS_AERIAL_PART.get()));
        }
        return state;
    }

    public int getBonemealAgeIncrease(Level pLevel) {
        // Draws from the level's random f_46441_ between the bounds 2 and 5 through Mth.m_216271_.
        return Mth.m_216271_(pLevel.f_46441_, 2, 5);
    }

    /**
     * Only the top of the column ticks: a stalk or lotus with something above has nothing to grow.
     */
    @Override
    public boolean m_6724_(BlockState pState) {
        // A stalk with HAS_STALK true stops getting random ticks, so only the top of the column
        // ever reaches the growth tick below.
        return !pState.m_61143_(HAS_STALK);
    }

    @Override
    public void m_213898_(BlockState pState, ServerLevel pLevel, BlockPos pPos, RandomSource pRandom) {
        // All three conditions must hold: no block above, m_45524_ at offset 0 of at least 9, and
        // m_188503_(3) coming out 0, which is one roll in three.
        if (!pState.m_61143_(HAS_STALK) && pLevel.m_45524_(pPos, 0) >= 9 && pRandom.m_188503_(3) == 0) {
            growUp(pLevel, pPos);
        }
    }

    /**
     * A stalk goes into full water above; otherwise an aerial part goes into empty space above.
     */
    protected void growUp(Level pLevel, BlockPos pPos) {
        BlockPos abovePos = pPos.m_7494_();
        FluidState fluidState = pLevel.m_6425_(abovePos);
        BlockState stalk = ModBlocks.LOTUS_STALK.get().m_49966_();
        BlockState aerialPart = ModBlocks.LOTUS_AERIAL_PART.get().m_49966_();
        // A stalk goes up only when the fluid above is tagged f_13131_ at amount 8 and the stalk
        // can stay there. Above a solid block neither branch places anything.
        if (fluidState.m_205070_(FluidTags.f_13131_) && fluidState.m_76186_() == 8 && stalk.m_60710_(pLevel, abovePos)) {
            pLevel.m_7731_(abovePos, stalk, 2);
        } else if (pLevel.m_8055_(abovePos).m_60795_() && aerialPart.m_60710_(pLevel, abovePos)) {
            pLevel.m_7731_(abovePos, aerialPart, 2);
        }
    }

    @Override
    public boolean m_7370_(LevelReader pLevel, BlockPos pPos, BlockState pState, boolean pIsClient) {
        // The top of the column always accepts bone meal. A lower stalk accepts only if the block
        // above is bonemealable and accepts in turn.
        if (!pState.m_61143_(HAS_STALK)) return true;
        BlockState aboveState = pLevel.m_8055_(pPos.m_7494_());
        return aboveState.m_60734_() instanceof BonemealableBlock growable && growable.m_7370_(pLevel, pPos.m_7494_(), aboveState, pIsClient);
    }

    @Override
    public boolean m_214167_(Level pLevel, RandomSource pRandom, BlockPos pPos, BlockState pState) {
        return true;
    }

    @Override
    public void m_214148_(ServerLevel pLevel, RandomSource pRandom, BlockPos pPos, BlockState pState) {
        // The top grows itself. A lower stalk checks again and forwards upward, so in a stalk,
        // stalk, aerial part column the bottom forwards to the middle and the middle to the aerial
        // part.
        if (!pState.m_61143_(HAS_STALK)) {
            growUp(pLevel, pPos);
        } else if (m_7370_(pLevel, pPos, pState, false)) {
            BlockState aboveState = pLevel.m_8055_(pPos.m_7494_());
            ((BonemealableBlock) aboveState.m_60734_()).m_214148_(pLevel, pRandom, pPos.m_7494_(), aboveState);
        }
    }
}
