/*
 * Rebuilds the recipe manager's ordered recipe list with twelve vanilla armour recipes replaced by
 * ArmorSplitRecipe. Each replacement keeps the vanilla id, shaped pattern and category, with its
 * material taken from a fixed table and its piece taken from the recipe path. Every other recipe
 * is kept in its original position.
 */
package com.galsavia.recipe;

import com.galsavia.item.ArmorPiece;
import com.galsavia.item.PieceMaterial;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.crafting.RecipeHolder;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.item.crafting.ShapedRecipe;

/**
 * Overrides vanilla's leather, iron, gold and diamond chestplate, leggings and boots recipes
 * with split recipes, in place.
 */
public final class SplitRecipeOverrider {

    /**
     * Static methods only; no instances.
     */
    private SplitRecipeOverrider() {
    }

    /** Vanilla recipe id to the material of the split recipe replacing it. */
    private static final Map<ResourceLocation, PieceMaterial> MATERIAL_BY_RECIPE = Map.ofEntries(
            entry("leather_chestplate", PieceMaterial.LEATHER),
            entry("leather_leggings", PieceMaterial.LEATHER),
            entry("leather_boots", PieceMaterial.LEATHER),
            entry("iron_chestplate", PieceMaterial.IRON),
            entry("iron_leggings", PieceMaterial.IRON),
            entry("iron_boots", PieceMaterial.IRON),
            entry("golden_chestplate", PieceMaterial.GOLD),
            entry("golden_leggings", PieceMaterial.GOLD),
            entry("golden_boots", PieceMaterial.GOLD),
            entry("diamond_chestplate", PieceMaterial.DIAMOND),
            entry("diamond_leggings", PieceMaterial.DIAMOND),
            entry("diamond_boots", PieceMaterial.DIAMOND));

    /**
     * withDefaultNamespace puts every id in the minecraft namespace, matching vanilla recipe ids.
     */
    private static Map.Entry<ResourceLocation, PieceMaterial> entry(String id, PieceMaterial material) {
        return Map.entry(ResourceLocation.withDefaultNamespace(id), material);
    }

    /**
     * Replaces every shaped recipe whose id is in the table with a split recipe, keeping the
     * recipe order. Returns the number of vanilla recipes overridden.
     */
    public static int apply(RecipeManager recipes) {
        // Presized to the current count, since the rebuilt list has exactly as many entries as the
        // original.
        List<RecipeHolder<?>> result = new ArrayList<>(recipes.getOrderedRecipes().size());
        int replaced = 0;

        for (RecipeHolder<?> holder : recipes.getOrderedRecipes()) {
            PieceMaterial material = MATERIAL_BY_RECIPE.get(holder.id());
            // A table id whose recipe is not shaped (for example, one replaced by a data pack) is
            // kept as it is.
            if (material != null && holder.value() instanceof ShapedRecipe shaped) {
                result.add(new RecipeHolder<>(
                        holder.id(),
                        new ArmorSplitRecipe(
                                shaped.pattern,
                                material,
                                pieceFor(material, holder.id().getPath()),
                                shaped.category())));
                replaced++;
            } else {
                result.add(holder);
            }
        }

        // The manager's recipes are only swapped when at least one id matched; otherwise they are
        // left as loaded.
        if (replaced > 0) {
            recipes.replaceRecipes(result);
        }

        return replaced;
    }

    /**
     * Chooses the piece by path suffix alone: "iron_leggings" ends with "leggings", giving WAIST.
     * Any path ending in neither chestplate nor leggings, such as "iron_boots", falls through to
     * BOOT_LEFT.
     */
    private static ArmorPiece pieceFor(PieceMaterial material, String vanillaRecipeId) {
        if (vanillaRecipeId.endsWith("chestplate")) {
            return ArmorPiece.TORSO;
        } else if (vanillaRecipeId.endsWith("leggings")) {
            return ArmorPiece.WAIST;
        } else {
            return ArmorPiece.BOOT_LEFT;
        }
    }
}
