// Plain stand-in for net.minecraft.client.gui.screens.recipebook.RecipeBookComponent: the recipe book beside a window: shown or hidden.
package net.minecraft.client.gui.screens.recipebook;

public class RecipeBookComponent {
    private boolean visible;

    public boolean isVisible() { return visible; }

    public void toggleVisibility() { visible = !visible; }

    /** The window's left edge: centred, or moved right by the book's width while the book is shown. */
    public int updateScreenPosition(int width, int imageWidth) { return (width - imageWidth) / 2 + (visible ? 77 : 0); }
}
