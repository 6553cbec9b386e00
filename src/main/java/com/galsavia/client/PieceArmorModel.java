package com.galsavia.client;

import com.galsavia.item.ArmorPiece;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.world.entity.LivingEntity;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

/**
 * The armour model a single piece is drawn with. It holds vanilla's humanoid armour parts at both
 * sizes: the outer (layer-1) size for the torso, shoulders and boots, and the inner (layer-2) size
 * for the waist and legs, each laid out on vanilla's 64x32 armour texture. {@link #show(int)} leaves
 * only the parts of one piece visible.
 */
@OnlyIn(Dist.CLIENT)
public class PieceArmorModel<T extends LivingEntity> extends HumanoidModel<T> {
    /** Vanilla's chestplate and boots grow their boxes by 1.0. */
    private static final CubeDeformation OUTER = new CubeDeformation(1.0F);
    /** Vanilla's leggings grow their boxes by 0.5. */
    private static final CubeDeformation INNER = new CubeDeformation(0.5F);

    private final ModelPart innerBody;
    private final ModelPart innerRightLeg;
    private final ModelPart innerLeftLeg;

    public PieceArmorModel(ModelPart root) {
        super(root);
        this.innerBody = root.getChild("inner_body");
        this.innerRightLeg = root.getChild("inner_right_leg");
        this.innerLeftLeg = root.getChild("inner_left_leg");
    }

    /**
     * The humanoid parts at the outer size, plus the body and legs again at the inner size. The
     * inner parts share the outer ones' texture offsets, since layer-2 textures use the same layout.
     */
    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = HumanoidModel.createMesh(OUTER, 0.0F);
        PartDefinition root = mesh.getRoot();
        root.addOrReplaceChild("inner_body", CubeListBuilder.create().texOffs(16, 16)
                .addBox(-4.0F, 0.0F, -2.0F, 8, 12, 4, INNER), PartPose.ZERO);
        root.addOrReplaceChild("inner_right_leg", CubeListBuilder.create().texOffs(0, 16)
                .addBox(-2.0F, 0.0F, -2.0F, 4, 12, 4, INNER), PartPose.offset(-1.9F, 12.0F, 0.0F));
        root.addOrReplaceChild("inner_left_leg", CubeListBuilder.create().texOffs(0, 16).mirror()
                .addBox(-2.0F, 0.0F, -2.0F, 4, 12, 4, INNER), PartPose.offset(1.9F, 12.0F, 0.0F));
        return LayerDefinition.create(mesh, 64, 32);
    }

    /**
     * Leaves only the part of the piece with this ordinal visible. The inner parts first take the
     * poses just copied from the parent model, so they move with the body and legs. An ordinal that
     * names no piece leaves nothing visible.
     */
    public void show(int pieceOrdinal) {
        setAllVisible(false);
        innerBody.visible = false;
        innerRightLeg.visible = false;
        innerLeftLeg.visible = false;
        innerBody.copyFrom(body);
        innerRightLeg.copyFrom(rightLeg);
        innerLeftLeg.copyFrom(leftLeg);

        ArmorPiece[] pieces = ArmorPiece.values();
        if (pieceOrdinal < 0 || pieceOrdinal >= pieces.length) {
            return;
        }
        // Left and right are the entity's own sides. The layer picks the texture to match: the
        // waist and legs use layer 2, everything else layer 1.
        switch (pieces[pieceOrdinal]) {
            case TORSO -> body.visible = true;
            case SHOULDER_LEFT -> leftArm.visible = true;
            case SHOULDER_RIGHT -> rightArm.visible = true;
            case WAIST -> innerBody.visible = true;
            case LEG_LEFT -> innerLeftLeg.visible = true;
            case LEG_RIGHT -> innerRightLeg.visible = true;
            case BOOT_LEFT -> leftLeg.visible = true;
            case BOOT_RIGHT -> rightLeg.visible = true;
        }
    }

    /** The inner parts are drawn with the others; hidden ones draw nothing. */
    @Override
    protected Iterable<ModelPart> bodyParts() {
        List<ModelPart> parts = new ArrayList<>();
        super.bodyParts().forEach(parts::add);
        parts.add(innerBody);
        parts.add(innerRightLeg);
        parts.add(innerLeftLeg);
        return parts;
    }
}
