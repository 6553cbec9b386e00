/*
 * Client-side mod-bus handlers set up how piece armour looks. registerItemColors collects every
 * existing piece item and gives them one tint function. registerLayerDefinitions registers the
 * piece-armour model definition under a fixed layer location. addLayers bakes that same location
 * once per renderer and attaches a PieceArmorLayer to each player-skin renderer and each renderer
 * whose model is a HumanoidModel.
 */
package com.galsavia.client;

import com.galsavia.item.ArmorPiece;
import com.galsavia.item.ModItems;
import com.galsavia.item.PieceItem;
import com.galsavia.item.PieceMaterial;

import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.player.PlayerRenderer;
import net.minecraft.client.resources.PlayerSkin;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.component.DyedItemColor;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.client.event.RegisterColorHandlersEvent;

/**
 * Client-only hooks: tinting the dyeable piece materials, and the piece-armor render layer.
 */
@EventBusSubscriber(modid = "galsavia", value = Dist.CLIENT, bus = EventBusSubscriber.Bus.MOD)
public final class GalsaViaClient {
    private GalsaViaClient() {
    }

    /** Dyeable pieces tint their base layer by the dye colour, using the dyed_item_color component. */
    @SubscribeEvent
    public static void registerItemColors(RegisterColorHandlersEvent.Item event) {
        // Only combinations for which ModItems.getPiece returns an item are kept, so a material
        // lacking some piece kind simply contributes fewer items; one tint function is then
        // registered for all of them at once.
        List<Item> pieces = new ArrayList<>();
        for (PieceMaterial material : PieceMaterial.values()) {
            for (ArmorPiece piece : ArmorPiece.values()) {
                Item item = ModItems.getPiece(material, piece);
                if (item != null) {
                    pieces.add(item);
                }
            }
        }
        event.register((stack, tintIndex) -> {
            // Only tint index 0, the base layer of a dyeable material, is coloured: the stack's
            // dye colour, or the fixed default ARGB value when undyed; every other case returns
            // opaque white, which leaves the texture unchanged.
            if (tintIndex == 0 && stack.getItem() instanceof PieceItem piece && piece.getMaterial().isDyeable()) {
                return DyedItemColor.getOrDefault(stack, 0xFFA06540);
            }
            return 0xFFFFFFFF;
        }, pieces.toArray(new Item[0]));
    }

    @SubscribeEvent
    public static void registerLayerDefinitions(EntityRenderersEvent.RegisterLayerDefinitions event) {
        // This location must match the one baked in addLayers. Both use galsavia:piece_armor
        // with layer "main".
        event.registerLayerDefinition(new ModelLayerLocation(ResourceLocation.fromNamespaceAndPath("galsavia",
                "piece_armor"), "main"), PieceArmorModel::createBodyLayer);
    }

    /** Adds the piece-armor layer to every player and humanoid renderer, once per renderer. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    @SubscribeEvent
    public static void addLayers(EntityRenderersEvent.AddLayers event) {
        EntityModelSet models = event.getEntityModels();
        ModelLayerLocation pieceArmorLayerLocation = new ModelLayerLocation(
                ResourceLocation.fromNamespaceAndPath("galsavia", "piece_armor"), "main");
        // Renderers may be shared between skins or entity types; add the layer only once to each.
        Set<Object> layered = Collections.newSetFromMap(new IdentityHashMap<>());

        // Player renderers are reached per skin model rather than per entity type, so they get
        // their own loop ahead of the entity-type loop.
        for (PlayerSkin.Model skin : event.getSkins()) {
            PlayerRenderer renderer = event.getSkin(skin);
            // Set.add returns false when this identity set already holds the renderer object, so a
            // renderer shared by two skins, or by a skin and an entity type, gets only one piece
            // layer.
            if (renderer != null && layered.add(renderer)) {
                // Each renderer gets its own freshly baked PieceArmorModel, so the pose and
                // visible part set during rendering are never shared between renderers.
                renderer.addLayer(new PieceArmorLayer<>((RenderLayerParent) renderer, new PieceArmorModel<>(
                        models.bakeLayer(pieceArmorLayerLocation))));
            }
        }

        for (EntityType<?> type : event.getEntityTypes()) {
            LivingEntityRenderer<?, ?> renderer = humanoidRendererFor(event, type);
            if (renderer != null && layered.add(renderer)) {
                addPieceLayer(renderer, models, pieceArmorLayerLocation);
            }
        }
    }

    private static LivingEntityRenderer<?, ?> humanoidRendererFor(EntityRenderersEvent.AddLayers event,
                                                                  EntityType<?> type) {
        EntityRenderer<? extends LivingEntity> renderer = event.getRenderer(type);
        // Non-living renderers, and living ones whose model is not a HumanoidModel, yield null and
        // are skipped by the caller, because PieceArmorLayer requires its parent's model to be a
        // HumanoidModel.
        if (renderer instanceof LivingEntityRenderer<?, ?> living
                && living.getModel() instanceof HumanoidModel) {
            return living;
        }
        return null;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static void addPieceLayer(LivingEntityRenderer<?, ?> renderer, EntityModelSet models,
                                      ModelLayerLocation location) {
        // The unchecked cast only pins the wildcard generics to meet PieceArmorLayer's bounds; it
        // depends on the HumanoidModel check made in humanoidRendererFor.
        LivingEntityRenderer<LivingEntity, HumanoidModel<LivingEntity>> typed =
                (LivingEntityRenderer<LivingEntity, HumanoidModel<LivingEntity>>) renderer;
        typed.addLayer(new PieceArmorLayer<>(typed, new PieceArmorModel<>(models.bakeLayer(location))));
    }
}
