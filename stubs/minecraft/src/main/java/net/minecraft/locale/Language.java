// Stand-in for Minecraft's Language: the English texts of every assets/<namespace>/lang/en_us.json on the class path.
package net.minecraft.locale;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.server.packs.resources.ResourceManager;

public final class Language {
    private static Map<String, String> texts;

    private Language() {}

    /**
     * Static here and filled on first call from every namespace; Minecraft calls it on the current
     * Language instance.
     */
    public static synchronized String getOrDefault(String key) {
        if (texts == null) {
            texts = new HashMap<>();
            ResourceManager.listJson("assets", "lang").forEach((id, json) -> {
                if (id.m_135815_().equals("en_us")) json.getAsJsonObject().entrySet().forEach(e -> texts.put(e.getKey(), e.getValue().getAsString()));
            });
        }
        return texts.getOrDefault(key, key);
    }
}
