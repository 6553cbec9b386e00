// Plain stand-in for CreativeModeInventoryScreen.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.gui.*;
import net.minecraft.core.*;
import net.minecraft.network.chat.*;
import net.minecraft.resources.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.inventory.*;
import net.minecraft.world.item.*;

import java.util.*;
import javax.annotation.*;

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

    public static class ItemPickerMenu extends AbstractContainerMenu {
        public final NonNullList<ItemStack> items = NonNullList.create();
        private final SimpleContainer container = new SimpleContainer(45);

        public ItemPickerMenu(Player player) {
            super(0);
            for (int i = 0; i < 45; i++) addSlot(new Slot(container, i, 9 + i % 9 * 18, 18 + i / 9 * 18));
            for (int i = 0; i < 9; i++) addSlot(new Slot(player.getInventory(), i, 9 + i * 18, 112));
        }

        public void scrollTo(float pos) {
            int row = Math.max(0, Math.round(pos * ((items.size() + 8) / 9 - 5)));
            for (int i = 0; i < 45; i++) container.setItem(i, row * 9 + i < items.size() ? items.get(row * 9 + i).copy() : ItemStack.EMPTY);
        }

        @Override
        public ItemStack quickMoveStack(Player player, int index) {
            if (index >= slots.size() - 9 && index < slots.size()) slots.get(index).setByPlayer(ItemStack.EMPTY);
            return ItemStack.EMPTY;
        }
    }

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
