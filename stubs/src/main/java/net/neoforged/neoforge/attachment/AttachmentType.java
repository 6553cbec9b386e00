// Plain stand-in for AttachmentType.
package net.neoforged.neoforge.attachment;

import net.minecraft.core.*;
import net.minecraft.nbt.*;
import net.minecraft.network.*;
import net.minecraft.network.codec.*;
import net.minecraft.resources.*;
import net.neoforged.neoforge.common.util.*;
import net.neoforged.neoforge.registries.*;

import java.util.function.*;
import javax.annotation.*;

public final class AttachmentType<T> {
    public static final String ATTACHMENTS_NBT_KEY = "neoforge:attachments";
    private final Supplier<T> defaultValue;
    private final boolean serializable;
    @Nullable
    private final StreamCodec<? super RegistryFriendlyByteBuf, T> syncCodec;

    private AttachmentType(Builder<T> builder) {
        this.defaultValue = builder.defaultValue;
        this.serializable = builder.serializable;
        this.syncCodec = builder.syncCodec;
    }

    public static <S extends INBTSerializable<? extends Tag>> Builder<S> serializable(Supplier<S> defaultValue) {
        Builder<S> builder = new Builder<>(defaultValue);
        builder.serializable = true;
        return builder;
    }

    public static <T> Builder<T> builder(Supplier<T> defaultValue) { return new Builder<>(defaultValue); }

    public T create() { return defaultValue.get(); }

    public boolean isSerializable() { return serializable; }

    @Nullable
    @SuppressWarnings("unchecked")
    public StreamCodec<RegistryFriendlyByteBuf, T> syncCodec() { return (StreamCodec<RegistryFriendlyByteBuf, T>) syncCodec; }

    public ResourceLocation id() { return NeoForgeRegistries.ATTACHMENT_TYPES.getKey(this); }

    @Nullable
    public static AttachmentType<?> byId(String id) { return NeoForgeRegistries.ATTACHMENT_TYPES.get(ResourceLocation.parse(id)); }

    public Tag serialize(Object value, HolderLookup.Provider provider) { return ((INBTSerializable<?>) value).serializeNBT(provider); }

    @SuppressWarnings("unchecked")
    public T deserialize(CompoundTag tag, HolderLookup.Provider provider) {
        T value = create();
        ((INBTSerializable<CompoundTag>) value).deserializeNBT(provider, tag);
        return value;
    }

    public static class Builder<T> {
        private final Supplier<T> defaultValue;
        private boolean serializable;
        private StreamCodec<? super RegistryFriendlyByteBuf, T> syncCodec;

        private Builder(Supplier<T> defaultValue) { this.defaultValue = defaultValue; }

        public Builder<T> sync(StreamCodec<? super RegistryFriendlyByteBuf, T> codec) {
            this.syncCodec = codec;
            return this;
        }

        public AttachmentType<T> build() { return new AttachmentType<>(this); }
    }
}
