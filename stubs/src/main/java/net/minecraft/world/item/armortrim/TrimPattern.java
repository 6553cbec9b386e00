// Plain stand-in for net.minecraft.world.item.armortrim.TrimPattern: a trim's shape: its texture asset and whether it draws as a decal.
package net.minecraft.world.item.armortrim;

import com.mojang.serialization.Codec;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

public record TrimPattern(ResourceLocation assetId, boolean decal) {
    public static final Codec<Holder<TrimPattern>> CODEC = BuiltInRegistries.TRIM_PATTERN.holderByNameCodec();
}
