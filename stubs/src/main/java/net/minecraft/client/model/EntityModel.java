// Plain stand-in for net.minecraft.client.model.EntityModel: a model of an entity, with the state its renderer sets before drawing.
package net.minecraft.client.model;

import java.util.function.Function;

import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

public abstract class EntityModel<T extends Entity> extends Model {
    /** Set by the renderer for baby (and small) entities. */
    public boolean young;

    protected EntityModel(Function<ResourceLocation, RenderType> renderType) { super(renderType); }

    public void copyPropertiesTo(EntityModel<T> model) {
        model.young = young;
    }
}
