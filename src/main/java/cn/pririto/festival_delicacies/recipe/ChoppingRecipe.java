/*
 * Defines a recipe that turns one input item into one to three result stacks, along with its
 * singleton type and serializer. The serializer builds recipes from JSON, requiring a non-empty
 * ingredient and between one and three results. It sends recipes over the network by writing the
 * input, a result count and each result, and reads them back in the same order. Matching looks
 * only at a one-slot container, and the single-result methods report the first entry of results.
 */
package cn.pririto.festival_delicacies.recipe;

import cn.pririto.festival_delicacies.util.Utils;

import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import net.minecraft.core.NonNullList;
import net.minecraft.core.RegistryAccess;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.GsonHelper;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.crafting.CraftingHelper;

import org.jetbrains.annotations.Nullable;

public class ChoppingRecipe implements Recipe<SimpleContainer> {
    private final ResourceLocation id;
    private final ItemStack input;
    /**
     * Recipes parsed from JSON hold one to three stacks here. Recipes read from the network can
     * hold fewer, because the reader drops empty stacks.
     */
    private final NonNullList<ItemStack> results;

    public ChoppingRecipe(ResourceLocation id, ItemStack input, NonNullList<ItemStack> results) {
        this.id = id;
        this.input = input;
        this.results = results;
    }

    public ItemStack getInput() {
        return input;
    }

    /**
     * Builds a new list on every call, filled by passing each stored stack through m_41777_.
     * Adding to or removing from the returned list therefore leaves results unchanged.
     */
    public NonNullList<ItemStack> getResultsList() {
        NonNullList<ItemStack> resultList = NonNullList.m_122779_();
        results.forEach(result -> resultList.add(result.m_41777_()));
        return resultList;
    }

    @Override
    public boolean m_5818_(SimpleContainer container, Level level) {
        // Only a container with exactly one slot can match. Slot 0 is tested against
        // input.m_41720_() through m_150930_.
        return container.m_6643_() == 1 && container.m_8020_(0).m_150930_(input.m_41720_());
    }

    @Override
    public ItemStack m_5874_(SimpleContainer container, RegistryAccess registryAccess) {
        // Returns just the first result. Any further results are reached through getResultsList.
        return results.get(0);
    }

    @Override
    public boolean m_8004_(int pWidth, int pHeight) {
        // Returns true for every width and height.
        return true;
    }

    @Override
    public ItemStack m_8043_(RegistryAccess registryAccess) {
        return results.get(0);
    }

    @Override
    public ResourceLocation m_6423_() {
        return id;
    }

    @Override
    public RecipeSerializer<?> m_7707_() {
        return Serializer.INSTANCE;
    }

    @Override
    public RecipeType<?> m_6671_() {
        return Type.INSTANCE;
    }

    public static class Type implements RecipeType<ChoppingRecipe> {
        /**
         * The private constructor keeps INSTANCE as the only Type.
         */
        private Type() {
        }

        public static final Type INSTANCE = new Type();
    }

    public static class Serializer implements RecipeSerializer<ChoppingRecipe> {
        public static final Serializer INSTANCE = new Serializer();

        @Override
        public ChoppingRecipe m_6729_(ResourceLocation recipeId, JsonObject serializedRecipe) {
            // "ingredient" must be a JSON object, and a stack for which m_41619_ holds rejects the
            // whole recipe.
            ItemStack input = CraftingHelper.getItemStack(GsonHelper.m_13930_(serializedRecipe, "ingredient"), true);
            if (input.m_41619_()) {
                throw new JsonParseException("No ingredient for chopping recipe");
            } else {
                NonNullList<ItemStack> results = Utils.readResults(GsonHelper.m_13933_(serializedRecipe, "results"));
                // Four or more results throw, zero results throw, and one to three are accepted.
                // This keeps results.get(0) within range for JSON-built recipes.
                if (results.size() > 3) {
                    throw new JsonParseException("Too many results for chopping recipe! The maximum is 3");
                } else if (results.isEmpty()) {
                    throw new JsonParseException("There is no result for chopping recipe!");
                } else {
                    return new ChoppingRecipe(recipeId, input, results);
                }
            }
        }

        @Nullable
        @Override
        public ChoppingRecipe m_8005_(ResourceLocation recipeId, FriendlyByteBuf buffer) {
            ItemStack input = buffer.m_130267_();
            NonNullList<ItemStack> results = NonNullList.m_122779_();
            // Reads the count written by m_6178_, then that many stacks, skipping empty ones.
            // Three written stacks with one empty therefore give a list of two.
            int size = buffer.readInt();
            for (int i = 0; i < size; i++) {
                ItemStack stack = buffer.m_130267_();
                if (!stack.m_41619_()) {
                    results.add(stack);
                }
            }
            return new ChoppingRecipe(recipeId, input, results);

        }

        @Override
        public void m_6178_(FriendlyByteBuf buffer, ChoppingRecipe recipe) {
            // The write order (input, count, then each result) must match the read order in
            // m_8005_.
            buffer.m_130055_(recipe.input);
            int size = recipe.results.size();
            buffer.writeInt(size);
            for (ItemStack result : recipe.results) {
                buffer.m_130055_(result);
            }
        }
    }
}
