// Plain stand-in for RecipeManager.
package net.minecraft.world.item.crafting;

import com.google.gson.*;
import com.mojang.serialization.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.server.packs.resources.*;
import net.minecraft.util.profiling.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;

import java.util.*;

public class RecipeManager extends SimplePreparableReloadListener<Map<ResourceLocation, JsonElement>> {
    private List<RecipeHolder<?>> recipes = List.of();

    @Override
    protected Map<ResourceLocation, JsonElement> prepare(ResourceManager resources, ProfilerFiller profiler) {
        return resources.listJson("data", "recipe");
    }

    @Override
    protected void apply(Map<ResourceLocation, JsonElement> files, ResourceManager resources, ProfilerFiller profiler) {
        List<RecipeHolder<?>> loaded = new ArrayList<>();
        files.forEach((id, json) -> {
            String type = json.getAsJsonObject().get("type").getAsString();
            RecipeSerializer<?> serializer = BuiltInRegistries.RECIPE_SERIALIZER.get(ResourceLocation.parse(type));
            DataResult<? extends Recipe<?>> recipe = serializer == null ? DataResult.error(() -> "Unknown recipe type " + type)
                    : serializer.codec().codec().parse(JsonOps.INSTANCE, json);
            // Prints to standard error, where Minecraft logs through its logger; in both, a failed
            // file is skipped.
            if (recipe.isError()) System.err.println("Parsing error loading recipe " + id + ": " + recipe.error().get());
            else loaded.add(new RecipeHolder<>(id, recipe.getOrThrow()));
        });
        recipes = loaded;
    }

    public Collection<RecipeHolder<?>> getOrderedRecipes() { return Collections.unmodifiableList(recipes); }

    public void replaceRecipes(Iterable<RecipeHolder<?>> replacement) {
        List<RecipeHolder<?>> list = new ArrayList<>();
        replacement.forEach(list::add);
        recipes = list;
    }

    /**
     * Scans the list in order; Minecraft looks the id up in a map.
     */
    public Optional<RecipeHolder<?>> byKey(ResourceLocation id) { return recipes.stream().filter(holder -> holder.id().equals(id)).findFirst(); }

    /**
     * Scans every recipe in load order; Minecraft searches a per-type index and returns nothing
     * for empty input.
     */
    @SuppressWarnings("unchecked")
    public <I extends RecipeInput, T extends Recipe<I>> Optional<RecipeHolder<T>> getRecipeFor(RecipeType<T> type, I input, Level level) {
        return recipes.stream().filter(holder -> holder.value().getType() == type && ((T) holder.value()).matches(input, level))
                .map(holder -> (RecipeHolder<T>) holder).findFirst();
    }

    public <I extends RecipeInput, T extends Recipe<I>> NonNullList<ItemStack> getRemainingItemsFor(RecipeType<T> type, I input, Level level) {
        Optional<RecipeHolder<T>> recipe = getRecipeFor(type, input, level);
        if (recipe.isPresent()) return recipe.get().value().getRemainingItems(input);
        NonNullList<ItemStack> items = NonNullList.withSize(input.size(), ItemStack.EMPTY);
        for (int i = 0; i < input.size(); i++) items.set(i, input.getItem(i));
        return items;
    }
}
