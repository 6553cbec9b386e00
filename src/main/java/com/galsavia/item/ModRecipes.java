/*
 * Declares a deferred register of recipe serializers in the galsavia namespace and queues two
 * entries on it, armor_split and found_armor_split, each built through its serializer's
 * no-argument constructor. The holders resolve only after the register has been processed by the
 * mod loader.
 */
package com.galsavia.item;

import com.galsavia.recipe.ArmorSplitRecipe;
import com.galsavia.recipe.ArmorSplitRecipeSerializer;
import com.galsavia.recipe.FoundArmorSplitRecipe;
import com.galsavia.recipe.FoundArmorSplitRecipeSerializer;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class ModRecipes {
    /**
     * Private so the class serves only as a static holder and is never instantiated.
     */
    private ModRecipes() {}

    /**
     * Entries registered here are only queued, so both holders below stay unbound until this
     * register is attached to the mod event bus.
     */
    public static final DeferredRegister<RecipeSerializer<?>> RECIPE_SERIALIZERS =
            DeferredRegister.create(BuiltInRegistries.RECIPE_SERIALIZER, "galsavia");

    /**
     * Recipe JSON selects this serializer with the type "galsavia:armor_split".
     */
    public static final DeferredHolder<RecipeSerializer<?>,
            RecipeSerializer<ArmorSplitRecipe>> ARMOR_SPLIT =
            RECIPE_SERIALIZERS.register("armor_split", ArmorSplitRecipeSerializer::new);

    /**
     * Recipe JSON selects this serializer with the type "galsavia:found_armor_split".
     */
    public static final DeferredHolder<RecipeSerializer<?>,
            RecipeSerializer<FoundArmorSplitRecipe>> FOUND_ARMOR_SPLIT =
            RECIPE_SERIALIZERS.register("found_armor_split",
                    FoundArmorSplitRecipeSerializer::new);
}
