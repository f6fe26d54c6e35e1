// Stand-in for Minecraft's LootTable: pools rolled into item stacks, then Forge's global loot modifiers.
package net.minecraft.world.level.storage.loot;

import com.google.gson.JsonObject;
import it.unimi.dsi.fastutil.objects.ObjectArrayList;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.GsonHelper;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.functions.LootItemFunction;
import net.minecraftforge.common.loot.IGlobalLootModifier;
import net.minecraftforge.common.loot.LootModifierManager;

public class LootTable {
    public static final LootTable EMPTY = new LootTable(new ResourceLocation("empty"), new JsonObject());
    private final ResourceLocation id;
    private final List<LootPool> pools = new ArrayList<>();
    private final LootItemFunction[] functions;

    LootTable(ResourceLocation id, JsonObject json) {
        this.id = id;
        if (GsonHelper.m_13900_(json, "pools")) GsonHelper.m_13933_(json, "pools").forEach(p -> pools.add(new LootPool(p.getAsJsonObject())));
        functions = LootItemFunction.fromJsonArray(json, "functions");
    }

    /**
     * No visited tables are tracked, so a table reached again during its own roll is not caught as
     * a loop, the way Minecraft's table roll catches and skips it.
     */
    public void m_79131_(LootContext context, Consumer<ItemStack> output) {
        Consumer<ItemStack> withFunctions = stack -> output.accept(LootItemFunction.applyAll(functions, stack, context));
        for (LootPool pool : pools) pool.addRandomItems(withFunctions, context);
    }

    /** Rolls the table, applies every global loot modifier, then splits stacks larger than their item allows. */
    public ObjectArrayList<ItemStack> getRandomItems(LootContext context) {
        context.setQueriedLootTableId(id);
        ObjectArrayList<ItemStack> loot = new ObjectArrayList<>();
        m_79131_(context, loot::add);
        for (IGlobalLootModifier modifier : LootModifierManager.INSTANCE.getAllLootMods()) loot = modifier.apply(loot, context);
        ObjectArrayList<ItemStack> out = new ObjectArrayList<>();
        for (ItemStack stack : loot) {
            while (stack.m_41613_() > stack.m_41741_()) out.add(stack.m_41620_(stack.m_41741_()));
            if (!stack.m_41619_()) out.add(stack);
        }
        return out;
    }
}
