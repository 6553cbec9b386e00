// Plain stand-in for MapCodec.
package com.mojang.serialization;

import com.google.gson.*;
import com.mojang.serialization.codecs.*;

import java.util.function.*;

/**
 * Reads and writes only JsonObject, unlike the real MapCodec, which works on any DynamicOps
 * through MapLike.
 */
public class MapCodec<A> {
    private final Function<JsonObject, DataResult<A>> decoder;
    private final BiFunction<A, JsonObject, DataResult<JsonObject>> encoder;

    public MapCodec(Function<JsonObject, DataResult<A>> decoder, BiFunction<A, JsonObject, DataResult<JsonObject>> encoder) {
        this.decoder = decoder;
        this.encoder = encoder;
    }

    public DataResult<A> decode(JsonObject input) { return decoder.apply(input); }

    public DataResult<JsonObject> encode(A input, JsonObject out) { return encoder.apply(input, out); }

    public Codec<A> codec() {
        return JsonOps.codec(json -> json.isJsonObject() ? decode(json.getAsJsonObject()) : DataResult.error(() -> "Not a json object: " + json),
                value -> encode(value, new JsonObject()).map(json -> json));
    }

    public <O> RecordCodecBuilder<O, A> forGetter(Function<O, A> getter) { return RecordCodecBuilder.of(getter, this); }

    public MapCodec<A> orElse(A value) {
        return new MapCodec<>(in -> {
            DataResult<A> result = decode(in);
            return result.isError() ? DataResult.success(value) : result;
        }, encoder);
    }
}
