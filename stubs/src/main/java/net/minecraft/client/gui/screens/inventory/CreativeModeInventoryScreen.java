// Plain stand-in for CreativeModeInventoryScreen.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.gui.*;
import net.minecraft.network.chat.*;
import net.minecraft.resources.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.inventory.*;
import net.minecraft.world.item.*;

import java.util.*;

public class CreativeModeInventoryScreen extends EffectRenderingInventoryScreen<CreativeModeInventoryScreen.ItemPickerMenu> {
    private final Player player;
    private final List<Slot> originalSlots;
    private CreativeModeTab selectedTab = CreativeModeTabs.tabs().get(0);

    public CreativeModeInventoryScreen(Player player) {
        super(new ItemPickerMenu(player), player.getInventory(), Component.literal(""));
        this.player = player;
        this.originalSlots = List.copyOf(menu.slots);
        this.imageWidth = 195;
        this.imageHeight = 136;
    }

    @Override
    protected void init() {
        super.init();
        selectTab(selectedTab);
    }

    public boolean mouseReleased(double mouseX, double mouseY, int button) {
        List<CreativeModeTab> tabs = CreativeModeTabs.tabs();
        // Treats every tab as one row of 27-pixel buttons above the panel; the real screen places
        // tabs in top and bottom rows.
        int tab = (int) Math.floor((mouseX - leftPos) / 27);
        if (button != 0 || tab < 0 || tab >= tabs.size() || mouseY < topPos - 32 || mouseY >= topPos) return false;
        selectTab(tabs.get(tab));
        return true;
    }

    private void selectTab(CreativeModeTab tab) {
        selectedTab = tab;
        menu.slots.clear();
        if (tab.getType() == CreativeModeTab.Type.INVENTORY) {
            for (Slot slot : player.inventoryMenu.slots) menu.slots.add(new SlotWrapper(slot, slot.index, slot.x, slot.y));
        } else {
            menu.slots.addAll(originalSlots);
        }
    }

    @Override
    protected void renderBg(GuiGraphics guiGraphics, float partialTick, int mouseX, int mouseY) {
        String background = selectedTab.getType() == CreativeModeTab.Type.INVENTORY ? "inventory" : "items";
        guiGraphics.blit(ResourceLocation.withDefaultNamespace("textures/gui/container/creative_inventory/tab_" + background + ".png"),
                leftPos, topPos, 0, 0, imageWidth, imageHeight);
    }

    public static class ItemPickerMenu extends AbstractContainerMenu {
        public ItemPickerMenu(Player player) {
            super(0);
            // Adds only the nine hotbar slots; the real menu also has forty-five item-grid slots
            // above them.
            for (int i = 0; i < 9; i++) addSlot(new Slot(player.getInventory(), i, 9 + i * 18, 112));
        }

        @Override
        public ItemStack quickMoveStack(Player player, int index) { return ItemStack.EMPTY; }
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
        public ItemStack remove(int amount) { return target.remove(amount); }

        @Override
        public boolean mayPickup(Player player) { return target.mayPickup(player); }
    }
}
