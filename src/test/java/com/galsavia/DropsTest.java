/*
 * Checks that vanilla armour dropped by a dying mob or rolled from a loot table comes out as a
 * piece of the same material, while every other drop or loot entry passes through unchanged. The
 * piece chosen is not fixed, so each test accepts any piece from the matching group and then
 * checks the item against ModItems.getPiece for the kind it found.
 */
package com.galsavia;

import static com.galsavia.item.ArmorPiece.*;
import static org.junit.jupiter.api.Assertions.*;

import com.galsavia.item.*;
import net.minecraft.core.component.*;
import net.minecraft.network.chat.*;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.monster.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.storage.loot.*;
import org.junit.jupiter.api.*;

import java.util.*;

/** Jobs 7 and 8: vanilla armour from mob drops and from loot becomes pieces. */
class DropsTest {
    @Test
    void aMobsDroppedChestplateBecomesATorsoOrShoulderKeepingNameAndWearAndOtherDropsStay() {
        Zombie zombie = EntityType.ZOMBIE.create(TestGame.server().overworld());
        TestGame.server().overworld().addFreshEntity(zombie);
        ItemStack chestplate = new ItemStack(Items.IRON_CHESTPLATE);
        // Vanilla's iron chestplate has 240 durability, so a damage of 60 leaves 180 of 240.
        chestplate.setDamageValue(60);
        chestplate.set(DataComponents.CUSTOM_NAME, Component.literal("Lucky"));
        zombie.setItemSlot(EquipmentSlot.CHEST, chestplate);
        zombie.setItemSlot(EquipmentSlot.HEAD, new ItemStack(Items.IRON_HELMET));
        // An elytra in the LEGS slot is not leggings, so it stays an elytra.
        zombie.setItemSlot(EquipmentSlot.LEGS, new ItemStack(Items.ELYTRA));
        zombie.setItemSlot(EquipmentSlot.MAINHAND, new ItemStack(Items.BREAD));

        List<ItemStack> drops = TestGame.drops(zombie::kill);
        // Four drops: the piece, the helmet, the elytra and the bread. Of these, only the
        // chestplate is turned into a piece.
        assertEquals(4, drops.size());
        ItemStack piece = drops.stream().filter(ModItems::isPiece).findFirst().orElseThrow();
        ArmorPiece kind = piece.get(GalsaViaComponents.PIECE);
        assertTrue(List.of(TORSO, SHOULDER_LEFT, SHOULDER_RIGHT).contains(kind) && piece.is(ModItems.getPiece(PieceMaterial.IRON, kind)));
        assertEquals("Lucky", piece.getHoverName().getString());
        int max = kind == TORSO ? 180 : 30;
        // The piece keeps the fraction of durability left, 180/240, with integer arithmetic. A
        // torso (max 180) gets 180 - 180*180/240 = 45 damage. A shoulder (max 30) gets 30 -
        // 5400/240 = 30 - 22 = 8.
        assertEquals(List.of(max, max - max * 180 / 240), List.of(piece.getMaxDamage(), piece.getDamageValue()));
        for (Item kept : List.of(Items.IRON_HELMET, Items.ELYTRA, Items.BREAD)) assertTrue(drops.stream().anyMatch(s -> s.is(kept)), kept.toString());
    }

    @Test
    void lootedLeggingsBecomeAWaistOrLegAndOtherLootStays() {
        ServerLevel level = TestGame.server().overworld();
        LootTable table = new LootTable(List.of(new ItemStack(Items.DIAMOND_LEGGINGS), new ItemStack(Items.BREAD, 3)));
        // The leggings come back in first place as a diamond waist or leg, and the bread comes
        // second with its count of 3, so both order and count are kept.
        List<ItemStack> loot = table.getRandomItems(new LootContext(level, level.getRandom()));
        ArmorPiece kind = loot.get(0).get(GalsaViaComponents.PIECE);
        assertTrue(List.of(WAIST, LEG_LEFT, LEG_RIGHT).contains(kind) && loot.get(0).is(ModItems.getPiece(PieceMaterial.DIAMOND, kind)));
        assertEquals(2, loot.size());
        assertTrue(loot.get(1).is(Items.BREAD) && loot.get(1).getCount() == 3);
    }
}
