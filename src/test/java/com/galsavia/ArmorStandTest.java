/*
 * Tests armour stands that wear pieces through PieceEquipment: putting pieces on and taking them
 * off by right-click, which slot a hit position selects, moving pieces out of vanilla slots when a
 * stand joins the level, and what a broken, killed or discarded stand drops. Every test builds its
 * stands with the stand helper, which runs a setup callback and then sets the worn pieces, all
 * before the stand is added to the overworld. The hit positions are small offsets such as (0.2,
 * 1.3, 0): the height picks a band and the sideways offset picks a side.
 */
package com.galsavia;

import static com.galsavia.TestGame.*;
import static org.junit.jupiter.api.Assertions.*;

import com.galsavia.data.*;
import com.galsavia.item.*;
import net.minecraft.client.*;
import net.minecraft.server.level.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.entity.decoration.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.enchantment.*;
import net.minecraft.world.level.*;
import net.minecraft.world.phys.*;
import org.junit.jupiter.api.*;

import java.util.*;
import java.util.function.*;

/** Job 16: armour stands wear pieces. */
class ArmorStandTest {
    /**
     * Setup and pieces go in before addFreshEntity, so whatever happens when the stand joins the
     * level already sees its rotation, size, scale or marker flag and its worn pieces. Each worn
     * piece is an iron piece stored under that piece's own id.
     */
    private static ArmorStand stand(Consumer<ArmorStand> setup, ArmorPiece... worn) {
        ServerLevel level = server().overworld();
        ArmorStand stand = EntityType.ARMOR_STAND.create(level);
        setup.accept(stand);
        for (ArmorPiece piece : worn) PieceEquipment.set(stand, piece.getId(), iron(piece));
        level.addFreshEntity(stand);
        return stand;
    }

    /** Right-click as the game does it: the client decides, then the server. */
    private static void click(ServerPlayer player, ArmorStand stand, Vec3 at, ItemStack held) {
        // The server player holds the given stack and the client player holds a copy, so each side
        // changes its own stack. The assertions that follow then read each side separately.
        Player client = client((Player) player);
        player.setItemInHand(InteractionHand.MAIN_HAND, held);
        client.setItemInHand(InteractionHand.MAIN_HAND, held.copy());
        Minecraft.getInstance().gameMode.interactAt(client, client(stand), at, InteractionHand.MAIN_HAND);
    }

    @Test
    void clicksPutOnAndTakeOffPieces() {
        ServerPlayer player = player();
        ArmorStand stand = stand(s -> {}, ArmorPiece.SHOULDER_LEFT, ArmorPiece.WAIST);
        // With a torso in hand at chest height, the stand takes it on both sides and the player's
        // hand ends up empty.
        click(player, stand, new Vec3(0, 1.3, 0), iron(ArmorPiece.TORSO));
        assertTrue(wears(stand, ArmorPiece.TORSO) && player.getMainHandItem().isEmpty());
        assertTrue(wears(client(stand), ArmorPiece.TORSO));

        // An empty hand 0.2 to the side at chest height takes off the left shoulder. Slot 1 is
        // then empty, which shows that 1 is the left shoulder's id.
        click(player, stand, new Vec3(0.2, 1.3, 0), ItemStack.EMPTY);
        assertTrue(player.getMainHandItem().is(iron(ArmorPiece.SHOULDER_LEFT).getItem()));
        assertTrue(PieceEquipment.get(stand, 1).isEmpty());
        // At 0.7 the waist comes off, while at 0.2 nothing worn is hit, so the hand stays empty.
        click(player, stand, new Vec3(0, 0.7, 0), ItemStack.EMPTY);
        assertTrue(player.getMainHandItem().is(iron(ArmorPiece.WAIST).getItem()));
        click(player, stand, new Vec3(0, 0.2, 0), ItemStack.EMPTY);
        assertTrue(player.getMainHandItem().isEmpty());

        // A vanilla helmet is not a piece, so even a click on the torso band puts it in the
        // vanilla HEAD slot.
        click(player, stand, new Vec3(0, 1.3, 0), new ItemStack(Items.IRON_HELMET));
        assertTrue(stand.getItemBySlot(EquipmentSlot.HEAD).is(Items.IRON_HELMET));

        // In creative the piece is still put on, but the held stack keeps its count of 1.
        player.setGameMode(GameType.CREATIVE);
        click(player, stand, new Vec3(0, 1.3, 0), iron(ArmorPiece.SHOULDER_RIGHT));
        assertTrue(wears(stand, ArmorPiece.SHOULDER_RIGHT) && player.getMainHandItem().getCount() == 1);
    }

