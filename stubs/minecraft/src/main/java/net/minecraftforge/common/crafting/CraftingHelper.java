// Stand-in for Forge's CraftingHelper: item stacks, items and load conditions from recipe JSON.
package net.minecraftforge.common.crafting;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import java.util.Map;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.ByteTag;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.DoubleTag;
import net.minecraft.nbt.IntTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.StringTag;
import net.minecraft.nbt.Tag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.fml.ModList;

public class CraftingHelper {
    /** {"item": id, "count": n (default 1), "nbt": object or JSON string (only when readNBT)}. */
    public static ItemStack getItemStack(JsonObject json, boolean readNBT) {
        if (!json.has("item")) throw new JsonSyntaxException("Missing item, expected to find a string");
        ItemStack stack = new ItemStack(getItem(json.get("item").getAsString(), true), json.has("count") ? json.get("count").getAsInt() : 1);
        if (readNBT && json.has("nbt")) {
            JsonElement nbt = json.get("nbt");
            // Forge parses a string nbt value as SNBT; this stub parses it as JSON, so SNBT text
            // such as 1b or unquoted keys fails.
            stack.m_41751_((CompoundTag) toNbt(nbt.isJsonPrimitive() ? JsonParser.parseString(nbt.getAsString()) : nbt));
        }
        return stack;
    }

    public static Item getItem(String name, boolean disallowsAirInRecipe) {
        Item item = BuiltInRegistries.ITEM.get(new ResourceLocation(name));
        if (item == null) throw new JsonSyntaxException("Unknown item '" + name + "'");
        if (disallowsAirInRecipe && item == Items.AIR) throw new JsonSyntaxException("Invalid item: " + name);
        return item;
    }

    // JSON values as NBT: whole numbers as ints, other numbers as doubles, booleans as bytes
    private static Tag toNbt(JsonElement json) {
        if (json.isJsonObject()) {
            CompoundTag tag = new CompoundTag();
            for (Map.Entry<String, JsonElement> e : json.getAsJsonObject().entrySet()) tag.m_128365_(e.getKey(), toNbt(e.getValue()));
            return tag;
        }
        if (json.isJsonArray()) {
            ListTag list = new ListTag();
            json.getAsJsonArray().forEach(e -> list.add(toNbt(e)));
            return list;
        }
        var p = json.getAsJsonPrimitive();
        if (p.isBoolean()) return new ByteTag(p.getAsBoolean() ? (byte) 1 : (byte) 0);
        if (p.isNumber()) {
            double d = p.getAsDouble();
            return d == Math.rint(d) && Math.abs(d) <= Integer.MAX_VALUE ? new IntTag((int) d) : new DoubleTag(d);
        }
        return new StringTag(p.getAsString());
    }

    /** True unless one of the json's Forge load conditions (json[memberName]) fails. */
    public static boolean processConditions(JsonObject json, String memberName) {
        if (!json.has(memberName)) return true;
        for (JsonElement c : json.getAsJsonArray(memberName)) if (!test(c.getAsJsonObject())) return false;
        return true;
    }

    private static boolean test(JsonObject c) {
        String type = c.has("type") ? c.get("type").getAsString() : "";
        // Forge also looks up condition types that mods register; here any type not listed below
        // throws.
        switch (type) {
            case "forge:true": return true;
            case "forge:false": return false;
            case "forge:not": return !test(c.getAsJsonObject("value"));
            case "forge:and": return processConditions(c, "values");
            case "forge:or":
                for (JsonElement e : c.getAsJsonArray("values")) if (test(e.getAsJsonObject())) return true;
                return false;
            case "forge:mod_loaded": return ModList.get().isLoaded(c.get("modid").getAsString());
            case "forge:item_exists": return BuiltInRegistries.ITEM.containsKey(new ResourceLocation(c.get("item").getAsString()));
            case "forge:tag_empty": return BuiltInRegistries.ITEM.getTagValues(TagKey.m_203882_(Registries.f_256913_, new ResourceLocation(c.get("tag").getAsString()))).isEmpty();
            default: throw new JsonSyntaxException("Unknown condition type: " + type);
        }
    }
}
