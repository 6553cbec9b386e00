/*
 * Rebuilds the player inventory menu around armor piece slots. While the menu is built, the four
 * vanilla armor slots are swapped for PieceSlot instances. Five more piece slots are then appended
 * as menu indices 46 to 50, so the SLOT_ constants, partToMenu and isPieceMenuSlot all depend on
 * that append order. Shift-click handling is taken over completely: the quickMoveStack hook sets a
 * return value on every path, which cancels the vanilla body. It routes piece items to their part
 * slot and moves other items by vanilla's area rules.
 */
package com.galsavia.mixin;

import com.galsavia.GalsaViaComponents;
import com.galsavia.data.PieceEquipment;
import com.galsavia.inventory.ArmorPanelLayout;
import com.galsavia.inventory.PieceSlot;
import com.galsavia.item.ArmorPiece;

import net.minecraft.core.NonNullList;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.InventoryMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyArg;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(InventoryMenu.class)
public abstract class InventoryMenuMixin {

    /**
     * Menu indices for piece parts. Indices 6 to 8 are vanilla armor positions reused by
     * relocatedArmorSlot. Indices 46 to 50 are the slots galsavia$appendLimbSlots adds after
     * vanilla's last slot, the offhand at 45.
     */
    private static final int SLOT_TORSO = 6;
    private static final int SLOT_WAIST = 7;

    private static final int SLOT_LEG_LEFT = 8;
    private static final int SLOT_LEG_RIGHT = 46;
    private static final int SLOT_SHOULDER_LEFT = 47;
    private static final int SLOT_SHOULDER_RIGHT = 48;
    private static final int SLOT_BOOT_LEFT = 49;
    private static final int SLOT_BOOT_RIGHT = 50;

    /**
     * Builds a piece slot for one part and places it on screen from the part's local position in
     * ArmorPanelLayout, measured against the survival window width.
     */
    private static PieceSlot pieceSlotFor(Inventory inventory, Player player, int partIndex) {
        return new PieceSlot(inventory, player, partIndex,
                ArmorPanelLayout.panelX(ArmorPanelLayout.partLocalX(partIndex), ArmorPanelLayout.SURVIVAL_WINDOW_WIDTH, false),
                ArmorPanelLayout.panelY(ArmorPanelLayout.partLocalY(partIndex)),
                ArmorPanelLayout.emptyIconForPart(partIndex));
    }

    /**
     * The mixin is merged into InventoryMenu at runtime, so the double cast through Object reaches
     * the inherited slot list that the compiler cannot see from this class.
     */
    private NonNullList<Slot> galsavia$slots() {
        return ((AbstractContainerMenu) (Object) this).slots;
    }

    /**
     * Calls the menu's moveItemStackTo through the invoker on AbstractContainerMenuMixin. The end
     * index is exclusive, so a range of 9 to 45 covers the main inventory and the hotbar.
     */
    private boolean galsavia$moveItemStackTo(ItemStack stack, int startIndex, int endIndex, boolean reverseDirection) {
        return ((AbstractContainerMenuMixin) (Object) this).galsavia$invokeMoveItemStackTo(stack, startIndex, endIndex, reverseDirection);
    }

    /**
     * True for the relocated armor positions 5 to 8 and for the appended slots 46 to 50.
     */
    private static boolean isPieceMenuSlot(int index) {
        return (index >= 5 && index <= 8) || (index >= 46 && index <= 50);
    }

    // Maps a piece part index to its menu slot index, or -1 if it has none here.
    private static int partToMenu(int partIndex) {
        return switch (partIndex) {
            case 0 -> SLOT_TORSO;
            case 1 -> SLOT_SHOULDER_LEFT;
            case 2 -> SLOT_SHOULDER_RIGHT;
            case 3 -> SLOT_WAIST;
            case 4 -> SLOT_LEG_LEFT;
            case 5 -> SLOT_LEG_RIGHT;
            case 6 -> SLOT_BOOT_LEFT;
            case 7 -> SLOT_BOOT_RIGHT;
            default -> -1;
        };
    }

