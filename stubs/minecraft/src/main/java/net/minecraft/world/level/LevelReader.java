// Stand-in for Minecraft's LevelReader: world reads beyond single blocks (light, sky, heightmaps, registries).
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.core.RegistryAccess;
import net.minecraft.world.level.levelgen.Heightmap;

public interface LevelReader extends BlockGetter {
    int m_45524_(BlockPos pos, int skyDarken);

    boolean m_45527_(BlockPos pos);

    int m_6924_(Heightmap.Types type, int x, int z);

    boolean m_46859_(BlockPos pos);

    boolean m_5776_();

    RegistryAccess m_9598_();
}
