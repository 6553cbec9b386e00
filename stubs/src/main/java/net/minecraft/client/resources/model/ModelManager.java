// Plain stand-in for net.minecraft.client.resources.model.ModelManager: holds the stitched atlases (the armour-trim atlas).
package net.minecraft.client.resources.model;

import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import javax.annotation.Nullable;

import net.minecraft.client.renderer.Sheets;
import net.minecraft.client.renderer.texture.TextureAtlas;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.armortrim.ArmorTrim;
import net.minecraft.world.item.armortrim.TrimMaterial;
import net.minecraft.world.item.armortrim.TrimMaterials;
import net.minecraft.world.item.armortrim.TrimPattern;
import net.minecraft.world.item.armortrim.TrimPatterns;

public class ModelManager {
    @Nullable
    private Map<ResourceLocation, TextureAtlas> atlases;

    /** The atlas stitched at that location, or null; atlases are stitched on first use. */
    @Nullable
    public TextureAtlas getAtlas(ResourceLocation location) {
        if (atlases == null) {
            TextureAtlas trims = new TextureAtlas(Sheets.ARMOR_TRIMS_SHEET, armorTrimSprites());
            atlases = Map.of(trims.location(), trims);
        }
        return atlases.get(location);
    }

    /** Every trim pattern in every trim material's palette, for each armour material, outer and inner. */
    private static Set<ResourceLocation> armorTrimSprites() {
        TrimPatterns.bootstrap();
        TrimMaterials.bootstrap();
        Set<ResourceLocation> sprites = new LinkedHashSet<>();
        for (ResourceLocation pattern : BuiltInRegistries.TRIM_PATTERN.keySet()) {
            for (ResourceLocation material : BuiltInRegistries.TRIM_MATERIAL.keySet()) {
                Holder<TrimPattern> patternHolder = BuiltInRegistries.TRIM_PATTERN.getHolder(pattern).orElseThrow();
                Holder<TrimMaterial> materialHolder = BuiltInRegistries.TRIM_MATERIAL.getHolder(material).orElseThrow();
                ArmorTrim trim = new ArmorTrim(materialHolder, patternHolder);
                for (ResourceLocation armor : BuiltInRegistries.ARMOR_MATERIAL.keySet()) {
                    Holder<ArmorMaterial> armorMaterial = BuiltInRegistries.ARMOR_MATERIAL.getHolder(armor).orElseThrow();
                    sprites.add(trim.outerTexture(armorMaterial));
                    sprites.add(trim.innerTexture(armorMaterial));
                }
            }
        }
        return sprites;
    }
}
