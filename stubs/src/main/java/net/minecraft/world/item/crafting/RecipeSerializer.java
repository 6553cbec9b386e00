// Plain stand-in for RecipeSerializer.
package net.minecraft.world.item.crafting;

import com.mojang.serialization.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.network.*;
import net.minecraft.network.codec.*;

public interface RecipeSerializer<T extends Recipe<?>> {
    /**
     * Only this serializer is registered, unlike Minecraft's full set.
     */
    RecipeSerializer<ShapedRecipe> SHAPED_RECIPE = Registry.register(BuiltInRegistries.RECIPE_SERIALIZER, "crafting_shaped", new ShapedRecipe.Serializer());

    MapCodec<T> codec();

    StreamCodec<RegistryFriendlyByteBuf, T> streamCodec();
}
