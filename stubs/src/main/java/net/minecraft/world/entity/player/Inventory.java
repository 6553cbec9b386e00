// Plain stand-in for Inventory.
package net.minecraft.world.entity.player;

import net.minecraft.core.*;
import net.minecraft.world.*;
import net.minecraft.world.item.*;

import java.util.*;
import java.util.function.*;

public class Inventory implements Container {
    public final NonNullList<ItemStack> items = NonNullList.withSize(36, ItemStack.EMPTY);
    public final NonNullList<ItemStack> armor = NonNullList.withSize(4, ItemStack.EMPTY);
    public final NonNullList<ItemStack> offhand = NonNullList.withSize(1, ItemStack.EMPTY);
    private final List<NonNullList<ItemStack>> compartments = List.of(items, armor, offhand);
    public int selected;
    public final Player player;

    public Inventory(Player player) { this.player = player; }

    public static int getSelectionSize() { return 9; }

    public ItemStack getSelected() { return items.get(selected); }

    @Override
    public int getContainerSize() { return 41; }

    @Override
    public boolean isEmpty() { return compartments.stream().allMatch(list -> list.stream().allMatch(ItemStack::isEmpty)); }

    private NonNullList<ItemStack> compartment(int slot) {
        return slot < 36 ? items : slot < 40 ? armor : offhand;
    }

    private static int local(int slot) { return slot < 36 ? slot : slot < 40 ? slot - 36 : slot - 40; }

    @Override
    public ItemStack getItem(int slot) { return compartment(slot).get(local(slot)); }

    @Override
    public void setItem(int slot, ItemStack stack) { compartment(slot).set(local(slot), stack); }

    @Override
    public ItemStack removeItem(int slot, int amount) { return getItem(slot).split(amount); }

    @Override
    public ItemStack removeItemNoUpdate(int slot) {
        ItemStack stack = getItem(slot);
        setItem(slot, ItemStack.EMPTY);
        return stack;
    }

    public int getFreeSlot() {
        for (int i = 0; i < items.size(); i++) if (items.get(i).isEmpty()) return i;
        return -1;
    }

    public boolean add(ItemStack stack) {
        if (stack.isEmpty()) return false;
        // Merging scans the main slots from the first, while the game tries the selected hotbar
        // slot and the offhand first.
        for (int i = 0; i < items.size() && !stack.isEmpty(); i++) {
            ItemStack slot = items.get(i);
            if (!slot.isEmpty() && slot.isStackable() && ItemStack.isSameItemSameComponents(slot, stack)) {
                int move = Math.min(stack.getCount(), slot.getMaxStackSize() - slot.getCount());
                slot.grow(move);
                stack.shrink(move);
            }
        }
        int free;
        while (!stack.isEmpty() && (free = getFreeSlot()) >= 0) {
            items.set(free, stack.split(stack.getMaxStackSize()));
        }
        return stack.isEmpty();
    }

    public int clearOrCountMatchingItems(Predicate<ItemStack> predicate, int maxCount, Container craftSlots) {
        int count = 0;
        boolean dryRun = maxCount == 0;
        count += clearOrCount(this, predicate, maxCount - count, dryRun);
        count += clearOrCount(craftSlots, predicate, maxCount - count, dryRun);
        ItemStack carried = player.containerMenu.getCarried();
        count += clearOrCount(carried, predicate, maxCount - count, dryRun);
        if (carried.isEmpty()) player.containerMenu.setCarried(ItemStack.EMPTY);
        return count;
    }

    private static int clearOrCount(Container container, Predicate<ItemStack> predicate, int maxCount, boolean dryRun) {
        int count = 0;
        for (int i = 0; i < container.getContainerSize(); i++) {
            ItemStack stack = container.getItem(i);
            int taken = clearOrCount(stack, predicate, maxCount - count, dryRun);
            if (taken > 0 && !dryRun && stack.isEmpty()) container.setItem(i, ItemStack.EMPTY);
            count += taken;
        }
        return count;
    }

    private static int clearOrCount(ItemStack stack, Predicate<ItemStack> predicate, int maxCount, boolean dryRun) {
        if (stack.isEmpty() || !predicate.test(stack)) return 0;
        if (dryRun) return stack.getCount();
        int taken = maxCount < 0 ? stack.getCount() : Math.min(maxCount, stack.getCount());
        stack.shrink(taken);
        return taken;
    }


    public void replaceWith(Inventory other) {
        for (int i = 0; i < getContainerSize(); i++) setItem(i, other.getItem(i));
        selected = other.selected;
    }

    @Override
    public void clearContent() {
        for (NonNullList<ItemStack> list : compartments) list.clear();
    }
}
