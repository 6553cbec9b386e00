// Plain stand-in for CraftingInput.
package net.minecraft.world.item.crafting;

import net.minecraft.world.item.*;

import java.util.*;

public class CraftingInput implements RecipeInput {
    public static final CraftingInput EMPTY = new CraftingInput(0, 0, List.of());
    private final int width;
    private final int height;
    private final List<ItemStack> items;

    private CraftingInput(int width, int height, List<ItemStack> items) {
        this.width = width;
        this.height = height;
        this.items = items;
    }

    public static Positioned ofPositioned(int width, int height, List<ItemStack> items) {
        int left = width, right = -1, top = height, bottom = -1;
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).isEmpty()) continue;
            left = Math.min(left, i % width);
            right = Math.max(right, i % width);
            top = Math.min(top, i / width);
            bottom = Math.max(bottom, i / width);
        }
        if (right < 0) return new Positioned(EMPTY, 0, 0);
        List<ItemStack> trimmed = new ArrayList<>();
        for (int y = top; y <= bottom; y++) trimmed.addAll(items.subList(left + y * width, right + 1 + y * width));
        return new Positioned(new CraftingInput(right - left + 1, bottom - top + 1, trimmed), left, top);
    }

    @Override
    public ItemStack getItem(int index) { return items.get(index); }

    public ItemStack getItem(int x, int y) { return items.get(x + y * width); }

    @Override
    public int size() { return items.size(); }

    public int width() { return width; }

    public int height() { return height; }

    /**
     * Counted on each call; Minecraft counts once when the input is built.
     */
    public int ingredientCount() { return (int) items.stream().filter(stack -> !stack.isEmpty()).count(); }

    public record Positioned(CraftingInput input, int left, int top) {}
}
