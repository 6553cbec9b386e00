// Plain stand-in for ByteBufCodecs.
package net.minecraft.network.codec;

import net.minecraft.network.*;

import java.util.*;

public interface ByteBufCodecs {
    StreamCodec<FriendlyByteBuf, Boolean> BOOL =
            StreamCodec.of(FriendlyByteBuf::writeBoolean, FriendlyByteBuf::readBoolean);
    StreamCodec<FriendlyByteBuf, Integer> INT = StreamCodec.of(FriendlyByteBuf::writeInt, FriendlyByteBuf::readInt);
    StreamCodec<FriendlyByteBuf, Integer> VAR_INT =
            StreamCodec.of(FriendlyByteBuf::writeVarInt, FriendlyByteBuf::readVarInt);
    StreamCodec<FriendlyByteBuf, Float> FLOAT = StreamCodec.of(FriendlyByteBuf::writeFloat, FriendlyByteBuf::readFloat);
    StreamCodec<FriendlyByteBuf, String> STRING_UTF8 =
            StreamCodec.of(FriendlyByteBuf::writeUtf, FriendlyByteBuf::readUtf);

    static <B extends FriendlyByteBuf, V> StreamCodec.CodecOperation<B, V, List<V>> list() {
        return codec -> StreamCodec.of((buffer, list) -> {
            buffer.writeVarInt(list.size());
            for (V value : list) codec.encode(buffer, value);
        }, buffer -> {
            int size = buffer.readVarInt();
            if (size < 0) throw new IllegalStateException("Bad list size: " + size);
            List<V> list = new ArrayList<>(Math.min(size, 65536));
            for (int i = 0; i < size; i++) list.add(codec.decode(buffer));
            return list;
        });
    }
}
