// Stand-in for Forge's LootModifierManager: the global loot modifiers, decoded by the codec registered for their "type".
package net.minecraftforge.common.loot;

import com.google.gson.JsonElement;
import com.mojang.serialization.Codec;
import com.mojang.serialization.JsonOps;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class LootModifierManager {
    public static final LootModifierManager INSTANCE = new LootModifierManager();
    private final List<IGlobalLootModifier> modifiers = new ArrayList<>();

    /** Files in the order the global list names them. */
    public void apply(Map<ResourceLocation, JsonElement> files) {
        modifiers.clear();
        files.forEach((id, json) -> {
            ResourceLocation type = new ResourceLocation(json.getAsJsonObject().get("type").getAsString());
            Codec<? extends IGlobalLootModifier> codec = ForgeRegistries.GLOBAL_LOOT_MODIFIER_SERIALIZERS.get().getValue(type);
            if (codec == null) {
                // Forge logs this through its logger; this stub prints to standard error, and in
                // both the file is skipped.
                System.err.println("Unknown loot modifier type " + type + " in " + id);
                return;
            }
            codec.parse(JsonOps.INSTANCE, json).resultOrPartial(e -> System.err.println("Couldn't decode loot modifier " + id + ": " + e))
                    .ifPresent(modifiers::add);
        });
    }

    /**
     * Returns the live list, which the next apply clears and refills, unlike Forge's immutable
     * collection.
     */
    public Collection<IGlobalLootModifier> getAllLootMods() { return modifiers; }
}
