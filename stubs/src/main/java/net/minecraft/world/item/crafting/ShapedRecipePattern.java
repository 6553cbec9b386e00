// Plain stand-in for ShapedRecipePattern.
package net.minecraft.world.item.crafting;

import com.mojang.serialization.*;
import com.mojang.serialization.codecs.*;
import net.minecraft.core.*;
import net.minecraft.network.*;
import net.minecraft.network.codec.*;

import java.util.*;

public final class ShapedRecipePattern {
    private static final Codec<Character> SYMBOL_CODEC = Codec.STRING.comapFlatMap(s -> s.length() == 1 && !s.equals(" ")
            ? DataResult.success(s.charAt(0)) : DataResult.error(() -> "Invalid key entry: '" + s + "'"), String::valueOf);

    public static final MapCodec<ShapedRecipePattern> MAP_CODEC = RecordCodecBuilder.<Data>mapCodec(instance -> instance.group(
            Codec.unboundedMap(SYMBOL_CODEC, Ingredient.CODEC_NONEMPTY).fieldOf("key").forGetter(Data::key),
            Codec.STRING.listOf().fieldOf("pattern").forGetter(Data::pattern)
    ).apply(instance, Data::new)).flatXmap(ShapedRecipePattern::unpack, pattern -> DataResult.error(() -> "Cannot encode a pattern without its key"));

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

    private record Data(Map<Character, Ingredient> key, List<String> pattern) {}

    private static DataResult<ShapedRecipePattern> unpack(Data data) {
        List<String> rows = data.pattern();
        if (rows.isEmpty() || rows.stream().anyMatch(row -> row.length() != rows.get(0).length())) {
            return DataResult.error(() -> "Invalid pattern: each row must be the same width");
        }
        Map<Character, Ingredient> key = new HashMap<>(data.key());
        key.put(' ', Ingredient.EMPTY);
        NonNullList<Ingredient> ingredients = NonNullList.withSize(rows.size() * rows.get(0).length(), Ingredient.EMPTY);
        List<Character> unused = new ArrayList<>(data.key().keySet());
        for (int y = 0; y < rows.size(); y++) {
            for (int x = 0; x < rows.get(y).length(); x++) {
                char symbol = rows.get(y).charAt(x);
                if (!key.containsKey(symbol)) return DataResult.error(() -> "Pattern references symbol '" + symbol + "' but it's not defined in the key");
                unused.remove((Character) symbol);
                ingredients.set(x + y * rows.get(0).length(), key.get(symbol));
            }
        }
        if (!unused.isEmpty()) return DataResult.error(() -> "Key defines symbols that aren't used in pattern: " + unused);
        return DataResult.success(new ShapedRecipePattern(rows.get(0).length(), rows.size(), ingredients));
    }

    public boolean matches(CraftingInput input) {
        if (input.width() != width || input.height() != height) return false;
        return matches(input, false) || matches(input, true);
    }

    private boolean matches(CraftingInput input, boolean mirrored) {
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                Ingredient ingredient = ingredients.get((mirrored ? width - 1 - x : x) + y * width);
                if (!ingredient.test(input.getItem(x, y))) return false;
            }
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
