// Plain stand-in for ItemColors.
package net.minecraft.client.color.item;

import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.neoforged.bus.api.*;
import net.neoforged.neoforge.client.event.*;

import java.util.*;

public class ItemColors {
    private final Map<Item, ItemColor> itemColors = new IdentityHashMap<>();

    /**
     * Registers no vanilla item colors, unlike the real createDefault, so only handlers from the
     * event exist.
     */
    public static ItemColors createDefault(IEventBus modBus) {
        ItemColors colors = new ItemColors();
        modBus.post(new RegisterColorHandlersEvent.Item(colors));
        return colors;
    }

    public int getColor(ItemStack stack, int tintIndex) {
        ItemColor color = itemColors.get(stack.getItem());
        return color == null ? -1 : color.getColor(stack, tintIndex);
    }

    public void register(ItemColor itemColor, ItemLike... items) {
        for (ItemLike item : items) itemColors.put(item.asItem(), itemColor);
    }
}
