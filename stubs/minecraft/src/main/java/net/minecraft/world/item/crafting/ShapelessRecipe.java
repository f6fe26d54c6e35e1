// Stand-in for Minecraft's ShapelessRecipe: ingredients in any slots give one result.
package net.minecraft.world.item.crafting;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.core.NonNullList;
import net.minecraft.core.RegistryAccess;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.crafting.CraftingHelper;
import net.minecraftforge.common.util.RecipeMatcher;

/**
 * Has no group or recipe-book category, which Minecraft's ShapelessRecipe reads from "group" and
 * "category".
 */
public class ShapelessRecipe implements Recipe<Container> {
    private final ResourceLocation id;
    private final ItemStack result;
    private final NonNullList<Ingredient> ingredients;

    public ShapelessRecipe(ResourceLocation id, ItemStack result, NonNullList<Ingredient> ingredients) {
        this.id = id;
        this.result = result;
        this.ingredients = ingredients;
    }

    /** Every non-empty slot is used by exactly one ingredient. */
    @Override public boolean m_5818_(Container container, Level level) {
        List<ItemStack> inputs = new ArrayList<>();
        for (int i = 0; i < container.m_6643_(); i++) if (!container.m_8020_(i).m_41619_()) inputs.add(container.m_8020_(i));
        return inputs.size() == ingredients.size() && RecipeMatcher.findMatches(inputs, ingredients) != null;
    }

    @Override public ItemStack m_5874_(Container container, RegistryAccess access) { return result.m_41777_(); }
    @Override public boolean m_8004_(int width, int height) { return width * height >= ingredients.size(); }
    @Override public ItemStack m_8043_(RegistryAccess access) { return result; }
    @Override public ResourceLocation m_6423_() { return id; }
    @Override public RecipeSerializer<?> m_7707_() { return RecipeSerializer.SHAPELESS_RECIPE; }
    @Override public RecipeType<?> m_6671_() { return RecipeType.CRAFTING; }
    @Override public NonNullList<Ingredient> m_7527_() { return ingredients; }

    public static class Serializer implements RecipeSerializer<ShapelessRecipe> {
        @Override public ShapelessRecipe m_6729_(ResourceLocation id, JsonObject json) {
            NonNullList<Ingredient> ingredients = NonNullList.m_122779_();
            if (!json.has("ingredients") || !json.get("ingredients").isJsonArray()) throw new JsonParseException("Missing ingredients, expected to find a JsonArray");
            for (JsonElement e : json.getAsJsonArray("ingredients")) {
                // An empty array entry just becomes an empty ingredient and is skipped, whereas
                // Minecraft rejects an empty array in a shapeless recipe.
                Ingredient ingredient = Ingredient.m_43917_(e);
                if (!ingredient.m_43947_()) ingredients.add(ingredient);
            }
            if (ingredients.isEmpty()) throw new JsonParseException("No ingredients for shapeless recipe");
            if (ingredients.size() > 9) throw new JsonParseException("Too many ingredients for shapeless recipe. The maximum is 9");
            if (!json.has("result") || !json.get("result").isJsonObject()) throw new JsonParseException("Missing result, expected to find a JsonObject");
            return new ShapelessRecipe(id, CraftingHelper.getItemStack(json.getAsJsonObject("result"), true), ingredients);
        }

        @Override public ShapelessRecipe m_8005_(ResourceLocation id, FriendlyByteBuf buffer) {
            NonNullList<Ingredient> ingredients = NonNullList.m_122780_(buffer.m_130242_(), Ingredient.f_43901_);
            ingredients.replaceAll(i -> Ingredient.m_43940_(buffer));
            return new ShapelessRecipe(id, buffer.m_130267_(), ingredients);
        }

        @Override public void m_6178_(FriendlyByteBuf buffer, ShapelessRecipe recipe) {
            // Writes only count, ingredients and result, whereas Minecraft writes group and
            // category first, so the packet layouts differ.
            buffer.m_130130_(recipe.ingredients.size());
            recipe.ingredients.forEach(i -> i.m_43923_(buffer));
            buffer.m_130055_(recipe.result);
        }
    }
}
