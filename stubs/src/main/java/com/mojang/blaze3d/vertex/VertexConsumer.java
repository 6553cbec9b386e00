// Plain stand-in for VertexConsumer.
package com.mojang.blaze3d.vertex;

import net.minecraft.client.model.geom.*;
import net.minecraft.resources.*;

import javax.annotation.*;

public interface VertexConsumer {
    void addCube(String part, ModelPart.Cube cube, int color, @Nullable ResourceLocation sprite);
}
