// Stand-in for Minecraft's TreeFeature (minecraft:tree): a straight trunk, a leaf blob at its top, then the decorators.
package net.minecraft.world.level.levelgen.feature;

import com.mojang.serialization.Codec;
import it.unimi.dsi.fastutil.objects.ObjectArrayList;
import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.LeavesBlock;
import net.minecraft.world.level.block.SaplingBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.configurations.TreeConfiguration;
import net.minecraft.world.level.levelgen.feature.treedecorators.TreeDecorator;

public class TreeFeature extends Feature<TreeConfiguration> {
    private static final int FLAGS = 19;

    public TreeFeature(Codec<TreeConfiguration> codec) { super(codec); }

    /**
     * This builds only a straight trunk and a fixed leaf blob from the configured heights.
     * Minecraft's tree feature shapes trunk and foliage through trunk and foliage placers, checks
     * the free height against the configured minimum size, and may set dirt under the trunk; none
     * of that happens here.
     */
    @Override
    public boolean m_142674_(FeaturePlaceContext<TreeConfiguration> context) {
        WorldGenLevel level = context.m_159774_();
        RandomSource random = context.m_225041_();
        BlockPos origin = context.m_159777_();
        TreeConfiguration config = context.config();
        TreeConfiguration.TrunkHeight t = config.trunkHeight();
        int height = t.base() + random.m_188503_(t.randA() + 1) + random.m_188503_(t.randB() + 1);
        for (int y = 0; y <= height; y++) if (!replaceable(level.m_8055_(origin.m_6630_(y)))) return false;

        ObjectArrayList<BlockPos> logs = new ObjectArrayList<>(), leaves = new ObjectArrayList<>();
        for (int y = 0; y < height; y++) {
            BlockPos p = origin.m_6630_(y);
            level.m_7731_(p, config.trunkProvider().m_213972_(random, p), FLAGS);
            logs.add(p);
        }
        // blob: two layers of radius 2 below the trunk top, two of radius 1 at and above it; corners dropped at random (always on top)
        for (int y = height - 3; y <= height; y++) {
            int r = y >= height - 1 ? 1 : 2;
            for (int dx = -r; dx <= r; dx++)
                for (int dz = -r; dz <= r; dz++) {
                    if (Math.abs(dx) == r && Math.abs(dz) == r && (y == height || random.m_188499_())) continue;
                    BlockPos p = origin.m_7918_(dx, y, dz);
                    if (!logs.contains(p) && replaceable(level.m_8055_(p))) leaves.add(p);
                }
        }
        // leaf distance: steps through leaves to the nearest log, 7 when farther
        Set<BlockPos> leafSet = new HashSet<>(leaves);
        Map<BlockPos, Integer> distance = new HashMap<>();
        ArrayDeque<BlockPos> queue = new ArrayDeque<>(logs);
        logs.forEach(p -> distance.put(p, 0));
        while (!queue.isEmpty()) {
            BlockPos p = queue.poll();
            int d = distance.get(p) + 1;
            if (d > 7) continue;
            for (Direction dir : Direction.values()) {
                BlockPos n = p.relative(dir);
                if (leafSet.contains(n) && !distance.containsKey(n)) {
                    distance.put(n, d);
                    queue.add(n);
                }
            }
        }
        for (BlockPos p : leaves) {
            BlockState state = config.foliageProvider().m_213972_(random, p);
            if (state.m_61138_(LeavesBlock.f_54418_)) state = state.m_61124_(LeavesBlock.f_54418_, distance.getOrDefault(p, 7));
            level.m_7731_(p, state, FLAGS);
        }
        // Decorators get no root positions here, unlike Minecraft's decorator context, which also
        // carries roots.
        TreeDecorator.Context decoration = new TreeDecorator.Context((p, s) -> level.m_7731_(p, s, FLAGS), random, logs, leaves);
        for (TreeDecorator decorator : config.decorators()) decorator.m_214187_(decoration);
        return true;
    }

    private static boolean replaceable(BlockState state) {
        return state.m_60795_() || state.m_60734_() instanceof LeavesBlock || state.m_60734_() instanceof SaplingBlock;
    }
}
