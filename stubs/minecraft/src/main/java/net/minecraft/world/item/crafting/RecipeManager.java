// Stand-in for Minecraft's RecipeManager: the recipes loaded from data/*/recipes, by id and by type.
package net.minecraft.world.item.crafting;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.Container;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.crafting.CraftingHelper;

public class RecipeManager {
    /**
     * Unlike vanilla, where each server's reloadable resources own their own recipe manager, one
     * static instance is shared here.
     */
    public static final RecipeManager INSTANCE = new RecipeManager();
    private final Map<ResourceLocation, Recipe<?>> byName = new LinkedHashMap<>();
    /** Recipes that failed to load, with the reason (vanilla only logs these). */
    public final Map<ResourceLocation, String> errors = new LinkedHashMap<>();

    /** Replaces all recipes; each is read by the serializer registered under its "type", unless its Forge conditions fail. */
    public void m_5787_(Map<ResourceLocation, JsonElement> jsons) {
        byName.clear();
        errors.clear();
        jsons.forEach((id, json) -> {
            if (id.m_135815_().startsWith("_")) return; // Forge: metadata files, not recipes
            try {
                JsonObject obj = json.getAsJsonObject();
                if (CraftingHelper.processConditions(obj, "conditions")) byName.put(id, fromJson(id, obj));
            } catch (RuntimeException e) {
                errors.put(id, e.getMessage());
                System.err.println("Parsing error loading recipe " + id + ": " + e.getMessage());
            }
        });
    }

    public static Recipe<?> fromJson(ResourceLocation id, JsonObject json) {
        if (!json.has("type")) throw new JsonSyntaxException("Missing type, expected to find a string");
        String type = json.get("type").getAsString();
        RecipeSerializer<?> serializer = BuiltInRegistries.RECIPE_SERIALIZER.get(new ResourceLocation(type));
        if (serializer == null) throw new JsonSyntaxException("Invalid or unsupported recipe type '" + type + "'");
        return serializer.m_6729_(id, json);
    }

    public <C extends Container, T extends Recipe<C>> Optional<T> m_44015_(RecipeType<T> type, C container, Level level) {
        return m_44013_(type).stream().filter(r -> r.m_5818_(container, level)).findFirst();
    }

    @SuppressWarnings("unchecked")
    public <C extends Container, T extends Recipe<C>> List<T> m_44013_(RecipeType<T> type) {
        return byName.values().stream().filter(r -> r.m_6671_() == type).map(r -> (T) r).toList();
    }

    public Optional<? extends Recipe<?>> m_44043_(ResourceLocation id) { return Optional.ofNullable(byName.get(id)); }
}
