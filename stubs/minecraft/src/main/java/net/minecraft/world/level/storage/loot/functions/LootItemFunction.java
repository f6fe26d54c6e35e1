// Stand-in for Minecraft's LootItemFunction: changes a rolled stack, decoded from its "function" JSON.
package net.minecraft.world.level.storage.loot.functions;

import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import java.util.function.BiFunction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.GsonHelper;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.minecraft.world.level.storage.loot.providers.number.NumberProvider;

public interface LootItemFunction extends BiFunction<ItemStack, LootContext, ItemStack> {
    static LootItemFunction fromJson(JsonObject json) {
        String type = new ResourceLocation(GsonHelper.getAsString(json, "function")).toString();
        LootItemCondition[] conditions = LootItemCondition.fromJsonArray(json, "conditions");
        // Only set_count is decoded here; Minecraft's other built-in function types throw in this
        // stub.
        LootItemFunction function = switch (type) {
            case "minecraft:set_count" -> {
                NumberProvider count = NumberProvider.fromJson(json.get("count"));
                boolean add = json.has("add") && json.get("add").getAsBoolean();
                yield (stack, ctx) -> {
                    // Minecraft also caps the new count at the stack's max stack size; this stub
                    // only floors it at zero.
                    stack.m_41764_(Math.max(0, (add ? stack.m_41613_() : 0) + count.getInt(ctx)));
                    return stack;
                };
            }
            default -> throw new JsonParseException("Unknown loot function " + type);
        };
        return (stack, ctx) -> LootItemCondition.all(conditions, ctx) ? function.apply(stack, ctx) : stack;
    }

    static LootItemFunction[] fromJsonArray(JsonObject json, String key) {
        if (!GsonHelper.m_13900_(json, key)) return new LootItemFunction[0];
        var array = GsonHelper.m_13933_(json, key);
        LootItemFunction[] out = new LootItemFunction[array.size()];
        for (int i = 0; i < out.length; i++) out[i] = fromJson(array.get(i).getAsJsonObject());
        return out;
    }

    static ItemStack applyAll(LootItemFunction[] functions, ItemStack stack, LootContext context) {
        for (LootItemFunction f : functions) stack = f.apply(stack, context);
        return stack;
    }
}
