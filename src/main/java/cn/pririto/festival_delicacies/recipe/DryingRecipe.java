/*
 * Defines a recipe that turns one input stack into one result stack, along with its singleton type
 * and serializer. Parsing from JSON requires both an "ingredient" and a "result" object that are
 * not empty. The network form is the input stack followed by the result stack, read back in that
 * order. Matching needs a one-slot container whose slot 0 passes m_150930_ against the input's
 * item, and both result methods return the stored result field.
 */
package cn.pririto.festival_delicacies.recipe;

import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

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

public class DryingRecipe implements Recipe<SimpleContainer> {
    private final ResourceLocation id;
    private final ItemStack input;
    private final ItemStack result;

    public DryingRecipe(ResourceLocation id, ItemStack input, ItemStack result) {
        this.id = id;
        this.input = input;
        this.result = result;
    }

    @Override
    public boolean m_5818_(SimpleContainer container, Level level) {
        // A container with any slot count other than one never matches. Only slot 0 is compared
        // with input.m_41720_().
        return container.m_6643_() == 1 && container.m_8020_(0).m_150930_(input.m_41720_());
    }

    @Override
    public ItemStack m_5874_(SimpleContainer container, RegistryAccess registryAccess) {
        // Returns the stored result field directly, without going through m_41777_.
        return result;
    }

    @Override
    public boolean m_8004_(int pWidth, int pHeight) {
        // Every grid size is accepted.
        return true;
    }

    @Override
    public ItemStack m_8043_(RegistryAccess registryAccess) {
        return result;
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

    public static class Type implements RecipeType<DryingRecipe> {
        /**
         * Making the constructor private leaves INSTANCE as the sole Type.
         */
        private Type() {
        }

        public static final Type INSTANCE = new Type();
    }

    public static class Serializer implements RecipeSerializer<DryingRecipe> {
        public static final Serializer INSTANCE = new Serializer();

        @Override
        public DryingRecipe m_6729_(ResourceLocation recipeId, JsonObject serializedRecipe) {
            // The ingredient is validated first and the result second. Either one being empty
            // under m_41619_ throws a JsonParseException that names the missing part.
            ItemStack input = CraftingHelper.getItemStack(GsonHelper.m_13930_(serializedRecipe, "ingredient"), true);
            if (input.m_41619_()) {
                throw new JsonParseException("No ingredient for drying recipe");
            } else {
                ItemStack result = CraftingHelper.getItemStack(GsonHelper.m_13930_(serializedRecipe, "result"), true);
                if (result.m_41619_()) {
                    throw new JsonParseException("There is no result for drying recipe!");
                } else {
                    return new DryingRecipe(recipeId, input, result);
                }
            }
        }

        @Nullable
        @Override
        public DryingRecipe m_8005_(ResourceLocation recipeId, FriendlyByteBuf buffer) {
            // The two stacks are read in the order m_6178_ writes them: input first, then result.
            ItemStack input = buffer.m_130267_();
            ItemStack result = buffer.m_130267_();
            return new DryingRecipe(recipeId, input, result);

        }

        @Override
        public void m_6178_(FriendlyByteBuf buffer, DryingRecipe recipe) {
            // Swapping these two writes would swap input and result on the receiving side.
            buffer.m_130055_(recipe.input);
            buffer.m_130055_(recipe.result);
        }
    }
}
