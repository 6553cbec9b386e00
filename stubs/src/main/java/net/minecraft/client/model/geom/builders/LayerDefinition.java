// Plain stand-in for LayerDefinition.
package net.minecraft.client.model.geom.builders;

import net.minecraft.client.model.geom.*;

public record LayerDefinition(MeshDefinition mesh) {
    /**
     * Drops the texture size, unlike the real method.
     */
    public static LayerDefinition create(MeshDefinition mesh, int texWidth, int texHeight) { return new LayerDefinition(mesh); }

    public ModelPart bakeRoot() { return mesh.getRoot().bake(); }
}
