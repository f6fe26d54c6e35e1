// Stand-in for Minecraft's ComposterBlock: compostable items raise its level by chance; at 8 it yields bone meal.
package net.minecraft.world.level.block;

import it.unimi.dsi.fastutil.objects.Object2FloatMap;
import it.unimi.dsi.fastutil.objects.Object2FloatOpenHashMap;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.phys.BlockHitResult;

/**
 * Unlike Minecraft's composter, this exposes no container, so hoppers can neither fill nor empty
 * it.
 */
public class ComposterBlock extends Block {
    public static final IntegerProperty LEVEL = BlockStateProperties.LEVEL_COMPOSTER;
    /**
     * Starts empty, and nothing in this class adds to it; Minecraft fills it with the vanilla
     * compostables at bootstrap.
     */
    public static final Object2FloatMap<ItemLike> f_51914_ = new Object2FloatOpenHashMap<>();

    public ComposterBlock(BlockBehaviour.Properties properties) {
        super(properties);
        m_49959_(f_49792_.m_61090_().m_61124_(LEVEL, 0));
    }

    @Override public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        int fill = state.m_61143_(LEVEL);
        ItemStack held = player.m_21120_(hand);
        if (fill < 8 && f_51914_.containsKey(held.m_41720_())) {
            if (fill < 7 && !level.m_5776_()) {
                float chance = f_51914_.getFloat(held.m_41720_());
                if (fill == 0 && chance > 0 || level.f_46441_.m_188500_() < chance) {
                    level.m_7731_(pos, state.m_61124_(LEVEL, fill + 1), 3);
                    if (fill + 1 == 7) level.m_186460_(pos, this, 20);
                }
                if (!player.m_150110_().f_35937_) held.m_41774_(1);
            }
            return InteractionResult.m_19078_(level.m_5776_());
        }
        if (fill == 8) {
            if (!level.m_5776_()) m_49840_(level, pos.m_7494_(), new ItemStack(Items.f_42499_));
            level.m_7731_(pos, state.m_61124_(LEVEL, 0), 3);
            return InteractionResult.m_19078_(level.m_5776_());
        }
        return InteractionResult.PASS;
    }

    @Override public void m_213897_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        if (state.m_61143_(LEVEL) == 7) level.m_7731_(pos, state.m_61124_(LEVEL, 8), 3);
    }

    @Override public boolean m_7278_(BlockState state) { return true; }
    @Override public int m_6782_(BlockState state, Level level, BlockPos pos) { return state.m_61143_(LEVEL); }
    @Override protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) { builder.m_61104_(LEVEL); }
}
