// Plain stand-in for TransientCraftingContainer.
package net.minecraft.world.inventory;

import net.minecraft.world.*;
import net.minecraft.world.item.*;

import java.util.*;

public class TransientCraftingContainer extends SimpleContainer implements CraftingContainer {
    private final AbstractContainerMenu menu;
    private final int width;
    private final int height;

    public TransientCraftingContainer(AbstractContainerMenu menu, int width, int height) {
        super(width * height);
        this.menu = menu;
        this.width = width;
        this.height = height;
    }

    /**
     * Notifies the menu here; Minecraft's setChanged is empty, and its setItem and removeItem
     * notify instead.
     */
    @Override
    public void setChanged() { menu.slotsChanged(this); }

    @Override
    public int getWidth() { return width; }

    @Override
    public int getHeight() { return height; }

    @Override
    public List<ItemStack> getItems() { return List.copyOf(items); }
}
