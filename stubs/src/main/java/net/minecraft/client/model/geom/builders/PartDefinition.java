// Plain stand-in for PartDefinition.
package net.minecraft.client.model.geom.builders;

import net.minecraft.client.model.geom.*;

import java.util.*;

public class PartDefinition {
    private final List<ModelPart.Cube> cubes;
    private final PartPose partPose;
    private final Map<String, PartDefinition> children = new LinkedHashMap<>();

    /**
     * Baking takes no texture width and height here, unlike the game's bake(int, int).
     */
    PartDefinition(List<ModelPart.Cube> cubes, PartPose partPose) {
        this.cubes = cubes;
        this.partPose = partPose;
    }

    public PartDefinition addOrReplaceChild(String name, CubeListBuilder cubes, PartPose partPose) {
        PartDefinition child = new PartDefinition(List.copyOf(cubes.cubes), partPose);
        children.put(name, child);
        return child;
    }

    public ModelPart bake() {
        Map<String, ModelPart> baked = new LinkedHashMap<>();
        children.forEach((name, child) -> baked.put(name, child.bake()));
        ModelPart part = new ModelPart(cubes, baked);
        part.loadPose(partPose);
        return part;
    }
}
