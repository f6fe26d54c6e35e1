/*
 * A four-stage block that, once it reaches age 3, grows the lotus column upward. On a random tick
 * it either raises its own age or, at full age, places a part above it. That part is the stalk
 * block when the fluid above carries FluidTags.f_13131_ with a value of 8, and otherwise the
 * aerial part in an open space. Bone meal makes the same choice but carries any surplus age into
 * the aerial part. When HAS_STALK is set, bone meal is handed to the stalk or aerial part above
 * instead. HAS_STALK is never set to true in this class.
 */
package cn.pririto.festival_delicacies.blocks;

import cn.pririto.festival_delicacies.registry.ModBlocks;
import cn.pririto.festival_delicacies.registry.ModItems;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.FluidTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.BonemealableBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.common.ForgeHooks;

public class LotusBlock extends LotusStalkBlock {
    /**
     * Every age read and write in this class goes through getAgeProperty, which returns this
     * property.
     */
    public static final IntegerProperty AGE = BlockStateProperties.f_61407_;
    /**
     * Indexed by getAge, so the ages 0 to 3 reached here each have a box; height rises from 8 to
     * 16.
     */
    private static final VoxelShape[] SHAPE_BY_AGE = new VoxelShape[]{Block.m_49796_(5.0, 0.0, 5.0, 11.0, 8.0, 11.0),
                                                                      Block.m_49796_(5.0, 0.0, 5.0, 11.0, 12.0, 11.0),
                                                                      Block.m_49796_(5.0, 0.0, 5.0, 11.0, 12.0, 11.0),
                                                                      Block.m_49796_(5.0, 0.0, 5.0, 11.0, 16.0, 11.0) // Aged Block
    };

    public LotusBlock(BlockBehaviour.Properties pProperties) {
        super(pProperties);
        // Sets HAS_STALK as well as age, so that property must be among those registered by the
        // super call in m_7926_.
        this.m_49959_(this.m_49966_().m_61124_(this.getAgeProperty(), 0).m_61124_(HAS_STALK, false));
    }

    public ItemStack m_7397_(BlockGetter pLevel, BlockPos pPos, BlockState pState) {
        // Picking this block gives ModItems.LOTUS_ROOT.
        return new ItemStack(ModItems.LOTUS_ROOT.get());
    }

    protected IntegerProperty getAgeProperty() {
        return AGE;
    }

    public int getMaxAge() {
        return 3;
    }

    public int getAge(BlockState pState) {
        return pState.m_61143_(this.getAgeProperty());
    }

    public BlockState getStateForAge(int pAge) {
        return this.m_49966_().m_61124_(this.getAgeProperty(), pAge);
    }

    public final boolean isMaxAge(BlockState pState) {
        // Uses "at least" rather than "equals", so any age above 3 also counts as full.
        return this.getAge(pState) >= this.getMaxAge();
    }

    @Override
    public VoxelShape m_5940_(BlockState pState, BlockGetter pLevel, BlockPos pPos, CollisionContext pContext) {
        return SHAPE_BY_AGE[getAge(pState)];
    }

    @Override
    protected boolean m_6266_(BlockState pState, BlockGetter pLevel, BlockPos pPos) {
        // Accepts a block below that has BlockTags.f_144274_ or is Blocks.f_50093_.
        return pState.m_204336_(BlockTags.f_144274_) || pState.m_60713_(Blocks.f_50093_);
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> pBuilder) {
        // The parent's properties are registered first, then AGE.
        super.m_7926_(pBuilder);
        pBuilder.m_61104_(this.getAgeProperty());
    }

