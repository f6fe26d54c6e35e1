/*
 * A four-stage crop that can only stand on the lotus or lotus stalk block and returns
 * ModItems.LOTUS_SEEDS from m_6404_. It grows through random ticks and through m_52263_. Both
 * paths may then call growLilyPadRandomly, which with a 1 in 4 chance places lilyPadState on one
 * free horizontal neighbour. The age property, the maximum of 3 and the four-entry shape array
 * must stay in step for the shape lookup to work.
 */
package cn.pririto.festival_delicacies.blocks;

import cn.pririto.festival_delicacies.registry.ModBlocks;
import cn.pririto.festival_delicacies.registry.ModItems;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.CropBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.common.ForgeHooks;

public class LotusAerialPartBlock extends CropBlock {
    public static final IntegerProperty LOTUS_AGE = BlockStateProperties.f_61407_;
    /**
     * One box per age from 0 to 3. Ages 0 and 1 share the small box, age 2 is wide and low, and
     * age 3 is tall and narrow.
     */
    private static final VoxelShape[] SHAPE_BY_AGE = new VoxelShape[]{Block.m_49796_(6.0, 0.0, 6.0, 10.0, 5.0, 10.0),
                                                                         Block.m_49796_(6.0, 0.0, 6.0, 10.0, 5.0, 10.0),
                                                                         Block.m_49796_(2.0, 0.0, 2.0, 14.0, 9.0, 14.0),
                                                                         Block.m_49796_(5.0, 0.0, 5.0, 11.0, 14.0, 11.0)
    };

    public LotusAerialPartBlock(BlockBehaviour.Properties pProperties) {
        super(pProperties);
    }

    @Override
    public VoxelShape m_5940_(BlockState pState, BlockGetter pLevel, BlockPos pPos, CollisionContext pContext) {
        return SHAPE_BY_AGE[this.m_52305_(pState)];
    }

    @Override
    protected ItemLike m_6404_() {
        return ModItems.LOTUS_SEEDS.get();
    }

    @Override
    protected IntegerProperty m_7959_() {
        return LOTUS_AGE;
    }

    @Override
    public int m_7419_() {
        // Must match the last index of SHAPE_BY_AGE, since the shape lookup uses the age directly
        // as the index.
        return 3;
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> pBuilder) {
        // Registers only the custom age property in place of the parent's registration.
        pBuilder.m_61104_(this.m_7959_());
    }

    @Override
    protected int m_7125_(Level pLevel) {
        return Mth.m_216271_(pLevel.f_46441_, 1, 2);
    }

    @Override
    protected boolean m_6266_(BlockState pState, BlockGetter pLevel, BlockPos pPos) {
        // Accepts only lotus or lotus stalk below, which ties this block to the top of a lotus
        // column.
        return pState.m_60713_(ModBlocks.LOTUS.get()) || pState.m_60713_(ModBlocks.LOTUS_STALK.get());
    }

    @Override
    public boolean m_7898_(BlockState pState, LevelReader pLevel, BlockPos pPos) {
        // Survives with m_45524_ at 8 or more, or when m_45527_ passes; in both cases the block
        // directly below must also pass m_6266_.
        return (pLevel.m_45524_(pPos, 0) >= 8 || pLevel.m_45527_(pPos)) && this.m_6266_(pLevel.m_8055_(pPos.m_7495_()), pLevel, pPos);
    }

    @Override
    public void m_213898_(BlockState pState, ServerLevel pLevel, BlockPos pPos, RandomSource pRandom) {
        // Skips the tick when the area within one block is not loaded, since the lily pad step
        // reads and sets neighbours.
        if (!pLevel.isAreaLoaded(pPos, 1)) return;
        // Growth needs a value of at least 9 here, one more than m_7898_ needs for the block to
        // survive.
        if (pLevel.m_45524_(pPos, 0) >= 9) {
            int age = this.m_52305_(pState);
            if (age < this.m_7419_()) {
                float growthSpeed = m_52272_(this, pLevel, pPos);
                // The roll bound comes from growthSpeed. At a speed of 5, the bound is 25/5 + 1 = 6,
                // so about a 1 in 6 chance per tick.
                if (ForgeHooks.onCropsGrowPre(pLevel, pPos, pState, pRandom.m_188503_((int)(25.0F / growthSpeed) + 1) == 0)) {
                    // The block is set with flag 2 before the lily pad attempt, so the grown state
                    // is already in place.
                    pLevel.m_7731_(pPos, this.m_52289_(age + 1), 2);

                    // age holds the value from before growth, so a lily pad is only tried after a
                    // step to age 2 or 3.
                    if (age >= 1) {
                        this.growLilyPadRandomly(pLevel, pPos, pRandom);
                    }
                    ForgeHooks.onCropsGrowPost(pLevel, pPos, pState);
                }
            }
        }
    }

    @Override
    public void m_52263_(Level pLevel, BlockPos pPos, BlockState pState) {
        // The parent's growth runs first, and the state is then read back from the level so the
        // check sees the new age.
        super.m_52263_(pLevel, pPos, pState);

        if (this.m_52305_(pLevel.m_8055_(pPos)) >= 2) {
            RandomSource random = pLevel.m_213780_();
            this.growLilyPadRandomly(pLevel, pPos, random);
        }
    }

    public void growLilyPadRandomly(Level pLevel, BlockPos pPos, RandomSource random) {
        // Returns early three times in four, so a lily pad is attempted on only a quarter of
        // calls.
        if (random.m_188503_(4) != 0) return;

        int[][] offsets = {{0, 1}, {1, 0}, {0, -1}, {-1, 0}};
        int start = random.m_188503_(offsets.length);
        int[] offset = offsets[start];

        // 从随机方向开始依次尝试四个相邻位置
        for(int j = 0; j < 4; ++j) {
            BlockPos neighborPos = pPos.m_7918_(offset[0], 0, offset[1]);
            // A lily pad is placed only on a neighbour that passes m_60795_ where lilyPadState
            // passes m_60710_. The first side that qualifies wins, and nothing is placed if none
            // does.
            BlockState lilyPadState = Blocks.f_50196_.m_49966_();

            if (pLevel.m_8055_(neighborPos).m_60795_() && lilyPadState.m_60710_(pLevel, neighborPos)) {
                pLevel.m_7731_(neighborPos, lilyPadState, 2);
                break;
            }

            // Moves to the next offset in the cycle. Starting at 2, the order is 2, 3, 0, 1,
            // so each side is tried at most once.
            offset = offsets[(start + j + 1) % offsets.length];
        }
    }
}
