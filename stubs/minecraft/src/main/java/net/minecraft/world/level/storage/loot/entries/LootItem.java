// Stand-in for Minecraft's LootItem entry: a weighted "minecraft:item" (or "minecraft:empty") pool entry.
package net.minecraft.world.level.storage.loot.entries;

import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import java.util.function.Consumer;
import javax.annotation.Nullable;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.GsonHelper;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.functions.LootItemFunction;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;

/**
 * Minecraft splits this into LootItem and a separate empty-entry class and also reads a quality;
 * this stub decodes both entry types here and ignores quality.
 */
public class LootItem {
    @Nullable private final Item item;
    private final int weight;
    private final LootItemCondition[] conditions;
    private final LootItemFunction[] functions;

    private LootItem(@Nullable Item item, int weight, LootItemCondition[] conditions, LootItemFunction[] functions) {
        this.item = item;
        this.weight = weight;
        this.conditions = conditions;
        this.functions = functions;
    }

    public static LootItem fromJson(JsonObject json) {
        String type = new ResourceLocation(GsonHelper.getAsString(json, "type")).toString();
        Item item = null;
        if (type.equals("minecraft:item")) {
            ResourceLocation id = new ResourceLocation(GsonHelper.getAsString(json, "name"));
            item = BuiltInRegistries.ITEM.get(id);
            if (item == null) throw new JsonParseException("Unknown item " + id);
        } else if (!type.equals("minecraft:empty")) throw new JsonParseException("Unknown loot entry type " + type);
        return new LootItem(item, GsonHelper.m_13824_(json, "weight", 1),
                LootItemCondition.fromJsonArray(json, "conditions"), LootItemFunction.fromJsonArray(json, "functions"));
    }

    public boolean canRun(LootContext context) { return LootItemCondition.all(conditions, context); }

    public int getWeight() { return weight; }

    public void createItemStack(Consumer<ItemStack> output, LootContext context) {
        if (item != null) output.accept(LootItemFunction.applyAll(functions, new ItemStack(item), context));
    }
}
