// Stand-in for Minecraft's ConfiguredFeature: a feature with its configuration, read from data/*/worldgen/configured_feature.
package net.minecraft.world.level.levelgen.feature;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.serialization.DataResult;
import java.util.Map;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration;

public record ConfiguredFeature<FC extends FeatureConfiguration, F extends Feature<FC>>(F feature, FC config) {
    /**
     * This takes no chunk generator and places without the check on whether the origin may be
     * written, which Minecraft's place makes first.
     */
    public boolean m_224953_(WorldGenLevel level, RandomSource random, BlockPos origin) {
        return feature.m_142674_(new FeaturePlaceContext<>(level, random, origin, config));
    }

    /** Decodes each {"type": feature id, "config": {...}} and registers it under its file id in the CONFIGURED_FEATURE registry. */
    public static void load(Map<ResourceLocation, JsonElement> files) {
        files.forEach((id, json) -> {
            JsonObject o = json.getAsJsonObject();
            ResourceLocation type = new ResourceLocation(o.get("type").getAsString());
            Feature<?> feature = BuiltInRegistries.FEATURE.get(type);
            if (feature == null) System.err.println("Unknown feature " + type + " in configured feature " + id);
            else decode(feature, o.has("config") ? o.get("config") : new JsonObject())
                    .resultOrPartial(e -> System.err.println("Couldn't decode configured feature " + id + ": " + e))
                    .ifPresent(cf -> BuiltInRegistries.CONFIGURED_FEATURE.register(id, cf));
        });
    }

    private static <C extends FeatureConfiguration> DataResult<ConfiguredFeature<?, ?>> decode(Feature<C> feature, JsonElement config) {
        return feature.configCodec().decodeJson(config).map(c -> new ConfiguredFeature<>(feature, c));
    }
}
