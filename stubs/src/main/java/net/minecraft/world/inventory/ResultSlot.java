// Plain stand-in for ResultSlot.
package net.minecraft.world.inventory;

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
        // Remainders go to the inventory or the ground, whereas the game first refills each
        // emptied grid slot with its remainder.
        CraftingInput input = craftSlots.asCraftInput();
        for (ItemStack remainder : player.level().getRecipeManager().getRemainingItemsFor(RecipeType.CRAFTING, input, player.level())) {
            if (!remainder.isEmpty() && !this.player.getInventory().add(remainder)) this.player.drop(remainder, false);
        }
        for (int i = 0; i < craftSlots.getContainerSize(); i++) craftSlots.removeItem(i, 1);
    }
}
