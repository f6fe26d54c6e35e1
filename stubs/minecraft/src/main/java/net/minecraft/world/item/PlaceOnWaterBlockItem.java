// Stand-in for Minecraft's PlaceOnWaterBlockItem: a block item (a lily pad) set on the water the player looks at.
package net.minecraft.world.item;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

public class PlaceOnWaterBlockItem extends BlockItem {
    private static final double REACH = 4.5;

    public PlaceOnWaterBlockItem(Block block, Properties properties) { super(block, properties); }

    /** A click on a block passes: it went through the water to the bottom. */
    @Override public InteractionResult m_6225_(UseOnContext context) { return InteractionResult.PASS; }

    /** Follows the player's view within reach to the first block that isn't air; a water source there gets the block on its surface. */
    @Override public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        Vec3 eye = player.getEyePosition(), view = player.getLookAngle();
        for (double d = 0; d <= REACH; d += 0.05) {
            BlockPos pos = new BlockPos((int) Math.floor(eye.f_82479_ + view.f_82479_ * d), (int) Math.floor(eye.f_82480_ + view.f_82480_ * d),
                    (int) Math.floor(eye.f_82481_ + view.f_82481_ * d));
            if (level.m_46859_(pos)) continue;
            if (level.m_6425_(pos).m_76152_() != Fluids.f_76193_) break;
            BlockPos surface = pos.m_7494_();
            InteractionResult result = super.m_6225_(new UseOnContext(player, hand, new BlockHitResult(Vec3.m_82512_(surface), Direction.UP, surface, false)));
            return new InteractionResultHolder<>(result, player.m_21120_(hand));
        }
        return InteractionResultHolder.m_19098_(player.m_21120_(hand));
    }
}
