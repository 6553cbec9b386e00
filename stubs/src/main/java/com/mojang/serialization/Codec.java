// Plain stand-in for Codec.
package com.mojang.serialization;

import com.google.gson.*;
import com.mojang.datafixers.util.*;

import java.util.*;
import java.util.function.*;

public interface Codec<A> {
    Codec<String> STRING = prim("string", JsonPrimitive::isString, JsonPrimitive::getAsString, JsonPrimitive::new);
    Codec<Integer> INT = prim("number", JsonPrimitive::isNumber, JsonPrimitive::getAsInt, JsonPrimitive::new);
    Codec<Boolean> BOOL = prim("boolean", JsonPrimitive::isBoolean, JsonPrimitive::getAsBoolean, JsonPrimitive::new);
    Codec<Float> FLOAT = prim("number", JsonPrimitive::isNumber, JsonPrimitive::getAsFloat, JsonPrimitive::new);
    Codec<Double> DOUBLE = prim("number", JsonPrimitive::isNumber, JsonPrimitive::getAsDouble, JsonPrimitive::new);

    <T> DataResult<Pair<A, T>> decode(DynamicOps<T> ops, T input);

    <T> DataResult<T> encode(A input, DynamicOps<T> ops, T prefix);

    default <T> DataResult<A> parse(DynamicOps<T> ops, T input) { return decode(ops, input).map(Pair::getFirst); }

    default <T> DataResult<T> encodeStart(DynamicOps<T> ops, A value) { return encode(value, ops, ops.empty()); }

    default MapCodec<A> fieldOf(String name) {
        return MapCodec.json(in -> {
            JsonElement j = in.get(name);
            return j == null ? DataResult.error(() -> "No key " + name + " in " + in) : read(j);
        }, (value, out) -> write(value).map(j -> put(out, name, j)));
    }

    default MapCodec<Optional<A>> optionalFieldOf(String name) {
        return MapCodec.json(in -> {
            JsonElement j = in.get(name);
            return j == null || j.isJsonNull() ? DataResult.success(Optional.empty()) : read(j).map(Optional::of);
        }, (value, out) -> value.isEmpty() ? DataResult.success(out) : write(value.get()).map(j -> put(out, name, j)));
    }

    default MapCodec<A> optionalFieldOf(String name, A defaultValue) {
        return optionalFieldOf(name).xmap(o -> o.orElse(defaultValue),
                a -> Objects.equals(a, defaultValue) ? Optional.empty() : Optional.of(a));
    }

    default Codec<List<A>> listOf() {
        return json(j -> {
            if (j == null || !j.isJsonArray()) return DataResult.error(() -> "Not a json array: " + j);
            List<A> list = new ArrayList<>();
            for (JsonElement e : j.getAsJsonArray()) {
                DataResult<A> r = read(e);
                if (r.isError()) return DataResult.error(r.error()::get);
                list.add(r.getOrThrow());
            }
            return DataResult.success(list);
        }, list -> {
            JsonArray array = new JsonArray();
            for (A a : list) {
                DataResult<JsonElement> r = write(a);
                if (r.isError()) return DataResult.error(r.error()::get);
                array.add(r.getOrThrow());
            }
            return DataResult.success(array);
        });
    }

    default <S> Codec<S> xmap(Function<? super A, ? extends S> to, Function<? super S, ? extends A> from) {
        return json(j -> read(j).map(to), s -> write(from.apply(s)));
    }

    default <S> Codec<S> comapFlatMap(Function<? super A, ? extends DataResult<? extends S>> to,
            Function<? super S, ? extends A> from) {
        return json(j -> read(j).flatMap(a -> to.apply(a).map(s -> (S) s)), s -> write(from.apply(s)));
    }

    default <S> Codec<S> flatXmap(Function<? super A, ? extends DataResult<? extends S>> to,
            Function<? super S, ? extends DataResult<? extends A>> from) {
        return json(j -> read(j).flatMap(a -> to.apply(a).map(s -> (S) s)),
                s -> from.apply(s).flatMap(a -> write(a)));
    }

