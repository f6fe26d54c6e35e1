// Stand-in for Forge's ModLoader: the loader entry point that starts the host once per JVM.
package net.minecraftforge.fml;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.core.UnmodifiableConfig;
import com.electronwill.nightconfig.toml.TomlParser;
import com.google.common.collect.Lists;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.*;
import java.util.function.Predicate;
import java.util.stream.Stream;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.Bootstrap;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.minecraft.world.level.storage.loot.LootDataManager;
import net.minecraftforge.common.loot.LootModifierManager;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegisterEvent;

public final class ModLoader {
    /** System property: comma-separated mod ids to leave out, as if their mods.toml were not on the class path. */
    public static final String EXCLUDED_MODS_PROPERTY = "forge.excludedMods";
    private static final byte[] MOD_DESCRIPTOR = "Lnet/minecraftforge/fml/common/Mod;".getBytes(StandardCharsets.ISO_8859_1);
    private static final Map<String, IEventBus> MOD_BUSES = new LinkedHashMap<>();
    private static boolean started;

    private ModLoader() {}

    public static void start() { start(id -> true); }

    /** Starts the host once per JVM, loading only the mods whose id passes the filter (and is not excluded by the property). */
    public static synchronized void start(Predicate<String> modFilter) {
        if (started) return;
        started = true;
        Set<String> excluded = new HashSet<>(Arrays.asList(System.getProperty(EXCLUDED_MODS_PROPERTY, "").split(",")));
        Bootstrap.bootStrap();
        try {
            Class.forName(ForgeRegistries.class.getName()); // creates Forge's own registries
            Map<String, Path> mods = new LinkedHashMap<>();
            for (Path root : ResourceManager.roots()) {
                Path toml = root.resolve("META-INF/mods.toml");
                if (!Files.isRegularFile(toml)) continue;
                List<Config> entries = parseToml(toml).get("mods");
                boolean kept = false;
                for (Config m : entries == null ? List.<Config>of() : entries) {
                    String id = m.get("modId");
                    if (!modFilter.test(id) || excluded.contains(id)) continue;
                    kept = true;
                    // A mod id found in a second mods.toml keeps its first root and raises no
                    // error, whereas Forge reports duplicate mods as a loading failure.
                    mods.putIfAbsent(id, root);
                }
                if (!kept) ResourceManager.hide(root); // a left-out mod's data is absent too
            }
            mods.keySet().forEach(ModList.get()::add);
            for (Map.Entry<String, Path> mod : mods.entrySet()) construct(mod.getKey(), annotatedClasses(mod.getValue()));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Mod loading failed", e);
        }
        List<ResourceKey<? extends Registry<?>>> order = new ArrayList<>(List.of(Registries.SOUND_EVENT, Registries.BLOCK,
                Registries.FLUID, Registries.f_256913_, Registries.MOB_EFFECT, Registries.ENCHANTMENT, Registries.BLOCK_ENTITY_TYPE,
                Registries.MENU, Registries.RECIPE_TYPE, Registries.RECIPE_SERIALIZER, Registries.FEATURE, Registries.f_256845_,
                ForgeRegistries.Keys.GLOBAL_LOOT_MODIFIER_SERIALIZERS, Registries.f_279569_));
        for (ResourceKey<? extends Registry<?>> key : DeferredRegister.TARGETED_KEYS)
            if (!order.contains(key)) order.add(order.size() - 1, key);
        for (ResourceKey<? extends Registry<?>> key : order) postAll(new RegisterEvent(key));
        loadConfigs(Path.of("config"));
        postAll(new FMLCommonSetupEvent());
        // Client setup is posted on every run, with no client or server split, whereas Forge posts
        // it only on the physical client.
        postAll(new FMLClientSetupEvent());
        loadTags("items", BuiltInRegistries.ITEM);
        loadTags("blocks", BuiltInRegistries.BLOCK);
        loadTags("fluids", BuiltInRegistries.FLUID);
        // Recipes, loot tables, loot modifiers and configured features are read once at start
        // here, not again on each data pack reload as in the game.
        RecipeManager.INSTANCE.m_5787_(ResourceManager.listJson("recipes"));
        LootDataManager.INSTANCE.apply(ResourceManager.listJson("loot_tables"));
        LootModifierManager.INSTANCE.apply(globalLootModifiers());
        ConfiguredFeature.load(ResourceManager.listJson("worldgen/configured_feature"));
    }

