/*
 * Exercises wearing mod armour pieces on server players. It covers equipping by use and swapping
 * with the worn piece, armour attributes, wear from hits, death drops, keepInventory and the
 * elytra's share of the torso. Pieces are placed with TestGame.wear or PieceEquipment.set and read
 * back by slot id; these tests use 0 for the torso and 3 for the waist. The keepInventory test
 * changes a game rule on the server from TestGame and sets it back in finally.
 */
package com.galsavia;

import static com.galsavia.TestGame.*;
import static org.junit.jupiter.api.Assertions.*;

import com.galsavia.data.*;
import com.galsavia.item.*;
import net.minecraft.resources.*;
import net.minecraft.server.level.*;
import net.minecraft.sounds.*;
import net.minecraft.stats.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.enchantment.*;
import net.minecraft.world.level.*;
import org.junit.jupiter.api.*;

import java.util.*;

/** Jobs 3, 4, 5, 6 and 19: equip by use, armour values, wear, death and the elytra. */
class WearTest {
    @Test
    void usingAPieceWearsItAndHandsBackTheWornOne() {
        ServerPlayer player = player();
        Item torso = iron(ArmorPiece.TORSO).getItem();
        int sounds = player.level().getPlayedSounds().size();
        // A successful use returns CONSUME and moves the stack out of the hand. It also gives 4.5
        // armour, plays the iron equip sound next and adds one ITEM_USED stat.
        assertEquals(InteractionResult.CONSUME, use(player, new ItemStack(torso)));
        assertTrue(PieceEquipment.get(player, 0).is(torso));
        assertTrue(player.getMainHandItem().isEmpty());
        assertEquals(4.5, armor(player));
        assertEquals(List.of(SoundEvents.ARMOR_EQUIP_IRON.value()), player.level().getPlayedSounds().subList(sounds, sounds + 1));
        assertEquals(1, player.getStat(Stats.ITEM_USED.get(torso)));

        ItemStack second = iron(ArmorPiece.TORSO);
        second.setDamageValue(5);
        // Using a second torso while one is worn swaps them: the hand gets the old, undamaged
        // torso and the slot keeps the new one's 5 damage.
        use(player, second);
        assertEquals(0, player.getMainHandItem().getDamageValue());
        assertEquals(5, PieceEquipment.get(player, 0).getDamageValue());

        // An exact copy of the worn piece gives FAIL and stays in the hand.
        assertEquals(InteractionResult.FAIL, use(player, PieceEquipment.get(player, 0).copy()));
        assertEquals(1, player.getMainHandItem().getCount());
    }

    @Test
    void bindingCurseAndTheClientSideChangeNothing() {
        ServerPlayer player = player();
        wear(player, ArmorPiece.TORSO, enchanted(iron(ArmorPiece.TORSO), Enchantments.BINDING_CURSE, 1));
        // A binding curse on the worn torso blocks the swap in survival, but in creative the same
        // use returns CONSUME.
        assertEquals(InteractionResult.FAIL, use(player, piece(PieceMaterial.GOLD, ArmorPiece.TORSO)));
        assertTrue(PieceEquipment.get(player, 0).is(iron(ArmorPiece.TORSO).getItem()));
        player.setGameMode(GameType.CREATIVE);
        assertEquals(InteractionResult.CONSUME, use(player, piece(PieceMaterial.GOLD, ArmorPiece.TORSO)));

        Player client = client((Player) player);
        ItemStack held = iron(ArmorPiece.WAIST);
        client.setItemInHand(InteractionHand.MAIN_HAND, held);
        // Item.use on the client copy reports SUCCESS, yet leaves the same stack in hand and
        // nothing worn.
        assertEquals(InteractionResult.SUCCESS, held.getItem().use(client.level(), client, InteractionHand.MAIN_HAND).getResult());
        assertSame(held, client.getMainHandItem());
        assertTrue(PieceEquipment.get(client, ArmorPiece.WAIST.getId()).isEmpty());
    }

    @Test
    void attributesFollowWornPiecesAsOneModifierEach() {
        ServerPlayer player = new ServerPlayer(server(), server().overworld());
        // The piece is set before login, so the expected modifiers must come from login rather
        // than from refreshAttributes.
        PieceEquipment.set(player, 0, piece(PieceMaterial.NETHERITE, ArmorPiece.TORSO));
        server().getPlayerList().placeNewPlayer(player);
        assertEquals(6.0, armor(player));
        assertEquals(3.6, player.getAttributeValue(Attributes.ARMOR_TOUGHNESS), 1e-6);
        assertEquals(0.12, player.getAttributeValue(Attributes.KNOCKBACK_RESISTANCE), 1e-6);
        PieceEquipment.refreshAttributes(player);
        // Refreshing again keeps a single armour modifier, with id galsavia:total_armor, instead
        // of adding a second one.
        assertEquals(1, player.getAttribute(Attributes.ARMOR).getModifiers().size());
        assertEquals(ResourceLocation.fromNamespaceAndPath("galsavia", "total_armor"),
                player.getAttribute(Attributes.ARMOR).getModifiers().iterator().next().id());
        // TestGame.wear refreshes attributes, so emptying the torso removes the toughness
        // modifier.
        wear(player, ArmorPiece.TORSO, ItemStack.EMPTY);
        assertEquals(0, player.getAttribute(Attributes.ARMOR_TOUGHNESS).getModifiers().size());
    }

