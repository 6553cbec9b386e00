// Plain stand-in for Ingredient.
package net.minecraft.world.item.crafting;

import com.google.gson.*;
import com.mojang.datafixers.util.*;
import com.mojang.serialization.*;
import net.minecraft.core.registries.*;
import net.minecraft.network.*;
import net.minecraft.network.codec.*;
import net.minecraft.resources.*;
import net.minecraft.tags.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;

import java.util.*;
import java.util.function.*;

public final class Ingredient implements Predicate<ItemStack> {
    public static final Ingredient EMPTY = new Ingredient(List.of(), null);
    /**
     * Casts its input to a Gson JsonElement, so only JsonOps input decodes; Minecraft's codec
     * works with any DynamicOps.
     */
    public static final Codec<Ingredient> CODEC_NONEMPTY = new Codec<>() {
        @Override
        public <T> DataResult<Pair<Ingredient, T>> decode(DynamicOps<T> ops, T input) {
            JsonElement json = (JsonElement) input;
            if (json.isJsonObject() && json.getAsJsonObject().has("tag")) {
                TagKey<Item> tag = TagKey.create(Registries.ITEM, ResourceLocation.parse(json.getAsJsonObject().get("tag").getAsString()));
                return DataResult.success(Pair.of(new Ingredient(List.of(), tag), input));
            }
            List<Item> items = new ArrayList<>();
            for (JsonElement value : json.isJsonArray() ? json.getAsJsonArray() : List.of(json)) {
                Item item = BuiltInRegistries.ITEM.get(ResourceLocation.parse(value.getAsJsonObject().get("item").getAsString()));
                if (item == null) return DataResult.error(() -> "Unknown item in " + value);
                items.add(item);
            }
            if (items.isEmpty()) return DataResult.error(() -> "Item array cannot be empty");
            return DataResult.success(Pair.of(new Ingredient(items, null), input));
        }

        @Override
        public <T> DataResult<T> encode(Ingredient input, DynamicOps<T> ops, T prefix) {
            // Always an error here, whereas Minecraft's codec encodes items and tags back.
            return DataResult.error(() -> "Encoding ingredients is not part of the stand-in");
        }
    };
    /**
     * Sends registry ids of items; Minecraft sends a list of item stacks.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, Ingredient> CONTENTS_STREAM_CODEC = StreamCodec.of((buf, ingredient) -> {
        buf.writeVarInt(ingredient.items().size());
        ingredient.items().forEach(item -> buf.writeVarInt(BuiltInRegistries.ITEM.getId(item)));
    }, buf -> {
        List<Item> items = new ArrayList<>();
        for (int i = buf.readVarInt(); i > 0; i--) items.add(BuiltInRegistries.ITEM.byId(buf.readVarInt()));
        return new Ingredient(items, null);
    });

    private final List<Item> items;
    private final TagKey<Item> tag;

    private Ingredient(List<Item> items, TagKey<Item> tag) {
        this.items = items;
        this.tag = tag;
    }

    public static Ingredient of(ItemLike... items) { return new Ingredient(Arrays.stream(items).map(ItemLike::asItem).toList(), null); }

    /**
     * Resolves the tag on each call; Minecraft resolves it once and caches the stacks.
     */
    private List<Item> items() {
        if (tag == null) return items;
        List<Item> members = new ArrayList<>();
        BuiltInRegistries.ITEM.forEach(item -> {
            if (item.builtInRegistryHolder().is(tag)) members.add(item);
        });
        return members;
    }

    @Override
    public boolean test(ItemStack stack) {
        return stack != null && (items().isEmpty() ? stack.isEmpty() : !stack.isEmpty() && items().contains(stack.getItem()));
    }

    @Override
    public boolean equals(Object o) { return o instanceof Ingredient other && other.items().equals(items()); }

    @Override
    public int hashCode() { return items().hashCode(); }
}
