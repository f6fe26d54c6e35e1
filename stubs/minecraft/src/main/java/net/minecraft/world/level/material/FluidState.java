// Stand-in for Minecraft's FluidState: a fluid type and amount at a position.
package net.minecraft.world.level.material;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.tags.TagKey;

/**
 * This holds only a fluid type and an amount, with no level or falling properties, unlike
 * Minecraft's state-holder FluidState.
 */
public final class FluidState {
    private final Fluid type;
    private final int amount;

    FluidState(Fluid type, int amount) {
        this.type = type;
        this.amount = amount;
    }

    public Fluid m_76152_() { return type; }
    public int m_76186_() { return amount; }
    public boolean m_76178_() { return type == Fluids.f_76191_; }
    public boolean m_205070_(TagKey<Fluid> tag) { return BuiltInRegistries.FLUID.isInTag(tag, type); }

    @Override public String toString() { return BuiltInRegistries.FLUID.getKey(type) + "[" + amount + "]"; }
}
