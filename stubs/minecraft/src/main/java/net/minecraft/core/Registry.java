// Stand-in for Minecraft's Registry: an insertion-ordered id <-> value map with tags.
package net.minecraft.core;

import java.util.*;
import javax.annotation.Nullable;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraftforge.registries.IForgeRegistry;

public class Registry<T> implements IForgeRegistry<T> {
    private final ResourceKey<? extends Registry<T>> key;
    private final Map<ResourceLocation, T> byId = new LinkedHashMap<>();
    private final Map<T, ResourceLocation> byValue = new IdentityHashMap<>();
    private final Map<ResourceLocation, List<T>> tags = new HashMap<>();

    public Registry(ResourceKey<? extends Registry<T>> key) {
        this.key = key;
        BuiltInRegistries.add(this);
    }

    public ResourceKey<? extends Registry<T>> key() { return key; }

    /**
     * Registration is accepted at any time, whereas Minecraft's registries are frozen after
     * loading and then refuse new entries.
     */
    public <V extends T> V register(ResourceLocation id, V value) {
        if (byId.containsKey(id)) throw new IllegalStateException("Duplicate registration " + id + " in " + key.location());
        byId.put(id, value);
        byValue.put(value, id);
        return value;
    }

    @Nullable public T get(ResourceLocation id) { return byId.get(id); }
    @Override @Nullable public ResourceLocation getKey(T value) { return byValue.get(value); }
    @Override public boolean containsKey(ResourceLocation id) { return byId.containsKey(id); }
    public Collection<T> values() { return Collections.unmodifiableCollection(byId.values()); }
    public Set<Map.Entry<ResourceLocation, T>> entries() { return Collections.unmodifiableSet(byId.entrySet()); }

    public void bindTags(Map<ResourceLocation, List<T>> newTags) {
        tags.clear();
        newTags.forEach((k, v) -> tags.put(k, List.copyOf(v)));
    }

    public boolean isInTag(TagKey<T> tag, T value) { return tags.getOrDefault(tag.f_203868_(), List.of()).contains(value); }
    public List<T> getTagValues(TagKey<T> tag) { return tags.getOrDefault(tag.f_203868_(), List.of()); }

    public Optional<HolderSet.Named<T>> m_203431_(TagKey<T> tag) {
        List<T> values = tags.get(tag.f_203868_());
        // Each value is wrapped in a direct holder, whereas the tags of Minecraft's registries
        // hold references to registered entries.
        return values == null ? Optional.empty() : Optional.of(new HolderSet.Named<>(values.stream().map(Holder::direct).toList()));
    }

    @Override @Nullable public T getValue(ResourceLocation id) { return get(id); }
    @Override public Collection<T> getValues() { return values(); }
    @SuppressWarnings("unchecked")
    @Override public ResourceKey<Registry<T>> getRegistryKey() { return (ResourceKey<Registry<T>>) key; }
    @Override public String toString() { return "Registry[" + key.location() + "]"; }
}
