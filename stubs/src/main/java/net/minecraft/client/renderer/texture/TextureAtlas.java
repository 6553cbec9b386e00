// Plain stand-in for net.minecraft.client.renderer.texture.TextureAtlas: a stitched atlas; an unknown sprite name gives the missing sprite.
package net.minecraft.client.renderer.texture;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

public class TextureAtlas {
    private static final ResourceLocation MISSING = ResourceLocation.withDefaultNamespace("missingno");
    private final ResourceLocation location;
    private final Map<ResourceLocation, TextureAtlasSprite> sprites = new LinkedHashMap<>();

    /** Stitches the named sprites, and the missing sprite. */
    public TextureAtlas(ResourceLocation location, Iterable<ResourceLocation> spriteNames) {
        this.location = location;
        sprites.put(MISSING, new TextureAtlasSprite(MISSING));
        for (ResourceLocation name : spriteNames) sprites.put(name, new TextureAtlasSprite(name));
    }

    public ResourceLocation location() { return location; }

    public TextureAtlasSprite getSprite(ResourceLocation name) { return sprites.getOrDefault(name, sprites.get(MISSING)); }
}
