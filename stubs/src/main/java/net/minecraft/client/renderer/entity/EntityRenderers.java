// Plain stand-in for EntityRenderers.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.*;
import net.minecraft.client.model.geom.*;
import net.minecraft.client.renderer.entity.player.*;
import net.minecraft.client.resources.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.decoration.*;
import net.minecraft.world.entity.item.*;
import net.minecraft.world.entity.monster.*;
import net.minecraft.world.entity.player.*;

import java.util.*;

public final class EntityRenderers {
    public static Map<EntityType<?>, EntityRenderer<?>> createEntityRenderers(EntityRendererProvider.Context context) {
        // Only armor stands, zombies and items have renderers here, while the game maps every
        // entity type.
        return Map.of(EntityType.ARMOR_STAND, EntityRenderers.<ArmorStand>humanoid(context, ModelLayers.ARMOR_STAND),
                EntityType.ZOMBIE, EntityRenderers.<Zombie>humanoid(context, ModelLayers.ZOMBIE),
                EntityType.ITEM, new EntityRenderer<ItemEntity>(context) {});
    }

    public static Map<PlayerSkin.Model, EntityRenderer<? extends Player>> createPlayerRenderers(EntityRendererProvider.Context context) {
        return Map.of(PlayerSkin.Model.WIDE, new PlayerRenderer(context, false), PlayerSkin.Model.SLIM, new PlayerRenderer(context, true));
    }

    private static <T extends LivingEntity> EntityRenderer<T> humanoid(EntityRendererProvider.Context context, ModelLayerLocation layer) {
        return new LivingEntityRenderer<T, HumanoidModel<T>>(context, new HumanoidModel<>(context.bakeLayer(layer)), 0.5F) {};
    }
}
