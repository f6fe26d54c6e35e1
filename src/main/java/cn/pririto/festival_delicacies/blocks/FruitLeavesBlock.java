/*
 * Extends leaves so that they bear a fruit block, supplied lazily through fruitBlock, in the space
 * directly beneath them, and record whether fruit is there in the FRUITED state property. Random
 * ticks and bone meal can place the fruit. When a neighbour change leaves FRUITED out of step with
 * the block below, a tick is scheduled one step later, and that scheduled tick rewrites FRUITED
 * from what is actually below. Casts to FruitBlock assume the supplier yields one.
 */
package cn.pririto.festival_delicacies.blocks;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.BonemealableBlock;
import net.minecraft.world.level.block.LeavesBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;

public class FruitLeavesBlock extends LeavesBlock implements BonemealableBlock {

    protected final Supplier<Block> fruitBlock;
    /**
     * Used as the bound for m_188503_. Only a result of 0 out of 0 to 9 is below 1, so the chance
     * is 1 in 10.
     */
    private static final int GROWTH_CHANCE = 10;
    public static final BooleanProperty FRUITED = BooleanProperty.m_61465_("fruited");

    public FruitLeavesBlock(Supplier<Block> pBlock, BlockBehaviour.Properties pProperties) {
        super(pProperties);
        // Starts with f_54418_ at 7, f_54419_ and f_221367_ false, and no fruit recorded.
        this.m_49959_(this.m_49965_().m_61090_().m_61124_(f_54418_, 7).m_61124_(f_54419_, false).m_61124_(f_221367_, false).m_61124_(FRUITED, false));
        fruitBlock = pBlock;
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext pContext) {
        BlockState pState = super.m_5573_(pContext);
        // Placement keeps the state from super and only clears FRUITED.
        return pState.m_61124_(FRUITED, false);
    }

    private boolean isFruited(Level pLevel, BlockPos pPos) {
        // Checks the actual block below against the supplied fruit, independent of the FRUITED
        // flag.
        return pLevel.m_8055_(pPos.m_7495_()).m_60713_(fruitBlock.get());
    }

    // Ticks while decaying or while it can still bear fruit, unless placed by a player.
    @Override
    public boolean m_6724_(BlockState pState) {
        return (pState.m_61143_(f_54418_) == 7 || !pState.m_61143_(FRUITED))
                && !pState.m_61143_(f_54419_);
    }

    @Override
    public void m_213898_(BlockState state, ServerLevel level, BlockPos pos, RandomSource rand) {
        super.m_213898_(state, level, pos, rand);
        // The check reads the state passed in, not anything super may have written; at 7 no fruit
        // is attempted.
        if (state.m_61143_(f_54418_) == 7) return;
        if (!isFruited(level, pos)) {
            if (rand.m_188503_(GROWTH_CHANCE) < 1) {
                BlockState blockstate = level.m_8055_(pos.m_7495_());
                // The space below must pass m_60795_ and the fruit's own m_7898_ at that position,
                // so fruit is placed only where it could stay.
                if (blockstate.m_60795_()) {
                    if (((FruitBlock) fruitBlock.get()).m_7898_(state, level, pos.m_7495_())) {
                        // FRUITED is set on the leaves first; then the fruit's default state is
                        // placed below with flag 2.
                        level.m_46597_(pos, state.m_61124_(FruitLeavesBlock.FRUITED, true));
                        level.m_7731_(pos.m_7495_(), fruitBlock.get().m_49966_(), 2);
                    }
                }
            }
        }
    }

    @Override
    public void m_213897_(BlockState state, ServerLevel level, BlockPos pos, RandomSource rand) {
        super.m_213897_(state, level, pos, rand);
        BlockState blockstate = level.m_8055_(pos.m_7495_());
        boolean fruited = blockstate.m_60713_(fruitBlock.get());
        // Writes only on a mismatch. It builds on the state currently in the level rather than the
        // state argument, so changes super made during this tick are kept.
        if (state.m_61143_(FRUITED) != fruited) {
            level.m_7731_(pos, level.m_8055_(pos).m_61124_(FRUITED, fruited), 2);

        }
    }

    @Override
    public BlockState m_7417_(BlockState pState, Direction pFacing, BlockState pFacingState, LevelAccessor pLevel, BlockPos pCurrentPos, BlockPos pFacingPos) {
        BlockState newState = super.m_7417_(pState, pFacing, pFacingState, pLevel, pCurrentPos, pFacingPos);
        BlockState blockstate = pLevel.m_8055_(pCurrentPos.m_7495_());
        boolean fruited = blockstate.m_60713_(fruitBlock.get());
        // The flag is not changed here; a tick is scheduled one step later, and m_213897_
        // reconciles FRUITED then.
        if (pState.m_61143_(FRUITED) != fruited) {
            pLevel.m_186460_(pCurrentPos, this, 1);

        }
        return newState;
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> pBuilder) {
        super.m_7926_(pBuilder);
        pBuilder.m_61104_(FRUITED);
    }

    @Override
    public boolean m_7370_(LevelReader pLevel, BlockPos pPos, BlockState pState, boolean pIsClient) {
        return true;
    }

    @Override
    public boolean m_214167_(Level pLevel, RandomSource pRandom, BlockPos pPos, BlockState pState) {
        return true;
    }

    @Override
    public void m_214148_(ServerLevel pLevel, RandomSource pRandom, BlockPos pPos, BlockState pState) {
        // With fruit below, bone meal is forwarded to the fruit's own handler once its check
        // passes. Without fruit, a 1-in-GROWTH_CHANCE roll places the fruit's default state below,
        // only where the random tick would: on air that the fruit can survive in.
        if (isFruited(pLevel, pPos)) {
            BlockState blockstate = pLevel.m_8055_(pPos.m_7495_());
            // The cast assumes that the supplied fruit block, confirmed below by isFruited,
            // implements BonemealableBlock.
            BonemealableBlock fruit = (BonemealableBlock) pLevel.m_8055_(pPos.m_7495_()).m_60734_();
            if (fruit.m_7370_(pLevel, pPos.m_7495_(), blockstate, false)) {
                fruit.m_214148_(pLevel, pLevel.f_46441_, pPos.m_7495_(), blockstate);
            }
        } else {
            if (pRandom.m_188503_(GROWTH_CHANCE) < 1 && pLevel.m_8055_(pPos.m_7495_()).m_60795_()
                    && ((FruitBlock) fruitBlock.get()).m_7898_(pState, pLevel, pPos.m_7495_())) {
                pLevel.m_7731_(pPos.m_7495_(), fruitBlock.get().m_49966_(), 2);
            }
        }
    }

    @Override
    public int getFlammability(BlockState state, BlockGetter world, BlockPos pos, Direction face) {
        // Flammability is 60 and fire spread speed is 30, whatever the state or face.
        return 60;
    }

    @Override
    public int getFireSpreadSpeed(BlockState state, BlockGetter world, BlockPos pos, Direction face) {
        return 30;
    }

}
