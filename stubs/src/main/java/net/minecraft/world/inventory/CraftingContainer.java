// Plain stand-in for CraftingContainer.
package net.minecraft.world.inventory;

import net.minecraft.world.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.crafting.*;

import java.util.*;

public interface CraftingContainer extends Container {
    int getWidth();

    int getHeight();

    List<ItemStack> getItems();

    default CraftingInput asCraftInput() { return CraftingInput.ofPositioned(getWidth(), getHeight(), getItems()).input(); }
}
