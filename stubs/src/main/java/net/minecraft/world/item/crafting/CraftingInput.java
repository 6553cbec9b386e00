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

    public static CraftingInput of(int width, int height, List<ItemStack> items) { return ofPositioned(width, height, items).input(); }

    public static Positioned ofPositioned(int width, int height, List<ItemStack> items) {
        int left = width, right = -1, top = height, bottom = -1;
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                if (!items.get(x + y * width).isEmpty()) {
                    left = Math.min(left, x);
                    right = Math.max(right, x);
                    top = Math.min(top, y);
                    bottom = Math.max(bottom, y);
                }
            }
        }
        if (right < 0) return new Positioned(EMPTY, 0, 0);
        int w = right - left + 1, h = bottom - top + 1;
        ItemStack[] trimmed = new ItemStack[w * h];
        for (int y = 0; y < h; y++) for (int x = 0; x < w; x++) trimmed[x + y * w] = items.get(left + x + (top + y) * width);
        return new Positioned(new CraftingInput(w, h, List.of(trimmed)), left, top);
    }

    @Override
    public ItemStack getItem(int index) { return items.get(index); }

    public ItemStack getItem(int x, int y) { return items.get(x + y * width); }

    @Override
    public int size() { return items.size(); }

    public int width() { return width; }

    public int height() { return height; }

    public List<ItemStack> items() { return items; }

    public boolean isEmpty() { return items.stream().allMatch(ItemStack::isEmpty); }

    public int ingredientCount() { return (int) items.stream().filter(stack -> !stack.isEmpty()).count(); }

    public record Positioned(CraftingInput input, int left, int top) {}
}
