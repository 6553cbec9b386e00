// Plain stand-in for ResultSlot.
package net.minecraft.world.inventory;

import net.minecraft.core.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.crafting.*;

public class ResultSlot extends Slot {
    private final CraftingContainer craftSlots;
    private final Player player;

    public ResultSlot(Player player, CraftingContainer craftSlots, Container container, int slot, int x, int y) {
        super(container, slot, x, y);
        this.player = player;
        this.craftSlots = craftSlots;
    }

    @Override
    public boolean mayPlace(ItemStack stack) { return false; }

    @Override
    public void onTake(Player player, ItemStack stack) {
        CraftingInput.Positioned positioned = craftSlots.asPositionedCraftInput();
        CraftingInput input = positioned.input();
        NonNullList<ItemStack> remaining = player.level().getRecipeManager().getRemainingItemsFor(RecipeType.CRAFTING, input, player.level());
        for (int row = 0; row < input.height(); row++) {
            for (int col = 0; col < input.width(); col++) {
                int index = col + positioned.left() + (row + positioned.top()) * craftSlots.getWidth();
                if (!craftSlots.getItem(index).isEmpty()) craftSlots.removeItem(index, 1);
                ItemStack left = craftSlots.getItem(index);
                ItemStack remainder = remaining.get(col + row * input.width());
                if (remainder.isEmpty()) continue;
                if (left.isEmpty()) {
                    craftSlots.setItem(index, remainder);
                } else if (ItemStack.isSameItemSameComponents(left, remainder)) {
                    remainder.grow(left.getCount());
                    craftSlots.setItem(index, remainder);
                } else if (!this.player.getInventory().add(remainder)) {
                    this.player.drop(remainder, false);
                }
            }
        }
    }
}
