/*
 * Intercepts equipping of splittable chest, leg or foot armor on a player and hands it to
 * ArmorSplitter.splitToPlayer instead of the vanilla slot. Helmets, elytra and stacks that
 * ArmorSplitter rejects keep vanilla behaviour.
 */
package com.galsavia.mixin;

import com.galsavia.item.ArmorSplitter;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(Player.class)
public class PlayerMixin {

    @Inject(method = "setItemSlot", at = @At("HEAD"), cancellable = true)
    private void galsavia$splitVanillaArmor(EquipmentSlot slot, ItemStack stack, CallbackInfo ci) {
        if (slot.getType() != EquipmentSlot.Type.HUMANOID_ARMOR || slot == EquipmentSlot.HEAD) {
            return;
        }

        if (stack.is(Items.ELYTRA)) {
            return;
        }

        Player player = (Player) (Object) this;
        if (!ArmorSplitter.isSplittable(stack)) {
            return;
        }

        // Cancelling first stops vanilla from also storing the whole stack in the armor slot.
        ci.cancel();
        ArmorSplitter.splitToPlayer(player, stack);
    }
}
