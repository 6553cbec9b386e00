// Plain stand-in for InventoryScreen.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.gui.*;
import net.minecraft.client.gui.screens.recipebook.*;
import net.minecraft.network.chat.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.inventory.*;

public class InventoryScreen extends EffectRenderingInventoryScreen<InventoryMenu> {
    private final RecipeBookComponent recipeBookComponent = new RecipeBookComponent();

    public InventoryScreen(Player player) { super(player.inventoryMenu, player.getInventory(), Component.translatable("container.crafting")); }

    @Override
    protected void init() {
        super.init();
        leftPos = recipeBookComponent.updateScreenPosition(width, imageWidth);
    }

    public boolean mouseClicked(double mouseX, double mouseY, int button) {
        int x = leftPos + 104;
        int y = height / 2 - 22;
        if (button != 0 || mouseX < x || mouseX >= x + 20 || mouseY < y || mouseY >= y + 18) return false;
        recipeBookComponent.toggleVisibility();
        leftPos = recipeBookComponent.updateScreenPosition(width, imageWidth);
        return true;
    }

    @Override
    public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) { super.render(guiGraphics, mouseX, mouseY, partialTick); }

    @Override
    protected void renderBg(GuiGraphics guiGraphics, float partialTick, int mouseX, int mouseY) {
        // Draws only the background; the real screen also renders the player model here.
        guiGraphics.blit(INVENTORY_LOCATION, leftPos, topPos, 0, 0, imageWidth, imageHeight);
    }
}
