// Plain stand-in for ResourceManager.
package net.minecraft.server.packs.resources;

import com.google.gson.*;
import net.minecraft.resources.*;

import java.io.*;
import java.net.*;
import java.nio.charset.*;
import java.util.*;
import java.util.jar.*;

public interface ResourceManager {
    ResourceManager CLASS_PATH = new ResourceManager() {};

    default Map<ResourceLocation, JsonElement> listJson(String root, String folder) {
        Map<ResourceLocation, JsonElement> found = new TreeMap<>();
        for (URL url : findAll(root, folder + "/")) {
            String name = url.toString();
            String path = name.substring(name.lastIndexOf(root + "/") + root.length() + 1);
            int slash = path.indexOf('/');
            String file = path.substring(slash + folder.length() + 2);
            if (!file.endsWith(".json")) continue;
            try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                found.put(ResourceLocation.fromNamespaceAndPath(path.substring(0, slash), file.substring(0, file.length() - 5)),
                        JsonParser.parseReader(reader));
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return found;
    }

    default List<URL> findAll(String root, String prefix) {
        List<URL> found = new ArrayList<>();
        try {
            for (URL url : Collections.list(ResourceManager.class.getClassLoader().getResources(root))) {
                if (url.getProtocol().equals("file")) {
                    File[] namespaces = new File(url.toURI()).listFiles(File::isDirectory);
                    for (File namespace : namespaces == null ? new File[0] : namespaces) walk(new File(namespace, prefix), found, prefix.endsWith("/"));
                } else if (url.getProtocol().equals("jar")) {
                    try (JarFile jar = ((JarURLConnection) url.openConnection()).getJarFile()) {
                        for (JarEntry entry : Collections.list(jar.entries())) {
                            String[] parts = entry.getName().split("/", 3);
                            if (parts.length == 3 && parts[0].equals(root) && parts[2].startsWith(prefix) && !entry.isDirectory()) {
                                found.add(new URL("jar:" + url.getPath().substring(0, url.getPath().indexOf("!/") + 2) + entry.getName()));
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("Cannot read " + root + " from the class path", e);
        }
        return found;
    }

    private static void walk(File file, List<URL> found, boolean folder) throws IOException {
        if (!folder) {
            if (file.isFile()) found.add(file.toURI().toURL());
            return;
        }
        File[] children = file.listFiles();
        for (File child : children == null ? new File[0] : children) walk(child, found, child.isDirectory());
    }
}
