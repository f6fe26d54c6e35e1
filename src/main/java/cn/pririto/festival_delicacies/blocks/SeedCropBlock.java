/*
 * A reusable crop block whose item comes from a supplier and whose shapes can differ by stage.
 * Callers pick a constructor: with a shape array, the shape method indexes it by the state's
 * m_52305_ value; without one, it defers to CropBlock's own shape. Growth and state handling stay
 * with CropBlock.
 */
package cn.pririto.festival_delicacies.blocks;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.CropBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class SeedCropBlock extends CropBlock {
    /**
     * Stored as a supplier and read only when m_6404_ runs, so the item may be registered after
     * the block is built.
     */
    protected final Supplier<Item> seed;
    /**
     * Either null, which selects the base shape, or an array with one entry for each value
     * m_52305_ can return.
     */
    private final VoxelShape[] shapesByAge;

    /**
     * The array reference is kept as given, not copied, so later writes to the caller's array
     * change the shapes this block returns.
     */
    public SeedCropBlock(BlockBehaviour.Properties properties, Supplier<Item> seed, VoxelShape[] shapesByAge) {
        super(properties);
        this.seed = seed;
        this.shapesByAge = shapesByAge;
    }

    /**
     * Leaves shapesByAge null, which sends every shape query to the CropBlock default.
     */
    public SeedCropBlock(BlockBehaviour.Properties properties, Supplier<Item> seed) {
        super(properties);
        this.seed = seed;
        this.shapesByAge = null;
    }

    @Override
    protected ItemLike m_6404_() {
        // Calls the supplier each time; a supplier that returns null passes that null straight to
        // the base class.
        return seed.get();
    }

    // Falls back to the default crop shape when no per-age shapes were given
    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter worldIn, BlockPos pos, CollisionContext context) {
        // When an array is present, its length must cover every value m_52305_ yields, or the
        // lookup throws ArrayIndexOutOfBoundsException.
        return shapesByAge == null ? super.m_5940_(state, worldIn, pos, context) : shapesByAge[this.m_52305_(state)];
    }
}