    default <E> Codec<E> dispatch(String typeKey, Function<? super E, ? extends A> type,
            Function<? super A, ? extends MapCodec<? extends E>> codec) {
        return json(j -> {
            if (j == null || !j.isJsonObject()) return DataResult.error(() -> "Not a json object: " + j);
            JsonElement t = j.getAsJsonObject().get(typeKey);
            if (t == null) return DataResult.error(() -> "Input does not contain a key [" + typeKey + "]: " + j);
            return read(t).flatMap(a -> codec.apply(a).decode(JsonOps.INSTANCE, j.getAsJsonObject()).map(e -> (E) e));
        }, e -> {
            A a = type.apply(e);
            @SuppressWarnings("unchecked")
            MapCodec<E> mapCodec = (MapCodec<E>) codec.apply(a);
            return write(a).flatMap(t -> mapCodec.encode(e, JsonOps.INSTANCE, put(new JsonObject(), typeKey, t)))
                    .<JsonElement>map(o -> o);
        });
    }

    static <K, V> Codec<Map<K, V>> unboundedMap(Codec<K> keyCodec, Codec<V> elementCodec) {
        return json(j -> {
            if (j == null || !j.isJsonObject()) return DataResult.error(() -> "Not a json object: " + j);
            Map<K, V> map = new LinkedHashMap<>();
            for (Map.Entry<String, JsonElement> entry : j.getAsJsonObject().entrySet()) {
                DataResult<K> k = keyCodec.read(new JsonPrimitive(entry.getKey()));
                if (k.isError()) return DataResult.error(k.error()::get);
                DataResult<V> v = elementCodec.read(entry.getValue());
                if (v.isError()) return DataResult.error(v.error()::get);
                map.put(k.getOrThrow(), v.getOrThrow());
            }
            return DataResult.success(map);
        }, map -> {
            JsonObject out = new JsonObject();
            for (Map.Entry<K, V> entry : map.entrySet()) {
                DataResult<JsonElement> k = keyCodec.write(entry.getKey());
                if (k.isError()) return DataResult.error(k.error()::get);
                JsonElement key = k.getOrThrow();
                if (!key.isJsonPrimitive() || !key.getAsJsonPrimitive().isString()) {
                    return DataResult.error(() -> "key is not a string: " + key);
                }
                DataResult<JsonElement> v = elementCodec.write(entry.getValue());
                if (v.isError()) return DataResult.error(v.error()::get);
                out.add(key.getAsString(), v.getOrThrow());
            }
            return DataResult.success(out);
        });
    }

    static <A> Codec<A> unit(A value) { return MapCodec.unit(value).codec(); }

    private DataResult<A> read(JsonElement json) { return parse(JsonOps.INSTANCE, json); }

    private DataResult<JsonElement> write(A value) { return encodeStart(JsonOps.INSTANCE, value); }

    private static JsonObject put(JsonObject out, String name, JsonElement value) {
        out.add(name, value);
        return out;
    }

    private static <A> Codec<A> prim(String what, Predicate<JsonPrimitive> test, Function<JsonPrimitive, A> get,
            Function<A, JsonPrimitive> put) {
        return json(j -> j != null && j.isJsonPrimitive() && test.test(j.getAsJsonPrimitive())
                        ? DataResult.success(get.apply(j.getAsJsonPrimitive()))
                        : DataResult.error(() -> "Not a " + what + ": " + j),
                v -> DataResult.success(put.apply(v)));
    }

    private static <A> Codec<A> json(Function<JsonElement, DataResult<A>> decoder,
            Function<A, DataResult<JsonElement>> encoder) {
        return new Codec<>() {
            @Override
            public <T> DataResult<Pair<A, T>> decode(DynamicOps<T> ops, T input) {
                return decoder.apply((JsonElement) input).map(a -> Pair.of(a, ops.empty()));
            }

            @Override
            @SuppressWarnings("unchecked")
            public <T> DataResult<T> encode(A input, DynamicOps<T> ops, T prefix) {
                return encoder.apply(input).map(j -> (T) j);
            }
        };
    }
}
