// Plain stand-in for net.minecraft.client.gui.screens.inventory.CreativeModeInventoryScreen: the creative window: tabs of items, or the player's inventory.
package net.minecraft.client.gui.screens.inventory;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.core.NonNullList;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.ItemStack;

public class CreativeModeInventoryScreen extends EffectRenderingInventoryScreen<CreativeModeInventoryScreen.ItemPickerMenu> {
    private final Player player;
    private CreativeModeTab selectedTab;
    @Nullable
    private List<Slot> originalSlots;

    public CreativeModeInventoryScreen(Player player) {
        super(new ItemPickerMenu(player), player.getInventory(), Component.literal(""));
        this.player = player;
        this.imageWidth = 195;
        this.imageHeight = 136;
    }

    @Override
    protected void init() {
        super.init();
        selectTab(selectedTab != null ? selectedTab : CreativeModeTabs.tabs().get(0));
    }

    /** Releasing the left button on a tab (26x32, in one row above the window, in tab order) selects it. */
    @Override
    public boolean mouseReleased(double mouseX, double mouseY, int button) {
        List<CreativeModeTab> tabs = CreativeModeTabs.tabs();
        for (int i = 0; i < tabs.size() && button == 0; i++) {
            int x = leftPos + i * 27, y = topPos - 32;
            if (mouseX >= x && mouseX < x + 26 && mouseY >= y && mouseY < y + 32) {
                selectTab(tabs.get(i));
                return true;
            }
        }
        return false;
    }

    /** The inventory tab shows the player's inventory menu slots, wrapped and placed for this window; other tabs their items. */
    private void selectTab(CreativeModeTab tab) {
        selectedTab = tab;
        if (tab.getType() == CreativeModeTab.Type.INVENTORY) {
            if (originalSlots == null) originalSlots = List.copyOf(menu.slots);
            menu.slots.clear();
            List<Slot> inventorySlots = player.inventoryMenu.slots;
            for (int k = 0; k < inventorySlots.size(); k++) {
                int x = -2000, y = -2000;
                if (k >= 5 && k < 9) {
                    x = 54 + (k - 5) / 2 * 54;
                    y = 6 + (k - 5) % 2 * 27;
                } else if (k >= 9 && k < 45) {
                    x = 9 + (k - 9) % 9 * 18;
                    y = k >= 36 ? 112 : 54 + (k - 9) / 9 * 18;
                } else if (k == 45) {
                    x = 35;
                    y = 20;
                }
                menu.slots.add(new SlotWrapper(inventorySlots.get(k), k, x, y));
            }
        } else {
            if (originalSlots != null) {
                menu.slots.clear();
                menu.slots.addAll(originalSlots);
                originalSlots = null;
            }
            menu.items.clear();
            menu.items.addAll(tab.getDisplayItems());
            menu.scrollTo(0.0F);
        }
    }

    @Override
    protected void renderBg(GuiGraphics guiGraphics, float partialTick, int mouseX, int mouseY) {
        String background = selectedTab.getType() == CreativeModeTab.Type.INVENTORY ? "inventory" : "items";
        guiGraphics.blit(ResourceLocation.withDefaultNamespace("textures/gui/container/creative_inventory/tab_" + background + ".png"),
                leftPos, topPos, 0, 0, imageWidth, imageHeight);
    }

    /** The item grid (5 rows of 9) over the tab's items, and the hotbar. */
    public static class ItemPickerMenu extends AbstractContainerMenu {
        public final NonNullList<ItemStack> items = NonNullList.create();
        private final SimpleContainer container = new SimpleContainer(45);

        public ItemPickerMenu(Player player) {
            super(0);
            for (int i = 0; i < 45; i++) addSlot(new Slot(container, i, 9 + i % 9 * 18, 18 + i / 9 * 18));
            for (int i = 0; i < 9; i++) addSlot(new Slot(player.getInventory(), i, 9 + i * 18, 112));
        }

        /** Shows the rows of items at the scroll position (0 top, 1 bottom). */
        public void scrollTo(float pos) {
            int row = Math.max(0, Math.round(pos * ((items.size() + 8) / 9 - 5)));
            for (int i = 0; i < 45; i++) container.setItem(i, row * 9 + i < items.size() ? items.get(row * 9 + i).copy() : ItemStack.EMPTY);
        }

        /** Shift-clicking a hotbar slot clears it; nothing else moves. */
        @Override
        public ItemStack quickMoveStack(Player player, int index) {
            if (index >= slots.size() - 9 && index < slots.size()) slots.get(index).setByPlayer(ItemStack.EMPTY);
            return ItemStack.EMPTY;
        }
    }

    /** A slot of another menu shown here at its own index and place; everything else is the target's. */
    static class SlotWrapper extends Slot {
        final Slot target;

        public SlotWrapper(Slot target, int index, int x, int y) {
            super(target.container, target.getContainerSlot(), x, y);
            this.target = target;
            this.index = index;
        }

        @Override
        public void onTake(Player player, ItemStack stack) { target.onTake(player, stack); }

        @Override
        public boolean mayPlace(ItemStack stack) { return target.mayPlace(stack); }

        @Override
        public ItemStack getItem() { return target.getItem(); }

        @Override
        public void set(ItemStack stack) { target.set(stack); }

        @Override
        public void setChanged() { target.setChanged(); }

        @Override
        public int getMaxStackSize() { return target.getMaxStackSize(); }

        @Nullable
        @Override
        public com.mojang.datafixers.util.Pair<ResourceLocation, ResourceLocation> getNoItemIcon() { return target.getNoItemIcon(); }

        @Override
        public ItemStack remove(int amount) { return target.remove(amount); }

        @Override
        public boolean mayPickup(Player player) { return target.mayPickup(player); }
    }
}
