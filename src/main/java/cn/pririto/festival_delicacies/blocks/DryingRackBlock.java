/*
 * Implements a drying rack block whose contents live in a DryingRackEntity; this class only routes
 * player actions, removal and ticking to that entity. A plain interaction asks the entity for its
 * next empty slot and offers the held stack through addItem. The other branch, when m_6144_ holds,
 * drops every stored stack above the block, zeroes the entity's progress array and pushes a block
 * update. Removal spills the inventory list, and ticking is forwarded to DryingRackEntity.tick.
 * FACING is the only state property; placement, rotation and mirroring keep it set.
 */
package cn.pririto.festival_delicacies.blocks;

import cn.pririto.festival_delicacies.blocks.entities.DryingRackEntity;
import cn.pririto.festival_delicacies.registry.ModBlockEntities;
import cn.pririto.festival_delicacies.util.Utils;

import java.util.Arrays;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.NonNullList;
import net.minecraft.world.Containers;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.jetbrains.annotations.Nullable;

public class DryingRackBlock extends BaseEntityBlock {

    public static final DirectionProperty FACING = BlockStateProperties.f_61374_;
    /**
     * Six boxes in sixteenths of a block, joined into one shape: four 2-by-2 corner posts rising
     * to 15.99, plus two full-width slabs 2 high, at heights 4 to 6 and 12 to 14. The same shape
     * is returned for every state, so FACING does not change it.
     */
    protected static final VoxelShape SHAPE = Shapes.m_83124_(
            Block.m_49796_(0.0D, 0.0D, 0.0D, 2.0D, 15.99F, 2.0D),
            Block.m_49796_(0.0D, 0.0D, 14.0D, 2.0D, 15.99F, 16.0D),
            Block.m_49796_(14.0D, 0.0D, 0.0D, 16.0D, 15.99F, 2.0D),
            Block.m_49796_(14.0D, 0.0D, 14.0D, 16.0D, 15.99F, 16.0D),
            Block.m_49796_(0.0D, 4.0D, 0.0D, 16.0D, 6.0D, 16.0D),
            Block.m_49796_(0.0D, 12.0D, 0.0D, 16.0D, 14.0D, 16.0D));

    public DryingRackBlock(BlockBehaviour.Properties pProperties) {
        super(pProperties);
        // The default state faces NORTH; placement replaces this with a direction from the
        // placement context.
        this.m_49959_(this.m_49965_().m_61090_().m_61124_(FACING, Direction.NORTH));
    }

    @Nullable
    public BlockEntity m_142194_(BlockPos pPos, BlockState pState) {
        return new DryingRackEntity(pPos, pState);
    }

    /**
     * Acts only when the block entity at pPos is a DryingRackEntity; in every other case, and
     * whenever no branch succeeds, the result is PASS. The slot index is fetched up front but only
     * the loading branch uses it.
     */
    @Override
    public InteractionResult m_6227_(BlockState pState, Level pLevel, BlockPos pPos, Player pPlayer, InteractionHand pHand, BlockHitResult pHit) {
        ItemStack itemStack = pPlayer.m_21120_(pHand);
        BlockEntity blockEntity = pLevel.m_7702_(pPos);
        if (blockEntity instanceof DryingRackEntity drying) {
            int idx = drying.getNextEmptySlot();
            if (pPlayer.m_6144_()) {
                // Emptying needs all three: the main hand, a held stack for which m_41619_ is
                // true, and a rack that is not empty. If any of them fails, control falls to the
                // final PASS and the rack is left as it was.
                if (pHand.equals(InteractionHand.MAIN_HAND) && itemStack.m_41619_() && !drying.isEmpty()) {
                    NonNullList<ItemStack> list = drying.getInventoryList();
                    Direction direction = pState.m_61143_(FACING).m_122428_();
                    for (ItemStack s : list) {
                        // Each stack spawns at the block's horizontal centre one block up (x+0.5,
                        // y+1.0, z+0.5). Its horizontal speed is 0.2 times two components read
                        // from the direction derived from FACING, and its vertical speed is 0.
                        Utils.dropItem(pLevel, s.m_41620_(s.m_41613_()), pPos.m_123341_() + 0.5f, pPos.m_123342_() + 1.0f, pPos.m_123343_() + 0.5f, direction.m_122429_() * 0.2f, 0, direction.m_122431_() * 0.2f);
                    }
                    // Every progress counter goes back to 0 in the same step as the drop, so
                    // nothing from earlier is carried into later loading.
                    Arrays.fill(drying.getProgressArray(), 0);
                    // The entity is marked through m_6596_, then the level gets a block update
                    // with flag 3 and a neighbour notification for this block.
                    drying.m_6596_();
                    pLevel.m_7260_(pPos, pState, pState, 3);
                    pLevel.m_46717_(pPos, this);
                    return InteractionResult.SUCCESS;
                }
            } else {
                // A negative index means getNextEmptySlot offered no slot, so nothing can be
                // loaded and the interaction passes.
                if (idx < 0) {
                    return InteractionResult.PASS;
                }
                if (pHand.equals(InteractionHand.MAIN_HAND)) {
                    if (drying.addItem(itemStack, pPlayer, idx)) {
                        return InteractionResult.SUCCESS;
                    }
                } else {
                    // The off-hand stack is offered only when the main-hand stack's m_41619_
                    // holds. A false result from addItem in either hand ends in the final PASS.
                    if (pPlayer.m_21120_(InteractionHand.MAIN_HAND).m_41619_()) {
                        if (drying.addItem(itemStack, pPlayer, idx)) {
                            return InteractionResult.SUCCESS;
                        }
                    }
                }
            }
        }
        return InteractionResult.PASS;
    }

