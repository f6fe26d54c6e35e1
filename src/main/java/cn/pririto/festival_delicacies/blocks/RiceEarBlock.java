/*
 * A crop block whose state carries RICE_AGE and which picks one of four boxes from SHAPE_BY_AGE by
 * the value m_52305_ reads from that state. The CropBlock base class drives the block through
 * these overrides: m_7959_ and m_7926_ hand it the property, m_7419_ reports 3, m_6404_ supplies
 * ModItems.RICE, and m_7125_ draws a random amount bounded by 1 and 2. m_6266_ and m_7898_
 * together allow the block only on top of the ModBlocks.RICE block, under a light condition.
 */
package cn.pririto.festival_delicacies.blocks;

import cn.pririto.festival_delicacies.registry.ModBlocks;
import cn.pririto.festival_delicacies.registry.ModItems;

import net.minecraft.core.BlockPos;
import net.minecraft.util.Mth;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.CropBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class RiceEarBlock extends CropBlock {
    /**
     * Shared vanilla integer property, reused instead of a custom one; m_7959_ returns it and
     * m_7926_ registers it, so both must keep naming the same property.
     */
    public static final IntegerProperty RICE_AGE = BlockStateProperties.f_61407_;
    /**
     * Holds one box per value 0..3, so four entries to match the 3 from m_7419_. The first three
     * are 3..13 wide on x and z and 15 high; the last widens to 1..15.
     */
    private static final VoxelShape[] SHAPE_BY_AGE = new VoxelShape[]{
            Block.m_49796_(3.0D, 0.0D, 3.0D, 13.0D, 15.0D, 13.0D),
            Block.m_49796_(3.0D, 0.0D, 3.0D, 13.0D, 15.0D, 13.0D),
            Block.m_49796_(3.0D, 0.0D, 3.0D, 13.0D, 15.0D, 13.0D),
            Block.m_49796_(1.0D, 0.0D, 1.0D, 15.0D, 15.0D, 15.0D)};

    public RiceEarBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter worldIn, BlockPos pos, CollisionContext context) {
        // Indexes by the state's value from m_52305_, so a value outside 0..3 would throw
        // ArrayIndexOutOfBoundsException.
        return SHAPE_BY_AGE[this.m_52305_(state)];
    }

    @Override
    protected IntegerProperty m_7959_() {
        return RICE_AGE;
    }

    @Override
    public int m_7419_() {
        // Must stay equal to SHAPE_BY_AGE.length - 1; raising it without adding boxes breaks the
        // lookup at the shape method.
        return 3;
    }

    @Override
    protected ItemLike m_6404_() {
        // Resolved through the registry supplier on every call, so the item has to be registered
        // before the block is used.
        return ModItems.RICE.get();
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        // Registers only the property m_7959_ returns, which keeps the state definition and the
        // base class's lookups in step.
        builder.m_61104_(m_7959_());
    }

    @Override
    protected int m_7125_(Level level) {
        // Uses the level's own random source with bounds 1 and 2, so the amount changes from call
        // to call rather than being fixed.
        return Mth.m_216271_(level.f_46441_, 1, 2);
    }

    @Override
    protected boolean m_6266_(BlockState state, BlockGetter level, BlockPos pos) {
        // Accepts a supporting state only when it is the RICE block from ModBlocks; no other
        // ground passes.
        return state.m_60713_(ModBlocks.RICE.get());
    }

    @Override
    public boolean m_7898_(BlockState state, LevelReader level, BlockPos pos) {
        // Both halves must hold: the light check (level value at pos of at least 8, or the second
        // level test at pos) and m_6266_ applied to the state at pos.m_7495_().
        return (level.m_45524_(pos, 0) >= 8 || level.m_45527_(pos)) && this.m_6266_(level.m_8055_(pos.m_7495_()), level, pos);
    }
}
