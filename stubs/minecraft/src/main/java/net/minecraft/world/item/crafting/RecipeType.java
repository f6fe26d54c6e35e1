// Stand-in for Minecraft's RecipeType: the kind of a recipe (recipes are looked up by it).
package net.minecraft.world.item.crafting;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

public interface RecipeType<T extends Recipe<?>> {
    RecipeType<ShapelessRecipe> CRAFTING = register("crafting");

    static <T extends Recipe<?>> RecipeType<T> register(String id) {
        return BuiltInRegistries.RECIPE_TYPE.register(new ResourceLocation(id), new RecipeType<T>() {
            @Override public String toString() { return id; }
        });
    }
}
