/*
 * A block with four branch flags, one per horizontal side, each true when the neighbour on that
 * side carries the BlockTags.f_13035_ tag. The constructor starts all four flags false. Placement
 * sets them from the four side neighbours, and later each neighbour change refreshes only the flag
 * for its own side. The shape method reads the same four flags and adds one arm box per true flag
 * to a central post, so the outline follows the state.
 */
package cn.pririto.festival_delicacies.blocks;

import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.NoteBlockInstrument;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.phys.shapes.BooleanOp;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.jetbrains.annotations.Nullable;

public class FruitLogBlock extends Block {
    /**
     * These four flags must be registered in m_7926_ before the constructor or any later set call
     * can use them.
     */
    public static final BooleanProperty NORTH_BRANCH = BooleanProperty.m_61465_("north_branch");
    public static final BooleanProperty EAST_BRANCH = BooleanProperty.m_61465_("east_branch");
    public static final BooleanProperty SOUTH_BRANCH = BooleanProperty.m_61465_("south_branch");
    public static final BooleanProperty WEST_BRANCH = BooleanProperty.m_61465_("west_branch");
    /**
     * Covers only the four horizontal sides, so a lookup for UP or DOWN gives null; m_7417_
     * returns before it would look those up.
     */
    private final Map<Direction, BooleanProperty> DIRECTION_MAP = Map.of(Direction.NORTH, NORTH_BRANCH,
                                                                         Direction.EAST, EAST_BRANCH,
                                                                         Direction.SOUTH, SOUTH_BRANCH,
                                                                         Direction.WEST, WEST_BRANCH);
    /**
     * Central post 8 units wide (4 to 12 on both horizontal axes) and full height from 0 to 16,
     * kept whether or not any branch is set.
     */
    protected static final VoxelShape SHAPE = Block.m_49796_(4.0, 0.0, 4.0, 12.0, 16.0, 12.0);


    public FruitLogBlock() {
        super(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283825_).m_280658_(NoteBlockInstrument.BASS).m_60978_(2.0F).m_60918_(SoundType.f_56736_).m_278183_());
        // The default state has no branches; placement and neighbour updates are what turn them
        // on.
        m_49959_(m_49965_().m_61090_()
                            .m_61124_(NORTH_BRANCH, false)
                            .m_61124_(EAST_BRANCH, false)
                            .m_61124_(SOUTH_BRANCH, false)
                            .m_61124_(WEST_BRANCH, false));
    }

    @Override
    public VoxelShape m_5940_(BlockState pState, BlockGetter pLevel, BlockPos pPos, CollisionContext pContext) {
        // Starts from the post and adds one arm per true flag, combining shapes with
        // BooleanOp.f_82695_. Each arm is 4 wide, spans height 2 to 14 and runs from the post to
        // the block edge; the north arm, for example, covers z 0 to 4 between x 6 and 10.
        VoxelShape voxelShape = SHAPE;
        if (pState.m_61143_(NORTH_BRANCH)) {
            voxelShape = Shapes.m_83113_(voxelShape, Block.m_49796_(6.0, 2.0, 0.0, 10.0, 14.0, 4.0), BooleanOp.f_82695_);
        }
        if (pState.m_61143_(EAST_BRANCH)) {
            voxelShape = Shapes.m_83113_(voxelShape, Block.m_49796_(12.0, 2.0, 6.0, 16.0, 14.0, 10.0), BooleanOp.f_82695_);
        }
        if (pState.m_61143_(SOUTH_BRANCH)) {
            voxelShape = Shapes.m_83113_(voxelShape, Block.m_49796_(6.0, 2.0, 12.0, 10.0, 14.0, 16.0), BooleanOp.f_82695_);
        }
        if (pState.m_61143_(WEST_BRANCH)) {
            voxelShape = Shapes.m_83113_(voxelShape, Block.m_49796_(0.0, 2.0, 6.0, 4.0, 14.0, 10.0), BooleanOp.f_82695_);
        }
        return voxelShape;
    }

    /**
     * Registers the four flags that the default state and every later set call rely on.
     */
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> pBuilder) {
        pBuilder.m_61104_(NORTH_BRANCH);
        pBuilder.m_61104_(EAST_BRANCH);
        pBuilder.m_61104_(SOUTH_BRANCH);
        pBuilder.m_61104_(WEST_BRANCH);
    }

    @Nullable
    public BlockState m_5573_(BlockPlaceContext pContext) {
        BlockGetter level = pContext.m_43725_();
        BlockPos pos = pContext.m_8083_();

        // Each side neighbour is read once, at placement; later changes reach the block through
        // m_7417_.
        boolean north = level.m_8055_(pos.m_122012_()).m_204336_(BlockTags.f_13035_);
        boolean east = level.m_8055_(pos.m_122029_()).m_204336_(BlockTags.f_13035_);
        boolean south = level.m_8055_(pos.m_122019_()).m_204336_(BlockTags.f_13035_) ;
        boolean west = level.m_8055_(pos.m_122024_()).m_204336_(BlockTags.f_13035_);

        return this.m_49966_().m_61124_(NORTH_BRANCH, north)
                              .m_61124_(EAST_BRANCH, east)
                              .m_61124_(SOUTH_BRANCH, south)
                              .m_61124_(WEST_BRANCH, west);
    }

    @Override
    public BlockState m_7417_(BlockState pState, Direction pDirection, BlockState pNeighborState, LevelAccessor pLevel, BlockPos pPos, BlockPos pNeighborPos) {
        // The parent's result is taken first, so the branch flag is set on top of whatever it
        // returns.
        BlockState newState = super.m_7417_(pState, pDirection, pNeighborState, pLevel, pPos, pNeighborPos);
        // Vertical neighbours have no flag and no DIRECTION_MAP entry, so returning here keeps a
        // null property out of the set call below.
        if (pDirection.equals(Direction.UP) || pDirection.equals(Direction.DOWN)) return newState;

        // 获取该方向对应的属性
        BooleanProperty property = this.getPropertyFromDirection(pDirection);
        // 根据相邻方块Tag来判断NEW属性
        boolean canConnect = pNeighborState.m_204336_(BlockTags.f_13035_);

        // Only the flag for the changed side is updated; a neighbour that loses the tag clears
        // that branch again.
        return newState.m_61124_(property, canConnect);
    }

    private BooleanProperty getPropertyFromDirection(Direction direction) {
        return DIRECTION_MAP.get(direction);
    }

    @Override
    public int getFlammability(BlockState state, BlockGetter level, BlockPos pos, Direction direction) {
        // Fixed value for every state, position and side, as is the spread speed below.
        return 5;
    }

    @Override
    public int getFireSpreadSpeed(BlockState state, BlockGetter level, BlockPos pos, Direction direction) {
        return 5;
    }
}
