// Plain stand-in for net.minecraft.server.packs.resources.PreparableReloadListener: reloads from data, synchronously here.
package net.minecraft.server.packs.resources;

public interface PreparableReloadListener {
    void reload(ResourceManager resources);
}
