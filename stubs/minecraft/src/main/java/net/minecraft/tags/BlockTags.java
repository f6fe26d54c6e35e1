// Stand-in for Minecraft's BlockTags: the vanilla block tag keys in use.
package net.minecraft.tags;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;

public final class BlockTags {
    public static final TagKey<Block> f_13035_ = create("leaves");
    public static final TagKey<Block> f_144274_ = create("dirt");
    public static final TagKey<Block> f_144280_ = create("mineable/axe");

    private BlockTags() {}

    private static TagKey<Block> create(String path) { return TagKey.m_203882_(Registries.BLOCK, new ResourceLocation(path)); }
}
