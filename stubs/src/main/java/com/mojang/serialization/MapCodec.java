// Plain stand-in for MapCodec.
package com.mojang.serialization;

import com.google.gson.*;
import com.mojang.datafixers.util.*;
import com.mojang.serialization.codecs.*;

import java.util.function.*;

public abstract class MapCodec<A> {
    public abstract <T> DataResult<A> decode(DynamicOps<T> ops, JsonObject input);

    public abstract <T> DataResult<JsonObject> encode(A input, DynamicOps<T> ops, JsonObject out);

    public Codec<A> codec() {
        return new Codec<>() {
            @Override
            public <T> DataResult<Pair<A, T>> decode(DynamicOps<T> ops, T input) {
                if (!(input instanceof JsonObject object)) return DataResult.error(() -> "Not a json object: " + input);
                return MapCodec.this.decode(ops, object).map(a -> Pair.of(a, input));
            }

            @Override
            @SuppressWarnings("unchecked")
            public <T> DataResult<T> encode(A input, DynamicOps<T> ops, T prefix) {
                JsonObject out = prefix instanceof JsonObject object ? object.deepCopy() : new JsonObject();
                return MapCodec.this.encode(input, ops, out).map(j -> (T) j);
            }
        };
    }

    public <O> RecordCodecBuilder<O, A> forGetter(Function<O, A> getter) { return RecordCodecBuilder.of(getter, this); }

    public MapCodec<A> orElse(A value) {
        return json(in -> {
            DataResult<A> r = decode(JsonOps.INSTANCE, in);
            return r.isError() ? DataResult.success(value) : r;
        }, this::encodeJson);
    }

    public <S> MapCodec<S> xmap(Function<? super A, ? extends S> to, Function<? super S, ? extends A> from) {
        return json(in -> decode(JsonOps.INSTANCE, in).map(to), (s, out) -> encodeJson(from.apply(s), out));
    }

    public <S> MapCodec<S> flatXmap(Function<? super A, ? extends DataResult<? extends S>> to,
            Function<? super S, ? extends DataResult<? extends A>> from) {
        return json(in -> decode(JsonOps.INSTANCE, in).flatMap(a -> to.apply(a).map(s -> (S) s)),
                (s, out) -> from.apply(s).flatMap(a -> encodeJson(a, out)));
    }

    public static <A> MapCodec<A> unit(A value) {
        return json(in -> DataResult.success(value), (a, out) -> DataResult.success(out));
    }

    private DataResult<JsonObject> encodeJson(A value, JsonObject out) { return encode(value, JsonOps.INSTANCE, out); }

    static <A> MapCodec<A> json(Function<JsonObject, DataResult<A>> decoder,
            BiFunction<A, JsonObject, DataResult<JsonObject>> encoder) {
        return new MapCodec<>() {
            @Override
            public <T> DataResult<A> decode(DynamicOps<T> ops, JsonObject input) { return decoder.apply(input); }

            @Override
            public <T> DataResult<JsonObject> encode(A input, DynamicOps<T> ops, JsonObject out) {
                return encoder.apply(input, out);
            }
        };
    }
}
