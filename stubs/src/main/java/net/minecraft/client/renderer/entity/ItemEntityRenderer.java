// Plain stand-in for net.minecraft.client.renderer.entity.ItemEntityRenderer: the dropped-item renderer; it has no entity model, and item models are not drawn.
package net.minecraft.client.renderer.entity;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.item.ItemEntity;

public class ItemEntityRenderer extends EntityRenderer<ItemEntity> {
    private static final ResourceLocation LOCATION_BLOCKS = ResourceLocation.withDefaultNamespace("textures/atlas/blocks.png");

    public ItemEntityRenderer(EntityRendererProvider.Context context) { super(context); }

    @Override
    public ResourceLocation getTextureLocation(ItemEntity entity) { return LOCATION_BLOCKS; }
}
