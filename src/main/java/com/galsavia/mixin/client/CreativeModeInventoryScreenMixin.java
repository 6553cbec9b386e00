/*
 * Positions and draws the armour panel on the creative inventory screen. Each tab selection sets
 * the static flag to whether the tab is the inventory tab. If it is, every menu slot that is a
 * PieceSlot, or directly wraps one, is moved to panel coordinates. renderBg then draws the panel
 * texture only while the flag is set. Wrapping slots are looked through with a reflective field
 * named target, cached per slot class.
 */
package com.galsavia.mixin.client;

import com.galsavia.inventory.ArmorPanelLayout;
import com.galsavia.inventory.PieceSlot;
import com.galsavia.mixin.SlotAccessor;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.annotation.Nullable;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.CreativeModeInventoryScreen;
import net.minecraft.client.gui.screens.inventory.EffectRenderingInventoryScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.CreativeModeTab;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Shows the armour panel in the creative inventory tab. Creative slots may wrap the real slot in
 * a {@code target} field, so slots are unwrapped by reflection to find the {@link PieceSlot}s.
 */
@Mixin(CreativeModeInventoryScreen.class)
public abstract class CreativeModeInventoryScreenMixin extends EffectRenderingInventoryScreen<CreativeModeInventoryScreen.ItemPickerMenu> {

    /**
     * Drawn 1:1 in renderBg, so the texture's size must match PANEL_WIDTH by PANEL_HEIGHT.
     */
    private static final ResourceLocation ARMOR_PANEL_LOCATION =
            ResourceLocation.fromNamespaceAndPath("galsavia", "textures/gui/armor_panel.png");

    /**
     * Caches the target field per slot class. ConcurrentHashMap stores nothing when the mapping
     * function returns null, so classes without a usable field are looked up again on every call.
     */
    private static final Map<Class<?>, Field> WRAPPER_TARGET = new ConcurrentHashMap<>();

    /** Whether the armour panel is shown; only the inventory tab has it. */
    private static boolean panelVisible;

    /**
     * Only present so the class compiles against its superclass's constructor.
     */
    private CreativeModeInventoryScreenMixin(CreativeModeInventoryScreen.ItemPickerMenu menu, Inventory inventory, Component title) {
        super(menu, inventory, title);
    }

    /**
     * getDeclaredField searches only the given class, not its superclasses, so a target field
     * inherited from a parent wrapper class is not found and yields null.
     */
    @Nullable
    private static Field findTarget(Class<?> type) {
        try {
            Field field = type.getDeclaredField("target");
            // Rejects a field that has the right name but does not hold a Slot, so unwrap never
            // casts an unrelated object.
            if (!Slot.class.isAssignableFrom(field.getType())) {
                return null;
            }

            field.setAccessible(true);
            return field;
        } catch (NoSuchFieldException | RuntimeException ignored) {
            return null;
        }
    }

    /**
     * Looks through at most one level of wrapping, so a wrapper around another wrapper returns
     * that inner wrapper and the caller's PieceSlot check fails. Returns null when the slot cannot
     * be unwrapped.
     */
    @Nullable
    private static Slot unwrap(Slot slot) {
        if (slot instanceof PieceSlot) {
            return slot;
        }

        Field target = WRAPPER_TARGET.computeIfAbsent(slot.getClass(), CreativeModeInventoryScreenMixin::findTarget);
        if (target == null) {
            return null;
        }

        try {
            Object unwrapped = target.get(slot);
            // A null or non-Slot field value gives null instead of a cast failure.
            return unwrapped instanceof Slot wrapped ? wrapped : null;
        } catch (ReflectiveOperationException | RuntimeException ignored) {
            return null;
        }
    }

    /**
     * Runs after every tab switch, so slot positions are reset each time the inventory tab is
     * shown.
     */
    @Inject(method = "selectTab", at = @At("TAIL"))
    private void galsavia$placePanelSlots(CreativeModeTab tab, CallbackInfo ci) {
        panelVisible = tab.getType() == CreativeModeTab.Type.INVENTORY;
        if (!panelVisible) {
            return;
        }

        // Move every menu slot backed by a PieceSlot into the panel.
        for (Slot slot : this.menu.slots) {
            // Only the wrapped slot is checked as a PieceSlot, but the new coordinates are written
            // to the menu's own slot (the wrapper), which is the one the screen lays out.
            if (unwrap(slot) instanceof PieceSlot piece) {
                int part = piece.getPartIndex();
                SlotAccessor accessor = (SlotAccessor) slot;
                // The side argument is always true here, so the creative panel never changes side.
                accessor.galsavia$setX(ArmorPanelLayout.panelX(ArmorPanelLayout.partLocalX(part), ArmorPanelLayout.CREATIVE_WINDOW_WIDTH, true));
                accessor.galsavia$setY(ArmorPanelLayout.panelY(ArmorPanelLayout.partLocalY(part)));
            }
        }
    }

    /**
     * Drawn at the end of renderBg so it lies over the window background. Its top edge is aligned
     * with the window top, and the whole texture is used because the UV starts at zero and the
     * region equals the texture size.
     */
    @Inject(method = "renderBg", at = @At("TAIL"))
    private void galsavia$renderPanel(GuiGraphics graphics, float partialTick, int mouseX, int mouseY, CallbackInfo ci) {
        if (!panelVisible) {
            return;
        }

        graphics.blit(
                ARMOR_PANEL_LOCATION,
                this.leftPos + ArmorPanelLayout.panelX(0, ArmorPanelLayout.CREATIVE_WINDOW_WIDTH, true),
                this.topPos,
                0.0F,
                0.0F,
                ArmorPanelLayout.PANEL_WIDTH,
                ArmorPanelLayout.PANEL_HEIGHT,
                ArmorPanelLayout.PANEL_WIDTH,
                ArmorPanelLayout.PANEL_HEIGHT);
    }
}
