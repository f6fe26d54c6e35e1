// Stand-in for Forge's ModList: the mod ids the loader found in META-INF/mods.toml files.
package net.minecraftforge.fml;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ModList {
    private static final ModList INSTANCE = new ModList();
    private final List<String> mods = new ArrayList<>();

    public static ModList get() { return INSTANCE; }

    void add(String modId) { mods.add(modId); }

    public boolean isLoaded(String modId) { return mods.contains(modId); }

    public List<String> getModIds() { return Collections.unmodifiableList(mods); }
}
