// Plain stand-in for net.minecraft.world.inventory.CraftingContainer: a crafting grid, readable as a recipe input.
package net.minecraft.world.inventory;

import java.util.List;

import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.CraftingInput;

public interface CraftingContainer extends Container {
    int getWidth();

    int getHeight();

    List<ItemStack> getItems();

    default CraftingInput asCraftInput() { return asPositionedCraftInput().input(); }

    /** The grid trimmed to its used area, with where that area starts. */
    default CraftingInput.Positioned asPositionedCraftInput() { return CraftingInput.ofPositioned(getWidth(), getHeight(), getItems()); }
}
