/*
 * Draws worn armour pieces over a humanoid entity by reusing one PieceArmorModel for every piece.
 * render picks the stacks (all handler slots for players and armour stands, three vanilla
 * equipment slots otherwise), and renderPiece draws each PieceItem in up to four passes: base
 * texture, undyed overlay for dyeable materials, armour trim, then enchantment glint. Before each
 * piece, the parent model's pose is copied into the shared model, so pieces follow the entity's
 * animation.
 */
package com.galsavia.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.galsavia.data.PieceEquipment;
import com.galsavia.data.PieceHandler;
import com.galsavia.item.ArmorPiece;
import com.galsavia.item.PieceItem;
import com.galsavia.item.PieceMaterial;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.Sheets;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.client.renderer.texture.TextureAtlas;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.core.component.DataComponents;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.decoration.ArmorStand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.armortrim.ArmorTrim;
import net.minecraft.world.item.component.DyedItemColor;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

/**
 * Renders the piece-armor model over an entity. Players and armor stands get all eight worn
 * pieces from their {@link PieceHandler}; every other entity gets the
 * piece items found in its chest, legs and feet equipment slots. Dyeable materials tint the
 * base texture with the dye colour and draw an undyed overlay on top.
 */
@OnlyIn(Dist.CLIENT)
public class PieceArmorLayer<T extends LivingEntity, M extends HumanoidModel<T>> extends RenderLayer<T, M> {
    /**
     * With the default namespace, a dyeable material named x on a layer-2 piece reads
     * textures/models/armor/x_layer_2.png and then x_layer_2_overlay.png.
     */
    private static final String ARMOR_TEXTURE = "textures/models/armor/";
    private static final EquipmentSlot[] CARRIED_SLOTS = {
            EquipmentSlot.CHEST,
            EquipmentSlot.LEGS,
            EquipmentSlot.FEET
    };
    private final PieceArmorModel<T> armorModel;
    /**
     * Fetched lazily on the first trim render and then kept for this layer instance.
     */
    private TextureAtlas trimAtlas;

    public PieceArmorLayer(RenderLayerParent<T, M> parent, PieceArmorModel<T> armorModel) {
        super(parent);
        this.armorModel = armorModel;
    }

    @Override
    public void render(PoseStack poseStack, MultiBufferSource buffer, int packedLight, T entity,
                       float limbSwing, float limbSwingAmount, float partialTick,
                       float ageInTicks, float netHeadYaw, float headPitch) {
        if (entity.isSpectator()) {
            return;
        }
        if (entity instanceof Player || entity instanceof ArmorStand) {
            // Full piece model from the attachment.
            PieceHandler handler = PieceEquipment.get(entity);
            // Every handler slot is visited; empty slots hold empty stacks, which renderPiece
            // rejects because their item is not a PieceItem.
            for (int slot = 0; slot < PieceHandler.SLOTS; slot++) {
                renderPiece(buffer, poseStack, packedLight, handler.getStackInSlot(slot));
            }
        } else {
            // Any other entity: render piece items worn in its chest, legs and feet slots.
            for (EquipmentSlot slot : CARRIED_SLOTS) {
                renderPiece(buffer, poseStack, packedLight, entity.getItemBySlot(slot));
            }
        }
    }

    private void renderPiece(MultiBufferSource buffer, PoseStack poseStack, int packedLight, ItemStack stack) {
        if (!(stack.getItem() instanceof PieceItem pieceItem)) {
            return;
        }
        ArmorPiece piece = pieceItem.getPiece();
        // Because one armorModel serves every piece, the parent's pose is copied and show is
        // called with this piece's ordinal before each piece's passes.
        getParentModel().copyPropertiesTo(armorModel);
        armorModel.show(piece.ordinal());

        int imageLayer = imageLayer(piece);
        PieceMaterial material = pieceItem.getMaterial();
        String matName = material.getName();
        // Non-dyeable materials draw with opaque white, i.e. untinted; dyeable ones use the dye
        // colour or the same default as the item tint, so worn and held colours agree.
        int baseColor = material.isDyeable() ? DyedItemColor.getOrDefault(stack, 0xFFA06540) : 0xFFFFFFFF;
        renderModel(buffer, poseStack, packedLight,
                ResourceLocation.withDefaultNamespace(
                        ARMOR_TEXTURE + matName + "_layer_" + imageLayer + ".png"), baseColor);

        if (material.isDyeable()) {
            // Overlay (undyed) pass, matching vanilla leather's two-layer texture.
            renderModel(buffer, poseStack, packedLight,
                    ResourceLocation.withDefaultNamespace(ARMOR_TEXTURE + matName + "_layer_" + imageLayer + "_overlay.png"),
                    0xFFFFFFFF);
        }

        // Armour trim, if any, drawn over the piece.
        ArmorTrim trim = stack.get(DataComponents.TRIM);
        if (trim != null) {
            // Pieces drawn from image layer 2 (legs and waist) take the trim's inner texture; all
            // others take the outer one.
            renderTrim(buffer, poseStack, packedLight, trim, material, imageLayer == 2);
        }

        // Glint is drawn last, over every earlier pass.
        if (stack.hasFoil()) {
            VertexConsumer vertexConsumer = buffer.getBuffer(RenderType.armorEntityGlint());
            armorModel.renderToBuffer(poseStack, vertexConsumer, packedLight, OverlayTexture.NO_OVERLAY);
        }
    }

    /**
     * WAIST maps to 2 and reads ..._layer_2.png; TORSO or a shoulder falls to the default 1 and
     * reads ..._layer_1.png.
     */
    private static int imageLayer(ArmorPiece piece) {
        return switch (piece) {
            case LEG_LEFT, LEG_RIGHT, WAIST -> 2;
            default -> 1;
        };
    }

    private void renderTrim(MultiBufferSource buffer, PoseStack poseStack, int packedLight,
                            ArmorTrim trim, PieceMaterial material, boolean inner) {
        if (trimAtlas == null) {
            trimAtlas = Minecraft.getInstance().getModelManager().getAtlas(Sheets.ARMOR_TRIMS_SHEET);
        }
        ResourceLocation texture = inner
                ? trim.innerTexture(material.getArmorMaterial())
                : trim.outerTexture(material.getArmorMaterial());
        // The trim texture depends on the piece material's vanilla armour material; wrapping the
        // buffer remaps the model's UVs into that sprite's region of the trim atlas.
        TextureAtlasSprite sprite = trimAtlas.getSprite(texture);
        VertexConsumer vertexConsumer = sprite.wrap(buffer.getBuffer(
                Sheets.armorTrimsSheet(trim.pattern().value().decal())));
        armorModel.renderToBuffer(poseStack, vertexConsumer, packedLight, OverlayTexture.NO_OVERLAY);
    }

    private void renderModel(MultiBufferSource buffer, PoseStack poseStack, int packedLight,
                             ResourceLocation texture, int color) {
        // Base and overlay passes pass an explicit ARGB colour, unlike the trim and glint passes,
        // which use the colourless renderToBuffer overload.
        VertexConsumer vertexConsumer = buffer.getBuffer(RenderType.armorCutoutNoCull(texture));
        armorModel.renderToBuffer(poseStack, vertexConsumer, packedLight, OverlayTexture.NO_OVERLAY, color);
    }
}
