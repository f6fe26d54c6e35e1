// Stand-in for Minecraft's TreeDecorator: changes a freshly grown tree; decoded by the codec of the type named in "type".
package net.minecraft.world.level.levelgen.feature.treedecorators;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import it.unimi.dsi.fastutil.objects.ObjectArrayList;
import java.util.function.BiConsumer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.state.BlockState;

public abstract class TreeDecorator {
    public static final Codec<TreeDecorator> CODEC = json -> {
        if (json == null || !json.isJsonObject() || !json.getAsJsonObject().has("type")) return DataResult.error(() -> "Not a tree decorator: " + json);
        ResourceLocation id = new ResourceLocation(json.getAsJsonObject().get("type").getAsString());
        TreeDecoratorType<?> type = BuiltInRegistries.TREE_DECORATOR_TYPE.get(id);
        if (type == null) return DataResult.error(() -> "Unknown tree decorator type " + id);
        return type.codec().decodeJson(json).map(d -> d);
    };

    protected abstract TreeDecoratorType<?> m_6663_();

    public abstract void m_214187_(Context context);

    /**
     * Unlike Minecraft's decorator context, this one holds no level and no root positions, so
     * there is no air check and no roots list. Minecraft's context also sorts logs and leaves by
     * height.
     */
    public static final class Context {
        private final BiConsumer<BlockPos, BlockState> setter;
        private final RandomSource random;
        private final ObjectArrayList<BlockPos> logs, leaves;

        public Context(BiConsumer<BlockPos, BlockState> setter, RandomSource random, ObjectArrayList<BlockPos> logs, ObjectArrayList<BlockPos> leaves) {
            this.setter = setter;
            this.random = random;
            this.logs = logs;
            this.leaves = leaves;
        }

        public void m_226061_(BlockPos pos, BlockState state) { setter.accept(pos, state); }
        public RandomSource m_226067_() { return random; }
        public ObjectArrayList<BlockPos> m_226068_() { return logs; }
        public ObjectArrayList<BlockPos> m_226069_() { return leaves; }
    }
}
