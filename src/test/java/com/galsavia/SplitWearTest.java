/*
 * Checks that vanilla chest, leg and head armour used from the main hand becomes worn mod pieces,
 * and that inventory clearing counts worn pieces. Each test takes a fresh logged-in player from
 * TestGame and acts through use(), which goes through the use-item packet handler. It then reads
 * piece slots with PieceEquipment and armour with TestGame.armor, which is rounded to one decimal.
 */
package com.galsavia;

import static com.galsavia.TestGame.*;
import static org.junit.jupiter.api.Assertions.*;

import com.galsavia.data.*;
import com.galsavia.item.*;
import net.minecraft.server.level.*;
import net.minecraft.sounds.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import org.junit.jupiter.api.*;

import java.util.*;
import java.util.function.*;

/** Jobs 12 and 20: vanilla armour worn splits into pieces; clearing counts and removes worn pieces. */
class SplitWearTest {
    @Test
    void usingAVanillaChestplateWearsItsPieces() {
        ServerPlayer player = player();
        // Sounds played before this point are skipped, so only those from this use are counted.
        int sounds = player.level().getPlayedSounds().size();
        use(player, new ItemStack(Items.IRON_CHESTPLATE));
        assertTrue(player.getItemBySlot(EquipmentSlot.CHEST).isEmpty());
        assertTrue(wears(player, ArmorPiece.TORSO) && wears(player, ArmorPiece.SHOULDER_LEFT) && wears(player, ArmorPiece.SHOULDER_RIGHT));
        // 6.1 is the 4.5 that WearTest expects from an iron torso alone, plus 1.6 from the two
        // shoulders together.
        assertEquals(6.1, armor(player));
        List<?> played = player.level().getPlayedSounds().subList(sounds, player.level().getPlayedSounds().size());
        // Three pieces go on, but the iron equip sound plays only once.
        assertEquals(1, played.stream().filter(SoundEvents.ARMOR_EQUIP_IRON.value()::equals).count());
    }

    @Test
    void takenSlotsElytraHelmetsAndCreative() {
        ServerPlayer player = player();
        PieceEquipment.set(player, 1, piece(PieceMaterial.GOLD, ArmorPiece.SHOULDER_LEFT));
        player.setItemSlot(EquipmentSlot.CHEST, new ItemStack(Items.ELYTRA));
        use(player, new ItemStack(Items.IRON_CHESTPLATE));
        // Slot 1 holds a gold left shoulder and the chest slot holds an elytra, so only the torso
        // and right shoulder are worn. The iron left shoulder is expected in the inventory, and
        // the elytra in the main hand.
        assertTrue(wears(player, ArmorPiece.TORSO) && wears(player, ArmorPiece.SHOULDER_RIGHT));
        assertTrue(player.getInventory().items.stream().anyMatch(s -> s.is(iron(ArmorPiece.SHOULDER_LEFT).getItem())));
        assertTrue(player.getMainHandItem().is(Items.ELYTRA));
        assertTrue(player.getItemBySlot(EquipmentSlot.CHEST).isEmpty());

        // A helmet is not split: it stays a vanilla item in the head slot.
        use(player, new ItemStack(Items.IRON_HELMET));
        assertTrue(player.getItemBySlot(EquipmentSlot.HEAD).is(Items.IRON_HELMET));
        // Once the torso slot is emptied, the elytra goes to the vanilla chest slot.
        PieceEquipment.set(player, 0, ItemStack.EMPTY);
        use(player, new ItemStack(Items.ELYTRA));
        assertTrue(player.getItemBySlot(EquipmentSlot.CHEST).is(Items.ELYTRA));

        ServerPlayer creative = player();
        creative.setGameMode(GameType.CREATIVE);
        // In creative mode the leggings fill neither the waist slot nor the legs slot.
        use(creative, new ItemStack(Items.IRON_LEGGINGS));
        assertTrue(PieceEquipment.get(creative, ArmorPiece.WAIST.getId()).isEmpty());
        assertTrue(creative.getItemBySlot(EquipmentSlot.LEGS).isEmpty());
    }

    @Test
    void clearingCountsAndRemovesWornPieces() {
        ServerPlayer player = player();
        use(player, new ItemStack(Items.IRON_CHESTPLATE));
        player.getInventory().add(iron(ArmorPiece.SHOULDER_LEFT));
        Predicate<ItemStack> shoulders = s -> s.is(iron(ArmorPiece.SHOULDER_LEFT).getItem()) || s.is(iron(ArmorPiece.SHOULDER_RIGHT).getItem());
        var craft = player.inventoryMenu.craftSlots;
        // A limit of 0 only counts: two worn shoulders plus the one in the inventory make 3, and
        // armour stays 6.1.
        assertEquals(3, player.getInventory().clearOrCountMatchingItems(shoulders, 0, craft));
        assertEquals(6.1, armor(player));
        // Limit 2 removes two, leaving 1 to count. Limit -1 then removes the rest, and armour
        // falls to the torso's 4.5, so both worn shoulders were among those removed.
        assertEquals(2, player.getInventory().clearOrCountMatchingItems(shoulders, 2, craft));
        assertEquals(1, player.getInventory().clearOrCountMatchingItems(shoulders, 0, craft));
        assertEquals(1, player.getInventory().clearOrCountMatchingItems(shoulders, -1, craft));
        assertEquals(4.5, armor(player));

        // The client copy is taken before clearing. Clearing the server inventory empties worn
        // slots too, but clearing the client inventory leaves its synced torso in place.
        Player client = client((Player) player);
        player.getInventory().clearContent();
        assertTrue(PieceEquipment.get(player, 0).isEmpty());
        assertEquals(0.0, armor(player));
        PieceEquipment.set(player, 0, iron(ArmorPiece.TORSO));
        client.getInventory().clearContent();
        assertFalse(PieceEquipment.get(client, 0).isEmpty());
    }
}
