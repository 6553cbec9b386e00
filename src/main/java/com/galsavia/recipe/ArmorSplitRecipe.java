package com.galsavia.recipe;

import com.galsavia.item.ArmorPiece;
import com.galsavia.item.ModItems;
import com.galsavia.item.ModRecipes;
import com.galsavia.item.PieceMaterial;

import java.util.List;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.NonNullList;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.CraftingBookCategory;
import net.minecraft.world.item.crafting.CraftingInput;
import net.minecraft.world.item.crafting.CraftingRecipe;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.ShapedRecipePattern;
import net.minecraft.world.level.Level;

/** A shaped armour recipe that crafts its first piece; the partner pieces of that piece are the extras. */
public class ArmorSplitRecipe implements CraftingRecipe, SplitOutput {

    final ShapedRecipePattern pattern;
    final PieceMaterial material;
    final ArmorPiece piece;
    final CraftingBookCategory category;

    public ArmorSplitRecipe(ShapedRecipePattern pattern, PieceMaterial material, ArmorPiece piece,
            CraftingBookCategory category) {
        this.pattern = pattern;
        this.material = material;
        this.piece = piece;
        this.category = category;
    }

    @Override
    public boolean matches(CraftingInput input, Level level) {
        // Matches exactly what the pattern matches, mirrored forms included.
        return this.pattern.matches(input);
    }

    @Override
    public ItemStack assemble(CraftingInput input, HolderLookup.Provider registries) {
        return pieceStack(this.piece);
    }

    @Override
    public void collectExtras(CraftingInput input, List<ItemStack> out) {
        // One of each partner piece, in splitPartners order. A piece with no partners adds nothing.
        for (ArmorPiece partner : this.piece.splitPartners()) {
            ItemStack stack = pieceStack(partner);
            if (!stack.isEmpty()) {
                out.add(stack);
            }
        }
    }

    /** One item of the given piece in this recipe's material, or empty if no such item is registered. */
    private ItemStack pieceStack(ArmorPiece target) {
        Item item = ModItems.getPiece(this.material, target);
        return item == null ? ItemStack.EMPTY : new ItemStack(item);
    }

    @Override
    public NonNullList<Ingredient> getIngredients() {
        return this.pattern.ingredients();
    }

    @Override
    public boolean canCraftInDimensions(int width, int height) {
        return width >= this.pattern.width() && height >= this.pattern.height();
    }

    @Override
    public ItemStack getResultItem(HolderLookup.Provider registries) {
        return pieceStack(this.piece);
    }

    @Override
    public CraftingBookCategory category() {
        return this.category;
    }

    @Override
    public RecipeSerializer<?> getSerializer() {
        return ModRecipes.ARMOR_SPLIT.get();
    }
}
