// Plain stand-in for net.minecraft.world.item.armortrim.TrimMaterials: the vanilla trim materials the jobs use, registered when this class loads.
package net.minecraft.world.item.armortrim;

import java.util.Map;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.ArmorMaterials;

public final class TrimMaterials {
    private TrimMaterials() {}

    /** Gold trim on gold armour uses the darker palette. */
    public static final ResourceKey<TrimMaterial> GOLD = register("gold", Map.of(ArmorMaterials.GOLD, "gold_darker"));

    /** Makes sure the materials above are registered. */
    public static void bootstrap() {}

    private static ResourceKey<TrimMaterial> register(String name, Map<Holder<ArmorMaterial>, String> overrides) {
        ResourceKey<TrimMaterial> key = ResourceKey.create(Registries.TRIM_MATERIAL, ResourceLocation.withDefaultNamespace(name));
        BuiltInRegistries.TRIM_MATERIAL.register(key, new TrimMaterial(name, overrides));
        return key;
    }
}
