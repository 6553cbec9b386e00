// Plain stand-in for EntityModel.
package net.minecraft.client.model;

import net.minecraft.client.renderer.*;
import net.minecraft.resources.*;
import net.minecraft.world.entity.*;

import java.util.function.*;

public abstract class EntityModel<T extends Entity> extends Model {
    public boolean young;

    protected EntityModel(Function<ResourceLocation, RenderType> renderType) { super(renderType); }

    public void copyPropertiesTo(EntityModel<T> model) {
        model.young = young;
    }
}
