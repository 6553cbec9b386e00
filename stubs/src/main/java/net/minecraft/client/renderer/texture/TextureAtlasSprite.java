// Plain stand-in for net.minecraft.client.renderer.texture.TextureAtlasSprite: a named region of an atlas; wrapping a consumer maps draws into it.
package net.minecraft.client.renderer.texture;

import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.resources.ResourceLocation;

public class TextureAtlasSprite {
    private final ResourceLocation name;

    TextureAtlasSprite(ResourceLocation name) { this.name = name; }

    /** Draws through the result are recorded with this sprite's name. */
    public VertexConsumer wrap(VertexConsumer consumer) {
        return (part, cube, color, sprite) -> consumer.addCube(part, cube, color, name);
    }
}
