// Plain stand-in for TextureAtlas.
package net.minecraft.client.renderer.texture;

import net.minecraft.resources.*;

import java.util.*;

public class TextureAtlas {
    private static final ResourceLocation MISSING = ResourceLocation.withDefaultNamespace("missingno");
    private final ResourceLocation location;
    private final Map<ResourceLocation, TextureAtlasSprite> sprites = new LinkedHashMap<>();

    public TextureAtlas(ResourceLocation location, Iterable<ResourceLocation> spriteNames) {
        this.location = location;
        sprites.put(MISSING, new TextureAtlasSprite(MISSING));
        for (ResourceLocation name : spriteNames) sprites.put(name, new TextureAtlasSprite(name));
    }

    public ResourceLocation location() { return location; }

    public TextureAtlasSprite getSprite(ResourceLocation name) { return sprites.getOrDefault(name, sprites.get(MISSING)); }
}
