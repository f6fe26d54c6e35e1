// Stand-in for Minecraft's CropBlock: an ageing crop on farmland, grown by random ticks and bone meal.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class CropBlock extends BushBlock implements BonemealableBlock {
    public static final IntegerProperty AGE = BlockStateProperties.AGE_7;

    public CropBlock(BlockBehaviour.Properties properties) {
        super(properties);
        m_49959_(f_49792_.m_61090_().m_61124_(m_7959_(), 0));
    }

    @Override protected boolean m_6266_(BlockState ground, BlockGetter level, BlockPos pos) { return ground.m_60713_(Blocks.f_50093_); }
    protected IntegerProperty m_7959_() { return AGE; }
    public int m_7419_() { return 7; }
    public int m_52305_(BlockState state) { return state.m_61143_(m_7959_()); }
    public BlockState m_52289_(int age) { return m_49966_().m_61124_(m_7959_(), age); }
    public final boolean m_52307_(BlockState state) { return m_52305_(state) >= m_7419_(); }
    protected ItemLike m_6404_() { return Items.WHEAT_SEEDS; }
    protected int m_7125_(Level level) { return Mth.m_216271_(level.f_46441_, 2, 5); }

    @Override public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return m_49796_(0, 0, 0, 16, Math.min(16, 2 * (m_52305_(state) + 1)), 16);
    }

    @Override public boolean m_6724_(BlockState state) { return !m_52307_(state); }

    @Override public void m_213898_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        // Forge also returns early here when the surrounding area is not loaded; this stub has no
        // such check.
        if (level.m_45524_(pos, 0) < 9) return;
        int age = m_52305_(state);
        // Forge wraps this roll in its crop growth events, which other mods can veto or follow;
        // here the age is set directly.
        if (age < m_7419_() && random.m_188503_((int) (25.0F / m_52272_(this, level, pos)) + 1) == 0)
            level.m_7731_(pos, m_52289_(age + 1), 2);
    }

    public void m_52263_(Level level, BlockPos pos, BlockState state) {
        level.m_7731_(pos, m_52289_(Math.min(m_52305_(state) + m_7125_(level), m_7419_())), 2);
    }

    /** 1 + farmland below (1 dry, 3 moist; the eight side cells count a quarter), halved when crowded by the same crop. */
    protected static float m_52272_(Block block, BlockGetter level, BlockPos pos) {
        float speed = 1.0F;
        BlockPos below = pos.m_7495_();
        for (int dx = -1; dx <= 1; dx++)
            for (int dz = -1; dz <= 1; dz++) {
                BlockState soil = level.m_8055_(below.m_7918_(dx, 0, dz));
                // Forge asks each soil block whether it sustains this plant and whether it is
                // fertile; here only farmland counts, worth 3 when its moisture is above 0.
                float f = soil.m_60713_(Blocks.f_50093_) ? (soil.m_61143_(FarmBlock.MOISTURE) > 0 ? 3.0F : 1.0F) : 0.0F;
                speed += dx != 0 || dz != 0 ? f / 4.0F : f;
            }
        boolean ew = level.m_8055_(pos.m_122024_()).m_60713_(block) || level.m_8055_(pos.m_122029_()).m_60713_(block);
        boolean ns = level.m_8055_(pos.m_122012_()).m_60713_(block) || level.m_8055_(pos.m_122019_()).m_60713_(block);
        boolean diagonal = level.m_8055_(pos.m_122024_().m_122012_()).m_60713_(block) || level.m_8055_(pos.m_122029_().m_122012_()).m_60713_(block)
                || level.m_8055_(pos.m_122029_().m_122019_()).m_60713_(block) || level.m_8055_(pos.m_122024_().m_122019_()).m_60713_(block);
        return ew && ns || diagonal ? speed / 2.0F : speed;
    }

    @Override public boolean m_7898_(BlockState state, LevelReader level, BlockPos pos) {
        return (level.m_45524_(pos, 0) >= 8 || level.m_45527_(pos)) && super.m_7898_(state, level, pos);
    }

    @Override public ItemStack m_7397_(BlockGetter level, BlockPos pos, BlockState state) { return new ItemStack(m_6404_()); }
    @Override public boolean m_7370_(LevelReader level, BlockPos pos, BlockState state, boolean isClient) { return !m_52307_(state); }
    @Override public boolean m_214167_(Level level, RandomSource random, BlockPos pos, BlockState state) { return true; }
    @Override public void m_214148_(ServerLevel level, RandomSource random, BlockPos pos, BlockState state) { m_52263_(level, pos, state); }
    @Override protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) { builder.m_61104_(AGE); }
}
