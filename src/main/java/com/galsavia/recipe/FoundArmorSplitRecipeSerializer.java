/*
 * Reads and writes FoundArmorSplitRecipe: a map codec for data files and a stream codec for the
 * network, each holding an ingredient and a crafting book category.
 */
package com.galsavia.recipe;

import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.world.item.crafting.CraftingBookCategory;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.RecipeSerializer;

public class FoundArmorSplitRecipeSerializer implements RecipeSerializer<FoundArmorSplitRecipe> {

    /**
     * CODEC_NONEMPTY rejects an empty ingredient when a data file is loaded. A missing category
     * defaults to MISC.
     */
    private static final MapCodec<FoundArmorSplitRecipe> CODEC = RecordCodecBuilder.mapCodec(
            instance -> instance.group(
                    Ingredient.CODEC_NONEMPTY.fieldOf("ingredient").forGetter(recipe -> recipe.ingredient),
                    CraftingBookCategory.CODEC
                            .fieldOf("category")
                            .orElse(CraftingBookCategory.MISC)
                            .forGetter(recipe -> recipe.category)
            ).apply(instance, FoundArmorSplitRecipe::new));

    /**
     * Field order on the wire is fixed by toNetwork and fromNetwork.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, FoundArmorSplitRecipe> STREAM_CODEC = StreamCodec.of(
            FoundArmorSplitRecipeSerializer::toNetwork, FoundArmorSplitRecipeSerializer::fromNetwork);

    @Override
    public MapCodec<FoundArmorSplitRecipe> codec() {
        return CODEC;
    }

    @Override
    public StreamCodec<RegistryFriendlyByteBuf, FoundArmorSplitRecipe> streamCodec() {
        return STREAM_CODEC;
    }

    /**
     * Reads in the order toNetwork writes: the ingredient contents, then the category ordinal.
     */
    private static FoundArmorSplitRecipe fromNetwork(RegistryFriendlyByteBuf buf) {
        Ingredient ingredient = Ingredient.CONTENTS_STREAM_CODEC.decode(buf);
        CraftingBookCategory category = buf.readEnum(CraftingBookCategory.class);
        return new FoundArmorSplitRecipe(ingredient, category);
    }

    private static void toNetwork(RegistryFriendlyByteBuf buf, FoundArmorSplitRecipe recipe) {
        Ingredient.CONTENTS_STREAM_CODEC.encode(buf, recipe.ingredient);
        buf.writeEnum(recipe.category);
    }
}
