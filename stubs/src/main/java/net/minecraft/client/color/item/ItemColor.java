// Plain stand-in for net.minecraft.client.color.item.ItemColor: an item's tint per tint index, as ARGB.
package net.minecraft.client.color.item;

import net.minecraft.world.item.ItemStack;

@FunctionalInterface
public interface ItemColor {
    int getColor(ItemStack stack, int tintIndex);
}
