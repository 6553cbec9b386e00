// Plain stand-in for EntityRenderDispatcher.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.*;
import net.minecraft.client.model.geom.*;
import net.minecraft.client.player.*;
import net.minecraft.client.renderer.*;
import net.minecraft.client.resources.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.*;
import net.neoforged.bus.api.*;
import net.neoforged.neoforge.client.event.*;

import java.util.*;

public class EntityRenderDispatcher {
    private final EntityRendererProvider.Context context;
    private Map<EntityType<?>, EntityRenderer<?>> renderers = Map.of();
    private Map<PlayerSkin.Model, EntityRenderer<? extends Player>> playerRenderers = Map.of();

    public EntityRenderDispatcher(EntityModelSet entityModels) { this.context = new EntityRendererProvider.Context(entityModels); }

    public void onResourceManagerReload(IEventBus modBus) {
        renderers = EntityRenderers.createEntityRenderers(context);
        playerRenderers = EntityRenderers.createPlayerRenderers(context);
        modBus.post(new EntityRenderersEvent.AddLayers(renderers, playerRenderers, context.modelSet()));
    }

    public Map<PlayerSkin.Model, EntityRenderer<? extends Player>> getSkinMap() { return playerRenderers; }

    @SuppressWarnings("unchecked")
    public <E extends Entity> void render(E entity, double x, double y, double z, float rotationYaw, float partialTick,
                                          PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
        // x, y and z are ignored here, while the game translates the pose stack by them and also
        // draws shadow and fire.
        EntityRenderer<? super E> renderer = (EntityRenderer<? super E>) (entity instanceof AbstractClientPlayer player
                ? playerRenderers.get(player.getSkin().model()) : renderers.get(entity.getType()));
        if (renderer != null) renderer.render(entity, rotationYaw, partialTick, poseStack, buffer, packedLight);
    }
}
