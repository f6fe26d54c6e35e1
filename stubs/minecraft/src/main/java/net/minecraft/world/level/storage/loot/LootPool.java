// Stand-in for Minecraft's LootPool: rolls its weighted entries a number of times when its conditions pass.
package net.minecraft.world.level.storage.loot;

import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import net.minecraft.util.GsonHelper;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.entries.LootItem;
import net.minecraft.world.level.storage.loot.functions.LootItemFunction;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.minecraft.world.level.storage.loot.providers.number.NumberProvider;

public class LootPool {
    private final NumberProvider rolls;
    private final List<LootItem> entries = new ArrayList<>();
    private final LootItemCondition[] conditions;
    private final LootItemFunction[] functions;

    LootPool(JsonObject json) {
        rolls = NumberProvider.fromJson(json.get("rolls"));
        GsonHelper.m_13933_(json, "entries").forEach(e -> entries.add(LootItem.fromJson(e.getAsJsonObject())));
        conditions = LootItemCondition.fromJsonArray(json, "conditions");
        functions = LootItemFunction.fromJsonArray(json, "functions");
    }

    public void addRandomItems(Consumer<ItemStack> output, LootContext context) {
        if (!LootItemCondition.all(conditions, context)) return;
        Consumer<ItemStack> withFunctions = stack -> output.accept(LootItemFunction.applyAll(functions, stack, context));
        // No bonus_rolls are added for luck here, unlike Minecraft's pool.
        for (int n = rolls.getInt(context); n > 0; n--) {
            List<LootItem> usable = entries.stream().filter(e -> e.canRun(context) && e.getWeight() > 0).toList();
            int total = usable.stream().mapToInt(LootItem::getWeight).sum();
            if (total == 0) continue;
            // A draw is taken even when only one entry is usable, whereas Minecraft hands that
            // single entry out without using the random source.
            int pick = context.getRandom().m_188503_(total);
            for (LootItem entry : usable) {
                pick -= entry.getWeight();
                if (pick < 0) {
                    entry.createItemStack(withFunctions, context);
                    break;
                }
            }
        }
    }
}
