// Plain stand-in for ArmorTrim.
package net.minecraft.world.item.armortrim;

import com.mojang.serialization.*;
import com.mojang.serialization.codecs.*;
import net.minecraft.core.*;
import net.minecraft.resources.*;
import net.minecraft.world.item.*;

public record ArmorTrim(Holder<TrimMaterial> material, Holder<TrimPattern> pattern, boolean showInTooltip) {
    public static final Codec<ArmorTrim> CODEC = RecordCodecBuilder.create(instance -> instance.group(
            TrimMaterial.CODEC.fieldOf("material").forGetter(ArmorTrim::material),
            TrimPattern.CODEC.fieldOf("pattern").forGetter(ArmorTrim::pattern),
            Codec.BOOL.optionalFieldOf("show_in_tooltip", true).forGetter(ArmorTrim::showInTooltip)
    ).apply(instance, ArmorTrim::new));

    public ArmorTrim(Holder<TrimMaterial> material, Holder<TrimPattern> pattern) { this(material, pattern, true); }

    public ResourceLocation innerTexture(Holder<ArmorMaterial> armorMaterial) { return texture("_leggings", armorMaterial); }

    public ResourceLocation outerTexture(Holder<ArmorMaterial> armorMaterial) { return texture("", armorMaterial); }

    /**
     * Built on each call; Minecraft memoizes these locations per armor material.
     */
    private ResourceLocation texture(String layer, Holder<ArmorMaterial> armorMaterial) {
        ResourceLocation asset = pattern.value().assetId();
        String palette = material.value().overrideArmorMaterials().getOrDefault(armorMaterial, material.value().assetName());
        return ResourceLocation.fromNamespaceAndPath(asset.getNamespace(), "trims/models/armor/" + asset.getPath() + layer + "_" + palette);
    }
}
