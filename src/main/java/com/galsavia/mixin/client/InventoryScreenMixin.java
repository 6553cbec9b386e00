/*
 * Keeps the survival inventory's armour panel on the side chosen by the recipe book. The panel
 * goes on the right while the book is visible and on the left otherwise. The side is checked after
 * init and at the start of every frame. PieceSlot coordinates are rewritten only when the side
 * changes, and the background blit is redirected so the panel is drawn with the stored side.
 */
package com.galsavia.mixin.client;

import com.galsavia.inventory.ArmorPanelLayout;
import com.galsavia.inventory.PieceSlot;
import com.galsavia.mixin.SlotAccessor;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.client.gui.screens.recipebook.RecipeBookComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.inventory.InventoryMenu;
import net.minecraft.world.inventory.Slot;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(InventoryScreen.class)
public abstract class InventoryScreenMixin {

    private static final ResourceLocation ARMOR_PANEL_LOCATION =
            ResourceLocation.fromNamespaceAndPath("galsavia", "textures/gui/armor_panel.png");

    /**
     * Last side applied; also read by the background redirect, so drawing and slot positions stay
     * in step.
     */
    private boolean galsavia$panelOnRight;
    /**
     * False until the first apply, which forces slots to be placed even when the computed side
     * equals the field's default of false.
     */
    private boolean galsavia$panelInitialised;

    @Inject(method = "init", at = @At("TAIL"))
    private void galsavia$syncPanelSide(CallbackInfo ci) {
        this.galsavia$applyPanelSide();
    }

    /**
     * Catches the recipe book being toggled while the screen is open, since nothing else here
     * notices that.
     */
    @Inject(method = "render", at = @At("HEAD"))
    private void galsavia$syncPanelSideEachFrame(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick, CallbackInfo ci) {
        this.galsavia$applyPanelSide();
    }

    private void galsavia$applyPanelSide() {
        InventoryScreen screen = (InventoryScreen) (Object) this;
        RecipeBookComponent recipeBookComponent = ((InventoryScreenAccessor) screen).galsavia$recipeBookComponent();
        // A null component counts as hidden, putting the panel on the left.
        boolean onRight = recipeBookComponent != null && recipeBookComponent.isVisible();
        // Leaves positions alone when nothing changed, so the per-frame call only loops over slots
        // on a real side switch.
        if (this.galsavia$panelInitialised && onRight == this.galsavia$panelOnRight) {
            return;
        }

        this.galsavia$panelOnRight = onRight;
        this.galsavia$panelInitialised = true;
        // Only direct PieceSlots are matched; unlike the creative screen, these slots are not
        // unwrapped.
        for (Slot slot : screen.getMenu().slots) {
            if (slot instanceof PieceSlot piece) {
                int part = piece.getPartIndex();
                SlotAccessor accessor = (SlotAccessor) slot;
                accessor.galsavia$setX(ArmorPanelLayout.panelX(ArmorPanelLayout.partLocalX(part), ArmorPanelLayout.SURVIVAL_WINDOW_WIDTH, onRight));
                accessor.galsavia$setY(ArmorPanelLayout.panelY(ArmorPanelLayout.partLocalY(part)));
            }
        }
    }

    /**
     * Replaces the vanilla background blit with that same blit followed by the panel, so the panel
     * is drawn right after the window background in the same pass.
     */
    @Redirect(
            method = "renderBg",
            at = @At(
                    value = "INVOKE",
                    target = "Lnet/minecraft/client/gui/GuiGraphics;blit(Lnet/minecraft/resources/ResourceLocation;IIIIII)V"))
    private void galsavia$renderBgWithArmorPanel(
            GuiGraphics guiGraphics, ResourceLocation texture, int x, int y, int u, int v, int width, int height) {
        // Repeats the intercepted call unchanged; without it the inventory background would not be
        // drawn.
        guiGraphics.blit(texture, x, y, u, v, width, height);
        // x and y are the window position the vanilla blit was given, so the panel follows the
        // window when the recipe book shifts it.
        guiGraphics.blit(
                ARMOR_PANEL_LOCATION,
                x + ArmorPanelLayout.panelX(0, ArmorPanelLayout.SURVIVAL_WINDOW_WIDTH, this.galsavia$panelOnRight),
                y,
                0.0F,
                0.0F,
                ArmorPanelLayout.PANEL_WIDTH,
                ArmorPanelLayout.PANEL_HEIGHT,
                ArmorPanelLayout.PANEL_WIDTH,
                ArmorPanelLayout.PANEL_HEIGHT);
    }
}
