// Plain stand-in for MappedRegistry.
package net.minecraft.core;

import net.minecraft.resources.*;
import net.minecraft.tags.*;

import java.util.*;

public class MappedRegistry<T> implements Registry<T> {
    private final ResourceKey<? extends Registry<T>> key;
    private final Map<ResourceLocation, Holder.Reference<T>> byLocation = new LinkedHashMap<>();
    private final Map<T, Holder.Reference<T>> byValue = new IdentityHashMap<>();
    private final List<T> byId = new ArrayList<>();

    public MappedRegistry(ResourceKey<? extends Registry<T>> key) {
        this.key = key;
    }

    @Override
    public ResourceKey<? extends Registry<T>> key() { return key; }

    @Override
    public Holder.Reference<T> register(ResourceKey<T> entryKey, T value) {
        if (byLocation.containsKey(entryKey.location())) {
            throw new IllegalStateException("Duplicate registration " + entryKey);
        }
        Holder.Reference<T> holder = new Holder.Reference<>(this, entryKey, value);
        byLocation.put(entryKey.location(), holder);
        byValue.put(value, holder);
        byId.add(value);
        return holder;
    }

    @Override
    public T get(ResourceLocation id) {
        Holder.Reference<T> holder = byLocation.get(id);
        return holder == null ? null : holder.value();
    }

    @Override
    public ResourceLocation getKey(T value) {
        Holder.Reference<T> holder = byValue.get(value);
        return holder == null ? null : holder.key().location();
    }

    @Override
    public int getId(T value) { return byId.indexOf(value); }

    @Override
    public T byId(int id) { return id >= 0 && id < byId.size() ? byId.get(id) : null; }

    @Override
    public boolean containsKey(ResourceLocation id) { return byLocation.containsKey(id); }

    @Override
    public Set<ResourceLocation> keySet() { return byLocation.keySet(); }

    @Override
    public Optional<Holder.Reference<T>> getHolder(ResourceLocation id) { return Optional.ofNullable(byLocation.get(id)); }

    @Override
    public Optional<Holder.Reference<T>> get(ResourceKey<T> entryKey) { return getHolder(entryKey.location()); }

    @Override
    public Holder<T> wrapAsHolder(T value) {
        Holder.Reference<T> holder = byValue.get(value);
        return holder != null ? holder : Holder.direct(value);
    }

    @Override
    public void bindTags(Map<TagKey<T>, ? extends Collection<T>> tags) {
        byValue.values().forEach(holder -> holder.tags.clear());
        tags.forEach((tag, members) -> members.forEach(value -> {
            Holder.Reference<T> holder = byValue.get(value);
            if (holder != null) holder.tags.add(tag);
        }));
    }

    @Override
    public Iterator<T> iterator() { return List.copyOf(byId).iterator(); }

    @Override
    public String toString() { return "Registry[" + key.location() + "]"; }
}
