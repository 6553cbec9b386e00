// Plain stand-in for Codec.
package com.mojang.serialization;

import com.google.gson.*;
import com.mojang.datafixers.util.*;

import java.util.*;
import java.util.function.*;

@SuppressWarnings("unchecked")
public interface Codec<A> {
    /**
     * These accept only JSON primitives of the matching kind, unlike the library's codecs, which
     * read through any DynamicOps.
     */
    Codec<String> STRING = primitive(JsonPrimitive::isString, JsonPrimitive::getAsString, JsonPrimitive::new);
    Codec<Integer> INT = primitive(JsonPrimitive::isNumber, JsonPrimitive::getAsInt, JsonPrimitive::new);
    Codec<Boolean> BOOL = primitive(JsonPrimitive::isBoolean, JsonPrimitive::getAsBoolean, JsonPrimitive::new);

    <T> DataResult<Pair<A, T>> decode(DynamicOps<T> ops, T input);

    <T> DataResult<T> encode(A input, DynamicOps<T> ops, T prefix);

    default <T> DataResult<A> parse(DynamicOps<T> ops, T input) { return decode(ops, input).map(Pair::getFirst); }

    default <T> DataResult<T> encodeStart(DynamicOps<T> ops, A value) { return encode(value, ops, ops.empty()); }

    default MapCodec<A> fieldOf(String name) {
        return new MapCodec<>(in -> in.has(name) ? read(in.get(name)) : DataResult.error(() -> "No key " + name + " in " + in),
                (value, out) -> write(value).map(json -> put(out, name, json)));
    }

    default MapCodec<A> optionalFieldOf(String name, A defaultValue) {
        return new MapCodec<>(in -> in.has(name) ? read(in.get(name)) : DataResult.success(defaultValue),
                (value, out) -> value.equals(defaultValue) ? DataResult.success(out) : write(value).map(json -> put(out, name, json)));
    }

    default Codec<List<A>> listOf() {
        return JsonOps.codec(json -> {
            if (!json.isJsonArray()) return DataResult.error(() -> "Not a json array: " + json);
            List<A> list = new ArrayList<>();
            for (JsonElement element : json.getAsJsonArray()) {
                DataResult<A> value = read(element);
                if (value.isError()) return DataResult.error(value.error()::get);
                list.add(value.getOrThrow());
            }
            return DataResult.success(list);
        }, list -> {
            JsonArray array = new JsonArray();
            list.forEach(value -> array.add(write(value).getOrThrow()));
            return DataResult.success(array);
        });
    }

    default <S> Codec<S> xmap(Function<? super A, ? extends S> to, Function<? super S, ? extends A> from) {
        return JsonOps.codec(json -> read(json).map(to), value -> write(from.apply(value)));
    }

    default <S> Codec<S> comapFlatMap(Function<? super A, ? extends DataResult<? extends S>> to, Function<? super S, ? extends A> from) {
        return JsonOps.codec(json -> read(json).flatMap(a -> (DataResult<S>) to.apply(a)), value -> write(from.apply(value)));
    }

    default <E> Codec<E> dispatch(String typeKey, Function<? super E, ? extends A> type, Function<? super A, ? extends MapCodec<? extends E>> codec) {
        return JsonOps.codec(json -> json.isJsonObject() && json.getAsJsonObject().has(typeKey)
                        ? read(json.getAsJsonObject().get(typeKey)).flatMap(a -> codec.apply(a).decode(json.getAsJsonObject()).map(e -> (E) e))
                        : DataResult.error(() -> "No key " + typeKey + " in " + json),
                value -> write(type.apply(value)).flatMap(key -> ((MapCodec<E>) codec.apply(type.apply(value)))
                        .encode(value, put(new JsonObject(), typeKey, key)).map(json -> json)));
    }

    static <K, V> Codec<Map<K, V>> unboundedMap(Codec<K> keyCodec, Codec<V> elementCodec) {
        return JsonOps.codec(json -> {
            if (!json.isJsonObject()) return DataResult.error(() -> "Not a json object: " + json);
            Map<K, V> map = new LinkedHashMap<>();
            for (Map.Entry<String, JsonElement> entry : json.getAsJsonObject().entrySet()) {
                DataResult<K> key = keyCodec.read(new JsonPrimitive(entry.getKey()));
                DataResult<V> value = elementCodec.read(entry.getValue());
                if (key.isError() || value.isError()) return DataResult.error(() -> "Bad map entry " + entry);
                map.put(key.getOrThrow(), value.getOrThrow());
            }
            return DataResult.success(map);
        }, map -> {
            JsonObject out = new JsonObject();
            map.forEach((key, value) -> out.add(keyCodec.write(key).getOrThrow().getAsString(), elementCodec.write(value).getOrThrow()));
            return DataResult.success(out);
        });
    }

    /**
     * Every derived codec here reads and writes its inner codec as JSON through JsonOps.INSTANCE,
     * whatever ops the caller passed. The library's derived codecs carry the caller's DynamicOps
     * through, so they also work with formats such as NBT.
     */
    private DataResult<A> read(JsonElement json) { return parse(JsonOps.INSTANCE, json); }

    private DataResult<JsonElement> write(A value) { return encodeStart(JsonOps.INSTANCE, value); }

    private static JsonObject put(JsonObject out, String name, JsonElement value) {
        out.add(name, value);
        return out;
    }

    private static <A> Codec<A> primitive(Predicate<JsonPrimitive> test, Function<JsonPrimitive, A> get, Function<A, JsonPrimitive> put) {
        return JsonOps.codec(json -> json.isJsonPrimitive() && test.test(json.getAsJsonPrimitive())
                ? DataResult.success(get.apply(json.getAsJsonPrimitive())) : DataResult.error(() -> "Not a primitive of this kind: " + json),
                value -> DataResult.success(put.apply(value)));
    }
}
