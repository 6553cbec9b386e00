// Plain stand-in for ResourceManager: data and assets read from the class path's folders.
package net.minecraft.server.packs.resources;

import com.google.gson.*;
import net.minecraft.resources.*;

import java.io.*;
import java.net.*;
import java.nio.file.*;
import java.util.*;
import java.util.stream.*;

public interface ResourceManager {
    ResourceManager CLASS_PATH = new ResourceManager() {};

    /** The files root/<namespace>/<folder>/<path>.json of every class path folder, as namespace:path, in name order. */
    default Map<ResourceLocation, JsonElement> listJson(String root, String folder) {
        Map<ResourceLocation, JsonElement> found = new TreeMap<>();
        try {
            for (URL url : Collections.list(ResourceManager.class.getClassLoader().getResources(root))) {
                Path rootPath = Path.of(url.toURI());
                try (Stream<Path> files = Files.walk(rootPath)) {
                    for (Path file : files.filter(f -> f.toString().endsWith(".json")).toList()) {
                        Path relative = rootPath.relativize(file);
                        String inner = relative.subpath(1, relative.getNameCount()).toString().replace(File.separatorChar, '/');
                        if (!inner.startsWith(folder + "/")) continue;
                        String path = inner.substring(folder.length() + 1, inner.length() - 5);
                        found.put(ResourceLocation.fromNamespaceAndPath(relative.getName(0).toString(), path),
                                JsonParser.parseString(Files.readString(file)));
                    }
                }
            }
        } catch (IOException | URISyntaxException e) {
            throw new IllegalStateException("Cannot read " + root + " from the class path", e);
        }
        return found;
    }
}