    /**
     * Returns the menu slot a vanilla armor item would fill. Legs and feet go to the left leg and
     * left boot piece slots, and any non-armor equipment slot gives -1.
     */
    private static int armorSlotForEquipment(EquipmentSlot slot) {
        return switch (slot) {
            case HEAD -> 5;
            case CHEST -> SLOT_TORSO;
            case LEGS -> SLOT_LEG_LEFT;
            case FEET -> SLOT_BOOT_LEFT;
            default -> -1;
        };
    }

    // Replaces the vanilla armor slots (inventory 36-39) with piece slots.
    private Slot relocatedArmorSlot(Slot original) {
        // Crafting result and grid slots belong to other containers, so they pass through
        // unchanged.
        if (!(original.container instanceof Inventory inventory)) {
            return original;
        }

        // Only player inventory indices 36 to 39 are armor. Main, hotbar and offhand slot 40 keep
        // their vanilla slots.
        if (original.getContainerSlot() < 36 || original.getContainerSlot() > 39) {
            return original;
        }

        int partIndex;
        int slot = original.getContainerSlot();

        // Inventory 39 is added first, at menu index 5, so part 8 sits there. Indices 38, 37 and
        // 36 become torso, waist and left leg at menu 6, 7 and 8, matching the constants.
        if (slot == 39) {
            partIndex = 8;
        } else if (slot == 38) {
            partIndex = 0;
        } else if (slot == 37) {
            partIndex = 3;
        } else {
            partIndex = 4;
        }

        return pieceSlotFor(inventory, inventory.player, partIndex);
    }

    /**
     * Every slot the constructor passes to addSlot goes through here. Swapping slots in place
     * keeps vanilla's slot indices intact.
     */
    @ModifyArg(
            method = "<init>",
            at = @At(value = "INVOKE", target = "Lnet/minecraft/world/inventory/InventoryMenu;addSlot(Lnet/minecraft/world/inventory/Slot;)Lnet/minecraft/world/inventory/Slot;"),
            index = 0)
    private Slot galsavia$replaceArmorSlots(Slot original) {
        return relocatedArmorSlot(original);
    }

    /**
     * Runs after all vanilla slots exist, so these five land at 46 to 50 in exactly this order.
     * Reordering the calls would put them out of step with the SLOT_ constants.
     */
    @Inject(method = "<init>", at = @At("RETURN"))
    private void galsavia$appendLimbSlots(Inventory inventory, boolean active, Player player, CallbackInfo ci) {
        galsavia$addSlot(pieceSlotFor(inventory, player, 5));

        galsavia$addSlot(pieceSlotFor(inventory, player, 1));
        galsavia$addSlot(pieceSlotFor(inventory, player, 2));

        galsavia$addSlot(pieceSlotFor(inventory, player, 6));
        galsavia$addSlot(pieceSlotFor(inventory, player, 7));
    }

