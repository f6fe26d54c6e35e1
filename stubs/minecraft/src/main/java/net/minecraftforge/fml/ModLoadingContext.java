// Stand-in for Forge's ModLoadingContext: the mod being constructed and the configs it registers.
package net.minecraftforge.fml;

import java.util.ArrayList;
import java.util.List;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.config.ModConfig;

public class ModLoadingContext {
    private static final ModLoadingContext INSTANCE = new ModLoadingContext();
    static final List<ModConfig> CONFIGS = new ArrayList<>();
    String activeModId;

    public static ModLoadingContext get() { return INSTANCE; }

    public String getActiveNamespace() { return activeModId == null ? "minecraft" : activeModId; }

    public void registerConfig(ModConfig.Type type, ForgeConfigSpec spec) {
        // The config goes into one static list that ModLoader.loadConfigs reads, not into the
        // active mod's container as in Forge.
        CONFIGS.add(new ModConfig(spec, getActiveNamespace() + "-" + type.extension() + ".toml"));
    }
}
