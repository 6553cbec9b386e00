// Plain stand-in for net.minecraft.client.color.item.ItemColors: the tint handlers per item, filled through RegisterColorHandlersEvent.Item.
package net.minecraft.client.color.item;

import java.util.IdentityHashMap;
import java.util.Map;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.client.event.RegisterColorHandlersEvent;

public class ItemColors {
    private final Map<Item, ItemColor> itemColors = new IdentityHashMap<>();

    /** New item colours, filled by the handlers registered on the mod bus. */
    public static ItemColors createDefault(IEventBus modBus) {
        ItemColors colors = new ItemColors();
        modBus.post(new RegisterColorHandlersEvent.Item(colors));
        return colors;
    }

    /** The stack's tint, or -1 (no tint) when its item has no handler. */
    public int getColor(ItemStack stack, int tintIndex) {
        ItemColor color = itemColors.get(stack.getItem());
        return color == null ? -1 : color.getColor(stack, tintIndex);
    }

    public void register(ItemColor itemColor, ItemLike... items) {
        for (ItemLike item : items) itemColors.put(item.asItem(), itemColor);
    }
}