    /**
     * Buses get each event one after another, in mod construction order, on the calling thread;
     * Forge dispatches the parallel setup events across mods concurrently.
     */
    private static void postAll(Event event) { MOD_BUSES.values().forEach(bus -> bus.post(event)); }

    private static UnmodifiableConfig parseToml(Path file) throws IOException {
        try (Reader r = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
            return new TomlParser().parse(r);
        }
    }

    /** Classes of this root whose bytes name the Mod annotation; only those are loaded. */
    private static List<Class<?>> annotatedClasses(Path root) throws IOException, ClassNotFoundException {
        List<Class<?>> out = new ArrayList<>();
        List<Path> files;
        try (Stream<Path> s = Files.walk(root)) {
            files = s.filter(p -> p.toString().endsWith(".class") && !p.startsWith(root.resolve("META-INF"))).sorted().toList();
        }
        ClassLoader cl = Thread.currentThread().getContextClassLoader();
        for (Path f : files) {
            // Mod classes are picked by searching each class file's bytes for the annotation
            // descriptor rather than from Forge's scan data, so a class that only mentions Mod
            // also passes and is loaded uninitialised; construct then keeps only those whose
            // annotation names this mod id.
            if (!contains(Files.readAllBytes(f), MOD_DESCRIPTOR)) continue;
            String rel = root.relativize(f).toString().replace('\\', '/');
            out.add(Class.forName(rel.substring(0, rel.length() - 6).replace('/', '.'), false, cl != null ? cl : ModLoader.class.getClassLoader()));
        }
        return out;
    }

    private static boolean contains(byte[] bytes, byte[] part) {
        outer:
        for (int i = 0; i <= bytes.length - part.length; i++) {
            for (int j = 0; j < part.length; j++) if (bytes[i + j] != part[j]) continue outer;
            return true;
        }
        return false;
    }

    private static void construct(String modId, List<Class<?>> classes) throws ReflectiveOperationException {
        IEventBus bus = new EventBus();
        MOD_BUSES.put(modId, bus);
        FMLJavaModLoadingContext context = new FMLJavaModLoadingContext(bus);
        FMLJavaModLoadingContext.setCurrent(context);
        ModLoadingContext.get().activeModId = modId;
        try {
            for (Class<?> c : classes) {
                Mod mod = c.getAnnotation(Mod.class);
                if (mod == null || !mod.value().equals(modId)) continue;
                try {
                    Constructor<?> k = c.getDeclaredConstructor();
                    k.setAccessible(true);
                    k.newInstance();
                } catch (InvocationTargetException e) {
                    throw e.getCause() instanceof RuntimeException r ? r : new IllegalStateException("Cannot construct mod " + modId, e.getCause());
                }
            }
        } finally {
            FMLJavaModLoadingContext.setCurrent(null);
            ModLoadingContext.get().activeModId = null;
        }
    }

