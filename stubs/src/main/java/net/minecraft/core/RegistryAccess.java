// Plain stand-in for RegistryAccess.
package net.minecraft.core;

import net.minecraft.core.registries.*;
import net.minecraft.resources.*;

public interface RegistryAccess extends HolderLookup.Provider {
    RegistryAccess BUILT_IN = new RegistryAccess() {};

    @Override
    @SuppressWarnings("unchecked")
    default <T> HolderLookup.RegistryLookup<T> lookupOrThrow(ResourceKey<? extends Registry<? extends T>> registryKey) {
        return (HolderLookup.RegistryLookup<T>) registryOrThrow((ResourceKey) registryKey);
    }

    default <T> Registry<T> registryOrThrow(ResourceKey<? extends Registry<? extends T>> registryKey) {
        // Always the built-in registries here, unlike the game's dynamic registry access.
        return BuiltInRegistries.byKey(registryKey);
    }
}