    @Inject(method = "quickMoveStack", at = @At("HEAD"), cancellable = true)
    private void galsavia$quickMoveStack(Player player, int index, CallbackInfoReturnable<ItemStack> cir) {
        NonNullList<Slot> slots = galsavia$slots();
        Slot slot = slots.get(index);

        // Empty or non-pickable slots report that nothing moved.
        if (!slot.hasItem() || !slot.mayPickup(player)) {
            cir.setReturnValue(ItemStack.EMPTY);
            return;
        }

        ItemStack stack = slot.getItem();
        ItemStack copy = stack.copy();
        ArmorPiece piece = stack.get(GalsaViaComponents.PIECE);

        // Crafting output fills from the hotbar end backwards. onQuickCraft then receives both the
        // remaining stack and the original copy, so the crafted amount can be derived from them.
        if (index == 0) {
            if (!galsavia$moveItemStackTo(stack, 9, 45, true)) {
                cir.setReturnValue(ItemStack.EMPTY);
                return;
            }
            slot.onQuickCraft(stack, copy);
        } else if (index >= 1 && index < 5) {
            if (!galsavia$moveItemStackTo(stack, 9, 45, false)) {
                cir.setReturnValue(ItemStack.EMPTY);
                return;
            }
        } else if (isPieceMenuSlot(index)) {

            if (!galsavia$moveItemStackTo(stack, 9, 45, false)) {
                cir.setReturnValue(ItemStack.EMPTY);
                return;
            }
        } else if (piece != null) {

            // Asks PieceEquipment which part slot the piece fits. If that single slot rejects it,
            // the piece falls back to the main inventory and hotbar.
            int target = PieceEquipment.findTargetSlot(player, stack);
            if (target >= 0) {
                int menuSlot = partToMenu(target);
                if (!galsavia$moveItemStackTo(stack, menuSlot, menuSlot + 1, false)) {
                    if (!galsavia$moveItemStackTo(stack, 9, 45, false)) {
                        cir.setReturnValue(ItemStack.EMPTY);
                        return;
                    }
                }
            } else {
                if (!galsavia$moveItemStackTo(stack, 9, 45, false)) {
                    cir.setReturnValue(ItemStack.EMPTY);
                    return;
                }
            }
        } else {

            // For non-piece items, an empty matching armor slot wins, then an empty offhand, and
            // otherwise items swap between the main inventory and the hotbar. For example, dirt at
            // index 20 has no armor target, so it goes to hotbar slots 36 to 44.
            EquipmentSlot equipmentSlot = player.getEquipmentSlotForItem(stack);
            int armorTarget = armorSlotForEquipment(equipmentSlot);
            if (armorTarget >= 0 && !slots.get(armorTarget).hasItem()) {
                if (!galsavia$moveItemStackTo(stack, armorTarget, armorTarget + 1, false)) {
                    cir.setReturnValue(ItemStack.EMPTY);
                    return;
                }
            } else if (equipmentSlot == EquipmentSlot.OFFHAND && !slots.get(45).hasItem()) {
                if (!galsavia$moveItemStackTo(stack, 45, 46, false)) {
                    cir.setReturnValue(ItemStack.EMPTY);
                    return;
                }
            } else if (index >= 9 && index < 36) {
                if (!galsavia$moveItemStackTo(stack, 36, 45, false)) {
                    cir.setReturnValue(ItemStack.EMPTY);
                    return;
                }
            } else if (index >= 36 && index < 45) {
                if (!galsavia$moveItemStackTo(stack, 9, 36, false)) {
                    cir.setReturnValue(ItemStack.EMPTY);
                    return;
                }
            } else if (!galsavia$moveItemStackTo(stack, 9, 45, false)) {
                cir.setReturnValue(ItemStack.EMPTY);
                return;
            }
        }

        // A fully moved stack clears its slot through setByPlayer with the earlier copy. A partial
        // move only marks the slot changed.
        if (stack.isEmpty()) {
            slot.setByPlayer(ItemStack.EMPTY, copy);
        } else {
            slot.setChanged();
        }

        // An unchanged count means nothing moved, so EMPTY is returned. Otherwise the original
        // copy is returned after onTake.
        if (stack.getCount() == copy.getCount()) {
            cir.setReturnValue(ItemStack.EMPTY);
            return;
        }

        slot.onTake(player, stack);
        cir.setReturnValue(copy);
    }

    /**
     * Adds a slot through the invoker on AbstractContainerMenuMixin, which gives it the next menu
     * index.
     */
    private <T extends Slot> T galsavia$addSlot(Slot slot) {
        return ((AbstractContainerMenuMixin) (Object) this).galsavia$invokeAddSlot(slot);
    }
}
