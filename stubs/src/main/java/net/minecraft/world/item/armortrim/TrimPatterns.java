// Plain stand-in for TrimPatterns.
package net.minecraft.world.item.armortrim;

import net.minecraft.core.registries.*;
import net.minecraft.resources.*;

public final class TrimPatterns {
    private TrimPatterns() {}

    public static final ResourceKey<TrimPattern> SENTRY = register("sentry");

    /**
     * Registers at class load, not through registry bootstrap as in Minecraft.
     */
    private static ResourceKey<TrimPattern> register(String name) {
        ResourceKey<TrimPattern> key = ResourceKey.create(Registries.TRIM_PATTERN, ResourceLocation.withDefaultNamespace(name));
        BuiltInRegistries.TRIM_PATTERN.register(key, new TrimPattern(key.location(), false));
        return key;
    }
}
