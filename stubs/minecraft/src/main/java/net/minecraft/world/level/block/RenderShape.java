// Stand-in for Minecraft's RenderShape: how a block state is rendered.
package net.minecraft.world.level.block;

public enum RenderShape { INVISIBLE, ENTITYBLOCK_ANIMATED, MODEL }
