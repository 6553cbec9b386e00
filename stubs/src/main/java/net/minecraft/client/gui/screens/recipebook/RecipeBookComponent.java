// Plain stand-in for RecipeBookComponent.
package net.minecraft.client.gui.screens.recipebook;

public class RecipeBookComponent {
    private boolean visible;

    public boolean isVisible() { return visible; }

    public void toggleVisibility() { visible = !visible; }

    /**
     * Ignores narrow widths, unlike the real method.
     */
    public int updateScreenPosition(int width, int imageWidth) { return (width - imageWidth) / 2 + (visible ? 77 : 0); }
}
