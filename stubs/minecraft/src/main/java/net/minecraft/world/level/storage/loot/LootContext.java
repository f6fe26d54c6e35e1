// Stand-in for Minecraft's LootContext: the random source and data resolver a loot roll uses (plus Forge's queried table id).
package net.minecraft.world.level.storage.loot;

import javax.annotation.Nullable;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;

public class LootContext {
    private final RandomSource random;
    @Nullable private ResourceLocation queriedLootTableId;

    public LootContext(RandomSource random) { this.random = random; }

    public RandomSource getRandom() { return random; }

    public LootDataResolver m_278643_() { return LootDataManager.INSTANCE; }

    /** Forge: the id of the table first rolled with this context; kept once set. */
    public void setQueriedLootTableId(ResourceLocation id) {
        if (queriedLootTableId == null) queriedLootTableId = id;
    }

    @Nullable public ResourceLocation getQueriedLootTableId() { return queriedLootTableId; }
}
