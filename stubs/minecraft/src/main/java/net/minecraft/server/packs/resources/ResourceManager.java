// Stand-in for Minecraft's ResourceManager: reads data|assets/<namespace>/<folder>/**.json from every class-path root (directories and jars).
package net.minecraft.server.packs.resources;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.stream.Stream;
import net.minecraft.resources.ResourceLocation;

/**
 * A final class with static methods that scans the class path here; in Minecraft, ResourceManager
 * is an interface whose instances are built from the loaded packs on each reload, and its listings
 * hand back resources rather than parsed JSON.
 */
public final class ResourceManager {
    private static List<Path> roots;
    private static final Set<Path> HIDDEN = new HashSet<>();

    private ResourceManager() {}

    /** Every data/<ns>/<folder>/<path>.json as ns:path; when several roots have the same id, the earliest on the class path wins. */
    public static Map<ResourceLocation, JsonElement> listJson(String folder) { return listJson("data", folder); }

    public static Map<ResourceLocation, JsonElement> listJson(String type, String folder) {
        Map<ResourceLocation, JsonElement> out = new LinkedHashMap<>();
        listJsonAll(type, folder).forEach((id, all) -> out.put(id, all.get(0)));
        return out;
    }

    /** Like listJson, but keeps every root's copy of each id, in class-path order (highest priority first). */
    public static Map<ResourceLocation, List<JsonElement>> listJsonAll(String folder) { return listJsonAll("data", folder); }

    public static Map<ResourceLocation, List<JsonElement>> listJsonAll(String type, String folder) {
        Map<ResourceLocation, List<JsonElement>> out = new TreeMap<>(Comparator.comparing(ResourceLocation::toString));
        for (Path root : roots()) {
            if (HIDDEN.contains(root)) continue;
            Path data = root.resolve(type);
            if (!Files.isDirectory(data)) continue;
            try (Stream<Path> namespaces = Files.list(data)) {
                for (Path ns : namespaces.toList()) {
                    Path dir = ns.resolve(folder);
                    if (!Files.isDirectory(dir)) continue;
                    String namespace = ns.getFileName().toString().replace("/", "");
                    try (Stream<Path> files = Files.walk(dir)) {
                        for (Path f : files.filter(p -> p.toString().endsWith(".json") && Files.isRegularFile(p)).sorted().toList()) {
                            String rel = dir.relativize(f).toString().replace('\\', '/');
                            ResourceLocation id = new ResourceLocation(namespace, rel.substring(0, rel.length() - 5));
                            try (Reader r = Files.newBufferedReader(f, StandardCharsets.UTF_8)) {
                                out.computeIfAbsent(id, k -> new ArrayList<>()).add(JsonParser.parseReader(r));
                            }
                        }
                    }
                }
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return out;
    }

    /** Leaves a root's data out of every listing (the root of a mod the loader left out). */
    public static synchronized void hide(Path root) { HIDDEN.add(root); }

    /** The class-path roots (a directory, or a jar opened as a file system), in class-path order. */
    public static synchronized List<Path> roots() {
        if (roots != null) return roots;
        Set<Path> entries = new LinkedHashSet<>();
        for (String e : System.getProperty("java.class.path", "").split(File.pathSeparator))
            if (!e.isEmpty()) entries.add(Path.of(e).toAbsolutePath().normalize());
        try {
            ClassLoader cl = Thread.currentThread().getContextClassLoader();
            for (String marker : List.of("META-INF/mods.toml", "data"))
                for (URL u : Collections.list((cl != null ? cl : ResourceManager.class.getClassLoader()).getResources(marker)))
                    entries.add(entryOf(u, marker));
            List<Path> out = new ArrayList<>();
            for (Path p : entries) {
                if (Files.isDirectory(p)) out.add(p);
                else if (Files.isRegularFile(p) && (p.toString().endsWith(".jar") || p.toString().endsWith(".zip")))
                    out.add(FileSystems.newFileSystem(p).getPath("/"));
            }
            return roots = List.copyOf(out);
        } catch (Exception e) {
            throw new IllegalStateException("Cannot read the class path", e);
        }
    }

    private static Path entryOf(URL url, String marker) throws Exception {
        if (url.getProtocol().equals("jar")) {
            String s = url.toString().substring(4);
            return Path.of(new URI(s.substring(0, s.indexOf("!/")))).toAbsolutePath().normalize();
        }
        Path p = Path.of(url.toURI());
        for (int i = marker.split("/").length; i > 0; i--) p = p.getParent();
        return p.toAbsolutePath().normalize();
    }
}
