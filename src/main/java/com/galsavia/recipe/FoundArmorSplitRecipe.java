/*
 * A crafting recipe that turns one vanilla armour item into a set of ArmorPiece items. matches
 * accepts a grid holding exactly one stack that the ingredient accepts. assemble converts that
 * stack into the first piece returned by ArmorPiece.splitFor for the armour type. collectExtras
 * appends the rest through the SplitOutput interface. Both rescan the grid on their own, so they
 * agree only because they call the same lookup.
 */
package com.galsavia.recipe;

import com.galsavia.item.ArmorPiece;
import com.galsavia.item.ModItems;
import com.galsavia.item.ModRecipes;

import java.util.List;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.NonNullList;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.CraftingBookCategory;
import net.minecraft.world.item.crafting.CraftingInput;
import net.minecraft.world.item.crafting.CraftingRecipe;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.level.Level;

/** Single-ingredient "poof": one found vanilla armour piece in, every coverage slot it spans out. */
public class FoundArmorSplitRecipe implements CraftingRecipe, SplitOutput {

    /**
     * Package-private so the serializer can read it when encoding.
     */
    final Ingredient ingredient;
    final CraftingBookCategory category;

    public FoundArmorSplitRecipe(Ingredient ingredient, CraftingBookCategory category) {
        this.ingredient = ingredient;
        this.category = category;
    }

    @Override
    public boolean matches(CraftingInput input, Level level) {
        // ingredientCount counts non-empty grid stacks, so any second item, even one the
        // ingredient accepts, makes the grid fail to match.
        return input.ingredientCount() == 1 && findSource(input) != null;
    }

    @Override
    public ItemStack assemble(CraftingInput input, HolderLookup.Provider registries) {
        ItemStack source = findSource(input);
        List<ArmorPiece> pieces = resolve(input);
        // Returns EMPTY for a non-armour source or an empty split list, so no result is shown.
        if (source == null || pieces.isEmpty()) {
            return ItemStack.EMPTY;
        }

        // Example: if splitFor returns three pieces, index 0 becomes the crafting result and
        // indices 1 and 2 come from collectExtras.
        return ModItems.convertVanillaArmor(source, pieces.get(0));
    }

    @Override
    public NonNullList<ItemStack> getRemainingItems(CraftingInput input) {
        // Nothing remains in the grid; the other slices come from collectExtras.
        return NonNullList.withSize(input.size(), ItemStack.EMPTY);
    }

    @Override
    public void collectExtras(CraftingInput input, List<ItemStack> out) {
        ItemStack source = findSource(input);
        List<ArmorPiece> pieces = resolve(input);
        if (source == null || pieces.isEmpty()) {
            return;
        }

        // Starts at 1 because index 0 is already the assembled result.
        for (int i = 1; i < pieces.size(); i++) {
            out.add(ModItems.convertVanillaArmor(source, pieces.get(i)));
        }
    }

    /**
     * Returns the first non-empty stack the ingredient accepts, scanning the grid in index order,
     * or null when there is none.
     */
    private ItemStack findSource(CraftingInput input) {
        for (int i = 0; i < input.size(); i++) {
            ItemStack stack = input.getItem(i);
            if (!stack.isEmpty() && this.ingredient.test(stack)) {
                return stack;
            }
        }

        return null;
    }

    /**
     * Any item that is not an ArmorItem gives an empty list, which assemble and collectExtras both
     * treat as nothing to craft.
     */
    private List<ArmorPiece> resolve(CraftingInput input) {
        ItemStack source = findSource(input);
        if (source != null && source.getItem() instanceof ArmorItem armor) {
            return ArmorPiece.splitFor(armor.getType());
        }

        return List.of();
    }

    @Override
    public NonNullList<Ingredient> getIngredients() {
        NonNullList<Ingredient> ingredients = NonNullList.create();
        ingredients.add(this.ingredient);
        return ingredients;
    }

    /**
     * Fits any grid size, since position does not matter.
     */
    @Override
    public boolean canCraftInDimensions(int width, int height) {
        return true;
    }

    /**
     * No fixed result exists because the output depends on which armour item is placed.
     */
    @Override
    public ItemStack getResultItem(HolderLookup.Provider registries) {
        return ItemStack.EMPTY;
    }

    @Override
    public CraftingBookCategory category() {
        return this.category;
    }

    @Override
    public RecipeSerializer<?> getSerializer() {
        return ModRecipes.FOUND_ARMOR_SPLIT.get();
    }
}
