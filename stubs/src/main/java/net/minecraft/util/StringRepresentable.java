// Plain stand-in for StringRepresentable.
package net.minecraft.util;

import com.google.gson.*;
import com.mojang.datafixers.util.*;
import com.mojang.serialization.*;

import java.util.*;
import java.util.function.*;
import javax.annotation.*;

public interface StringRepresentable {
    String getSerializedName();

    static <E extends Enum<E> & StringRepresentable> EnumCodec<E> fromValues(Supplier<E[]> values) {
        return new EnumCodec<>(values.get());
    }

    class EnumCodec<E extends Enum<E> & StringRepresentable> implements Codec<E> {
        private final Map<String, E> byName = new HashMap<>();

        private EnumCodec(E[] values) {
            for (E value : values) byName.put(value.getSerializedName(), value);
        }

        @Nullable
        public E byName(@Nullable String name) { return name == null ? null : byName.get(name); }

        @Override
        public <T> DataResult<Pair<E, T>> decode(DynamicOps<T> ops, T input) {
            JsonElement json = (JsonElement) input;
            if (json == null || !json.isJsonPrimitive() || !json.getAsJsonPrimitive().isString()) {
                return DataResult.error(() -> "Not a string: " + json);
            }
            String name = json.getAsString();
            E value = byName(name);
            return value == null ? DataResult.error(() -> "Unknown element name:" + name)
                    : DataResult.success(Pair.of(value, ops.empty()));
        }

        @Override
        @SuppressWarnings("unchecked")
        public <T> DataResult<T> encode(E input, DynamicOps<T> ops, T prefix) {
            return DataResult.success((T) new JsonPrimitive(input.getSerializedName()));
        }
    }
}
