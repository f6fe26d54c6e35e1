// Stand-in for Minecraft's Fluids: empty, water and flowing water, registered under vanilla ids.
package net.minecraft.world.level.material;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

public class Fluids {
    public static final Fluid f_76191_ = register("empty", new Fluid(0));
    public static final Fluid FLOWING_WATER = register("flowing_water", new Fluid(8));
    public static final Fluid f_76193_ = register("water", new Fluid(8));

    static { f_76193_.flowing = FLOWING_WATER; }

    private static Fluid register(String id, Fluid fluid) { return BuiltInRegistries.FLUID.register(new ResourceLocation(id), fluid); }
}
