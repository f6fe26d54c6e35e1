// Stand-in for Minecraft's BoneMealItem: grows a bonemealable block it is used on.
package net.minecraft.world.item;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BonemealableBlock;
import net.minecraft.world.level.block.state.BlockState;

public class BoneMealItem extends Item {
    public BoneMealItem(Properties properties) { super(properties); }

    @Override public InteractionResult m_6225_(UseOnContext context) {
        Level level = context.m_43725_();
        BlockPos pos = context.m_8083_();
        BlockState state = level.m_8055_(pos);
        // Unlike vanilla, which then tries to grow water plants beside the clicked face, this just
        // passes.
        if (!(state.m_60734_() instanceof BonemealableBlock b) || !b.m_7370_(level, pos, state, level.m_5776_())) return InteractionResult.PASS;
        if (level instanceof ServerLevel server) {
            if (b.m_214167_(level, level.f_46441_, pos, state)) b.m_214148_(server, level.f_46441_, pos, state);
            context.getItemInHand().m_41774_(1);
        }
        return InteractionResult.m_19078_(level.m_5776_());
    }
}
