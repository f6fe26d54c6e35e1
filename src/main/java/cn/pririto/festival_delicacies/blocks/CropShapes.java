/*
 * Holds per-stage shape arrays for three crops, one box per index, in sixteenths of a block.
 * Callers pick an entry by index, so an index past an array's end throws
 * ArrayIndexOutOfBoundsException.
 */
package cn.pririto.festival_delicacies.blocks;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * 作物外型数据存放
 */
public class CropShapes {

    /**
     * Eight entries, indices 0 to 7, growing from 5 to 14 high; the last narrows to 8 wide at full
     * height.
     */
    public static final VoxelShape[] SESAME_SHAPES = {
            Block.m_49796_(3,0,3,13,5,13),
            Block.m_49796_(3,0,3,13,5,13),
            Block.m_49796_(2,0,2,14,12,14),
            Block.m_49796_(2,0,2,14,12,14),
            Block.m_49796_(2,0,2,14,14,14),
            Block.m_49796_(2,0,2,14,14,14),
            Block.m_49796_(2,0,2,14,14,14),
            Block.m_49796_(4,0,4,12,14,12)
    };

    /**
     * Eight entries that peak at 10 high and 14 wide in indices 4 to 6 before shrinking back.
     */
    public static final VoxelShape[] PEANUT_SHAPES = {
            Block.m_49796_(4,0,4,12,4,12),
            Block.m_49796_(4,0,4,12,4,12),
            Block.m_49796_(2,0,2,14,8,14),
            Block.m_49796_(2,0,2,14,8,14),
            Block.m_49796_(1,0,1,15,10,15),
            Block.m_49796_(1,0,1,15,10,15),
            Block.m_49796_(1,0,1,15,10,15),
            Block.m_49796_(2,0,2,14,8,14)
    };

    /**
     * Only four entries, so it takes indices 0 to 3.
     */
    public static final VoxelShape[] RED_BEAN_SHAPES = {
            Block.m_49796_(4,0,4,12,8,12),
            Block.m_49796_(3,0,3,13,11,13),
            Block.m_49796_(2,0,2,14,12,14),
            Block.m_49796_(2,0,2,14,13,14)
    };
}
