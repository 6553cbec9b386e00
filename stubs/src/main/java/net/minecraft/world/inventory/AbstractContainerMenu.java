// Plain stand-in for AbstractContainerMenu.
package net.minecraft.world.inventory;

import net.minecraft.core.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;

public abstract class AbstractContainerMenu {
    public final NonNullList<Slot> slots = NonNullList.create();
    private ItemStack carried = ItemStack.EMPTY;

    /**
     * The id is discarded, while the game keeps it as containerId.
     */
    protected AbstractContainerMenu(int containerId) {}

    protected Slot addSlot(Slot slot) {
        slot.index = slots.size();
        slots.add(slot);
        return slot;
    }

    public Slot getSlot(int slotId) { return slots.get(slotId); }

    public ItemStack getCarried() { return carried; }

    public void setCarried(ItemStack stack) { carried = stack; }

    public abstract ItemStack quickMoveStack(Player player, int index);

    /**
     * Empty here, while the game's default broadcasts slot changes.
     */
    public void slotsChanged(Container container) {}

    /**
     * The button is ignored, so a right click acts as a left click, while the game splits stacks
     * and places single items on right clicks.
     */
    public void clicked(int slotId, int button, ClickType clickType, Player player) {
        Slot slot = slots.get(slotId);
        if (clickType == ClickType.QUICK_MOVE) {
            if (!slot.mayPickup(player)) return;
            ItemStack moved = quickMoveStack(player, slotId);
            while (!moved.isEmpty() && ItemStack.isSameItem(slot.getItem(), moved)) moved = quickMoveStack(player, slotId);
            return;
        }
        ItemStack inSlot = slot.getItem();
        ItemStack cursor = carried;
        if (inSlot.isEmpty()) {
            carried = slot.safeInsert(cursor);
        } else if (slot.mayPickup(player)) {
            if (cursor.isEmpty()) {
                carried = slot.remove(inSlot.getCount());
                if (slot.getItem().isEmpty()) slot.setByPlayer(ItemStack.EMPTY, carried);
                slot.onTake(player, carried);
            } else if (slot.mayPlace(cursor) && ItemStack.isSameItemSameComponents(inSlot, cursor)) {
                carried = slot.safeInsert(cursor);
            } else if (slot.mayPlace(cursor) && cursor.getCount() <= slot.getMaxStackSize(cursor)) {
                carried = inSlot;
                slot.setByPlayer(cursor);
            }
        }
        slot.setChanged();
    }

    protected boolean moveItemStackTo(ItemStack stack, int start, int end, boolean reverse) {
        boolean moved = false;
        for (int pass = stack.isStackable() ? 0 : 1; pass < 2 && !stack.isEmpty(); pass++) {
            for (int n = 0; n < end - start && !stack.isEmpty(); n++) {
                Slot slot = slots.get(reverse ? end - 1 - n : start + n);
                ItemStack current = slot.getItem();
                if (pass == 0 && !current.isEmpty() && ItemStack.isSameItemSameComponents(stack, current) && slot.mayPlace(stack)) {
                    int add = Math.min(stack.getCount(), slot.getMaxStackSize(current) - current.getCount());
                    if (add > 0) {
                        stack.shrink(add);
                        current.grow(add);
                        slot.setChanged();
                        moved = true;
                    }
                } else if (pass == 1 && current.isEmpty() && slot.mayPlace(stack)) {
                    slot.setByPlayer(stack.split(Math.min(stack.getCount(), slot.getMaxStackSize(stack))));
                    slot.setChanged();
                    return true;
                }
            }
        }
        return moved;
    }
}
