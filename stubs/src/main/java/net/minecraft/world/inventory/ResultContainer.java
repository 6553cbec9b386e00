// Plain stand-in for net.minecraft.world.inventory.ResultContainer: the one-slot container of a crafting result.
package net.minecraft.world.inventory;

import net.minecraft.world.SimpleContainer;
import net.minecraft.world.item.ItemStack;

public class ResultContainer extends SimpleContainer {
    public ResultContainer() { super(1); }

    /** A result is always taken whole. */
    @Override
    public ItemStack removeItem(int slot, int amount) { return removeItemNoUpdate(slot); }
}
