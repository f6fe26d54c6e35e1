// Stand-in for Forge's ForgeHooks: the crop-growth hooks (no listeners can change the outcome here).
package net.minecraftforge.common;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.state.BlockState;

public class ForgeHooks {
    /** Whether the crop may grow now: the block's own roll, as no CropGrowEvent listener overrides it. */
    public static boolean onCropsGrowPre(LevelAccessor level, BlockPos pos, BlockState state, boolean def) { return def; }

    public static void onCropsGrowPost(LevelAccessor level, BlockPos pos, BlockState state) {}
}
