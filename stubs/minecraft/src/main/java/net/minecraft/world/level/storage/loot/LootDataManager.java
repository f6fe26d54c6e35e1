// Stand-in for Minecraft's LootDataManager: the loot tables read from data/*/loot_tables.
package net.minecraft.world.level.storage.loot;

import com.google.gson.JsonElement;
import java.util.HashMap;
import java.util.Map;
import net.minecraft.resources.ResourceLocation;

public class LootDataManager implements LootDataResolver {
    public static final LootDataManager INSTANCE = new LootDataManager();
    private final Map<ResourceLocation, LootTable> tables = new HashMap<>();

    public void apply(Map<ResourceLocation, JsonElement> files) {
        tables.clear();
        files.forEach((id, json) -> {
            try {
                tables.put(id, new LootTable(id, json.getAsJsonObject()));
            } catch (RuntimeException e) {
                System.err.println("Couldn't parse loot table " + id + ": " + e);
            }
        });
    }

    /** The table with this id, or an empty table when there is none. */
    @Override public LootTable m_278676_(ResourceLocation id) { return tables.getOrDefault(id, LootTable.EMPTY); }

    public LootTable getLootTable(ResourceLocation id) { return m_278676_(id); }
}
