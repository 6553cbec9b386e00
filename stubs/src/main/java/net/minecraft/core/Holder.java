// Plain stand-in for Holder.
package net.minecraft.core;

import net.minecraft.resources.*;
import net.minecraft.tags.*;

import java.util.*;

public interface Holder<T> {
    T value();

    Optional<ResourceKey<T>> unwrapKey();

    default boolean is(TagKey<T> tag) { return false; }

    /**
     * Builds a keyless Reference here; the game uses a separate Direct holder.
     */
    static <T> Holder<T> direct(T value) { return new Reference<>(null, value); }

    class Reference<T> implements Holder<T> {
        private final ResourceKey<T> key;
        private final T value;
        final Set<TagKey<T>> tags = new HashSet<>();

        public Reference(ResourceKey<T> key, T value) {
            this.key = key;
            this.value = value;
        }

        @Override
        public T value() { return value; }

        public ResourceKey<T> key() { return key; }

        @Override
        public Optional<ResourceKey<T>> unwrapKey() { return Optional.ofNullable(key); }

        @Override
        public boolean is(TagKey<T> tag) { return tags.contains(tag); }
    }
}
