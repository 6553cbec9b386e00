// Plain stand-in for NeoForge.
package net.neoforged.neoforge.common;

import net.neoforged.bus.api.*;
import net.neoforged.fml.*;
import net.neoforged.fml.event.*;

public final class NeoForge {
    private NeoForge() {}

    public static final IEventBus EVENT_BUS = ModLoader.recording(BusBuilder.builder().classChecker(type -> {
        if (IModBusEvent.class.isAssignableFrom(type)) {
            throw new IllegalArgumentException(type + " is a mod-bus event and cannot be posted to the game bus");
        }
    }).build());
}
