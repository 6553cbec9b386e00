// Plain stand-in for net.minecraft.world.item.armortrim.ArmorTrim: the trim component: material and pattern, and the trim textures they give on an armour material.
package net.minecraft.world.item.armortrim;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ArmorMaterial;

public record ArmorTrim(Holder<TrimMaterial> material, Holder<TrimPattern> pattern, boolean showInTooltip) {
    public static final Codec<ArmorTrim> CODEC = RecordCodecBuilder.create(instance -> instance.group(
            TrimMaterial.CODEC.fieldOf("material").forGetter(ArmorTrim::material),
            TrimPattern.CODEC.fieldOf("pattern").forGetter(ArmorTrim::pattern),
            Codec.BOOL.optionalFieldOf("show_in_tooltip", true).forGetter(ArmorTrim::showInTooltip)
    ).apply(instance, ArmorTrim::new));

    public ArmorTrim(Holder<TrimMaterial> material, Holder<TrimPattern> pattern) { this(material, pattern, true); }

    /** The trim sprite for leggings (the layer-2 armour texture). */
    public ResourceLocation innerTexture(Holder<ArmorMaterial> armorMaterial) { return texture("_leggings", armorMaterial); }

    /** The trim sprite for the other armour (the layer-1 texture). */
    public ResourceLocation outerTexture(Holder<ArmorMaterial> armorMaterial) { return texture("", armorMaterial); }

    private ResourceLocation texture(String layer, Holder<ArmorMaterial> armorMaterial) {
        ResourceLocation asset = pattern.value().assetId();
        String palette = material.value().overrideArmorMaterials().getOrDefault(armorMaterial, material.value().assetName());
        return ResourceLocation.fromNamespaceAndPath(asset.getNamespace(), "trims/models/armor/" + asset.getPath() + layer + "_" + palette);
    }
}
