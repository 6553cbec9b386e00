/*
 * Checks what the client draws for worn pieces and how leather piece items are tinted. Pieces are
 * set on server entities, and draws() renders each entity's client copy into a buffer source. It
 * turns every recorded draw into one string of texture, optional sprite, colour in hex, model part
 * and size. The expected lists fix the order, layer, part and scale of every draw.
 */
package com.galsavia.client;

import static com.galsavia.TestGame.*;
import static com.galsavia.item.ArmorPiece.*;
import static org.junit.jupiter.api.Assertions.*;

import com.galsavia.data.*;
import com.galsavia.item.*;
import com.mojang.blaze3d.vertex.*;
import java.util.*;
import net.minecraft.client.*;
import net.minecraft.client.renderer.*;
import net.minecraft.client.renderer.entity.*;
import net.minecraft.core.component.*;
import net.minecraft.core.registries.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.item.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.armortrim.*;
import net.minecraft.world.item.component.*;
import net.minecraft.world.item.enchantment.*;
import net.minecraft.world.level.*;
import org.junit.jupiter.api.*;

/** Job 17: drawing worn pieces, and tinting leather piece items. */
class PieceRenderTest {
    /** Draws of the client copy (by the renderer, or the dispatcher's): texture [sprite] colour part size. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static List<String> draws(Entity entity, EntityRenderer renderer) {
        // A fresh buffer per call holds only this render's draws.
        var buffer = new MultiBufferSource.BufferSource();
        // With no renderer, the dispatcher chooses one as it would for any entity; otherwise the
        // given renderer draws the client copy.
        if (renderer == null) Minecraft.getInstance().getEntityRenderDispatcher().render(client(entity), 0, 0, 0, 0, 1, new PoseStack(), buffer, 0);
        else renderer.render(client(entity), 0, 1, new PoseStack(), buffer, 0);
        // Each draw becomes one line, for example "iron_layer_1.png ffffffff body 1.0" for an iron
        // torso once the armour texture folder is cut off.
        return buffer.draws().stream().map(d -> String.format("%s%s %x %s %s", d.renderType().texture(), d.sprite() == null ? "" : " " + d.sprite(),
                d.color(), d.part(), d.size()).replace("minecraft:textures/models/armor/", "")).toList();
    }

    /**
     * Unlike TestGame.wear, this only sets the slot, with no attribute refresh. It returns the
     * entity so calls can nest and armour stands can be passed.
     */
    private static <T extends LivingEntity> T wear(T entity, ArmorPiece piece, ItemStack stack) {
        PieceEquipment.set(entity, piece.getId(), stack);
        return entity;
    }

    /**
     * Adding the entity to the server level lets the client get a copy to render.
     */
    private static <T extends Entity> T spawn(T entity) {
        server().overworld().addFreshEntity(entity);
        return entity;
    }

    @Test
    void job17WornPiecesDrawTheirTextureLayerDyeTrimAndGlint() {
        Player player = wear(player(), TORSO, iron(TORSO));
        ItemStack waist = piece(PieceMaterial.LEATHER, WAIST);
        // Dye 0xFF0000 is expected to be drawn with full alpha, as ffff0000.
        waist.set(DataComponents.DYED_COLOR, new DyedItemColor(0xFF0000, true));
        ItemStack boot = enchanted(piece(PieceMaterial.DIAMOND, BOOT_RIGHT), Enchantments.PROTECTION, 1);
        var registries = server().registryAccess();
        boot.set(DataComponents.TRIM, new ArmorTrim(registries.lookupOrThrow(Registries.TRIM_MATERIAL).getOrThrow(TrimMaterials.GOLD),
                registries.lookupOrThrow(Registries.TRIM_PATTERN).getOrThrow(TrimPatterns.SENTRY)));
        wear(wear(wear(wear(player, WAIST, waist), LEG_LEFT, iron(LEG_LEFT)), LEG_RIGHT, iron(LEG_RIGHT)), BOOT_RIGHT, boot);
        // Torso and boot draw layer 1 on outer parts at size 1.0, while waist and legs draw layer
        // 2 on inner parts at 0.5. Dyed leather adds an untinted overlay, and the trimmed,
        // enchanted boot adds a trim sprite and a glint on right_leg.
        assertEquals(List.of("iron_layer_1.png ffffffff body 1.0",
                "leather_layer_2.png ffff0000 inner_body 0.5",
                "leather_layer_2_overlay.png ffffffff inner_body 0.5",
                "iron_layer_2.png ffffffff inner_left_leg 0.5",
                "iron_layer_2.png ffffffff inner_right_leg 0.5",
                "diamond_layer_1.png ffffffff right_leg 1.0",
                "minecraft:textures/atlas/armor_trims.png minecraft:trims/models/armor/sentry_gold ffffffff right_leg 1.0",
                "minecraft:textures/misc/enchanted_glint_entity.png ffffffff right_leg 1.0"), draws(player, null));
        ((Player) client(player)).setGameMode(GameType.SPECTATOR);
        // A spectator client copy draws no pieces.
        assertEquals(List.of(), draws(player, null));
    }

    @Test
    void layerDrawsOnceForPlayerAndHumanoidRenderersOnly() {
        Player player = wear(player(), BOOT_LEFT, iron(BOOT_LEFT));
        // Each player skin renderer draws the boot exactly once.
        for (EntityRenderer<?> renderer : Minecraft.getInstance().getEntityRenderDispatcher().getSkinMap().values()) {
            assertEquals(List.of("iron_layer_1.png ffffffff left_leg 1.0"), draws(player, renderer));
        }
        var level = server().overworld();
        assertEquals(List.of("iron_layer_1.png ffffffff left_arm 1.0"),
                draws(spawn(wear(EntityType.ARMOR_STAND.create(level), SHOULDER_LEFT, iron(SHOULDER_LEFT))), null));
        // Mob equipment is not synced: it is set on the client copy.
        Entity zombie = spawn(EntityType.ZOMBIE.create(level));
        ((LivingEntity) client(zombie)).setItemSlot(EquipmentSlot.CHEST, iron(SHOULDER_RIGHT));
        // An iron right shoulder in the zombie's vanilla chest slot is drawn on right_arm.
        assertEquals(List.of("iron_layer_1.png ffffffff right_arm 1.0"), draws(zombie, null));
        // A dropped piece draws no armour layer.
        assertEquals(List.of(), draws(spawn(new ItemEntity(level, 0, 0, 0, iron(TORSO))), null));
    }

    @Test
    void leatherPieceItemsAreTintedByTheirDye() {
        var colors = Minecraft.getInstance().getItemColors();
        ItemStack leather = piece(PieceMaterial.LEATHER, TORSO);
        // Undyed leather tints layer 0 with 0xFFA06540; layer 1, and other materials, stay white.
        assertEquals(0xFFA06540, colors.getColor(leather, 0));
        assertEquals(0xFFFFFFFF, colors.getColor(leather, 1));
        leather.set(DataComponents.DYED_COLOR, new DyedItemColor(0x3355AA, true));
        // Dye 0x3355AA is returned with full alpha.
        assertEquals(0xFF3355AA, colors.getColor(leather, 0));
        assertEquals(0xFFFFFFFF, colors.getColor(iron(LEG_LEFT), 0));
    }
}
