// Plain stand-in for net.minecraft.client.model.PlayerModel: the humanoid player model, with the slim (3-pixel) arms for the slim skin.
package net.minecraft.client.model;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.world.entity.LivingEntity;

public class PlayerModel<T extends LivingEntity> extends HumanoidModel<T> {
    /** The root is baked from the layer made by createMesh with the same slim flag. */
    public PlayerModel(ModelPart root, boolean slim) { super(root); }

    public static MeshDefinition createMesh(CubeDeformation deformation, boolean slim) {
        MeshDefinition mesh = HumanoidModel.createMesh(deformation, 0.0F);
        if (slim) {
            PartDefinition root = mesh.getRoot();
            root.addOrReplaceChild("left_arm", CubeListBuilder.create().texOffs(32, 48).addBox(-1.0F, -2.0F, -2.0F, 3, 12, 4, deformation),
                    PartPose.offset(5.0F, 2.5F, 0.0F));
            root.addOrReplaceChild("right_arm", CubeListBuilder.create().texOffs(40, 16).addBox(-2.0F, -2.0F, -2.0F, 3, 12, 4, deformation),
                    PartPose.offset(-5.0F, 2.5F, 0.0F));
        }
        return mesh;
    }
}
