// Plain stand-in for ModelPart.
package net.minecraft.client.model.geom;

import com.mojang.blaze3d.vertex.*;

import java.util.*;

public final class ModelPart {
    public boolean visible = true;
    private PartPose pose = PartPose.ZERO;
    private final List<Cube> cubes;
    private final Map<String, ModelPart> children;
    private String name = "root";

    public ModelPart(List<Cube> cubes, Map<String, ModelPart> children) {
        this.cubes = cubes;
        this.children = children;
        children.forEach((childName, child) -> child.name = childName);
    }

    public ModelPart getChild(String name) { return children.get(name); }

    public void loadPose(PartPose pose) { this.pose = pose; }

    public void copyFrom(ModelPart part) { pose = part.pose; }

    public void render(PoseStack poseStack, VertexConsumer buffer, int packedLight, int packedOverlay, int color) {
        if (!visible) return;
        // Ignores pose, light and overlay and passes cubes unchanged; the real render transforms
        // them by the part pose.
        for (Cube cube : cubes) buffer.addCube(name, cube, color, null);
        for (ModelPart child : children.values()) child.render(poseStack, buffer, packedLight, packedOverlay, color);
    }

    public record Cube(float x, float y, float z, float width, float height, float depth, float grow) {}
}
