// Stand-in for Minecraft's WaterlilyBlock: a pad that sits on still water with nothing fluid above.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class WaterlilyBlock extends BushBlock {
    private static final VoxelShape SHAPE = m_49796_(1, 0, 1, 15, 1.5, 15);

    public WaterlilyBlock(BlockBehaviour.Properties properties) { super(properties); }

    @Override public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) { return SHAPE; }

    @Override protected boolean m_6266_(BlockState ground, BlockGetter level, BlockPos pos) {
        // Minecraft also accepts ice as ground for the pad; this stub accepts only water below.
        return level.m_6425_(pos).m_76152_() == Fluids.f_76193_ && level.m_6425_(pos.m_7494_()).m_76152_() == Fluids.f_76191_;
    }
}
