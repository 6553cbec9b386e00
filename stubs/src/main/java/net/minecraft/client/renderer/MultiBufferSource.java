// Plain stand-in for MultiBufferSource.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.*;
import net.minecraft.resources.*;

import java.util.*;

public interface MultiBufferSource {
    VertexConsumer getBuffer(RenderType renderType);

    class BufferSource implements MultiBufferSource {
        private final List<Draw> draws = new ArrayList<>();

        @Override
        public VertexConsumer getBuffer(RenderType renderType) {
            // Each cube is recorded as a Draw here instead of being written as vertices as in the
            // game.
            return (part, cube, color, sprite) -> draws.add(new Draw(renderType, sprite, color, part, cube.grow()));
        }

        public List<Draw> draws() { return draws; }
    }

    record Draw(RenderType renderType, ResourceLocation sprite, int color, String part, float size) {}
}
