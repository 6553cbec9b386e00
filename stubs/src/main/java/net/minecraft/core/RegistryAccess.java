// Plain stand-in for net.minecraft.core.RegistryAccess: every registry of the game, by key.
package net.minecraft.core;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;

public interface RegistryAccess extends HolderLookup.Provider {
    /** All registries are static in the stand-in, so one access serves server and client. */
    RegistryAccess BUILT_IN = new RegistryAccess() {};

    @Override
    @SuppressWarnings("unchecked")
    default <T> HolderLookup.RegistryLookup<T> lookupOrThrow(ResourceKey<? extends Registry<? extends T>> registryKey) {
        return (HolderLookup.RegistryLookup<T>) registryOrThrow((ResourceKey) registryKey);
    }

    default <T> Registry<T> registryOrThrow(ResourceKey<? extends Registry<? extends T>> registryKey) {
        return BuiltInRegistries.byKey(registryKey);
    }
}