    @Test
    void bandsAndSidesPickTheSlot() {
        ArmorStand stand = stand(s -> {}, ArmorPiece.TORSO, ArmorPiece.SHOULDER_LEFT, ArmorPiece.WAIST);
        // With the torso and left shoulder worn, x = -0.2 at 1.3 gives the torso (0). On the
        // client stand, x = +0.2 gives the left shoulder (1), so both sides agree on left and
        // right.
        assertEquals(0, ArmorStandPieces.slotAt(stand, new Vec3(-0.2, 1.3, 0)));
        // -1 means no slot. Nothing worn sits at a height of 0.3.
        assertEquals(-1, ArmorStandPieces.slotAt(stand, new Vec3(0.0, 0.3, 0)));
        assertEquals(1, ArmorStandPieces.slotAt(client(stand), new Vec3(0.2, 1.3, 0)));

        // A body rotation of 90 turns the stand, so the sideways offset moves to the z axis. Here
        // z = +0.2 lands on the left shoulder.
        ArmorStand facingWest = stand(s -> s.yBodyRot = 90, ArmorPiece.SHOULDER_LEFT);
        assertEquals(1, ArmorStandPieces.slotAt(facingWest, new Vec3(0, 1.3, 0.2)));
        // A small stand's torso band sits lower: 0.7 hits the torso and 1.3 hits nothing.
        ArmorStand small = stand(s -> s.setSmall(true), ArmorPiece.TORSO);
        assertEquals(0, ArmorStandPieces.slotAt(small, new Vec3(0, 0.7, 0)));
        assertEquals(-1, ArmorStandPieces.slotAt(small, new Vec3(0, 1.3, 0)));
        // Scale 0.5 lowers the bands too: 0.6, about half of the full-size 1.3, hits the torso.
        ArmorStand half = stand(s -> s.getAttribute(Attributes.SCALE).setBaseValue(0.5), ArmorPiece.TORSO);
        assertEquals(0, ArmorStandPieces.slotAt(half, new Vec3(0, 0.6, 0)));
        // A marker stand gives -1 even where a normal stand would hit its torso.
        assertEquals(-1, ArmorStandPieces.slotAt(stand(s -> s.setMarker(true), ArmorPiece.TORSO), new Vec3(0, 1.3, 0)));
    }

    @Test
    void joiningMovesPiecesOutOfVanillaSlots() {
        // The stand holds a left shoulder both in its vanilla CHEST slot and in piece slot 1
        // before joining. Exactly one item drops, so the duplicate is not kept twice.
        List<ItemStack> drops = drops(() -> stand(s -> {
            s.setItemSlot(EquipmentSlot.CHEST, iron(ArmorPiece.SHOULDER_LEFT));
            PieceEquipment.set(s, 1, iron(ArmorPiece.SHOULDER_LEFT));
        }));
        assertEquals(1, drops.size());
        // With the piece slot free, joining moves the shoulder out of CHEST into its piece slot
        // and leaves CHEST empty.
        ArmorStand stand = stand(s -> s.setItemSlot(EquipmentSlot.CHEST, iron(ArmorPiece.SHOULDER_LEFT)));
        assertTrue(wears(stand, ArmorPiece.SHOULDER_LEFT) && stand.getItemBySlot(EquipmentSlot.CHEST).isEmpty());
    }

    @Test
    void brokenOrKilledStandsDropTheirPiecesOnce() {
        ServerPlayer player = player();
        ArmorStand broken = stand(s -> {}, ArmorPiece.TORSO);
        // Slot 3 gets a waist with Curse of Vanishing, so only the torso should come out as a
        // drop.
        PieceEquipment.set(broken, 3, enchanted(iron(ArmorPiece.WAIST), Enchantments.VANISHING_CURSE, 1));
        List<ItemStack> drops = drops(() -> {
            broken.hurt(player.damageSources().playerAttack(player), 1);
            server().tick();
        });
        // One drop, the torso: the vanishing waist is gone, and the torso is not dropped twice
        // across the hit and the tick.
        assertEquals(1, drops.size());
        assertTrue(drops.get(0).is(iron(ArmorPiece.TORSO).getItem()));

        ArmorStand killed = stand(s -> {}, ArmorPiece.TORSO);
        assertEquals(1, drops(() -> {
            killed.kill();
            server().tick();
        }).size());
        // discard removes the stand without dropping anything it wore.
        ArmorStand discarded = stand(s -> {}, ArmorPiece.TORSO);
        assertEquals(0, drops(() -> {
            discarded.discard();
            server().tick();
        }).size());
    }
}
