// Plain stand-in for com.mojang.blaze3d.vertex.VertexConsumer: where a model part's cubes go; the stand-in takes whole cubes, not vertices.
package com.mojang.blaze3d.vertex;

import javax.annotation.Nullable;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.resources.ResourceLocation;

public interface VertexConsumer {
    /** One cube of the named part in the ARGB colour, its UVs mapped into the given atlas sprite or none. */
    void addCube(String part, ModelPart.Cube cube, int color, @Nullable ResourceLocation sprite);
}
