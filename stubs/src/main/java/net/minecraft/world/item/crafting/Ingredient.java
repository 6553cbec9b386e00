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
import javax.annotation.*;

public final class Ingredient implements Predicate<ItemStack> {
    public static final Ingredient EMPTY = new Ingredient(List.of(), null);
    public static final Codec<Ingredient> CODEC = codec(true);
    public static final Codec<Ingredient> CODEC_NONEMPTY = codec(false);
    public static final StreamCodec<RegistryFriendlyByteBuf, Ingredient> CONTENTS_STREAM_CODEC = StreamCodec.of((buf, ingredient) -> {
        List<Item> items = ingredient.items();
        buf.writeVarInt(items.size());
        items.forEach(item -> buf.writeVarInt(BuiltInRegistries.ITEM.getId(item)));
    }, buf -> {
        List<Item> items = new ArrayList<>();
        for (int i = buf.readVarInt(); i > 0; i--) items.add(BuiltInRegistries.ITEM.byId(buf.readVarInt()));
        return new Ingredient(items, null);
    });

    private final List<Item> items;
    @Nullable
    private final TagKey<Item> tag;

    private Ingredient(List<Item> items, @Nullable TagKey<Item> tag) {
        this.items = items;
        this.tag = tag;
    }

    public static Ingredient of(ItemLike... items) {
        return new Ingredient(Arrays.stream(items).map(ItemLike::asItem).toList(), null);
    }

    public static Ingredient of(TagKey<Item> tag) { return new Ingredient(List.of(), tag); }

    private List<Item> items() {
        if (tag == null) return items;
        List<Item> members = new ArrayList<>();
        BuiltInRegistries.ITEM.forEach(item -> {
            if (item.builtInRegistryHolder().is(tag)) members.add(item);
        });
        return members;
    }

    public ItemStack[] getItems() { return items().stream().map(ItemStack::new).toArray(ItemStack[]::new); }

    @Override
    public boolean test(@Nullable ItemStack stack) {
        return stack != null && (items().isEmpty() ? stack.isEmpty() : items().contains(stack.getItem()) && !stack.isEmpty());
    }

    public boolean isEmpty() { return tag == null && items.isEmpty(); }

    @Override
    public boolean equals(Object o) { return o instanceof Ingredient other && other.items().equals(items()); }

    @Override
    public int hashCode() { return items().hashCode(); }

    private static Codec<Ingredient> codec(boolean allowEmpty) {
        return new Codec<>() {
            @Override
            public <T> DataResult<Pair<Ingredient, T>> decode(DynamicOps<T> ops, T input) {
                JsonElement json = (JsonElement) input;
                List<JsonElement> values = new ArrayList<>();
                if (json.isJsonArray()) json.getAsJsonArray().forEach(values::add);
                else values.add(json);
                if (values.isEmpty()) {
                    return allowEmpty ? DataResult.success(Pair.of(EMPTY, input)) : DataResult.error(() -> "Item array cannot be empty");
                }
                List<Item> items = new ArrayList<>();
                TagKey<Item> tag = null;
                for (JsonElement value : values) {
                    JsonObject object = value.getAsJsonObject();
                    if (object.has("tag")) {
                        tag = TagKey.create(Registries.ITEM, ResourceLocation.parse(object.get("tag").getAsString()));
                    } else {
                        Item item = BuiltInRegistries.ITEM.get(ResourceLocation.parse(object.get("item").getAsString()));
                        if (item == null) return DataResult.error(() -> "Unknown item " + object.get("item"));
                        items.add(item);
                    }
                }
                if (tag != null && !items.isEmpty()) return DataResult.error(() -> "Mixed tag and items are not part of the stand-in");
                return DataResult.success(Pair.of(new Ingredient(items, tag), input));
            }

            @Override
            @SuppressWarnings("unchecked")
            public <T> DataResult<T> encode(Ingredient ingredient, DynamicOps<T> ops, T prefix) {
                if (ingredient.tag != null) {
                    JsonObject object = new JsonObject();
                    object.addProperty("tag", ingredient.tag.location().toString());
                    return DataResult.success((T) object);
                }
                JsonArray array = new JsonArray();
                for (Item item : ingredient.items) {
                    JsonObject object = new JsonObject();
                    object.addProperty("item", BuiltInRegistries.ITEM.getKey(item).toString());
                    array.add(object);
                }
                return DataResult.success((T) (array.size() == 1 ? array.get(0) : array));
            }
        };
    }
}
