// Stand-in for Forge's DeferredRegister: collects suppliers and registers them, in order, on the RegisterEvent of its registry.
package net.minecraftforge.registries;

import java.util.*;
import java.util.function.Supplier;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.IEventBus;

/**
 * Entries go only into registries that BuiltInRegistries.byKey finds, and any other key fails with
 * a NullPointerException at its RegisterEvent; Forge can also register into custom registries.
 */
public class DeferredRegister<T> {
    /** Registry keys some DeferredRegister targets; the loader posts RegisterEvent for any not in its vanilla order. */
    public static final Set<ResourceKey<? extends Registry<?>>> TARGETED_KEYS = new LinkedHashSet<>();
    private final ResourceKey<? extends Registry<T>> key;
    private final String modid;
    private final Map<RegistryObject<? extends T>, Supplier<? extends T>> entries = new LinkedHashMap<>();
    private boolean registered;

    private DeferredRegister(ResourceKey<? extends Registry<T>> key, String modid) {
        this.key = key;
        this.modid = modid;
        TARGETED_KEYS.add(key);
    }

    public static <B> DeferredRegister<B> create(IForgeRegistry<B> registry, String modid) { return new DeferredRegister<>(registry.getRegistryKey(), modid); }

    public static <B> DeferredRegister<B> create(ResourceKey<? extends Registry<B>> key, String modid) { return new DeferredRegister<>(key, modid); }

    public <I extends T> RegistryObject<I> register(String name, Supplier<? extends I> sup) {
        if (registered) throw new IllegalStateException("Cannot register new entries to DeferredRegister after RegisterEvent has been fired.");
        RegistryObject<I> ro = new RegistryObject<>(new ResourceLocation(modid, name));
        if (entries.keySet().stream().anyMatch(o -> o.getId().equals(ro.getId()))) throw new IllegalArgumentException("Duplicate registration " + name);
        entries.put(ro, sup);
        return ro;
    }

    public void register(IEventBus bus) {
        bus.addListener((Event e) -> { if (e instanceof RegisterEvent re && re.getRegistryKey().equals(key)) addEntries(); });
    }

    @SuppressWarnings("unchecked")
    private void addEntries() {
        registered = true;
        Registry<T> registry = Objects.requireNonNull(BuiltInRegistries.byKey(key), () -> "No registry " + key.location());
        entries.forEach((ro, sup) -> ((RegistryObject<T>) ro).bind(registry.register(ro.getId(), sup.get())));
    }
}
