/*
 * Describes one stove cooking recipe and decides whether a ten-slot inventory satisfies it. The
 * nested Serializer builds recipes from JSON, checking the cooking type and the ingredient count.
 * It also writes recipes to a FriendlyByteBuf and reads them back in one fixed field order.
 * Matching in m_5818_ compares slots 0–8 against the ingredient list in any order, and slot 9
 * against the stored container. The nested Type and Serializer singletons are what m_6671_ and
 * m_7707_ return.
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

public class StoveRecipe implements Recipe<SimpleContainer>
{
    private final ResourceLocation id;
    private final ItemStack output;
    /**
     * Item expected in slot 9; holds ItemStack.f_41583_ when the JSON has no "container" entry.
     */
    private final ItemStack container;
    private final NonNullList<Ingredient> ingredients;
    private final float experience;
    private final int cookTime;
    /**
     * From JSON this is 1 for default, 2 for steam, 3 for fry or 4 for bake; the network path
     * stores whatever integer arrives.
     */
    private final int cookingType;


    /**
     * Stores every argument as given, with no checks; the range checks exist only in the JSON path
     * of Serializer.
     */
    public StoveRecipe(ResourceLocation id, ItemStack output, ItemStack container, NonNullList<Ingredient> ingredients, float experience, int cookTime, int cookingType)
    {
        this.id = id;
        this.output = output;
        this.ingredients = ingredients;
        this.container = container;
        this.experience = experience;
        this.cookTime = cookTime;
        this.cookingType = cookingType;
    }

    /**
     * Returns the stored list itself, so changes made through it affect both matching and
     * serialization.
     */
    @Override
    public NonNullList<Ingredient> m_7527_()
    {
        return this.ingredients;
    }

    public ItemStack getContainer()
    {
        return this.container;
    }
    public int getCookTime()
    {
        return this.cookTime;
    }
    public int getCookingType() {

        return this.cookingType;
    }

    @Override
    public NonNullList<ItemStack> m_7457_(SimpleContainer container)
    {
        return Recipe.super.m_7457_(container);
    }

    public float getExperience()
    {
        return this.experience;
    }

    /**
     * When level.f_46443_ is set, no match is reported at all. Otherwise the occupied stacks from
     * slots 0–8 must pass three tests: their number equals the ingredient count,
     * RecipeMatcher.findMatches pairs each stack with a distinct ingredient regardless of order,
     * and the m_41720_ results of the stored container and slot 9 are the same object. Example: a
     * two-ingredient recipe with three filled slots fails on the count.
     */
    @Override
    public boolean m_5818_(SimpleContainer inventory, Level level)
    {
        if (level.f_46443_)
        {
            return false;
        }
        // Slots 0-8 hold the ingredients, slot 9 holds the container item
        ItemStack inputContainer = inventory.m_8020_(9);
        List<ItemStack> inputs = new ArrayList<>();
        // filled counts the occupied ingredient slots. It must equal the ingredient count, so any
        // extra item blocks the match.
        int filled = 0;
        for (int slot = 0; slot < 9; ++slot)
        {
            ItemStack itemstack = inventory.m_8020_(slot);
            if (!itemstack.m_41619_())
            {
                ++filled;
                inputs.add(itemstack);
            }
        }
        // The && chain stops early, so findMatches runs only when the counts agree.
        return filled == this.ingredients.size() && RecipeMatcher.findMatches(inputs, this.ingredients) != null && this.container.m_41720_() == inputContainer.m_41720_();
    }

    @Override
    public ItemStack m_5874_(SimpleContainer container, RegistryAccess access)
    {
        return this.output;
    }

    /**
     * Accepts any width and height, since matching reads fixed slots rather than a shaped grid.
     */
    @Override
    public boolean m_8004_(int width, int height)
    {
        return true;
    }

    @Override
    public ItemStack m_8043_(RegistryAccess access)
    {
        return this.output.m_41777_();
    }

    @Override
    public ResourceLocation m_6423_()
    {
        return this.id;
    }

    @Override
    public RecipeSerializer<?> m_7707_()
    {
        return Serializer.INSTANCE;
    }

    @Override
    public RecipeType<?> m_6671_()
    {
        return Type.INSTANCE;
    }

    public static class Type implements RecipeType<StoveRecipe>
    {
        public static final Type INSTANCE = new Type();
    }

    public static class Serializer implements RecipeSerializer<StoveRecipe>
    {
        public static final Serializer INSTANCE = new Serializer();

        /**
         * Case-sensitive switch: only the four exact names give 1–4. Any other string, such as
         * "Steam" or "boil", leaves 0, which m_6729_ rejects as an invalid type.
         */
        private int getCookingTypeInt(String type)
        {
            int cookingType = 0;
            switch (type)
            {
                case "default" -> cookingType = 1;
                case "steam" -> cookingType = 2;
                case "fry" -> cookingType = 3;
                case "bake" -> cookingType = 4;
            }
            return cookingType;
        }

        @Override
        public StoveRecipe m_6729_(ResourceLocation location, JsonObject json)
        {
            String cookingType = GsonHelper.m_13851_(json, "cookingType", "default");
            int cookingTypeInt = getCookingTypeInt(cookingType);
            NonNullList<Ingredient> ingredients = Utils.readIngredients(GsonHelper.m_13933_(json, "ingredients"));
            if (cookingTypeInt < 1 || cookingTypeInt > 4)
            {
                throw new JsonParseException("Invalid cooking type");
            }
            // The 1-to-9 limit mirrors the nine ingredient slots scanned by m_5818_; a recipe with
            // ten ingredients could never match.
            if (ingredients.isEmpty())
            {
                throw new JsonParseException("No ingredients for stove recipe");
            }
            if (ingredients.size() > 9)
            {
                throw new JsonParseException("Too many ingredients for stove recipe! The max is 9");
            }

            ItemStack output = CraftingHelper.getItemStack(GsonHelper.m_13930_(json, "result"), true);
            // Without a "container" entry the recipe stores ItemStack.f_41583_, and m_5818_ then
            // compares slot 9 against that.
            ItemStack container = GsonHelper.m_13900_(json, "container") ? CraftingHelper.getItemStack(GsonHelper.m_13930_(json, "container"), true) : ItemStack.f_41583_;
            float experience = GsonHelper.m_13820_(json, "experience", 0.0F);
            // The key is lowercase "cookingtime", unlike "cookingType" above; 200 is passed as the
            // fallback.
            int cookTime = GsonHelper.m_13824_(json, "cookingtime", 200);
            return new StoveRecipe(location, output, container, ingredients, experience, cookTime, cookingTypeInt);
        }

        /**
         * Reads fields in exactly the order m_6178_ writes them. A change to either side must be
         * mirrored on the other, or every later field is read misaligned. Unlike the JSON path, no
         * range checks are applied here.
         */
        @Override
        public @Nullable StoveRecipe m_8005_(ResourceLocation id, FriendlyByteBuf buffer)
        {
            int count = buffer.m_130242_();
            // The list is prefilled to size count, then each entry is replaced in order from the
            // buffer.
            NonNullList<Ingredient> inputItemsIn = NonNullList.m_122780_(count, Ingredient.f_43901_);
            inputItemsIn.replaceAll(ignored -> Ingredient.m_43940_(buffer));
            ItemStack output = buffer.m_130267_();
            ItemStack container = buffer.m_130267_();
            float experience = buffer.readFloat();
            int cookTime = buffer.m_130242_();
            int cookingType = buffer.m_130242_();
            return new StoveRecipe(id, output, container, inputItemsIn, experience, cookTime, cookingType);
        }

        /**
         * Writes the ingredient count first so the reader can size its list, then each ingredient,
         * output, container, experience, cook time and cooking type.
         */
        @Override
        public void m_6178_(FriendlyByteBuf buffer, StoveRecipe recipe)
        {
            buffer.m_130130_(recipe.ingredients.size());
            for (Ingredient ingredient : recipe.ingredients)
            {
                ingredient.m_43923_(buffer);
            }
            buffer.m_130055_(recipe.output);
            buffer.m_130055_(recipe.container);
            buffer.writeFloat(recipe.experience);
            buffer.m_130130_(recipe.cookTime);
            buffer.m_130130_(recipe.cookingType);
        }
    }
}
