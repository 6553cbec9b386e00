// Plain stand-in for CraftingMenu.
package net.minecraft.world.inventory;

import net.minecraft.world.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.crafting.*;
import net.minecraft.world.level.*;

public class CraftingMenu extends AbstractContainerMenu {
    public final CraftingContainer craftSlots = new TransientCraftingContainer(this, 3, 3);
    public final ResultContainer resultSlots = new ResultContainer();
    private final Player player;

    public CraftingMenu(int containerId, Inventory playerInventory) {
        super(containerId);
        this.player = playerInventory.player;
        addSlot(new ResultSlot(player, craftSlots, resultSlots, 0, 124, 35));
        for (int i = 0; i < 9; i++) addSlot(new Slot(craftSlots, i, 30 + i % 3 * 18, 17 + i / 3 * 18));
        for (int i = 0; i < 27; i++) addSlot(new Slot(playerInventory, 9 + i, 8 + i % 9 * 18, 84 + i / 9 * 18));
        for (int i = 0; i < 9; i++) addSlot(new Slot(playerInventory, i, 8 + i * 18, 142));
    }

    static void slotChangedCraftingGrid(Player player, CraftingContainer craftSlots, ResultContainer resultSlots) {
        Level level = player.level();
        if (level.isClientSide()) return;
        CraftingInput input = craftSlots.asCraftInput();
        // Unlike the game, the result is not sent to the client and is not checked against the
        // player's unlocked recipes.
        resultSlots.setItem(0, level.getRecipeManager().getRecipeFor(RecipeType.CRAFTING, input, level)
                .map(holder -> holder.value().assemble(input, level.registryAccess())).orElse(ItemStack.EMPTY));
    }

    @Override
    public void slotsChanged(Container container) { slotChangedCraftingGrid(player, craftSlots, resultSlots); }

    @Override
    public ItemStack quickMoveStack(Player player, int index) {
        Slot slot = slots.get(index);
        ItemStack stack = slot.getItem();
        ItemStack before = stack.copy();
        boolean moved = index < 10 ? moveItemStackTo(stack, 10, 46, index == 0)
                : moveItemStackTo(stack, 1, 10, false) || moveItemStackTo(stack, index < 37 ? 37 : 10, index < 37 ? 46 : 37, false);
        if (!moved) return ItemStack.EMPTY;
        if (index == 0) slot.onQuickCraft(stack, before);
        if (stack.isEmpty()) slot.setByPlayer(ItemStack.EMPTY, before);
        else slot.setChanged();
        slot.onTake(player, stack);
        if (index == 0) player.drop(stack, false);
        return before;
    }
}
