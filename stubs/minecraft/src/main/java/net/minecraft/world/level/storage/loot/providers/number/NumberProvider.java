// Stand-in for Minecraft's NumberProvider: a constant or uniform number read from loot-table JSON.
package net.minecraft.world.level.storage.loot.providers.number;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import net.minecraft.util.GsonHelper;
import net.minecraft.world.level.storage.loot.LootContext;

public record NumberProvider(float min, float max) {
    /** A plain number, {"type":"minecraft:constant","value":v}, or {"type":"minecraft:uniform","min":a,"max":b}. */
    public static NumberProvider fromJson(JsonElement json) {
        if (json.isJsonPrimitive()) return new NumberProvider(json.getAsFloat(), json.getAsFloat());
        JsonObject o = json.getAsJsonObject();
        String type = GsonHelper.m_13851_(o, "type", o.has("value") ? "minecraft:constant" : "minecraft:uniform");
        return switch (type) {
            case "minecraft:constant", "constant" -> new NumberProvider(o.get("value").getAsFloat(), o.get("value").getAsFloat());
            // Minecraft lets min and max be nested number providers and has binomial and score
            // types; this stub reads plain numbers only and throws on other types.
            case "minecraft:uniform", "uniform" -> new NumberProvider(o.get("min").getAsFloat(), o.get("max").getAsFloat());
            default -> throw new JsonParseException("Unknown number provider type " + type);
        };
    }

    public float getFloat(LootContext context) {
        return min == max ? min : min + context.getRandom().m_188501_() * (max - min);
    }

    public int getInt(LootContext context) {
        if (min == max) return Math.round(min);
        int lo = (int) Math.floor(min), hi = (int) Math.floor(max);
        return hi <= lo ? lo : lo + context.getRandom().m_188503_(hi - lo + 1);
    }
}
