/*
 * Implements a fermentation jar block whose inventory and menu are provided by a
 * FermentationJarEntity. A plain interaction opens that menu for the player on the side where
 * f_46443_ is false. Removal spills the entity's container, and ticking goes to
 * FermentationJarEntity.tick through the registered FERMENTATION_JAR type. Besides FACING, the
 * state carries two integer properties, START_BUTTON and RED_STONE. This class sets both to 0 at
 * construction and at placement and otherwise leaves them alone. Rotation and mirroring touch only
 * FACING.
 */
package cn.pririto.festival_delicacies.blocks;

import cn.pririto.festival_delicacies.blocks.entities.FermentationJarEntity;
import cn.pririto.festival_delicacies.registry.ModBlockEntities;
import cn.pririto.festival_delicacies.registry.ModBlockStateProperties;
import cn.pririto.festival_delicacies.registry.ModSounds;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.Containers;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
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
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.network.NetworkHooks;

import org.jetbrains.annotations.Nullable;

public class FermentationJarBlock extends BaseEntityBlock {

    public static final DirectionProperty FACING = BlockStateProperties.f_61374_;
    /**
     * Their ranges come from ModBlockStateProperties; this block only declares them and starts
     * both at 0.
     */
    public static final IntegerProperty START_BUTTON = ModBlockStateProperties.START_BUTTON;
    public static final IntegerProperty RED_STONE = ModBlockStateProperties.RED_STONE;

    /**
     * Two stacked boxes in sixteenths, both centred on the block: an 8-wide body from height 0 to
     * 8, and a 4-wide neck from 8 to 10. The same shape serves every state.
     */
    protected static final VoxelShape SHAPE = Shapes.m_83110_(
            Block.m_49796_(4.0D, 0.0D, 4.0D, 12.0D, 8.0D, 12.0D),
            Block.m_49796_(6.0D, 8.0D, 6.0D, 10.0D, 10.0D, 10.0D));

    public FermentationJarBlock(BlockBehaviour.Properties pProperties) {
        super(pProperties);
        this.m_49959_(this.m_49965_().m_61090_().m_61124_(FACING, Direction.NORTH).m_61124_(START_BUTTON, 0).m_61124_(RED_STONE, 0));
    }

    @Nullable
    public BlockEntity m_142194_(BlockPos pPos, BlockState pState) {
        return new FermentationJarEntity(pPos, pState);
    }

    @Nullable
    public BlockState m_5573_(BlockPlaceContext pContext) {
        // Both integer properties are set to 0 explicitly on placement, so a newly placed jar
        // always starts from 0 whatever the default state holds.
        return this.m_49966_().m_61124_(FACING, pContext.m_8125_().m_122424_()).m_61124_(START_BUTTON, 0).m_61124_(RED_STONE, 0);
    }

    @Override
    public InteractionResult m_6227_(BlockState pState, Level pLevel, BlockPos pPos, Player pPlayer, InteractionHand pHand, BlockHitResult pHit) {
        // The jar responds only when m_6144_ is false; otherwise the result is PASS and nothing
        // happens.
        if (!pPlayer.m_6144_()) {
            // Menu opening runs only where f_46443_ is false, which is what the ServerPlayer cast
            // relies on. Both sides still return SUCCESS.
            if (!pLevel.f_46443_) {
                BlockEntity blockEntity = pLevel.m_7702_(pPos);
                if (blockEntity instanceof FermentationJarEntity fermentationJarEntity) {
                    // The opening sound plays at pPos with volume 0.5 and pitch 1.0, before the
                    // screen opens.
                    pLevel.m_5594_(null, pPos, ModSounds.FERMENTATION_JAR_OPEN.get(), SoundSource.BLOCKS, 0.5f, 1.0f);
                    // NetworkHooks.openScreen uses the entity as the menu provider and writes pPos
                    // into the extra data sent to the client, so the client side can locate the
                    // same jar.
                    NetworkHooks.openScreen((ServerPlayer) pPlayer, fermentationJarEntity, pPos);
                } else {
                    // A jar without a FermentationJarEntity at its position is an invalid state;
                    // it throws here instead of returning a result.
                    throw new IllegalStateException("Our container provider is missing");
                }
            }
            return InteractionResult.SUCCESS;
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
        pBuilder.m_61104_(START_BUTTON);
        pBuilder.m_61104_(RED_STONE);
    }

    @Override
    public void m_6810_(BlockState pState, Level pLevel, BlockPos pPos, BlockState pNewState, boolean pIsMoving) {
        // The container drops only when the block itself changes, but super sits outside this
        // check and runs on every call.
        if (pState.m_60734_() != pNewState.m_60734_()) {
            BlockEntity blockEntity = pLevel.m_7702_(pPos);
            if (blockEntity instanceof FermentationJarEntity entity) {
                Containers.m_19002_(pLevel, pPos, entity.getInventoryContainer());
            }
        }
        super.m_6810_(pState, pLevel, pPos, pNewState, pIsMoving);
    }

    @Nullable
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level pLevel, BlockState pState, BlockEntityType<T> pBlockEntityType) {
        // The lambda casts blockEntity to FermentationJarEntity, relying on m_152132_ to pair
        // pBlockEntityType with the registered FERMENTATION_JAR type.
        return m_152132_(pBlockEntityType, ModBlockEntities.FERMENTATION_JAR.get(), (level, pos, state, blockEntity) -> FermentationJarEntity.tick(level, pos, state, (FermentationJarEntity) blockEntity));
    }

    @Override
    public BlockState m_6843_(BlockState pState, Rotation pRotation) {
        return pState.m_61124_(FACING, pRotation.m_55954_(pState.m_61143_(FACING)));
    }

    @Override
    public BlockState m_6943_(BlockState pState, Mirror pMirror) {
        return pState.m_60717_(pMirror.m_54846_(pState.m_61143_(FACING)));
    }

}