    @Override
    public void m_213898_(BlockState pState, ServerLevel pLevel, BlockPos pPos, RandomSource pRandom) {
        if (!pLevel.isAreaLoaded(pPos, 1)) return;
        // Fixed speed: 25 / 10 = 2.5, cast to 2, plus 1 gives a bound of 3, so a roll passes about
        // once in 3 ticks. ForgeHooks.onCropsGrowPre lets event listeners override that roll.
        float growthSpeed = 10.0F;
        if (pLevel.m_45524_(pPos, 0) >= 9 && ForgeHooks.onCropsGrowPre(pLevel, pPos, pState, pRandom.m_188503_((int)(25.0F / growthSpeed) + 1) == 0)) {
            if (this.isMaxAge(pState)) {
                BlockState aboveState = pLevel.m_8055_(pPos.m_7494_());
                FluidState fluidState = pLevel.m_6425_(pPos.m_7494_());
                LotusStalkBlock stalk = (LotusStalkBlock) ModBlocks.LOTUS_STALK.get();
                LotusAerialPartBlock aerialPart = (LotusAerialPartBlock) ModBlocks.LOTUS_AERIAL_PART.get();

                // The stalk is tried first. The aerial part is placed only when the stalk was not,
                // and the space above passes m_60795_.
                if (fluidState.m_205070_(FluidTags.f_13131_) && fluidState.m_76186_() == 8 && stalk.m_7898_(aboveState, pLevel, pPos.m_7494_())) {
                    pLevel.m_7731_(pPos.m_7494_(), stalk.m_49966_(), 2);

                } else if (aboveState.m_60795_() && aerialPart.m_7898_(aboveState, pLevel, pPos.m_7494_())) {
                    pLevel.m_7731_(pPos.m_7494_(), aerialPart.m_49966_(), 2);
                }
            } else {
                // Below full age, only this block's age rises by one and nothing is placed above.
                pLevel.m_7731_(pPos, pState.m_61124_(this.getAgeProperty(), this.getAge(pState) + 1), 2);
            }
            ForgeHooks.onCropsGrowPost(pLevel, pPos, pState);
        }
    }

    @Override
    public void m_214148_(ServerLevel pLevel, RandomSource pRandom, BlockPos pPos, BlockState pState) {
        // Any surplus beyond age 3 goes to the part above, and the cap of 7 keeps that surplus at
        // most 3. For example, age 2 plus an increase of 4 gives 6.
        int growAge = Math.min(this.getAge(pState) + this.getBonemealAgeIncrease(pLevel), 7);
        if (growAge <= this.getMaxAge()) {
            pLevel.m_46597_(pPos, this.getStateForAge(growAge));
        } else {
            BlockState aboveState = pLevel.m_8055_(pPos.m_7494_());
            FluidState fluidState = pLevel.m_6425_(pPos.m_7494_());
            // Without HAS_STALK, the block is first set to age 3 and then grows one part above.
            if (!pState.m_61143_(HAS_STALK)) {
                LotusStalkBlock stalk = (LotusStalkBlock) ModBlocks.LOTUS_STALK.get();
                LotusAerialPartBlock aerialPart = (LotusAerialPartBlock) ModBlocks.LOTUS_AERIAL_PART.get();

                pLevel.m_46597_(pPos, pState.m_61124_(this.getAgeProperty(), this.getMaxAge()));

                if (fluidState.m_205070_(FluidTags.f_13131_) && fluidState.m_76186_() == 8 && stalk.m_7898_(aboveState, pLevel, pPos.m_7494_())) {
                    pLevel.m_7731_(pPos.m_7494_(), stalk.m_49966_(), 2);

                } else if (aboveState.m_60795_() && aerialPart.m_7898_(aboveState, pLevel, pPos.m_7494_())) {
                    // Subtracts 3 for this block and 1 for the step that places the part, so a
                    // growAge of 6 gives the aerial part age 2, and 4 gives age 0.
                    int ageLeft = growAge - this.getMaxAge() - 1;
                    pLevel.m_7731_(pPos.m_7494_(), aerialPart.m_49966_().m_61124_(LotusAerialPartBlock.LOTUS_AGE, ageLeft), 2);
                }
            } else if (aboveState.m_60734_().equals(ModBlocks.LOTUS_STALK.get()) || aboveState.m_60734_().equals(ModBlocks.LOTUS_AERIAL_PART.get())) {
                // With HAS_STALK set, bone meal passes to a stalk or aerial part directly above;
                // the cast needs that block to implement BonemealableBlock.
                BonemealableBlock growable = (BonemealableBlock) pLevel.m_8055_(pPos.m_7494_()).m_60734_();
                // The block above decides through its own m_7370_ whether to accept the bone meal,
                // and it grows using the level's random source rather than pRandom.
                if (growable.m_7370_(pLevel, pPos.m_7494_(), aboveState, false)) {
                    growable.m_214148_(pLevel, pLevel.f_46441_, pPos.m_7494_(), aboveState);
                }
            }
        }
    }
}