    @Override
    public VoxelShape m_5940_(BlockState pState, BlockGetter pLevel, BlockPos pPos, CollisionContext pContext) {
        return SHAPE;
    }

    public RenderShape m_7514_(BlockState pState) {
        return RenderShape.MODEL;
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> pBuilder) {
        pBuilder.m_61104_(FACING);
    }

    @Override
    public void m_6810_(BlockState pState, Level pLevel, BlockPos pPos, BlockState pNewState, boolean pIsMoving) {
        // Contents spill only when the block itself changes, not on a change of state such as a
        // new FACING; super is also called only inside this check.
        if (pState.m_60734_() != pNewState.m_60734_()) {
            BlockEntity blockEntity = pLevel.m_7702_(pPos);
            if (blockEntity instanceof DryingRackEntity drying) {
                Containers.m_19010_(pLevel, pPos, drying.getInventoryList());
                pLevel.m_46717_(pPos, this);
            }
            super.m_6810_(pState, pLevel, pPos, pNewState, pIsMoving);
        }
    }

    @Override
    public int getFireSpreadSpeed(BlockState state, BlockGetter world, BlockPos pos, Direction face) {
        return 45;
    }

    @Override
    public int getFlammability(BlockState state, BlockGetter world, BlockPos pos, Direction face) {
        return 45;
    }

    @Nullable
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level pLevel, BlockState pState, BlockEntityType<T> pBlockEntityType) {
        // The lambda casts blockEntity to DryingRackEntity, relying on m_152132_ to pair
        // pBlockEntityType with the registered DRYING_RACK type.
        return m_152132_(pBlockEntityType, ModBlockEntities.DRYING_RACK.get(), (level, pos, state, blockEntity) -> DryingRackEntity.tick(level, pos, state, (DryingRackEntity) blockEntity));
    }

    public boolean m_7278_(BlockState pState) {
        return true;
    }

    @Override
    public int m_6782_(BlockState blockState, Level world, BlockPos blockPos) {
        BlockEntity blockEntity = world.m_7702_(blockPos);
        if (blockEntity instanceof DryingRackEntity dryingRackEntity) {
            int i = dryingRackEntity.getInventoryList().size();
            return i < 12 ? i : 15;
        }
        return super.m_6782_(blockState, world, blockPos);
    }

    @Nullable
    @Override
    public BlockState m_5573_(BlockPlaceContext pContext) {
        return this.m_49966_().m_61124_(FACING, pContext.m_8125_().m_122424_());
    }

    @Override
    public BlockState m_6843_(BlockState pState, Rotation pRotation) {
        // Rotation turns only FACING; mirroring derives a rotation from FACING through m_54846_
        // and applies it.
        return pState.m_61124_(FACING, pRotation.m_55954_(pState.m_61143_(FACING)));
    }

    @Override
    public BlockState m_6943_(BlockState pState, Mirror pMirror) {
        return pState.m_60717_(pMirror.m_54846_(pState.m_61143_(FACING)));
    }

}
