// Plain stand-in for ShapedRecipePattern.
package net.minecraft.world.item.crafting;

import com.google.gson.*;
import com.mojang.serialization.*;
import net.minecraft.core.*;
import net.minecraft.network.*;
import net.minecraft.network.codec.*;

import java.util.*;

public final class ShapedRecipePattern {
    public static final MapCodec<ShapedRecipePattern> MAP_CODEC = new MapCodec<>(ShapedRecipePattern::unpack,
            (pattern, out) -> DataResult.error(() -> "Cannot encode a pattern without its key"));
    public static final StreamCodec<RegistryFriendlyByteBuf, ShapedRecipePattern> STREAM_CODEC = StreamCodec.of((buf, pattern) -> {
        buf.writeVarInt(pattern.width);
        buf.writeVarInt(pattern.height);
        pattern.ingredients.forEach(ingredient -> Ingredient.CONTENTS_STREAM_CODEC.encode(buf, ingredient));
    }, buf -> {
        int width = buf.readVarInt();
        int height = buf.readVarInt();
        NonNullList<Ingredient> ingredients = NonNullList.withSize(width * height, Ingredient.EMPTY);
        for (int i = 0; i < ingredients.size(); i++) ingredients.set(i, Ingredient.CONTENTS_STREAM_CODEC.decode(buf));
        return new ShapedRecipePattern(width, height, ingredients);
    });

    private final int width;
    private final int height;
    private final NonNullList<Ingredient> ingredients;

    public ShapedRecipePattern(int width, int height, NonNullList<Ingredient> ingredients) {
        this.width = width;
        this.height = height;
        this.ingredients = ingredients;
    }

    /**
     * Checks only that rows exist and share one width; Minecraft also caps the grid at three by
     * three, trims blank edge rows and columns, and rejects key symbols the pattern never uses or
     * a space in the key.
     */
    private static DataResult<ShapedRecipePattern> unpack(JsonObject json) {
        if (!json.has("key") || !json.has("pattern")) return DataResult.error(() -> "A shaped recipe needs a key and a pattern: " + json);
        List<String> rows = json.getAsJsonArray("pattern").asList().stream().map(JsonElement::getAsString).toList();
        int width = rows.isEmpty() ? 0 : rows.get(0).length();
        if (width == 0 || rows.stream().anyMatch(row -> row.length() != width)) {
            return DataResult.error(() -> "Invalid pattern: each row must be the same width");
        }
        NonNullList<Ingredient> ingredients = NonNullList.withSize(width * rows.size(), Ingredient.EMPTY);
        for (int i = 0; i < ingredients.size(); i++) {
            String symbol = rows.get(i / width).substring(i % width, i % width + 1);
            if (symbol.equals(" ")) continue;
            JsonElement key = json.getAsJsonObject("key").get(symbol);
            if (key == null) return DataResult.error(() -> "Pattern references symbol '" + symbol + "' but it's not defined in the key");
            DataResult<Ingredient> ingredient = Ingredient.CODEC_NONEMPTY.parse(JsonOps.INSTANCE, key);
            if (ingredient.isError()) return DataResult.error(ingredient.error()::get);
            ingredients.set(i, ingredient.getOrThrow());
        }
        return DataResult.success(new ShapedRecipePattern(width, rows.size(), ingredients));
    }

    public boolean matches(CraftingInput input) {
        return input.width() == width && input.height() == height && (matches(input, false) || matches(input, true));
    }

    private boolean matches(CraftingInput input, boolean mirrored) {
        for (int i = 0; i < ingredients.size(); i++) {
            int x = i % width;
            if (!ingredients.get(i).test(input.getItem(mirrored ? width - 1 - x : x, i / width))) return false;
        }
        return true;
    }

    public int width() { return width; }

    public int height() { return height; }

    public NonNullList<Ingredient> ingredients() { return ingredients; }

    @Override
    public boolean equals(Object o) {
        return o instanceof ShapedRecipePattern p && p.width == width && p.height == height && p.ingredients.equals(ingredients);
    }

    @Override
    public int hashCode() { return Objects.hash(width, height, ingredients); }
}
