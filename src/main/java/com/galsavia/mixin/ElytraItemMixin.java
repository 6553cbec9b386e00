package com.galsavia.mixin;

import com.galsavia.data.PieceEquipment;
import com.galsavia.data.PieceHandler;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ElytraItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Using an elytra while a torso piece is worn and no elytra is equipped takes the torso piece off,
 * hands it back in place of the elytra, and equips the elytra. If no torso piece is worn, the
 * vanilla behaviour runs untouched.
 */
@Mixin(ElytraItem.class)
public class ElytraItemMixin {
    /**
     * This runs at HEAD and can cancel. Any return that sets no value lets vanilla's use run
     * afterwards.
     */
    @Inject(method = "use", at = @At("HEAD"), cancellable = true)
    private void galsavia$swapWithTorsoPiece(Level level, Player player, InteractionHand hand, CallbackInfoReturnable<InteractionResultHolder<ItemStack>> cir) {
        ItemStack held = player.getItemInHand(hand);
        // If the chest slot can't be used, vanilla decides what happens.
        if (!player.canUseSlot(EquipmentSlot.CHEST)) {
            return;
        }
        // Already wearing one: leave it to vanilla.
        if (!PieceEquipment.getEquippedElytra(player).isEmpty()) {
            return;
        }
        ItemStack torso = PieceEquipment.get(player, PieceHandler.TORSO);
        if (torso.isEmpty()) {
            return;
        }
        if (!PieceEquipment.mayTakeOff(player, torso)) {
            // The torso piece can't be taken off to make room for the elytra.
            cir.setReturnValue(InteractionResultHolder.fail(held));
            return;
        }
        // The client only reports success and moves nothing. The server performs the swap.
        if (level.isClientSide()) {
            cir.setReturnValue(InteractionResultHolder.sidedSuccess(held, true));
            return;
        }
        // Both stacks are emptied before being moved, so neither item exists in two places. The torso
        // slot is cleared before the elytra goes in, and attributes are refreshed afterwards to drop
        // the torso's modifiers.
        ItemStack elytra = held.copyAndClear();
        ItemStack displaced = torso.copyAndClear();
        PieceEquipment.set(player, PieceHandler.TORSO, ItemStack.EMPTY);
        PieceEquipment.setEquippedElytra(player, elytra);
        PieceEquipment.refreshAttributes(player);
        // The returned stack replaces the item in the used hand, so the torso piece ends up there.
        cir.setReturnValue(InteractionResultHolder.sidedSuccess(displaced, false));
    }
}
