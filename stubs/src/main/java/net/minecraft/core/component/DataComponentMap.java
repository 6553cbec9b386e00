// Plain stand-in for DataComponentMap.
package net.minecraft.core.component;

import java.util.*;

public final class DataComponentMap {
    public static final DataComponentMap EMPTY = new DataComponentMap(Map.of());
    private final Map<DataComponentType<?>, Object> values;

    DataComponentMap(Map<DataComponentType<?>, Object> values) {
        this.values = Collections.unmodifiableMap(new LinkedHashMap<>(values));
    }

    public static DataComponentMap of(Map<DataComponentType<?>, Object> values) { return new DataComponentMap(values); }

    @SuppressWarnings("unchecked")
    public <T> T get(DataComponentType<? extends T> type) { return (T) values.get(type); }

    public <T> T getOrDefault(DataComponentType<? extends T> type, T defaultValue) {
        T value = get(type);
        return value != null ? value : defaultValue;
    }

    /**
     * A null-valued key counts here; the game's has needs a non-null get.
     */
    public boolean has(DataComponentType<?> type) { return values.containsKey(type); }

    public Map<DataComponentType<?>, Object> asMap() { return values; }
}
