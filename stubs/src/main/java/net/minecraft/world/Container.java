// Plain stand-in for Container.
package net.minecraft.world;

import net.minecraft.world.item.*;

public interface Container {
    int getContainerSize();

    boolean isEmpty();

    ItemStack getItem(int slot);

    ItemStack removeItem(int slot, int amount);

    ItemStack removeItemNoUpdate(int slot);

    void setItem(int slot, ItemStack stack);

    /**
     * Empty default here; Minecraft leaves this abstract.
     */
    default void setChanged() {}

    void clearContent();

    default int getMaxStackSize() { return 99; }
}
