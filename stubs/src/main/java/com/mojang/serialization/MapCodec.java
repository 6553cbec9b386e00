// Plain stand-in for com.mojang.serialization.MapCodec (DataFixerUpper): a group of fields inside one JSON object.
package com.mojang.serialization;

import com.google.gson.JsonObject;
import com.mojang.datafixers.util.Pair;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import java.util.function.BiFunction;
import java.util.function.Function;

public abstract class MapCodec<A> {
    /** Reads this codec's fields from {@code input} (other keys are ignored). */
    public abstract <T> DataResult<A> decode(DynamicOps<T> ops, JsonObject input);

    /** Adds this codec's fields for {@code input} to {@code out} and returns {@code out}. */
    public abstract <T> DataResult<JsonObject> encode(A input, DynamicOps<T> ops, JsonObject out);

    /** A codec for a whole JSON object holding these fields. */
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

    /** A missing or undecodable value decodes to {@code value}. */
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

    /** Always decodes to {@code value}; writes nothing. */
    public static <A> MapCodec<A> unit(A value) {
        return json(in -> DataResult.success(value), (a, out) -> DataResult.success(out));
    }

    private DataResult<JsonObject> encodeJson(A value, JsonObject out) { return encode(value, JsonOps.INSTANCE, out); }

    /** Package helper: a map codec from plain JSON functions. */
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