    /** dir/<file> (config/ under the working directory at start) when present, else every value takes its default. */
    public static void loadConfigs(Path dir) {
        for (ModConfig config : ModLoadingContext.CONFIGS) {
            Path file = dir.resolve(config.getFileName());
            try {
                // When the file is absent, this stub does not write a default config file to disk,
                // unlike Forge, which creates one.
                config.getSpec().load(Files.isRegularFile(file) ? parseToml(file) : null);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
    }

    /** data/<ns>/tags/<dir>/<path>.json: ids, '#tag' references and {"id", "required": false} entries; a tag missing a required entry is dropped. */
    private static <T> void loadTags(String dir, Registry<T> registry) {
        Map<ResourceLocation, List<JsonElement>> raw = new LinkedHashMap<>();
        ResourceManager.listJsonAll("tags/" + dir).forEach((id, copies) -> {
            List<JsonElement> values = new ArrayList<>();
            for (JsonElement copy : Lists.reverse(copies)) { // lowest priority first, so "replace" drops what came before
                JsonObject o = copy.getAsJsonObject();
                if (o.has("replace") && o.get("replace").getAsBoolean()) values.clear();
                o.getAsJsonArray("values").forEach(values::add);
            }
            raw.put(id, values);
        });
        Map<ResourceLocation, Optional<List<T>>> resolved = new LinkedHashMap<>();
        raw.keySet().forEach(id -> resolveTag(id, raw, registry, resolved, new HashSet<>()));
        Map<ResourceLocation, List<T>> tags = new LinkedHashMap<>();
        resolved.forEach((id, values) -> values.ifPresent(v -> tags.put(id, v)));
        registry.bindTags(tags);
    }

    private static <T> Optional<List<T>> resolveTag(ResourceLocation id, Map<ResourceLocation, List<JsonElement>> raw, Registry<T> registry,
                                                    Map<ResourceLocation, Optional<List<T>>> resolved, Set<ResourceLocation> visiting) {
        if (resolved.containsKey(id)) return resolved.get(id);
        if (!visiting.add(id)) throw new IllegalStateException("Tag cycle through " + id);
        Set<T> values = new LinkedHashSet<>();
        List<String> missing = new ArrayList<>();
        for (JsonElement e : raw.get(id)) {
            boolean required = !e.isJsonObject() || !e.getAsJsonObject().has("required") || e.getAsJsonObject().get("required").getAsBoolean();
            String ref = e.isJsonObject() ? e.getAsJsonObject().get("id").getAsString() : e.getAsString();
            if (ref.startsWith("#")) {
                ResourceLocation tag = new ResourceLocation(ref.substring(1));
                Optional<List<T>> sub = raw.containsKey(tag) ? resolveTag(tag, raw, registry, resolved, visiting) : Optional.empty();
                sub.ifPresent(values::addAll);
                if (sub.isEmpty() && required) missing.add(ref);
            } else {
                T value = registry.get(new ResourceLocation(ref));
                if (value != null) values.add(value);
                else if (required) missing.add(ref);
            }
        }
        if (!missing.isEmpty()) System.err.println("Couldn't load tag " + id + " as it is missing following references: " + missing);
        Optional<List<T>> result = missing.isEmpty() ? Optional.of(List.copyOf(values)) : Optional.empty();
        resolved.put(id, result);
        return result;
    }

    /** The files named by every data/forge/loot_modifiers/global_loot_modifiers.json, in list order. */
    private static Map<ResourceLocation, JsonElement> globalLootModifiers() {
        List<JsonElement> lists = ResourceManager.listJsonAll("loot_modifiers").getOrDefault(new ResourceLocation("forge", "global_loot_modifiers"), List.of());
        Set<ResourceLocation> names = new LinkedHashSet<>();
        for (JsonElement list : Lists.reverse(lists)) {
            JsonObject o = list.getAsJsonObject();
            if (o.has("replace") && o.get("replace").getAsBoolean()) names.clear();
            o.getAsJsonArray("entries").forEach(e -> names.add(new ResourceLocation(e.getAsString())));
        }
        Map<ResourceLocation, JsonElement> files = ResourceManager.listJson("loot_modifiers");
        Map<ResourceLocation, JsonElement> out = new LinkedHashMap<>();
        for (ResourceLocation name : names) {
            if (files.containsKey(name)) out.put(name, files.get(name));
            else System.err.println("Couldn't find global loot modifier " + name);
        }
        return out;
    }
}
