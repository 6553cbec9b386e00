package com.galsavia.inventory;

import com.galsavia.data.PieceHandler;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.inventory.InventoryMenu;

/**
 * Geometry of the per-part armor side panel.
 *
 * <p>All <b>local</b> coords are relative to the panel's top-left and are translated to
 * window coordinates by {@link #panelX} and {@link #panelY}.
 */
public final class ArmorPanelLayout {
    private ArmorPanelLayout() {}

    public static final int PANEL_WIDTH = 77;
    public static final int PANEL_HEIGHT = 166;

    /** Survival inventory background width this panel is flanked around. */
    public static final int SURVIVAL_WINDOW_WIDTH = 176;
    /** Creative tab background width this panel is flanked around. */
    public static final int CREATIVE_WINDOW_WIDTH = 195;

    /** Vertical offset from panel-local to window coordinates. */
    private static final int PANEL_LOCAL_TO_WINDOW_Y = 0;

    /** @param onRight which side of the inventory the panel hangs off. */
    public static int panelX(int localX, int windowWidth, boolean onRight) {
        // On the right the panel starts at the window's right edge. On the left it is shifted by
        // its full width so it ends at the window's left edge. Example: localX 8 and width 176
        // give 184 on the right, or 8 - 77 = -69 on the left.
        return onRight ? windowWidth + localX : localX - PANEL_WIDTH;
    }

    public static int panelY(int localY) { return PANEL_LOCAL_TO_WINDOW_Y + localY; }

    /** Local x of a piece part's icon. */
    public static int partLocalX(int partIndex) {
        // Columns are 22 apart (8, 30, 52). Index 2, 5 and 7 reach the right column through
        // default, as does any index outside 0..8.
        return switch (partIndex) {
            case 1, 4, 6 -> 8;    // shoulder_left / leg_left / boot_left — left column
            case 0, 3, 8 -> 30;  // torso / waist / head — middle column
            default -> 52;     // shoulder_right / leg_right / boot_right — right column
        };
    }

    /** Local y of a piece part's icon. */
    public static int partLocalY(int partIndex) {
        return switch (partIndex) {
            case 1, 0, 2 -> 64;  // shoulder row
            case 3, 4, 5 -> 86;  // waist / leg row
            case 6, 7 -> 108;  // boot row
            case 8 -> 42;        // head row
            // Indices outside 0..8 fall back to the boot row.
            default -> 108;
        };
    }

    /** The vanilla empty-armour-slot hint sprite for a part (head / chest / legs / boots). */
    public static ResourceLocation emptyIconForPart(int partIndex) {
        // Index 8 is checked before the switch, so the switch only sees body parts.
        if (partIndex == PieceHandler.HEAD_PART) return InventoryMenu.EMPTY_ARMOR_SLOT_HELMET;
        return switch (partIndex) {
            case 0, 1, 2 -> InventoryMenu.EMPTY_ARMOR_SLOT_CHESTPLATE;
            case 3, 4, 5 -> InventoryMenu.EMPTY_ARMOR_SLOT_LEGGINGS;
            case 6, 7 -> InventoryMenu.EMPTY_ARMOR_SLOT_BOOTS;
            default -> InventoryMenu.EMPTY_ARMOR_SLOT_CHESTPLATE;
        };
    }
}
