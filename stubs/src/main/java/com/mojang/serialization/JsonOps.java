// Plain stand-in for JsonOps.
package com.mojang.serialization;

import com.google.gson.*;
import com.mojang.datafixers.util.*;

import java.util.function.*;

public class JsonOps implements DynamicOps<JsonElement> {
    public static final JsonOps INSTANCE = new JsonOps();

    protected JsonOps() {}

    @Override
    public JsonElement empty() { return JsonNull.INSTANCE; }

    @SuppressWarnings("unchecked")
    static <A> Codec<A> codec(Function<JsonElement, DataResult<A>> decoder, Function<A, DataResult<JsonElement>> encoder) {
        return new Codec<>() {
            @Override
            public <T> DataResult<Pair<A, T>> decode(DynamicOps<T> ops, T input) {
                // Casts input to JsonElement whatever ops is passed, whereas real codecs work with
                // any DynamicOps.
                return decoder.apply((JsonElement) input).map(a -> Pair.of(a, ops.empty()));
            }

            @Override
            public <T> DataResult<T> encode(A input, DynamicOps<T> ops, T prefix) { return encoder.apply(input).map(json -> (T) json); }
        };
    }
}
