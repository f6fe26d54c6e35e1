// Stand-in for Minecraft's Attributes: the vanilla attributes the stand-in's effects modify.
package net.minecraft.world.entity.ai.attributes;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

public class Attributes {
    public static final Attribute MOVEMENT_SPEED = register("generic.movement_speed", 0.7D);
    public static final Attribute ATTACK_DAMAGE = register("generic.attack_damage", 2.0D);

    private static Attribute register(String id, double defaultValue) {
        // The attribute is plain, with no bounds, unlike Minecraft, which registers both of these
        // as ranged attributes with a minimum and a maximum.
        return BuiltInRegistries.ATTRIBUTE.register(new ResourceLocation(id), new Attribute("attribute.name." + id, defaultValue));
    }
}
