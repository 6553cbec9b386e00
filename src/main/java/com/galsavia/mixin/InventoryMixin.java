/*
 * Extends player inventory clearing and counting to the piece equipment slots held by
 * PieceEquipment. Both hooks run after vanilla returns and act only on the server side. They
 * refresh piece attributes whenever a piece slot may have changed.
 */
package com.galsavia.mixin;

import com.galsavia.data.PieceEquipment;
import com.galsavia.data.PieceHandler;

import java.util.function.Predicate;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(Inventory.class)
public class InventoryMixin {

    /**
     * Returns the owning player only on the logical server, so client copies of the inventory
     * never edit piece equipment.
     */
    private static Player galsavia$owner(Inventory inventory) {
        Player player = inventory.player;
        return (player != null && player.level() != null && !player.level().isClientSide()) ? player : null;
    }

    @Inject(method = "clearOrCountMatchingItems", at = @At("RETURN"), cancellable = true)
    private void galsavia$clearOrCountPieces(Predicate<ItemStack> predicate,
                                          int maxCount,
                                          Container craftSlots,
                                          CallbackInfoReturnable<Integer> cir) {
        Inventory inventory = (Inventory) (Object) this;
        Player player = galsavia$owner(inventory);
        if (player == null) {
            return;
        }

        // A maxCount of 0 only counts, a negative maxCount removes without limit, and any other
        // value sets a budget of whatever vanilla left unspent. For example, maxCount 10 with 4
        // already removed leaves a budget of 6, so a matching piece stack of 8 loses 6 and keeps
        // 2.
        int original = cir.getReturnValue();
        boolean dryRun = maxCount == 0;
        int budget = maxCount < 0 ? -1 : maxCount - original;
        PieceHandler handler = PieceEquipment.get(player);
        int removed = 0;

        for (int i = 0; i < PieceHandler.SLOTS; i++) {
            ItemStack stack = handler.getStackInSlot(i);
            if (stack.isEmpty() || !predicate.test(stack)) {
                continue;
            }

            if (dryRun) {
                removed += stack.getCount();
            } else {
                int take = budget < 0 ? stack.getCount() : Math.min(budget, stack.getCount());
                // Once the budget reaches zero, no later slot can give anything, so the loop
                // stops.
                if (take <= 0) {
                    break;
                }
                // The shrunk remainder is written back through PieceEquipment.set rather than left
                // only in the local stack.
                stack.split(take);
                if (stack.isEmpty()) {
                    PieceEquipment.set(player, i, ItemStack.EMPTY);
                } else {
                    PieceEquipment.set(player, i, stack.copy());
                }
                removed += take;
                budget -= take;
            }
        }

        // Adds the piece count to vanilla's total so callers see one combined number.
        if (removed > 0) {
            PieceEquipment.refreshAttributes(player);
            cir.setReturnValue(original + removed);
        }
    }

    @Inject(method = "clearContent", at = @At("RETURN"))
    private void galsavia$clearPieces(CallbackInfo ci) {
        Inventory inventory = (Inventory) (Object) this;
        Player player = galsavia$owner(inventory);
        if (player == null) {
            return;
        }
        // Empties every piece slot after vanilla clears its own, then recomputes attributes once.
        for (int i = 0; i < PieceHandler.SLOTS; i++) {
            PieceEquipment.set(player, i, ItemStack.EMPTY);
        }
        PieceEquipment.refreshAttributes(player);
    }
}
