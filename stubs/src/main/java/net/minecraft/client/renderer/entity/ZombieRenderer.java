// Plain stand-in for ZombieRenderer.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.*;
import net.minecraft.client.model.geom.*;
import net.minecraft.resources.*;
import net.minecraft.world.entity.monster.*;

public class ZombieRenderer extends LivingEntityRenderer<Zombie, HumanoidModel<Zombie>> {
    private static final ResourceLocation ZOMBIE_LOCATION = ResourceLocation.withDefaultNamespace("textures/entity/zombie/zombie.png");

    public ZombieRenderer(EntityRendererProvider.Context context) {
        super(context, new HumanoidModel<>(context.bakeLayer(ModelLayers.ZOMBIE)), 0.5F);
    }

    @Override
    public ResourceLocation getTextureLocation(Zombie entity) { return ZOMBIE_LOCATION; }
}
