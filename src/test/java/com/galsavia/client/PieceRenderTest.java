package com.galsavia.client;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.galsavia.TestGame;
import com.galsavia.data.PieceEquipment;
import com.galsavia.item.ArmorPiece;
import com.galsavia.item.PieceMaterial;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.color.item.ItemColors;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.resources.PlayerSkin;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.Registries;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.armortrim.ArmorTrim;
import net.minecraft.world.item.armortrim.TrimMaterials;
import net.minecraft.world.item.armortrim.TrimPatterns;
import net.minecraft.world.item.component.DyedItemColor;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.GameType;

import org.junit.jupiter.api.Test;

/** Job 17: worn pieces are drawn by the layer GalsaViaClient adds; leather piece items are tinted. */
class PieceRenderTest {
    private static final int LIGHT = 0xF000F0;
    private static final String ARMOR = "minecraft:textures/models/armor/";

    /**
     * The armour draws of the entity's client copy, by the given renderer or else the dispatcher's,
     * one line each: texture [sprite] colour part size.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static List<String> armorDraws(Entity serverEntity, EntityRenderer renderer) {
        Entity entity = TestGame.client(serverEntity);
        MultiBufferSource.BufferSource buffer = new MultiBufferSource.BufferSource();
        if (renderer == null) {
            Minecraft.getInstance().getEntityRenderDispatcher().render(entity, 0, 0, 0, 0, 1, new PoseStack(), buffer, LIGHT);
        } else {
            renderer.render(entity, 0, 1, new PoseStack(), buffer, LIGHT);
        }
        return buffer.draws().stream().filter(d -> d.renderType().name().startsWith("armor"))
                .map(d -> d.renderType().texture().toString().replace(ARMOR, "") + (d.sprite() == null ? "" : " " + d.sprite())
                        + " " + Integer.toHexString(d.color()) + " " + d.part() + " " + d.size())
                .toList();
    }

    private static ItemStack piece(PieceMaterial material, ArmorPiece piece) {
        return TestGame.piece(material, piece);
    }

    private static <T extends LivingEntity> T spawn(EntityType<T> type, ArmorPiece... worn) {
        ServerLevel level = TestGame.server().overworld();
        T entity = type.create(level);
        for (ArmorPiece piece : worn) PieceEquipment.set(entity, piece.getId(), TestGame.iron(piece));
        level.addFreshEntity(entity);
        return entity;
    }

    @Test
    void wornPiecesDrawTheirTextureLayerDyeTrimAndGlint() {
        Player player = TestGame.player();
        ItemStack waist = piece(PieceMaterial.LEATHER, ArmorPiece.WAIST);
        waist.set(DataComponents.DYED_COLOR, new DyedItemColor(0xFF0000, true));
        ItemStack boot = TestGame.enchanted(piece(PieceMaterial.DIAMOND, ArmorPiece.BOOT_RIGHT), Enchantments.PROTECTION, 1);
        var registries = TestGame.server().registryAccess();
        boot.set(DataComponents.TRIM, new ArmorTrim(registries.lookupOrThrow(Registries.TRIM_MATERIAL).getOrThrow(TrimMaterials.GOLD),
                registries.lookupOrThrow(Registries.TRIM_PATTERN).getOrThrow(TrimPatterns.SENTRY)));
        PieceEquipment.set(player, ArmorPiece.TORSO.getId(), TestGame.iron(ArmorPiece.TORSO));
        PieceEquipment.set(player, ArmorPiece.WAIST.getId(), waist);
        PieceEquipment.set(player, ArmorPiece.BOOT_RIGHT.getId(), boot);

        assertEquals(List.of(
                "iron_layer_1.png ffffffff body 1.0",
                "leather_layer_2.png ffff0000 inner_body 0.5",
                "leather_layer_2_overlay.png ffffffff inner_body 0.5",
                "diamond_layer_1.png ffffffff right_leg 1.0",
                "minecraft:textures/atlas/armor_trims.png minecraft:trims/models/armor/sentry_gold ffffffff right_leg 1.0",
                "minecraft:textures/misc/enchanted_glint_entity.png ffffffff right_leg 1.0"), armorDraws(player, null));

        ((Player) TestGame.client(player)).setGameMode(GameType.SPECTATOR);
        assertEquals(List.of(), armorDraws(player, null));
    }

    @Test
    void standsAndZombiesDrawTheirPieces() {
        assertEquals(List.of("iron_layer_1.png ffffffff left_arm 1.0"), armorDraws(spawn(EntityType.ARMOR_STAND, ArmorPiece.SHOULDER_LEFT), null));
        // Another mob's pieces are its chest, legs and feet items. The stand-in does not sync mob
        // equipment, so the client copy is given it as the equipment packet would.
        LivingEntity zombie = spawn(EntityType.ZOMBIE);
        TestGame.client(zombie).setItemSlot(EquipmentSlot.CHEST, TestGame.iron(ArmorPiece.SHOULDER_RIGHT));
        assertEquals(List.of("iron_layer_1.png ffffffff right_arm 1.0"), armorDraws(zombie, null));
    }

    @Test
    void layerIsAddedOnceToEachPlayerAndHumanoidRendererOnly() {
        Player player = TestGame.player();
        PieceEquipment.set(player, ArmorPiece.BOOT_LEFT.getId(), TestGame.iron(ArmorPiece.BOOT_LEFT));
        var skins = Minecraft.getInstance().getEntityRenderDispatcher().getSkinMap();
        assertEquals(2, skins.size());
        for (PlayerSkin.Model skin : PlayerSkin.Model.values()) {
            assertEquals(List.of("iron_layer_1.png ffffffff left_leg 1.0"), armorDraws(player, skins.get(skin)));
        }
        ServerLevel level = TestGame.server().overworld();
        ItemEntity item = new ItemEntity(level, 0, 0, 0, TestGame.iron(ArmorPiece.TORSO));
        level.addFreshEntity(item);
        assertEquals(List.of(), armorDraws(item, null));
    }

    @Test
    void leatherPieceItemsAreTintedByTheirDye() {
        ItemColors colors = Minecraft.getInstance().getItemColors();
        ItemStack leather = piece(PieceMaterial.LEATHER, ArmorPiece.TORSO);
        assertEquals(0xFFA06540, colors.getColor(leather, 0));
        assertEquals(0xFFFFFFFF, colors.getColor(leather, 1));
        leather.set(DataComponents.DYED_COLOR, new DyedItemColor(0x3355AA, true));
        assertEquals(0xFF3355AA, colors.getColor(leather, 0));
        assertEquals(0xFFFFFFFF, colors.getColor(TestGame.iron(ArmorPiece.LEG_LEFT), 0));
    }
}
