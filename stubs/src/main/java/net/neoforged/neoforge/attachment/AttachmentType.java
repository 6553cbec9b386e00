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

public final class AttachmentType<T> {
    public static final String ATTACHMENTS_NBT_KEY = "neoforge:attachments";
    private final Supplier<T> defaultValue;
    private StreamCodec<RegistryFriendlyByteBuf, T> syncCodec;

    private AttachmentType(Supplier<T> defaultValue) { this.defaultValue = defaultValue; }

    public static <S extends INBTSerializable<? extends Tag>> Builder<S> serializable(Supplier<S> defaultValue) { return new Builder<>(new AttachmentType<>(defaultValue)); }

    public static AttachmentType<?> byId(String id) { return NeoForgeRegistries.ATTACHMENT_TYPES.get(ResourceLocation.parse(id)); }

    public ResourceLocation id() { return NeoForgeRegistries.ATTACHMENT_TYPES.getKey(this); }

    public T create() { return defaultValue.get(); }

    /**
     * Always true here; in NeoForge only types built with a serializer report true.
     */
    public boolean isSerializable() { return true; }

    public StreamCodec<RegistryFriendlyByteBuf, T> syncCodec() { return syncCodec; }

    public Tag serialize(Object value, HolderLookup.Provider provider) { return ((INBTSerializable<?>) value).serializeNBT(provider); }

    @SuppressWarnings("unchecked")
    public T deserialize(CompoundTag tag, HolderLookup.Provider provider) {
        T value = create();
        ((INBTSerializable<CompoundTag>) value).deserializeNBT(provider, tag);
        return value;
    }

    public record Builder<T>(AttachmentType<T> type) {
        @SuppressWarnings("unchecked")
        public Builder<T> sync(StreamCodec<? super RegistryFriendlyByteBuf, T> codec) {
            type.syncCodec = (StreamCodec<RegistryFriendlyByteBuf, T>) codec;
            return this;
        }

        public AttachmentType<T> build() { return type; }
    }
}
