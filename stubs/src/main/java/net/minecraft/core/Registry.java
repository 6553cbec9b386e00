// Plain stand-in for Registry, one class in place of the game's interface and MappedRegistry.
package net.minecraft.core;

import com.mojang.serialization.*;
import net.minecraft.resources.*;
import net.minecraft.tags.*;

import java.util.*;

public class Registry<T> implements Iterable<T>, HolderLookup.RegistryLookup<T> {
    private final ResourceKey<? extends Registry<T>> key;
    private final Map<ResourceLocation, Holder.Reference<T>> byLocation = new LinkedHashMap<>();
    private final Map<T, Holder.Reference<T>> byValue = new IdentityHashMap<>();
    private final List<T> byId = new ArrayList<>();

    public Registry(ResourceKey<? extends Registry<T>> key) { this.key = key; }

    public ResourceKey<? extends Registry<T>> key() { return key; }

    /**
     * Entries are accepted at any time here, while the game's registry throws once frozen and also
     * takes registration info.
     */
    public Holder.Reference<T> register(ResourceKey<T> entryKey, T value) {
        if (byLocation.containsKey(entryKey.location())) throw new IllegalStateException("Duplicate registration " + entryKey);
        Holder.Reference<T> holder = new Holder.Reference<>(entryKey, value);
        byLocation.put(entryKey.location(), holder);
        byValue.put(value, holder);
        byId.add(value);
        return holder;
    }

    public T get(ResourceLocation id) { return byLocation.containsKey(id) ? byLocation.get(id).value() : null; }

    public ResourceLocation getKey(T value) { return byValue.containsKey(value) ? byValue.get(value).key().location() : null; }

    public int getId(T value) { return byId.indexOf(value); }

    public T byId(int id) { return id >= 0 && id < byId.size() ? byId.get(id) : null; }

    public boolean containsKey(ResourceLocation id) { return byLocation.containsKey(id); }

    public Set<ResourceLocation> keySet() { return byLocation.keySet(); }

    public Optional<Holder.Reference<T>> getHolder(ResourceLocation id) { return Optional.ofNullable(byLocation.get(id)); }

    @Override
    public Optional<Holder.Reference<T>> get(ResourceKey<T> entryKey) { return getHolder(entryKey.location()); }

    public Holder<T> wrapAsHolder(T value) { return byValue.containsKey(value) ? byValue.get(value) : Holder.direct(value); }

    /** Replaces the members of every tag of this registry. */
    public void bindTags(Map<TagKey<T>, ? extends Collection<T>> tags) {
        byValue.values().forEach(holder -> holder.tags.clear());
        tags.forEach((tag, members) -> members.forEach(value -> {
            // Values that are not registered are skipped silently here, unlike the game, which
            // takes holders and throws on ones from outside the registry.
            if (byValue.containsKey(value)) byValue.get(value).tags.add(tag);
        }));
    }

    @Override
    public Iterator<T> iterator() { return List.copyOf(byId).iterator(); }

    public Codec<T> byNameCodec() {
        return ResourceLocation.CODEC.comapFlatMap(id -> containsKey(id) ? DataResult.success(get(id))
                : DataResult.error(() -> "Unknown entry " + id + " in " + key.location()), this::getKey);
    }

    public Codec<Holder<T>> holderByNameCodec() { return byNameCodec().xmap(this::wrapAsHolder, Holder::value); }

    public static <V, T extends V> T register(Registry<V> registry, ResourceLocation id, T value) {
        registry.register(ResourceKey.create(registry.key(), id), value);
        return value;
    }

    public static <V, T extends V> T register(Registry<V> registry, String id, T value) { return register(registry, ResourceLocation.parse(id), value); }

    public static <T> Holder.Reference<T> registerForHolder(Registry<T> registry, ResourceLocation id, T value) {
        return registry.register(ResourceKey.create(registry.key(), id), value);
    }
}
