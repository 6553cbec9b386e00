/*
 * Exposes the inventory screen's private recipe book component, which InventoryScreenMixin reads
 * to pick the panel side.
 */
package com.galsavia.mixin.client;

import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.client.gui.screens.recipebook.RecipeBookComponent;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(InventoryScreen.class)
public interface InventoryScreenAccessor {

    @Accessor("recipeBookComponent")
    RecipeBookComponent galsavia$recipeBookComponent();
}
