/*
 * Defines a fermentation recipe in which up to six ingredients, placed in any order, plus a
 * container item produce an output along with experience and a cook time. Matching reads slots 0
 * to 5 as ingredients and slot 6 as the container. It requires the filled-slot count to equal the
 * ingredient count, a one-to-one pairing from RecipeMatcher, and the same container item. The
 * serializer parses JSON with defaults for experience, cook time and container. Over the network
 * it writes the ingredient count, ingredients, output, container, experience and cook time, and
 * reads them back in that order.
 */
package cn.pririto.festival_delicacies.recipe;

import cn.pririto.festival_delicacies.util.Utils;

import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.core.NonNullList;
import net.minecraft.core.RegistryAccess;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.GsonHelper;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.crafting.CraftingHelper;
import net.minecraftforge.common.util.RecipeMatcher;

@SuppressWarnings("removal")
public class FermentingRecipe implements Recipe<SimpleContainer> {
    private final ResourceLocation id;
    private final ItemStack output;
    /**
     * This is the item required in slot 6. When the JSON gives no container it is
     * ItemStack.f_41583_, and slot 6 is then compared against that stack's item.
     */
    private final ItemStack container;
    private final NonNullList<Ingredient> ingredients;
    private final float experience;
    private final int cookTime;

    public FermentingRecipe(ResourceLocation id, ItemStack output, ItemStack container, NonNullList<Ingredient> ingredients, float experience, int cookTime) {
        this.id = id;
        this.output = output;
        this.ingredients = ingredients;
        this.container = container;
        this.experience = experience;
        this.cookTime = cookTime;
    }

    public ItemStack getContainer() {
        return this.container;
    }

    public float getExperience() {
        return this.experience;
    }

    public int getCookTime() {
        return this.cookTime;
    }

    @Override
    public NonNullList<Ingredient> m_7527_() {
        return ingredients;
    }

    @Override
    public boolean m_5818_(SimpleContainer container, Level level) {
        // Returns false whenever level.f_46443_ is set, before any slot is read.
        if (level.f_46443_) return false;

        ItemStack inputContainer = container.m_8020_(6);
        List<ItemStack> inputs = new ArrayList<>();
        int filled = 0;
        // Counts the filled slots. With ingredients in slots 0, 2 and 4, filled is 3, and only a
        // three-ingredient recipe can match.
        for (int slot = 0; slot < 6; ++slot) {
            ItemStack itemstack = container.m_8020_(slot);
            if (!itemstack.m_41619_()) {
                ++filled;
                inputs.add(itemstack);
            }
        }
        // All three checks must pass. Because RecipeMatcher pairs inputs with ingredients
        // regardless of slot order, ingredients A and B in slots 3 and 0 still match a
        // two-ingredient recipe. Adding a third item anywhere raises filled to 3 and fails the
        // count check.
        return filled == this.ingredients.size() && RecipeMatcher.findMatches(inputs, this.ingredients) != null && this.container.m_41720_() == inputContainer.m_41720_();
    }

    @Override
    public ItemStack m_5874_(SimpleContainer container, RegistryAccess registryAccess) {
        // Hands back the stored output itself, whereas m_8043_ passes it through m_41777_ first.
        return this.output;
    }

    @Override
    public boolean m_8004_(int pWidth, int pHeight) {
        return true;
    }

    @Override
    public ItemStack m_8043_(RegistryAccess registryAccess) {
        return this.output.m_41777_();
    }

    @Override
    public ResourceLocation m_6423_() {
        return id;
    }

    @Override
    public RecipeSerializer<?> m_7707_() {
        return FermentingRecipe.Serializer.INSTANCE;
    }

    @Override
    public RecipeType<?> m_6671_() {
        return Type.INSTANCE;

    }

    public static class Type implements RecipeType<FermentingRecipe> {
        public static final Type INSTANCE = new Type();
    }

    public static class Serializer implements RecipeSerializer<FermentingRecipe> {
        public static final Serializer INSTANCE = new Serializer();

        @Override
        public FermentingRecipe m_6729_(ResourceLocation location, JsonObject json) {
            // The list must hold 1 to 6 entries, one for each ingredient slot checked in m_5818_.
            // Seven entries or an empty list throw.
            NonNullList<Ingredient> ingredients = Utils.readIngredients(GsonHelper.m_13933_(json, "ingredients"));
            if (ingredients.isEmpty()) {
                throw new JsonParseException("No ingredients for fermentation recipe");
            } else if (ingredients.size() > 6) {
                throw new JsonParseException("Too many ingredients for fermentation recipe! The max is 6");
            } else {
                ItemStack output = CraftingHelper.getItemStack(GsonHelper.m_13930_(json, "result"), true);
                // The container is parsed only when m_13900_ reports the key. Otherwise
                // ItemStack.f_41583_ is used.
                ItemStack container = GsonHelper.m_13900_(json, "container") ? CraftingHelper.getItemStack(GsonHelper.m_13930_(json, "container"), true) : ItemStack.f_41583_;
                // Missing "experience" falls back to 0.0F and missing "cookingtime" to 200.
                float experience = GsonHelper.m_13820_(json, "experience", 0.0F);
                int cookTime = GsonHelper.m_13824_(json, "cookingtime", 200);
                return new FermentingRecipe(location, output, container, ingredients, experience, cookTime);
            }
        }

        @Nullable
        @Override
        public FermentingRecipe m_8005_(ResourceLocation id, FriendlyByteBuf buffer) {
            int count = buffer.m_130242_();
            // Creates count placeholder entries of Ingredient.f_43901_. replaceAll then reads one
            // ingredient from the buffer per element in list order, following the writer's loop.
            NonNullList<Ingredient> inputItemsIn = NonNullList.m_122780_(count, Ingredient.f_43901_);
            inputItemsIn.replaceAll(ignored -> Ingredient.m_43940_(buffer));
            ItemStack output = buffer.m_130267_();
            ItemStack container = buffer.m_130267_();
            float experience = buffer.readFloat();
            int cookTime = buffer.m_130242_();
            return new FermentingRecipe(id, output, container, inputItemsIn, experience, cookTime);
        }

        @Override
        public void m_6178_(FriendlyByteBuf buffer, FermentingRecipe recipe) {
            // The count goes first so the reader knows how many ingredients follow. Everything
            // after it must stay in the same order as the reads in m_8005_.
            buffer.m_130130_(recipe.ingredients.size());

            for (Ingredient ingredient : recipe.ingredients) {
                ingredient.m_43923_(buffer);
            }

            buffer.m_130055_(recipe.output);
            buffer.m_130055_(recipe.container);
            buffer.writeFloat(recipe.experience);
            buffer.m_130130_(recipe.cookTime);
        }
    }
}
