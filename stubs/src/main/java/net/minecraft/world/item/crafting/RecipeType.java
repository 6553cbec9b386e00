// Plain stand-in for RecipeType.
package net.minecraft.world.item.crafting;

public interface RecipeType<T extends Recipe<?>> {
    /**
     * Not registered, unlike Minecraft's RecipeType.register.
     */
    RecipeType<CraftingRecipe> CRAFTING = simple("crafting");

    static <T extends Recipe<?>> RecipeType<T> simple(String name) {
        return new RecipeType<>() {
            @Override
            public String toString() { return name; }
        };
    }
}
