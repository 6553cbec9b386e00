// Plain stand-in for net.minecraft.world.item.armortrim.TrimPatterns: the vanilla trim patterns the jobs use, registered when this class loads.
package net.minecraft.world.item.armortrim;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public final class TrimPatterns {
    private TrimPatterns() {}

    public static final ResourceKey<TrimPattern> SENTRY = register("sentry");

    /** Makes sure the patterns above are registered. */
    public static void bootstrap() {}

    private static ResourceKey<TrimPattern> register(String name) {
        ResourceKey<TrimPattern> key = ResourceKey.create(Registries.TRIM_PATTERN, ResourceLocation.withDefaultNamespace(name));
        BuiltInRegistries.TRIM_PATTERN.register(key, new TrimPattern(key.location(), false));
        return key;
    }
}
