// Plain stand-in for VertexConsumer.
package com.mojang.blaze3d.vertex;

import net.minecraft.client.model.geom.*;
import net.minecraft.resources.*;


public interface VertexConsumer {
    /**
     * Minecraft's VertexConsumer takes single vertices; this stub takes whole named cubes with a
     * colour and sprite.
     */
    void addCube(String part, ModelPart.Cube cube, int color, ResourceLocation sprite);
}
