// Stand-in for Minecraft's LootContext: the random source, data resolver and broken block's state a loot roll uses (plus Forge's queried table id).
package net.minecraft.world.level.storage.loot;

import javax.annotation.Nullable;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.state.BlockState;

public class LootContext {
    private final RandomSource random;
    @Nullable private final BlockState blockState;
    @Nullable private ResourceLocation queriedLootTableId;

    public LootContext(RandomSource random) { this(random, null); }

    /** A roll for a broken block, whose state the table's conditions read. */
    public LootContext(RandomSource random, @Nullable BlockState blockState) {
        this.random = random;
        this.blockState = blockState;
    }

    public RandomSource getRandom() { return random; }

    @Nullable public BlockState getBlockState() { return blockState; }

    public LootDataResolver m_278643_() { return LootDataManager.INSTANCE; }

    /** Forge: the id of the table first rolled with this context; kept once set. */
    public void setQueriedLootTableId(ResourceLocation id) {
        if (queriedLootTableId == null) queriedLootTableId = id;
    }

    @Nullable public ResourceLocation getQueriedLootTableId() { return queriedLootTableId; }
}
