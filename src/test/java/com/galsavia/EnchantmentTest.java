package com.galsavia;

import static com.galsavia.TestGame.enchanted;
import static com.galsavia.TestGame.iron;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.galsavia.data.PieceEquipment;
import com.galsavia.item.ArmorPiece;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ExperienceOrb;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;

import org.junit.jupiter.api.Test;

/** Job 18: worn pieces' enchantments take part in equipment effects. */
class EnchantmentTest {
    private static void wear(Player player, ArmorPiece piece, ItemStack stack) {
        PieceEquipment.set(player, piece.getId(), stack);
        PieceEquipment.refreshAttributes(player);
    }

    @Test
    void wornProtectionCountsOnTheServerOnly() {
        ServerPlayer player = TestGame.player();
        ServerLevel level = player.serverLevel();
        DamageSource hit = player.damageSources().generic();
        wear(player, ArmorPiece.TORSO, enchanted(iron(ArmorPiece.TORSO), Enchantments.PROTECTION, 4));
        assertEquals(4F, EnchantmentHelper.getDamageProtection(level, player, hit));
        wear(player, ArmorPiece.WAIST, enchanted(iron(ArmorPiece.WAIST), Enchantments.PROTECTION, 4));
        assertEquals(8F, EnchantmentHelper.getDamageProtection(level, player, hit));
        player.getInventory().add(enchanted(iron(ArmorPiece.LEG_LEFT), Enchantments.PROTECTION, 4));
        assertEquals(8F, EnchantmentHelper.getDamageProtection(level, player, hit));
        assertEquals(0F, EnchantmentHelper.getDamageProtection(level, TestGame.client((Player) player), hit));
    }

    @Test
    void mendingRepairsAWornPiece() {
        ServerPlayer player = TestGame.player();
        ItemStack shoulder = enchanted(iron(ArmorPiece.SHOULDER_LEFT), Enchantments.MENDING, 1);
        shoulder.setDamageValue(20);
        wear(player, ArmorPiece.SHOULDER_LEFT, shoulder);
        new ExperienceOrb(player.level(), 0, 0, 0, 5).playerTouch(player);
        assertEquals(10, PieceEquipment.get(player, 1).getDamageValue());
    }

    @Test
    void thornsHurtsTheAttackerAndAPieceItBreaksLeavesItsSlot() {
        ServerPlayer player = TestGame.player();
        Zombie zombie = EntityType.ZOMBIE.create(player.level());
        player.level().addFreshEntity(zombie);
        wear(player, ArmorPiece.TORSO, enchanted(iron(ArmorPiece.TORSO), Enchantments.THORNS, 1));
        zombie.doHurtTarget(player);
        assertTrue(zombie.getHealth() < zombie.getMaxHealth());
        assertEquals(5, PieceEquipment.get(player, 0).getDamageValue(), "3 from the hit, 2 from thorns");

        PieceEquipment.get(player, 0).setDamageValue(176);
        zombie.doHurtTarget(player);
        assertTrue(PieceEquipment.get(player, 0).isEmpty());
        assertEquals(0.0, player.getAttributeValue(Attributes.ARMOR));
    }
}
