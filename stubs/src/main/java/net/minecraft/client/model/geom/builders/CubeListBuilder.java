// Plain stand-in for CubeListBuilder.
package net.minecraft.client.model.geom.builders;

import net.minecraft.client.model.geom.*;

import java.util.*;

public class CubeListBuilder {
    final List<ModelPart.Cube> cubes = new ArrayList<>();

    public static CubeListBuilder create() { return new CubeListBuilder(); }

    /**
     * Ignored here, as is mirror; the real builder stores both.
     */
    public CubeListBuilder texOffs(int xTexOffs, int yTexOffs) { return this; }

    public CubeListBuilder mirror() { return this; }

    public CubeListBuilder addBox(float x, float y, float z, float width, float height, float depth, CubeDeformation deformation) {
        cubes.add(new ModelPart.Cube(x, y, z, width, height, depth, deformation.grow));
        return this;
    }
}
