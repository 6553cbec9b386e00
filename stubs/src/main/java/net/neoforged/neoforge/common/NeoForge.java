// Plain stand-in for NeoForge.
package net.neoforged.neoforge.common;

import net.neoforged.bus.api.*;
import net.neoforged.fml.*;

public final class NeoForge {
    public static final IEventBus EVENT_BUS = ModLoader.bus(false);
}
