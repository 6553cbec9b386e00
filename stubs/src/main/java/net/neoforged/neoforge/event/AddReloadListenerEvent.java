// Plain stand-in for AddReloadListenerEvent.
package net.neoforged.neoforge.event;

import net.minecraft.core.*;
import net.minecraft.server.*;
import net.minecraft.server.packs.resources.*;
import net.neoforged.bus.api.*;

import java.util.*;

public class AddReloadListenerEvent extends Event {
    private final List<PreparableReloadListener> listeners = new ArrayList<>();
    private final ReloadableServerResources serverResources;

    /**
     * Ignores registryAccess, unlike NeoForge, which keeps it for getRegistryAccess.
     */
    public AddReloadListenerEvent(ReloadableServerResources serverResources, RegistryAccess registryAccess) { this.serverResources = serverResources; }

    public void addListener(PreparableReloadListener listener) { listeners.add(listener); }

    public List<PreparableReloadListener> getListeners() { return listeners; }

    public ReloadableServerResources getServerResources() { return serverResources; }
}
