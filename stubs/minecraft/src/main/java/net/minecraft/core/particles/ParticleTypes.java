// Stand-in for Minecraft's ParticleTypes: the particle types in use.
package net.minecraft.core.particles;

import net.minecraft.resources.ResourceLocation;

public final class ParticleTypes {
    /**
     * These are not registered anywhere, unlike Minecraft, which registers each particle type.
     */
    public static final SimpleParticleType f_123744_ = new SimpleParticleType(new ResourceLocation("flame"));
    public static final ParticleType<ItemParticleOption> f_123752_ = new ParticleType<>(new ResourceLocation("item"));
    public static final SimpleParticleType f_123762_ = new SimpleParticleType(new ResourceLocation("smoke"));

    private ParticleTypes() {}
}
