// Plain stand-in for Language.
package net.minecraft.locale;

import com.google.gson.*;
import net.minecraft.server.packs.resources.*;

import java.io.*;
import java.net.*;
import java.nio.charset.*;
import java.util.*;

public final class Language {
    private static Language instance;
    private final Map<String, String> strings = new HashMap<>();

    public static synchronized Language getInstance() {
        if (instance == null) {
            instance = new Language();
            for (URL url : ResourceManager.CLASS_PATH.findAll("assets", "lang/en_us.json")) {
                try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                    for (Map.Entry<String, JsonElement> e : JsonParser.parseReader(reader).getAsJsonObject().entrySet()) {
                        instance.strings.put(e.getKey(), e.getValue().getAsString());
                    }
                } catch (Exception e) {
                    throw new IllegalStateException("Bad language file " + url, e);
                }
            }
        }
        return instance;
    }

    public String getOrDefault(String key) { return strings.getOrDefault(key, key); }

    public boolean has(String key) { return strings.containsKey(key); }
}
