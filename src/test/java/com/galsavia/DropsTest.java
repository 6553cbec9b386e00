package com.galsavia;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.galsavia.item.ArmorPiece;
import com.galsavia.item.ModItems;
import com.galsavia.item.PieceMaterial;

import java.util.List;

import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.LootTable;

import org.junit.jupiter.api.Test;

/** Jobs 7 and 8: vanilla armour from mob drops and from loot becomes pieces. */
class DropsTest {
    @Test
    void aMobsDroppedChestplateBecomesATorsoOrShoulderKeepingNameAndWear() {
        ServerLevel level = TestGame.server().overworld();
        Zombie zombie = EntityType.ZOMBIE.create(level);
        level.addFreshEntity(zombie);
        ItemStack chestplate = new ItemStack(Items.IRON_CHESTPLATE);
        chestplate.setDamageValue(60);
        chestplate.set(DataComponents.CUSTOM_NAME, Component.literal("Lucky"));
        zombie.setItemSlot(EquipmentSlot.CHEST, chestplate);
        zombie.setItemSlot(EquipmentSlot.HEAD, new ItemStack(Items.IRON_HELMET));
        zombie.setItemSlot(EquipmentSlot.LEGS, new ItemStack(Items.ELYTRA));
        zombie.setItemSlot(EquipmentSlot.MAINHAND, new ItemStack(Items.BREAD));

        List<ItemStack> drops = TestGame.drops(zombie::kill);
        assertEquals(4, drops.size());
        ItemStack piece = drops.stream().filter(ModItems::isPiece).findFirst().orElseThrow();
        ArmorPiece kind = piece.get(GalsaViaComponents.PIECE);
        assertTrue(piece.is(ModItems.getPiece(PieceMaterial.IRON, kind)) && ArmorPiece.splitFor(((net.minecraft.world.item.ArmorItem) Items.IRON_CHESTPLATE).getType()).contains(kind));
        assertEquals("Lucky", piece.getHoverName().getString());
        int max = kind == ArmorPiece.TORSO ? 180 : 30;
        assertEquals(max, piece.getMaxDamage());
        assertEquals(max - max * 180 / 240, piece.getDamageValue());
        for (net.minecraft.world.item.Item kept : List.of(Items.IRON_HELMET, Items.ELYTRA, Items.BREAD)) {
            assertTrue(drops.stream().anyMatch(stack -> stack.is(kept)), kept.toString());
        }
    }

    @Test
    void lootedLeggingsBecomeAWaistOrLegAndOtherLootStays() {
        ServerLevel level = TestGame.server().overworld();
        LootTable table = new LootTable(ResourceLocation.withDefaultNamespace("chests/test"),
                List.of(new ItemStack(Items.DIAMOND_LEGGINGS), new ItemStack(Items.BREAD, 3)));
        List<ItemStack> loot = table.getRandomItems(new LootContext(level, level.getRandom()));
        assertEquals(2, loot.size());
        ArmorPiece kind = loot.get(0).get(GalsaViaComponents.PIECE);
        assertTrue(List.of(ArmorPiece.WAIST, ArmorPiece.LEG_LEFT, ArmorPiece.LEG_RIGHT).contains(kind));
        assertTrue(loot.get(0).is(ModItems.getPiece(PieceMaterial.DIAMOND, kind)));
        assertTrue(loot.get(1).is(Items.BREAD) && loot.get(1).getCount() == 3);
    }
}
