// Plain stand-in for net.minecraft.world.inventory.CraftingMenu: the crafting table's menu: 3x3 grid, result and the player's inventory.
package net.minecraft.world.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.CraftingInput;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.Level;

public class CraftingMenu extends AbstractContainerMenu {
    public final CraftingContainer craftSlots = new TransientCraftingContainer(this, 3, 3);
    public final ResultContainer resultSlots = new ResultContainer();
    private final Player player;

    /** Slots: result 0, grid 1-9, main 10-36, hotbar 37-45. */
    public CraftingMenu(int containerId, Inventory playerInventory) {
        super(containerId);
        this.player = playerInventory.player;
        this.addSlot(new ResultSlot(player, craftSlots, resultSlots, 0, 124, 35));
        for (int i = 0; i < 9; i++) this.addSlot(new Slot(craftSlots, i, 30 + i % 3 * 18, 17 + i / 3 * 18));
        for (int i = 0; i < 27; i++) this.addSlot(new Slot(playerInventory, 9 + i, 8 + i % 9 * 18, 84 + i / 9 * 18));
        for (int i = 0; i < 9; i++) this.addSlot(new Slot(playerInventory, i, 8 + i * 18, 142));
    }

    /** On the server, the result slot shows what the grid's matching crafting recipe makes, or nothing. */
    static void slotChangedCraftingGrid(Player player, CraftingContainer craftSlots, ResultContainer resultSlots) {
        Level level = player.level();
        if (level.isClientSide()) return;
        CraftingInput input = craftSlots.asCraftInput();
        resultSlots.setItem(0, level.getRecipeManager().getRecipeFor(RecipeType.CRAFTING, input, level)
                .map(holder -> holder.value().assemble(input, level.registryAccess())).orElse(ItemStack.EMPTY));
    }

    @Override
    public void slotsChanged(Container container) { slotChangedCraftingGrid(player, craftSlots, resultSlots); }

    /** Shift-click: result and grid go to the inventory (the result hotbar first), inventory stacks to the grid, else across. */
    @Override
    public ItemStack quickMoveStack(Player player, int index) {
        Slot slot = slots.get(index);
        if (!slot.hasItem()) return ItemStack.EMPTY;
        ItemStack stack = slot.getItem();
        ItemStack before = stack.copy();
        boolean moved = index < 10 ? moveItemStackTo(stack, 10, 46, index == 0)
                : moveItemStackTo(stack, 1, 10, false) || (index < 37 ? moveItemStackTo(stack, 37, 46, false) : moveItemStackTo(stack, 10, 37, false));
        if (!moved) return ItemStack.EMPTY;
        if (index == 0) slot.onQuickCraft(stack, before);
        if (stack.isEmpty()) slot.setByPlayer(ItemStack.EMPTY, before);
        else slot.setChanged();
        if (stack.getCount() == before.getCount()) return ItemStack.EMPTY;
        slot.onTake(player, stack);
        if (index == 0) player.drop(stack, false);
        return before;
    }
}
