/*
 * Declares four recipe kinds: chopping, drying, fermenting and stove. Each kind's singleton Type
 * is registered in one deferred register and its singleton Serializer in the other, both under the
 * festival_delicacies namespace. A kind's path must match across the two registers, or lookups by
 * type and the reading of data files would name different ids. Both registers must be attached to
 * the mod bus before recipes load, or the RegistryObjects stay empty.
 */
package cn.pririto.festival_delicacies.registry;

import cn.pririto.festival_delicacies.recipe.ChoppingRecipe;
import cn.pririto.festival_delicacies.recipe.DryingRecipe;
import cn.pririto.festival_delicacies.recipe.FermentingRecipe;
import cn.pririto.festival_delicacies.recipe.StoveRecipe;

import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Each recipe kind is registered twice under the same name: its type, and the serializer that
 * reads its data files ("type": "festival_delicacies:<name>").
 */
public class ModRecipes {
    public static final DeferredRegister<RecipeType<?>> RECIPE_TYPES = DeferredRegister.create(ForgeRegistries.RECIPE_TYPES, "festival_delicacies");
    public static final DeferredRegister<RecipeSerializer<?>> RECIPE_SERIALIZERS = DeferredRegister.create(ForgeRegistries.RECIPE_SERIALIZERS, "festival_delicacies");

    /**
     * Each supplier returns the recipe class's shared Type instance, so the registry holds that
     * exact object and no new one.
     */
    public static final RegistryObject<RecipeType<ChoppingRecipe>> CHOPPING_TYPE = RECIPE_TYPES.register("chopping", () -> ChoppingRecipe.Type.INSTANCE);
    public static final RegistryObject<RecipeType<DryingRecipe>> DRYING_TYPE = RECIPE_TYPES.register("drying", () -> DryingRecipe.Type.INSTANCE);
    public static final RegistryObject<RecipeType<FermentingRecipe>> FERMENTING_TYPE = RECIPE_TYPES.register("fermenting", () -> FermentingRecipe.Type.INSTANCE);
    public static final RegistryObject<RecipeType<StoveRecipe>> STOVE_TYPE = RECIPE_TYPES.register("stove", () -> StoveRecipe.Type.INSTANCE);

    /**
     * ChoppingBoardTest looks up the chopping path in the serializer registry and casts the result
     * to ChoppingRecipe.Serializer, which works only because of this entry.
     */
    public static final RegistryObject<RecipeSerializer<ChoppingRecipe>> CHOPPING_SERIALIZER = RECIPE_SERIALIZERS.register("chopping", () -> ChoppingRecipe.Serializer.INSTANCE);
    public static final RegistryObject<RecipeSerializer<DryingRecipe>> DRYING_SERIALIZER = RECIPE_SERIALIZERS.register("drying", () -> DryingRecipe.Serializer.INSTANCE);
    public static final RegistryObject<RecipeSerializer<FermentingRecipe>> FERMENTING_SERIALIZER = RECIPE_SERIALIZERS.register("fermenting", () -> FermentingRecipe.Serializer.INSTANCE);
    public static final RegistryObject<RecipeSerializer<StoveRecipe>> STOVE_SERIALIZER = RECIPE_SERIALIZERS.register("stove", () -> StoveRecipe.Serializer.INSTANCE);
}
