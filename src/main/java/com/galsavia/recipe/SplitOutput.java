package com.galsavia.recipe;

import java.util.List;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.CraftingInput;

/**
 * Marks split recipes that yield more outputs than their single crafting result.
 */
public interface SplitOutput {

    /** Appends the outputs beyond the crafting result for the given input, in slice order. */
    void collectExtras(CraftingInput input, List<ItemStack> out);
}
