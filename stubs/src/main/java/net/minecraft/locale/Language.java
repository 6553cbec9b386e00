// Plain stand-in for Language: the en_us strings of every assets/<namespace>/lang/en_us.json.
package net.minecraft.locale;

import net.minecraft.server.packs.resources.*;

import java.util.*;

public final class Language {
    private static Language instance;
    private final Map<String, String> strings = new HashMap<>();

    /**
     * Built once from all en_us files; the game replaces it on reload.
     */
    public static synchronized Language getInstance() {
        if (instance == null) {
            instance = new Language();
            ResourceManager.CLASS_PATH.listJson("assets", "lang").forEach((file, json) -> {
                if (file.getPath().equals("en_us")) json.getAsJsonObject().entrySet().forEach(e -> instance.strings.put(e.getKey(), e.getValue().getAsString()));
            });
        }
        return instance;
    }

    public String getOrDefault(String key) { return strings.getOrDefault(key, key); }
}
