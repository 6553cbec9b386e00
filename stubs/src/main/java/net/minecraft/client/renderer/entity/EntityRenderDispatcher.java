// Plain stand-in for net.minecraft.client.renderer.entity.EntityRenderDispatcher: the client's renderers (by entity type, players by skin model), built on reload and used to draw entities.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.Map;

import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.resources.PlayerSkin;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;

public class EntityRenderDispatcher {
    private final EntityModelSet entityModels;
    private Map<EntityType<?>, EntityRenderer<?>> renderers = Map.of();
    private Map<PlayerSkin.Model, EntityRenderer<? extends Player>> playerRenderers = Map.of();

    public EntityRenderDispatcher(EntityModelSet entityModels) { this.entityModels = entityModels; }

    /** Builds every renderer from the baked layers, then posts EntityRenderersEvent.AddLayers on the mod bus. */
    public void onResourceManagerReload(IEventBus modBus) {
        EntityRendererProvider.Context context = new EntityRendererProvider.Context(entityModels);
        renderers = EntityRenderers.createEntityRenderers(context);
        playerRenderers = EntityRenderers.createPlayerRenderers(context);
        modBus.post(new EntityRenderersEvent.AddLayers(renderers, playerRenderers, context));
    }

    /** A client player's renderer follows its skin model; any other entity's its type (null when it has none). */
    @SuppressWarnings("unchecked")
    public <T extends Entity> EntityRenderer<? super T> getRenderer(T entity) {
        if (entity instanceof AbstractClientPlayer player) {
            return (EntityRenderer<? super T>) playerRenderers.get(player.getSkin().model());
        }
        return (EntityRenderer<? super T>) renderers.get(entity.getType());
    }

    public Map<PlayerSkin.Model, EntityRenderer<? extends Player>> getSkinMap() { return playerRenderers; }

    /** Draws the entity with its renderer (positions are not recorded). */
    public <E extends Entity> void render(E entity, double x, double y, double z, float rotationYaw, float partialTick,
                                          PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
        EntityRenderer<? super E> renderer = getRenderer(entity);
        if (renderer != null) renderer.render(entity, rotationYaw, partialTick, poseStack, buffer, packedLight);
    }
}
