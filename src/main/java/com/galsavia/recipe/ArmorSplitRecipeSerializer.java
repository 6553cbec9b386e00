/*
 * Reads and writes ArmorSplitRecipe from data files through a map codec and over the network
 * through a stream codec. Both carry the same four values: pattern, material, piece and crafting
 * book category.
 */
package com.galsavia.recipe;

import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import com.galsavia.item.ArmorPiece;
import com.galsavia.item.PieceMaterial;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.world.item.crafting.CraftingBookCategory;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.ShapedRecipePattern;

public class ArmorSplitRecipeSerializer implements RecipeSerializer<ArmorSplitRecipe> {

    /**
     * ShapedRecipePattern's map codec adds its keys at the recipe's top level rather than under a
     * field. If the category key is missing it falls back to MISC, while material and piece are
     * required.
     */
    private static final MapCodec<ArmorSplitRecipe> CODEC = RecordCodecBuilder.mapCodec(
            instance -> instance.group(
                    ShapedRecipePattern.MAP_CODEC.forGetter(recipe -> recipe.pattern),
                    PieceMaterial.CODEC.fieldOf("material").forGetter(recipe -> recipe.material),
                    ArmorPiece.CODEC.fieldOf("piece").forGetter(recipe -> recipe.piece),
                    CraftingBookCategory.CODEC
                            .fieldOf("category")
                            .orElse(CraftingBookCategory.MISC)
                            .forGetter(recipe -> recipe.category)
            ).apply(instance, ArmorSplitRecipe::new));

    /**
     * The network form is written and read in a fixed order by the two methods below.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, ArmorSplitRecipe> STREAM_CODEC = StreamCodec.of(
            ArmorSplitRecipeSerializer::toNetwork, ArmorSplitRecipeSerializer::fromNetwork);

    @Override
    public MapCodec<ArmorSplitRecipe> codec() {
        return CODEC;
    }

    @Override
    public StreamCodec<RegistryFriendlyByteBuf, ArmorSplitRecipe> streamCodec() {
        return STREAM_CODEC;
    }

    /**
     * Decoding order must mirror toNetwork exactly, or every later field is read from the wrong
     * bytes.
     */
    private static ArmorSplitRecipe fromNetwork(RegistryFriendlyByteBuf buf) {
        ShapedRecipePattern pattern = ShapedRecipePattern.STREAM_CODEC.decode(buf);
        PieceMaterial material = PieceMaterial.STREAM_CODEC.decode(buf);
        ArmorPiece piece = ArmorPiece.STREAM_CODEC.decode(buf);
        // Enums are sent by ordinal, so both sides need the same CraftingBookCategory constants in
        // the same order.
        CraftingBookCategory category = buf.readEnum(CraftingBookCategory.class);
        return new ArmorSplitRecipe(pattern, material, piece, category);
    }

    private static void toNetwork(RegistryFriendlyByteBuf buf, ArmorSplitRecipe recipe) {
        ShapedRecipePattern.STREAM_CODEC.encode(buf, recipe.pattern);
        PieceMaterial.STREAM_CODEC.encode(buf, recipe.material);
        ArmorPiece.STREAM_CODEC.encode(buf, recipe.piece);
        buf.writeEnum(recipe.category);
    }
}
