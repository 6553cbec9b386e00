// Plain stand-in for EntityModelSet.
package net.minecraft.client.model.geom;

import net.minecraft.client.model.*;
import net.minecraft.client.model.geom.builders.*;
import net.neoforged.bus.api.*;
import net.neoforged.neoforge.client.event.*;

import java.util.*;

public class EntityModelSet {
    private final Map<ModelLayerLocation, LayerDefinition> roots = new HashMap<>();

    /**
     * Unknown layers fail with a NullPointerException here; the real method throws
     * IllegalArgumentException.
     */
    public ModelPart bakeLayer(ModelLayerLocation location) { return roots.get(location).bakeRoot(); }

    public void onResourceManagerReload(IEventBus modBus) {
        for (ModelLayerLocation layer : List.of(ModelLayers.PLAYER, ModelLayers.PLAYER_SLIM, ModelLayers.ZOMBIE, ModelLayers.ARMOR_STAND)) {
            roots.put(layer, LayerDefinition.create(HumanoidModel.createMesh(CubeDeformation.NONE, 0.0F), 64, 64));
        }
        modBus.post(new EntityRenderersEvent.RegisterLayerDefinitions(roots));
    }
}
