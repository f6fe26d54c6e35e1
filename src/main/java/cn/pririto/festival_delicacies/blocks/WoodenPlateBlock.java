/*
 * A flat, directional plate block backed by a WoodenPlateEntity that holds the items placed on it.
 * Main-hand clicks either add a dumpling, mooncake (both by tag) or QINGTUAN item, or take one out
 * with an empty hand. After each change the block writes back the state produced by
 * getLastPlateState, so that PLATE_ITEM_TYPE and AMOUNT match the entity. The same sync runs on
 * neighbour updates, and the entity's counts also drive the comparator output. Replacing the block
 * with a different one drops the inventory.
 */
package cn.pririto.festival_delicacies.blocks;

import cn.pririto.festival_delicacies.blocks.entities.WoodenPlateEntity;
import cn.pririto.festival_delicacies.registry.ModBlockStateProperties;
import cn.pririto.festival_delicacies.registry.ModItems;
import cn.pririto.festival_delicacies.registry.ModTags;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.Containers;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.jetbrains.annotations.Nullable;

public class WoodenPlateBlock extends BaseEntityBlock {
    public static final DirectionProperty FACING = BlockStateProperties.f_61374_;
    /**
     * The entity sets both integers through getLastPlateState; the defaults of 0 apply to an empty
     * plate.
     */
    public static final IntegerProperty PLATE_ITEM_TYPE = ModBlockStateProperties.PLATE_ITEM_TYPE;
    public static final IntegerProperty AMOUNT = ModBlockStateProperties.AMOUNT;
    /**
     * A full 16 by 16 footprint but only 2 units tall, used for every state.
     */
    protected static final VoxelShape SHAPE = Block.m_49796_(0.0D, 0.0D, 0.0D, 16.0D, 2.0D, 16.0D);

    public WoodenPlateBlock(BlockBehaviour.Properties properties) {
        super(properties);
        this.m_49959_(this.m_49965_().m_61090_()
                .m_61124_(FACING, Direction.NORTH)
                .m_61124_(PLATE_ITEM_TYPE, 0)
                .m_61124_(AMOUNT, 0));
    }

    @Nullable
    @Override
    public BlockState m_5573_(BlockPlaceContext context) {
        return this.m_49966_().m_61124_(FACING, context.m_8125_().m_122424_());
    }

    @Override
    public BlockState m_7417_(BlockState state, Direction direction, BlockState neighborState, LevelAccessor level, BlockPos pos, BlockPos neighborPos) {
        // Runs the base update first and then lets the entity replace the result, so a neighbour
        // change cannot reset PLATE_ITEM_TYPE or AMOUNT.
        BlockState newState = super.m_7417_(state, direction, neighborState, level, pos, neighborPos);
        if (level.m_7702_(pos) instanceof WoodenPlateEntity entity) {
            return entity.getLastPlateState(newState);
        }
        return newState;
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        BlockEntity blockEntity = level.m_7702_(pos);
        ItemStack heldStack = player.m_21120_(hand);
        // Only main-hand clicks are handled; off-hand clicks always end in PASS.
        if (blockEntity instanceof WoodenPlateEntity plateEntity && hand.equals(InteractionHand.MAIN_HAND)) {
            // Adding needs a non-empty stack, a plate that is not full, and a stack in the
            // DUMPLING or MOONCAKE tag or one matching the QINGTUAN item.
            if (!heldStack.m_41619_() && !plateEntity.isFull() && (heldStack.m_204117_(ModTags.DUMPLING)
                    || heldStack.m_150930_(ModItems.QINGTUAN.get()) || heldStack.m_204117_(ModTags.MOONCAKE))) {
                if (plateEntity.addItem(heldStack, player)) {
                    // The state is written only when addItem reports success, so a rejected add
                    // leaves both state and stack unchanged and returns PASS.
                    level.m_46597_(pos, plateEntity.getLastPlateState(state));
                    return InteractionResult.SUCCESS;
                }
            } else if (heldStack.m_41619_() && !plateEntity.isEmpty()) {
                if (plateEntity.extractItem(player, hand)) {
                    level.m_46597_(pos, plateEntity.getLastPlateState(state));
                    return InteractionResult.SUCCESS;
                }
            }
        }
        return InteractionResult.PASS;
    }

    @Override
    public void m_6810_(BlockState state, Level level, BlockPos pos, BlockState newState, boolean movedByPiston) {
        // Same-block state changes, such as the AMOUNT updates above, skip this whole branch,
        // including the super call.
        if (!state.m_60713_(newState.m_60734_())) {
            BlockEntity blockEntity = level.m_7702_(pos);
            if (blockEntity instanceof WoodenPlateEntity plate) {
                Containers.m_19010_(level, pos, plate.getInventoryList());
                // Runs after the items drop, with this block passed as the source.
                level.m_46717_(pos, this);
            }
            super.m_6810_(state, level, pos, newState, movedByPiston);
        }
    }

    @Override
    public boolean m_48673_(BlockState state) {
        return true;
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return SHAPE;
    }

    @Override
    public RenderShape m_7514_(BlockState state) {
        return RenderShape.MODEL;
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(FACING);
        builder.m_61104_(PLATE_ITEM_TYPE);
        builder.m_61104_(AMOUNT);
    }

    @Override
    public boolean m_7278_(BlockState state) {
        return true;
    }

    // Comparator signal scales with how many items are on the plate
    @Override
    public int m_6782_(BlockState state, Level level, BlockPos pos) {
        BlockEntity blockEntity = level.m_7702_(pos);
        if (blockEntity instanceof WoodenPlateEntity plateEntity) {
            if (plateEntity.isFull()) {
                return 15;
            } else {
                // Integer division comes first: with getMaxAmount() 4, 15 / 4 is 3, so amounts 1
                // to 3 give 3, 6 and 9. The full case is handled on its own so it still reads 15
                // rather than 12. If the maximum were above 15, every partial amount would give 0.
                return plateEntity.isEmpty() ? 0 : 15 / plateEntity.getMaxAmount() * plateEntity.getItemAmount();
            }
        }
        // Also returns 0 when the entity at pos is not a WoodenPlateEntity.
        return 0;
    }

    @Override
    public @Nullable BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return new WoodenPlateEntity(pos, state);
    }

    @Override
    public BlockState m_6843_(BlockState state, Rotation rotation) {
        return state.m_61124_(FACING, rotation.m_55954_(state.m_61143_(FACING)));
    }

    @Override
    public BlockState m_6943_(BlockState state, Mirror mirror) {
        return state.m_60717_(mirror.m_54846_(state.m_61143_(FACING)));
    }

    @Override
    public int getFlammability(BlockState state, BlockGetter level, BlockPos pos, Direction direction) {
        // Returns the same 30 for every state and side; getFireSpreadSpeed below does the same.
        return 30;
    }

    @Override
    public int getFireSpreadSpeed(BlockState state, BlockGetter level, BlockPos pos, Direction direction) {
        return 30;
    }
}
