// Plain stand-in for net.minecraft.client.renderer.MultiBufferSource: hands out a consumer per render type; BufferSource records every cube drawn.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.resources.ResourceLocation;

public interface MultiBufferSource {
    VertexConsumer getBuffer(RenderType renderType);

    /** Records each cube drawn through its consumers, in order, instead of filling buffers. */
    class BufferSource implements MultiBufferSource {
        private final List<Draw> draws = new ArrayList<>();

        @Override
        public VertexConsumer getBuffer(RenderType renderType) {
            return (part, cube, color, sprite) -> draws.add(new Draw(renderType, sprite, color, part, cube.growX));
        }

        public List<Draw> draws() { return Collections.unmodifiableList(draws); }
    }

    /** A drawn cube: render type (with texture), atlas sprite or null, ARGB colour, part name and CubeDeformation. */
    record Draw(RenderType renderType, @Nullable ResourceLocation sprite, int color, String part, float size) {}
}
