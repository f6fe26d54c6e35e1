/*
 * Provides stateless helpers for recipe and block code. They parse recipe JSON arrays into
 * ingredient and result lists, compute a recipe output on the client, and spawn experience. They
 * also match stacks against a built-in tag plus config lists of item and tag ids, drop items with
 * a given motion, and list a tag's items. Each method works only on its arguments and the game's
 * registries, except getResultItem, which reads the current client level.
 */
package cn.pririto.festival_delicacies.util;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.Holder;
import net.minecraft.core.HolderSet;
import net.minecraft.core.NonNullList;
import net.minecraft.core.Registry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.TagKey;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.ExperienceOrb;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.common.crafting.CraftingHelper;
import net.minecraftforge.registries.ForgeRegistries;

public class Utils {

    public static NonNullList<Ingredient> readIngredients(JsonArray ingredientArray)
    {
        // Ingredients for which m_43947_ is true are left out, so the list can be shorter than the
        // JSON array; an empty array gives an empty list.
        NonNullList<Ingredient> ingredients = NonNullList.m_122779_();

        for(int i = 0; i < ingredientArray.size(); ++i)
        {
            Ingredient ingredient = Ingredient.m_43917_(ingredientArray.get(i));
            if (!ingredient.m_43947_()) ingredients.add(ingredient);
        }

        return ingredients;
    }

    public static NonNullList<ItemStack> readResults(JsonArray resultArray) {
        NonNullList<ItemStack> results = NonNullList.m_122779_();

        for (JsonElement element : resultArray) {
            // The true flag asks CraftingHelper to read NBT too; every element must be a JSON
            // object, or getAsJsonObject throws.
            ItemStack result = CraftingHelper.getItemStack(element.getAsJsonObject(), true);
            if (!result.m_41619_()) results.add(result);
        }

        return results;
    }


    @OnlyIn(Dist.CLIENT)
    public static ItemStack getResultItem(Recipe<?> recipe){
        Minecraft minecraft = Minecraft.m_91087_();
        ClientLevel level = minecraft.f_91073_;
        // With no client level loaded there is no registry access for the recipe, so this fails at
        // once with a clear message.
        if(level == null) throw new NullPointerException("level must not be null.");
        RegistryAccess registryAccess = level.m_9598_();
        return recipe.m_8043_(registryAccess);
    }


    public static void splitAndSpawnExperience(ServerLevel level, Vec3 pos, int craftedAmount, float experience) {
        int expTotal = Mth.m_14143_(craftedAmount * experience);
        float expFraction = Mth.m_14187_(craftedAmount * experience);
        // One extra point is added with probability equal to the leftover fraction, so a fraction
        // of 0.25 gives the extra point about one time in four.
        if (expFraction != 0.0F && Math.random() < expFraction) {
            ++expTotal;
        }

        ExperienceOrb.m_147082_(level, pos, expTotal);
    }
//检测配置内填写的物品。
    public static boolean checkItem(ForgeConfigSpec.ConfigValue<List<? extends String>> config, ItemStack itemStack){
        // Strings that m_135820_ turns into null are skipped rather than failing the whole check;
        // an empty list always gives false.
        for(String str: config.get()) {
            ResourceLocation itemId = ResourceLocation.m_135820_(str);
            if(itemId != null) {

                Item item =  ForgeRegistries.ITEMS.getValue(itemId);

                // The comparison is by identity, which works because each registered item exists
                // as one instance.
                if (item == itemStack.m_41720_()) return true;

            }
        }
        return false;
    }
    //检测配置内填写的标签。
    public static boolean checkTag(ForgeConfigSpec.ConfigValue<List<? extends String>> config, ItemStack itemStack){
        // Entries are read as tag ids, not item ids; the tag is not checked for existence, so an
        // unknown tag simply never matches.
        for(String str: config.get()) {
            ResourceLocation tagId = ResourceLocation.m_135820_(str);
            if(tagId != null) {

                TagKey<Item> tag = TagKey.m_203882_(Registries.f_256913_, tagId);

                if (itemStack.m_204117_(tag)) return true;

            }
        }
        return false;
    }

    //检测配置内填写的物品和标签。
    public static boolean checkItemAndTag(TagKey<Item> itemTagKey, ForgeConfigSpec.ConfigValue<List<? extends String>> itemConfig, ForgeConfigSpec.ConfigValue<List<? extends String>> tagConfig, ItemStack itemStack){
        // The built-in tag is tested first, then config item ids, then config tag ids; the ||
        // stops at the first match.
        return itemStack.m_204117_(itemTagKey) || checkItem(itemConfig, itemStack) || checkTag(tagConfig, itemStack);
    }

    public static void dropItem(Level pLevel, ItemStack pStack, double pX, double pY, double pZ, double pMotionX, double pMotionY, double pMotionZ) {
        ItemEntity itemEntity = new ItemEntity(pLevel, pX, pY, pZ, pStack);
        // Motion is applied before the entity is handed to m_7967_.
        itemEntity.m_20334_(pMotionX, pMotionY, pMotionZ);
        pLevel.m_7967_(itemEntity);
    }

    public static List<Item> getItemsByTag(RegistryAccess registryAccess, TagKey<Item> tagKey) {
        try {
            // Any IllegalStateException in the lookup is caught below. This includes the one
            // thrown for an absent tag.
            Registry<Item> itemRegistry = registryAccess.m_175515_(ForgeRegistries.ITEMS.getRegistryKey());
            HolderSet.Named<Item> tagEntries = itemRegistry.m_203431_(tagKey)
                    .orElseThrow(() -> new IllegalStateException("Tag not found: " + tagKey.f_203868_()));

            return tagEntries.m_203614_()
                    .map(Holder::m_203334_)
                    .collect(Collectors.toList());
        } catch (IllegalStateException e) {
            // Callers cannot tell an unknown tag from an empty one, since both yield an empty
            // list.
            return new ArrayList<>();
        }
    }
}
