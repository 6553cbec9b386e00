// Plain stand-in for net.minecraft.client.renderer.entity.RenderLayerParent: a renderer its layers draw over.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.EntityModel;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

public interface RenderLayerParent<T extends Entity, M extends EntityModel<T>> {
    M getModel();

    ResourceLocation getTextureLocation(T entity);
}
