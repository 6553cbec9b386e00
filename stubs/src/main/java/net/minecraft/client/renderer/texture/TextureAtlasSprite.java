// Plain stand-in for TextureAtlasSprite.
package net.minecraft.client.renderer.texture;

import com.mojang.blaze3d.vertex.*;
import net.minecraft.resources.*;

public class TextureAtlasSprite {
    private final ResourceLocation name;

    TextureAtlasSprite(ResourceLocation name) { this.name = name; }

    /**
     * Passes the name; the game remaps UVs.
     */
    public VertexConsumer wrap(VertexConsumer consumer) { return (part, cube, color, sprite) -> consumer.addCube(part, cube, color, name); }
}
