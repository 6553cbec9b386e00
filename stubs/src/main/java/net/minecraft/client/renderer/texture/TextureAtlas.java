// Plain stand-in for TextureAtlas.
package net.minecraft.client.renderer.texture;

import net.minecraft.resources.*;

public class TextureAtlas {
    /**
     * Never gives the missing sprite, unlike the game's atlas.
     */
    public TextureAtlasSprite getSprite(ResourceLocation name) { return new TextureAtlasSprite(name); }
}
