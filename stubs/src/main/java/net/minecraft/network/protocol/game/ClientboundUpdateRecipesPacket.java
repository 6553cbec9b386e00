// Plain stand-in for net.minecraft.network.protocol.game.ClientboundUpdateRecipesPacket: every recipe, each written by its serializer's stream codec.
package net.minecraft.network.protocol.game;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeHolder;
import net.minecraft.world.item.crafting.RecipeSerializer;

public class ClientboundUpdateRecipesPacket {
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static final StreamCodec<RegistryFriendlyByteBuf, ClientboundUpdateRecipesPacket> STREAM_CODEC = StreamCodec.of((buf, packet) -> {
        buf.writeVarInt(packet.recipes.size());
        for (RecipeHolder<?> holder : packet.recipes) {
            buf.writeUtf(holder.id().toString());
            RecipeSerializer serializer = holder.value().getSerializer();
            buf.writeUtf(BuiltInRegistries.RECIPE_SERIALIZER.getKey(serializer).toString());
            serializer.streamCodec().encode(buf, holder.value());
        }
    }, buf -> {
        List<RecipeHolder<?>> recipes = new ArrayList<>();
        for (int i = buf.readVarInt(); i > 0; i--) {
            ResourceLocation id = ResourceLocation.parse(buf.readUtf());
            RecipeSerializer<?> serializer = BuiltInRegistries.RECIPE_SERIALIZER.get(ResourceLocation.parse(buf.readUtf()));
            recipes.add(new RecipeHolder<>(id, (Recipe<?>) serializer.streamCodec().decode(buf)));
        }
        return new ClientboundUpdateRecipesPacket(recipes);
    });

    private final List<RecipeHolder<?>> recipes;

    public ClientboundUpdateRecipesPacket(Collection<RecipeHolder<?>> recipes) { this.recipes = List.copyOf(recipes); }

    public List<RecipeHolder<?>> getRecipes() { return recipes; }
}
