// Plain stand-in for net.minecraft.world.item.armortrim.TrimMaterial: a trim's colour palette: its asset name, with another for some armour materials.
package net.minecraft.world.item.armortrim;

import com.mojang.serialization.Codec;

import java.util.Map;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.ArmorMaterial;

public record TrimMaterial(String assetName, Map<Holder<ArmorMaterial>, String> overrideArmorMaterials) {
    public static final Codec<Holder<TrimMaterial>> CODEC = BuiltInRegistries.TRIM_MATERIAL.holderByNameCodec();
}
