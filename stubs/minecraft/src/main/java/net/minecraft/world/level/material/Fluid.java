// Stand-in for Minecraft's Fluid: a fluid type with its (cached) states by amount.
package net.minecraft.world.level.material;

public class Fluid {
    private final FluidState[] states = new FluidState[9];
    private final int defaultAmount;
    Fluid flowing = this;

    public Fluid(int defaultAmount) {
        this.defaultAmount = defaultAmount;
        for (int i = 0; i < states.length; i++) states[i] = new FluidState(this, i);
    }

    public FluidState defaultFluidState() { return states[defaultAmount]; }
    /** The source (full) state of this fluid. */
    public FluidState m_76068_(boolean falling) { return defaultFluidState(); }
    /** A flowing state of this fluid with the given amount (1..8). */
    public FluidState getFlowing(int amount) { return flowing.states[amount]; }
}
