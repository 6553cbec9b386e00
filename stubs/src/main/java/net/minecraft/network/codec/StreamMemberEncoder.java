// Plain stand-in for net.minecraft.network.codec.StreamMemberEncoder (Minecraft): value-first buffer writer (for instance methods).
package net.minecraft.network.codec;

@FunctionalInterface
public interface StreamMemberEncoder<O, T> {
    void encode(T value, O buffer);
}
