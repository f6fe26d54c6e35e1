// Stand-in for Minecraft's BlockPlaceContext: where a block item would place its block.
package net.minecraft.world.item.context;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public class BlockPlaceContext extends UseOnContext {
    private final BlockPos relativePos;
    private final boolean replaceClicked;

    public BlockPlaceContext(UseOnContext context) {
        super(context.m_43725_(), context.getPlayer(), context.getHand(), context.getItemInHand(), context.getHitResult());
        replaceClicked = replaceable(m_43725_().m_8055_(getHitResult().m_82425_()));
        relativePos = getHitResult().m_82425_().relative(getClickedFace());
    }

    // air and water give way to a placed block
    private static boolean replaceable(BlockState state) { return state.m_60795_() || state.m_60713_(Blocks.f_49990_); }

    @Override public BlockPos m_8083_() { return replaceClicked ? super.m_8083_() : relativePos; }
    public boolean canPlace() { return replaceClicked || replaceable(m_43725_().m_8055_(relativePos)); }
}
