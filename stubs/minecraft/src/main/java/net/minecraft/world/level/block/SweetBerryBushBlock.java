// Stand-in for Minecraft's SweetBerryBushBlock: a bush ageing 0..3 that gives berries when used from age 2.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * Unlike Minecraft's bush, this stub neither slows nor hurts entities inside it, because it does
 * not override the block's entity-inside method.
 */
public class SweetBerryBushBlock extends BushBlock implements BonemealableBlock {
    public static final IntegerProperty f_57244_ = BlockStateProperties.f_61407_;
    private static final VoxelShape SAPLING = m_49796_(3, 0, 3, 13, 8, 13), GROWING = m_49796_(1, 0, 1, 15, 16, 15);

    public SweetBerryBushBlock(BlockBehaviour.Properties properties) {
        super(properties);
        m_49959_(f_49792_.m_61090_().m_61124_(f_57244_, 0));
    }

    private static Item berries() { return BuiltInRegistries.ITEM.get(new ResourceLocation("sweet_berries")); }

    @Override public ItemStack m_7397_(BlockGetter level, BlockPos pos, BlockState state) { return new ItemStack(berries()); }

    @Override public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        int age = state.m_61143_(f_57244_);
        return age == 0 ? SAPLING : age < 3 ? GROWING : Shapes.block();
    }

    @Override public boolean m_6724_(BlockState state) { return state.m_61143_(f_57244_) < 3; }

    @Override public void m_213898_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        int age = state.m_61143_(f_57244_);
        // Minecraft wraps this growth in Forge's crop-grow pre and post events and sends a
        // block-change game event; this stub does neither, so a listener cannot block or observe
        // the growth.
        if (age < 3 && random.m_188503_(5) == 0 && level.m_45524_(pos.m_7494_(), 0) >= 9)
            level.m_7731_(pos, state.m_61124_(f_57244_, age + 1), 2);
    }

    @Override public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        int age = state.m_61143_(f_57244_);
        if (age != 3 && player.m_21120_(hand).m_150930_(Items.f_42499_)) return InteractionResult.PASS;
        if (age > 1) {
            m_49840_(level, pos, new ItemStack(berries(), 1 + level.f_46441_.m_188503_(2) + (age == 3 ? 1 : 0)));
            // Minecraft also plays the berry-picking sound and sends a block-change game event
            // here; this stub only drops the berries and resets the age.
            level.m_7731_(pos, state.m_61124_(f_57244_, 1), 2);
            return InteractionResult.m_19078_(level.m_5776_());
        }
        return super.m_6227_(state, level, pos, player, hand, hit);
    }

    @Override public boolean m_7370_(LevelReader level, BlockPos pos, BlockState state, boolean isClient) { return state.m_61143_(f_57244_) < 3; }
    @Override public boolean m_214167_(Level level, RandomSource random, BlockPos pos, BlockState state) { return true; }
    @Override public void m_214148_(ServerLevel level, RandomSource random, BlockPos pos, BlockState state) {
        level.m_7731_(pos, state.m_61124_(f_57244_, Math.min(3, state.m_61143_(f_57244_) + 1)), 2);
    }

    @Override protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) { builder.m_61104_(f_57244_); }
}
