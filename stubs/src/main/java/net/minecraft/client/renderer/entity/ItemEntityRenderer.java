// Plain stand-in for ItemEntityRenderer.
package net.minecraft.client.renderer.entity;

import net.minecraft.resources.*;
import net.minecraft.world.entity.item.*;

public class ItemEntityRenderer extends EntityRenderer<ItemEntity> {
    private static final ResourceLocation LOCATION_BLOCKS = ResourceLocation.withDefaultNamespace("textures/atlas/blocks.png");

    public ItemEntityRenderer(EntityRendererProvider.Context context) { super(context); }

    @Override
    public ResourceLocation getTextureLocation(ItemEntity entity) { return LOCATION_BLOCKS; }
}
