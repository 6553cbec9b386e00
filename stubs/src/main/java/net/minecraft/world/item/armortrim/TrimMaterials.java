// Plain stand-in for TrimMaterials.
package net.minecraft.world.item.armortrim;

import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.world.item.*;

import java.util.*;

public final class TrimMaterials {
    private TrimMaterials() {}

    public static final ResourceKey<TrimMaterial> GOLD = register("gold", Map.of(ArmorMaterials.GOLD, "gold_darker"));

    /**
     * Registers into a built-in registry at class load, unlike Minecraft, whose keys are filled by
     * registry bootstrap.
     */
    private static ResourceKey<TrimMaterial> register(String name, Map<Holder<ArmorMaterial>, String> overrides) {
        ResourceKey<TrimMaterial> key = ResourceKey.create(Registries.TRIM_MATERIAL, ResourceLocation.withDefaultNamespace(name));
        BuiltInRegistries.TRIM_MATERIAL.register(key, new TrimMaterial(name, overrides));
        return key;
    }
}
