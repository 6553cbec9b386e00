/*
 * Checks that enchantments on pieces worn through PieceEquipment count wherever vanilla reads
 * equipment enchantments: Protection when damage is reduced, Mending when experience is picked up,
 * and Thorns when the wearer is hit. Each test uses a fresh server player and reads results back
 * through PieceEquipment.
 */
package com.galsavia;

import static com.galsavia.TestGame.*;
import static org.junit.jupiter.api.Assertions.*;

import com.galsavia.data.*;
import com.galsavia.item.*;
import net.minecraft.server.level.*;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.entity.monster.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.enchantment.*;
import org.junit.jupiter.api.*;

/** Job 18: worn pieces' enchantments take part in equipment effects. */
class EnchantmentTest {
    @Test
    void wornProtectionCountsOnTheServerOnly() {
        ServerPlayer player = player();
        ServerLevel level = player.serverLevel();
        DamageSource hit = player.damageSources().generic();
        wear(player, ArmorPiece.TORSO, enchanted(iron(ArmorPiece.TORSO), Enchantments.PROTECTION, 4));
        assertEquals(4F, EnchantmentHelper.getDamageProtection(level, player, hit));
        player.getInventory().add(enchanted(iron(ArmorPiece.LEG_LEFT), Enchantments.PROTECTION, 4));
        // A Protection IV piece that sits only in the inventory adds nothing, so the total stays
        // at 4 from the worn torso.
        assertEquals(4F, EnchantmentHelper.getDamageProtection(level, player, hit));
        // The client copy of the player gets 0 from the same worn torso.
        assertEquals(0F, EnchantmentHelper.getDamageProtection(level, client((Player) player), hit));
    }

    @Test
    void mendingRepairsAWornPiece() {
        ServerPlayer player = player();
        ItemStack shoulder = enchanted(iron(ArmorPiece.SHOULDER_LEFT), Enchantments.MENDING, 1);
        shoulder.setDamageValue(20);
        wear(player, ArmorPiece.SHOULDER_LEFT, shoulder);
        // Vanilla Mending repairs 2 durability per experience point, so a 5-point orb takes the
        // damage from 20 to 10.
        new ExperienceOrb(player.level(), 0, 0, 0, 5).playerTouch(player);
        assertEquals(10, PieceEquipment.get(player, 1).getDamageValue());
    }

    @Test
    void thornsHurtsTheAttackerAndAPieceItBreaksLeavesItsSlot() {
        ServerPlayer player = player();
        Zombie zombie = EntityType.ZOMBIE.create(player.level());
        player.level().addFreshEntity(zombie);
        wear(player, ArmorPiece.TORSO, enchanted(iron(ArmorPiece.TORSO), Enchantments.THORNS, 1));
        zombie.doHurtTarget(player);
        assertTrue(zombie.getHealth() < zombie.getMaxHealth());
        assertEquals(5, PieceEquipment.get(player, 0).getDamageValue(), "3 from the hit, 2 from thorns");

        // The iron torso has 180 durability, so 176 leaves 4. The next hit plus the thorns cost of
        // 5 breaks it, and breaking empties the slot and removes its armour.
        PieceEquipment.get(player, 0).setDamageValue(176);
        zombie.doHurtTarget(player);
        assertTrue(PieceEquipment.get(player, 0).isEmpty());
        assertEquals(0.0, player.getAttributeValue(Attributes.ARMOR));
    }
}
