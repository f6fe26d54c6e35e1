// Stand-in for Minecraft's LootItemCondition: a test on the loot context, decoded from its "condition" JSON.
package net.minecraft.world.level.storage.loot.predicates;

import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Predicate;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.GsonHelper;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraftforge.common.loot.LootTableIdCondition;

public interface LootItemCondition extends Predicate<LootContext> {
    static LootItemCondition fromJson(JsonObject json) {
        String type = new ResourceLocation(GsonHelper.getAsString(json, "condition")).toString();
        // Only these four condition types are decoded; Minecraft's other built-in conditions throw
        // here.
        return switch (type) {
            case "minecraft:random_chance" -> {
                float chance = json.get("chance").getAsFloat();
                yield ctx -> ctx.getRandom().m_188501_() < chance;
            }
            // no explosion happens in the stand-in, so everything survives one
            case "minecraft:survives_explosion" -> ctx -> true;
            // the broken block is this block, and each named property has the given value
            case "minecraft:block_state_property" -> {
                Block block = BuiltInRegistries.BLOCK.get(new ResourceLocation(GsonHelper.getAsString(json, "block")));
                Map<String, String> properties = new HashMap<>();
                // Minecraft also accepts a min/max range object as a property value; this stub
                // reads each value as a string, so a range throws and only exact matches count.
                if (json.has("properties")) json.getAsJsonObject("properties").entrySet().forEach(e -> properties.put(e.getKey(), e.getValue().getAsString()));
                if (block == null) throw new JsonParseException("Unknown block " + json.get("block"));
                yield ctx -> {
                    BlockState state = ctx.getBlockState();
                    if (state == null || state.m_60734_() != block) return false;
                    Map<String, String> values = new HashMap<>();
                    state.getValues().forEach((property, value) -> values.put(property.getName(), ((Property) property).getName((Comparable) value)));
                    return values.entrySet().containsAll(properties.entrySet());
                };
            }
            case "forge:loot_table_id" -> new LootTableIdCondition(new ResourceLocation(GsonHelper.getAsString(json, "loot_table_id")));
            default -> throw new JsonParseException("Unknown loot condition " + type);
        };
    }

    static LootItemCondition[] fromJsonArray(JsonObject json, String key) {
        if (!GsonHelper.m_13900_(json, key)) return new LootItemCondition[0];
        var array = GsonHelper.m_13933_(json, key);
        LootItemCondition[] out = new LootItemCondition[array.size()];
        for (int i = 0; i < out.length; i++) out[i] = fromJson(array.get(i).getAsJsonObject());
        return out;
    }

    static boolean all(LootItemCondition[] conditions, LootContext context) {
        for (LootItemCondition c : conditions) if (!c.test(context)) return false;
        return true;
    }
}
