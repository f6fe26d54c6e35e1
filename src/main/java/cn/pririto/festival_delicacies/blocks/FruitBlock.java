/*
 * Implements a hanging crop that can stay only beneath a FruitLeavesBlock whose supplier yields
 * this same block, and whose item comes from the fruitItem supplier. To stay in place it needs a
 * value of at least 8 from m_45524_ at offset 0, plus the matching leaves above. To age on a
 * random tick it needs at least 9 and a 1-in-3 roll, which Forge's crop-growth hooks can override.
 */
package cn.pririto.festival_delicacies.blocks;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.CropBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.common.ForgeHooks;

public class FruitBlock extends CropBlock {
    /**
     * Ten sixteenths wide and covering the upper part of the block, from height 7 to 16, beneath
     * the leaves above.
     */
    private static final VoxelShape SHAPE = Block.m_49796_(3.0D, 7.0D, 3.0D, 13.0D, 16.0D, 13.0D);
    protected final Supplier<Item> fruitItem;

    public FruitBlock(Supplier<Item> pItem) {
        // Properties are copied from Blocks.f_50092_ with the XZ offset type, so the fruit is
        // shifted horizontally by position.
        super(BlockBehaviour.Properties.m_60926_(Blocks.f_50092_).m_222979_(BlockBehaviour.OffsetType.XZ));
        fruitItem = pItem;
    }

    @Override
    public VoxelShape m_5940_(BlockState pState, BlockGetter pLevel, BlockPos pPos, CollisionContext pContext) {
        return SHAPE;
    }

    @Override
    public void m_213898_(BlockState state, ServerLevel level, BlockPos pos, RandomSource rand) {
        // Gives up unless the area within 1 block is loaded.
        if (!level.isAreaLoaded(pos, 1)) return;
        if (level.m_45524_(pos, 0) >= 9) {
            int age = this.m_52305_(state);
            if (age < this.m_7419_()) {
                float growthSpeed = 10.0F;
                // With growthSpeed 10, the bound is (int)(25/10)+1 = 3. The default answer is
                // therefore true when m_188503_(3) returns 0, which happens one time in three, and
                // onCropsGrowPre may replace that answer.
                if (ForgeHooks.onCropsGrowPre(level, pos, state, rand.m_188503_((int)(25.0F / growthSpeed) + 1) == 0)) {
                    // Age rises by exactly one step, with flag 2, and only while it is below
                    // m_7419_.
                    level.m_7731_(pos, this.m_52289_(age + 1), 2);
                    ForgeHooks.onCropsGrowPost(level, pos, state);
                }
            }
        }
    }

    // The fruit hangs below the matching fruit leaves.
    @Override
    protected boolean m_6266_(BlockState pState, BlockGetter pLevel, BlockPos pPos) {
        return pLevel.m_8055_(pPos.m_7494_()).m_60734_() instanceof FruitLeavesBlock block && block.fruitBlock.get().equals(this);
    }

    @Override
    public boolean m_7898_(BlockState pState, LevelReader pLevel, BlockPos pPos) {
        // Staying needs 8 while growth needs 9, so a fruit at exactly 8 stays in place but does
        // not age.
        return pLevel.m_45524_(pPos, 0) >= 8 &&  this.m_6266_(pState, pLevel, pPos);
    }

    @Override
    protected ItemLike m_6404_() {
        // The supplier is resolved on each call, not in the constructor.
        return fruitItem.get();
    }

}
