// Plain stand-in for ModelManager.
package net.minecraft.client.resources.model;

import net.minecraft.client.renderer.*;
import net.minecraft.client.renderer.texture.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.armortrim.*;

import java.util.*;
import javax.annotation.*;

public class ModelManager {
    @Nullable
    private Map<ResourceLocation, TextureAtlas> atlases;

    @Nullable
    public TextureAtlas getAtlas(ResourceLocation location) {
        if (atlases == null) {
            TextureAtlas trims = new TextureAtlas(Sheets.ARMOR_TRIMS_SHEET, armorTrimSprites());
            atlases = Map.of(trims.location(), trims);
        }
        return atlases.get(location);
    }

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
