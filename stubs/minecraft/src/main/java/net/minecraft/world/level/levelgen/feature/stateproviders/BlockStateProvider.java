// Stand-in for Minecraft's BlockStateProvider: gives the block state a feature places (simple_state_provider: one fixed state).
package net.minecraft.world.level.levelgen.feature.stateproviders;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import java.util.Map;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;

/**
 * This class is concrete and reads only simple_state_provider, treating any other type as an
 * error, whereas Minecraft's BlockStateProvider is abstract with weighted, noise, rotated and
 * other provider types.
 */
public class BlockStateProvider {
    /** {"type":"minecraft:simple_state_provider","state":{"Name":"ns:id","Properties":{"name":"value",...}}} */
    public static final Codec<BlockStateProvider> f_68747_ = json -> {
        if (json == null || !json.isJsonObject()) return DataResult.error(() -> "Not a state provider: " + json);
        JsonObject o = json.getAsJsonObject();
        String type = o.has("type") ? new ResourceLocation(o.get("type").getAsString()).toString() : "";
        if (!type.equals("minecraft:simple_state_provider")) return DataResult.error(() -> "Unknown state provider type " + type);
        return decodeState(o.get("state")).map(BlockStateProvider::new);
    };

    private final BlockState state;

    public BlockStateProvider(BlockState state) { this.state = state; }

    public BlockState m_213972_(RandomSource random, BlockPos pos) { return state; }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static DataResult<BlockState> decodeState(JsonElement json) {
        if (json == null || !json.isJsonObject() || !json.getAsJsonObject().has("Name")) return DataResult.error(() -> "Not a block state: " + json);
        JsonObject o = json.getAsJsonObject();
        ResourceLocation id = new ResourceLocation(o.get("Name").getAsString());
        Block block = BuiltInRegistries.BLOCK.get(id);
        if (block == null) return DataResult.error(() -> "Unknown block " + id);
        BlockState state = block.m_49966_();
        if (o.has("Properties")) for (Map.Entry<String, JsonElement> e : o.getAsJsonObject("Properties").entrySet()) {
            Property property = state.getValues().keySet().stream().filter(p -> p.getName().equals(e.getKey())).findFirst().orElse(null);
            Comparable value = property == null ? null : (Comparable) property.getPossibleValues().stream()
                    .filter(v -> property.getName((Comparable) v).equals(e.getValue().getAsString())).findFirst().orElse(null);
            if (value == null) return DataResult.error(() -> "Bad property " + e.getKey() + "=" + e.getValue() + " for " + id);
            state = state.m_61124_(property, value);
        }
        return DataResult.success(state);
    }
}
