// Plain stand-in for ClientboundUpdateRecipesPacket.
package net.minecraft.network.protocol.game;

import net.minecraft.core.registries.*;
import net.minecraft.network.*;
import net.minecraft.network.codec.*;
import net.minecraft.resources.*;
import net.minecraft.world.item.crafting.*;

import java.util.*;

public class ClientboundUpdateRecipesPacket {
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static final StreamCodec<RegistryFriendlyByteBuf, ClientboundUpdateRecipesPacket> STREAM_CODEC = StreamCodec.of((buf, packet) -> {
        buf.writeVarInt(packet.recipes.size());
        for (RecipeHolder<?> holder : packet.recipes) {
            RecipeSerializer serializer = holder.value().getSerializer();
            buf.writeUtf(holder.id().toString());
            // Sends the serializer's id as text, where the game sends its numeric registry id.
            buf.writeUtf(BuiltInRegistries.RECIPE_SERIALIZER.getKey(serializer).toString());
            serializer.streamCodec().encode(buf, holder.value());
        }
    }, buf -> {
        List<RecipeHolder<?>> recipes = new ArrayList<>();
        for (int i = buf.readVarInt(); i > 0; i--) {
            ResourceLocation id = ResourceLocation.parse(buf.readUtf());
            RecipeSerializer<?> serializer = BuiltInRegistries.RECIPE_SERIALIZER.get(ResourceLocation.parse(buf.readUtf()));
            recipes.add(new RecipeHolder<>(id, serializer.streamCodec().decode(buf)));
        }
        return new ClientboundUpdateRecipesPacket(recipes);
    });

    private final List<RecipeHolder<?>> recipes;

    public ClientboundUpdateRecipesPacket(Collection<RecipeHolder<?>> recipes) { this.recipes = List.copyOf(recipes); }

    public List<RecipeHolder<?>> getRecipes() { return recipes; }
}
