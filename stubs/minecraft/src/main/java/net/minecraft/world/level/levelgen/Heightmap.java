// Stand-in for Minecraft's Heightmap: column-height rules computed from the level's stored blocks.
package net.minecraft.world.level.levelgen;

import java.util.function.Predicate;
import net.minecraft.world.level.block.state.BlockState;

public class Heightmap {
    public enum Types {
        WORLD_SURFACE_WG(s -> !s.m_60795_()),
        WORLD_SURFACE(s -> !s.m_60795_()),
        OCEAN_FLOOR_WG(s -> !s.m_60795_() && s.m_60819_().m_76178_()),
        OCEAN_FLOOR(s -> !s.m_60795_() && s.m_60819_().m_76178_());

        private final Predicate<BlockState> counts;

        Types(Predicate<BlockState> counts) { this.counts = counts; }

        /** Whether a block in this state makes the column's height for this heightmap. */
        public boolean counts(BlockState state) { return counts.test(state); }
    }
}
