// Plain stand-in for net.neoforged.neoforge.common.NeoForge: the game bus, which refuses mod-bus events.
package net.neoforged.neoforge.common;

import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModLoader;
import net.neoforged.fml.event.IModBusEvent;

public final class NeoForge {
    private NeoForge() {}

    public static final IEventBus EVENT_BUS = ModLoader.recording(BusBuilder.builder().classChecker(type -> {
        if (IModBusEvent.class.isAssignableFrom(type)) {
            throw new IllegalArgumentException(type + " is a mod-bus event and cannot be posted to the game bus");
        }
    }).build());
}
