// Plain stand-in for TrimMaterial.
package net.minecraft.world.item.armortrim;

import com.mojang.serialization.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.world.item.*;

import java.util.*;

public record TrimMaterial(String assetName, Map<Holder<ArmorMaterial>, String> overrideArmorMaterials) {
    /**
     * Built-in registry here; Minecraft's trim materials are data-driven.
     */
    public static final Codec<Holder<TrimMaterial>> CODEC = BuiltInRegistries.TRIM_MATERIAL.holderByNameCodec();
}