    @Test
    void aHitWearsOneWornPieceAndABreakEmptiesItsSlot() {
        ServerPlayer player = player();
        wear(player, ArmorPiece.TORSO, iron(ArmorPiece.TORSO));
        wear(player, ArmorPiece.WAIST, iron(ArmorPiece.WAIST));
        player.hurt(player.damageSources().generic(), 3.7F);
        // Whichever piece the 3.7 hit wore, the two damage values sum to 3.
        assertEquals(3, PieceEquipment.get(player, 0).getDamageValue() + PieceEquipment.get(player, 3).getDamageValue());
        // A generic kill hit leaves both pieces' wear unchanged.
        player.hurt(player.damageSources().genericKill(), 1F);
        assertEquals(3, PieceEquipment.get(player, 0).getDamageValue() + PieceEquipment.get(player, 3).getDamageValue());

        wear(player, ArmorPiece.WAIST, ItemStack.EMPTY);
        // At 179 damage the lone torso is expected to break on a 0.5 hit. The break empties its
        // slot, plays ITEM_BREAK and drops armour to 0.
        PieceEquipment.get(player, 0).setDamageValue(179);
        int sounds = player.level().getPlayedSounds().size();
        player.hurt(player.damageSources().generic(), 0.5F);
        assertTrue(PieceEquipment.get(player, 0).isEmpty());
        assertTrue(player.level().getPlayedSounds().subList(sounds, player.level().getPlayedSounds().size()).contains(SoundEvents.ITEM_BREAK));
        assertEquals(0.0, armor(player));
    }

    @Test
    void deathDropsPiecesUnlessKeptAndVanishingOnesAreLost() {
        ServerPlayer player = player();
        ItemStack torso = iron(ArmorPiece.TORSO);
        wear(player, ArmorPiece.TORSO, torso);
        wear(player, ArmorPiece.WAIST, enchanted(iron(ArmorPiece.WAIST), Enchantments.VANISHING_CURSE, 1));
        // drops() collects only new item entities: the torso alone, since the vanishing-cursed
        // waist is lost. Both slots end empty.
        List<ItemStack> dropped = drops(player::kill);
        assertEquals(1, dropped.size());
        assertTrue(dropped.get(0).is(torso.getItem()));
        assertTrue(PieceEquipment.get(player).getStackInSlot(0).isEmpty() && PieceEquipment.get(player).getStackInSlot(3).isEmpty());
    }

    @Test
    void keepInventoryKeepsPiecesForTheRespawnedPlayer() {
        ServerPlayer player = player();
        ItemStack torso = iron(ArmorPiece.TORSO);
        wear(player, ArmorPiece.TORSO, torso);
        GameRules.BooleanValue rule = player.level().getGameRules().getRule(GameRules.RULE_KEEPINVENTORY);
        rule.set(true, server());
        try {
            // An unchanged entity count means no item entities were dropped.
            int entities = player.level().getEntities().size();
            player.kill();
            assertEquals(entities, player.level().getEntities().size(), "no drops");
            // respawn builds a new player. Its torso matches the old one but is a different
            // instance, and its 4.5 armour is applied again.
            ServerPlayer respawned = server().getPlayerList().respawn(player, false);
            assertTrue(ItemStack.matches(torso, PieceEquipment.get(respawned, 0)));
            assertNotSame(torso, PieceEquipment.get(respawned, 0));
            assertEquals(4.5, armor(respawned));
        } finally {
            // Runs even when an assertion fails, so the rule is turned off again on the server.
            rule.set(false, server());
        }
    }

    @Test
    void usingAnElytraSwapsItWithTheWornTorso() {
        ServerPlayer player = player();
        wear(player, ArmorPiece.TORSO, iron(ArmorPiece.TORSO));
        // With a torso worn, using an elytra puts it in the chest slot and hands back the torso.
        // torsoFree is then false and armour is 0.
        use(player, new ItemStack(Items.ELYTRA));
        assertTrue(player.getItemBySlot(EquipmentSlot.CHEST).is(Items.ELYTRA));
        assertTrue(player.getMainHandItem().is(iron(ArmorPiece.TORSO).getItem()));
        assertTrue(PieceEquipment.get(player, 0).isEmpty());
        assertFalse(PieceEquipment.torsoFree(player));
        assertEquals(0.0, armor(player));
        // Using that torso again swaps back, leaving the elytra in hand and none equipped.
        use(player, player.getMainHandItem());
        assertTrue(player.getMainHandItem().is(Items.ELYTRA) && PieceEquipment.getEquippedElytra(player).isEmpty());
        // With an elytra equipped, using a gold torso leaves the elytra equipped.
        PieceEquipment.setEquippedElytra(player, new ItemStack(Items.ELYTRA));
        use(player, piece(PieceMaterial.GOLD, ArmorPiece.TORSO));
        assertTrue(PieceEquipment.getEquippedElytra(player).is(Items.ELYTRA));
    }
}
