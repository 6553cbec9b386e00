package com.galsavia;

import com.galsavia.data.PieceEquipment;
import com.galsavia.data.PieceHandler;
import com.galsavia.item.ArmorPiece;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.decoration.ArmorStand;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.EnchantmentEffectComponents;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.phys.Vec3;

/**
 * Per-limb piece handling for {@link ArmorStand}s: which slot a piece belongs to, which slot a click targets,
 * moving pieces out of the vanilla equipment slots, and dropping the held pieces.
 * <p>
 * A click is mapped by {@link #slotAt} to a height band (feet, chest, legs) and a side (left or right of the
 * stand's facing). Within a band the clicked side is preferred, then the band's centre piece, then the other side.
 */
public final class ArmorStandPieces {
    /**
     * Holds only static helpers and is never instantiated.
     */
    private ArmorStandPieces() {}

    /** Vanilla equipment slots whose pieces are moved into the piece handler. */
    private static final EquipmentSlot[] CARRIED_SLOTS = {
            EquipmentSlot.CHEST, EquipmentSlot.LEGS, EquipmentSlot.FEET };

    /** Height bands, checked in this order. */
    private static final int FEET = 0;
    private static final int CHEST = 1;
    private static final int LEGS = 2;
    /**
     * Band values are also indices into the bands array in slotAt, so BAND_COUNT must stay one
     * past the last band. inBand, leftOf and rightOf send LEGS through their default branches, and
     * centreOf sends FEET through its default branch. A new band needs its own case in each of
     * these.
     */
    private static final int BAND_COUNT = 3;

    /** Within this distance of the centre line, a click prefers the band's centre piece. */
    private static final double SIDE_DEADZONE = 0.10;

    /**
     * The piece slot a stack belongs to, or -1 if it isn't a piece.
     */
    public static int pieceSlot(ItemStack stack) {
        // A stack without the PIECE component gives -1, which every caller treats as "not a
        // piece".
        ArmorPiece piece = stack.get(GalsaViaComponents.PIECE);
        return piece == null ? -1 : PieceHandler.slotFor(piece);
    }

    /**
     * The occupied slot under the player's cursor, or -1 if none was hit.
     * {@code localPos} is the hit point in the stand's local space, with the stand's feet at y=0.
     */
    public static int slotAt(ArmorStand stand, Vec3 localPos) {
        if (stand.isMarker()) {
            return -1;
        }

        // The height is divided by the scale so that the fixed band limits hold for any stand
        // size. For example, a hit at y 0.45 on a stand of scale 0.5 gives height 0.9. A zero or
        // negative scale cannot be divided by, so it counts as no hit.
        double scale = (double) stand.getScale() * stand.getAgeScale();
        if (scale <= 0.0) {
            return -1;
        }
        double height = localPos.y / scale;

        // The stand's facing, not the player's.
        double yaw = Math.toRadians(stand.yBodyRot);
        // Projects the hit onto the stand's sideways axis. At yaw 0 this is just localPos.x, and
        // at yaw 90 it is localPos.z. A positive value is treated as the stand's left.
        double leftness = localPos.x * Math.cos(yaw) + localPos.z * Math.sin(yaw);

        // Collects the bands containing the height in FEET, CHEST, LEGS order. Overlapping bands
        // are all collected, and the first one with an occupied slot wins.
        int[] bands = new int[BAND_COUNT];
        int count = 0;
        for (int band = 0; band < BAND_COUNT; band++) {
            if (inBand(height, band, stand.isSmall())) {
                bands[count++] = band;
            }
        }
        if (count == 0) {
            return -1;
        }

        PieceHandler handler = PieceEquipment.get(stand);
        // A band with nothing occupied falls through to the next matching band, so a click in an
        // overlap can still reach a piece.
        for (int i = 0; i < count; i++) {
            int slot = pickInBand(handler, bands[i], leftness);
            if (slot >= 0) {
                return slot;
            }
        }
        return -1;
    }

    /**
     * Whether {@code height} (already divided by the stand's scale) falls inside {@code band}.
     * Bands may overlap.
     */
    private static boolean inBand(double height, int band, boolean small) {
        return switch (band) {
            // Limits are unscaled, with the upper bound exclusive. A normal stand has feet
            // 0.10-0.55, legs 0.4-1.2 and chest 0.9-1.6. A small stand has feet 0.10-0.90, legs
            // 0.4-1.4 and chest 1.2-1.9. A normal-stand height of 0.5 is in both feet and legs,
            // and feet is tried first.
            case FEET -> height >= 0.10 && height < 0.10 + (small ? 0.8 : 0.45);
            case CHEST -> height >= 0.90 + (small ? 0.3 : 0.0) && height < 0.90 + (small ? 1.0 : 0.7);
            default -> height >= 0.4 && height < 0.4 + (small ? 1.0 : 0.8);
        };
    }

    /**
     * Picks an occupied slot in the band: the centre near the middle, otherwise the clicked side, the centre,
     * then the other side.
     */
    private static int pickInBand(PieceHandler handler, int band, double leftness) {
        int centre = centreOf(band);
        // A leftness of exactly 0 counts as the left side.
        int near = leftness >= 0.0 ? leftOf(band) : rightOf(band);
        int far = leftness >= 0.0 ? rightOf(band) : leftOf(band);
        // The deadzone applies only if the centre is occupied. Otherwise a near-middle click goes
        // to the nearer side. FEET has no centre, so the deadzone never applies there.
        if (centre >= 0 && Math.abs(leftness) < SIDE_DEADZONE && occupied(handler, centre)) {
            return centre;
        }
        if (occupied(handler, near)) {
            return near;
        }
        if (centre >= 0 && occupied(handler, centre)) {
            return centre;
        }
        if (occupied(handler, far)) {
            return far;
        }
        return -1;
    }

    /**
     * Slot indices are: chest 0 centre, 1 left, 2 right; legs 3, 4, 5; feet 6 and 7 with no
     * centre. That makes eight slots, 0 to 7, the same range the loops over the handler use.
     */
    private static int leftOf(int band) {
        return switch (band) {
            case FEET -> 6;
            case CHEST -> 1;
            default -> 4;
        };
    }

    private static int rightOf(int band) {
        return switch (band) {
            case FEET -> 7;
            case CHEST -> 2;
            default -> 5;
        };
    }

    private static int centreOf(int band) {
        return switch (band) {
            case CHEST -> 0;
            case LEGS -> 3;
            default -> -1;
        };
    }

    private static boolean occupied(PieceHandler handler, int slot) {
        // The -1 that centreOf returns for FEET reads as unoccupied.
        return slot >= 0 && !handler.getStackInSlot(slot).isEmpty();
    }

    /**
     * Moves any pieces in an armour stand's vanilla equipment slots into its {@link PieceHandler}.
     */
    public static void migrate(ArmorStand stand) {
        for (EquipmentSlot slot : CARRIED_SLOTS) {
            ItemStack stack = stand.getItemBySlot(slot);
            int target = pieceSlot(stack);
            if (target < 0) {
                continue;
            }

            PieceHandler handler = PieceEquipment.get(stand);
            // The vanilla slot is emptied before the stack goes into the handler, so the stack is
            // never held in both places at once.
            stand.setItemSlot(slot, ItemStack.EMPTY);

            // Whatever was in the target slot is dropped.
            ItemStack displaced = handler.getStackInSlot(target);
            // If two vanilla slots map to the same piece slot, the second piece displaces the
            // first, and the first is then dropped.
            PieceEquipment.set(stand, target, stack);
            if (!displaced.isEmpty()) {
                stand.spawnAtLocation(displaced);
            }
        }
    }

    /**
     * Empties every piece slot of an armour stand, adding a drop for each piece without the
     * prevent-equipment-drop effect to {@code out}.
     */
    public static void takeAll(ArmorStand stand, Collection<ItemEntity> out) {
        PieceHandler handler = PieceEquipment.get(stand);
        // Eight piece slots, indices 0 to 7.
        for (int slot = 0; slot < PieceHandler.SLOTS; slot++) {
            ItemStack stack = handler.getStackInSlot(slot);
            if (stack.isEmpty()) {
                continue;
            }
            // Clear before dropping.
            PieceEquipment.set(stand, slot, ItemStack.EMPTY);
            // A piece with prevent-equipment-drop is still cleared, so it is lost rather than
            // dropped. Dropped pieces go out as the same stack object, not a copy.
            if (!EnchantmentHelper.has(stack, EnchantmentEffectComponents.PREVENT_EQUIPMENT_DROP)) {
                // The entity is only built here and added to the list. The caller decides when it
                // enters the level.
                ItemEntity drop = new ItemEntity(stand.level(), stand.getX(), stand.getY(), stand.getZ(), stack);
                drop.setDefaultPickUpDelay();
                out.add(drop);
            }
        }
    }

    /**
     * Drops an armour stand's pieces when it is removed from a server level.
     */
    public static void dropOnRemoval(ArmorStand stand) {
        // On the client nothing is dropped or cleared.
        if (!(stand.level() instanceof ServerLevel level)) {
            return;
        }
        List<ItemEntity> drops = new ArrayList<>();
        // takeAll empties the slots. If the stand already gave its pieces to the death drops, it
        // finds nothing and no drop is added.
        takeAll(stand, drops);
        if (drops.isEmpty()) {
            return;
        }

        // The drops are added on a later server task, not during the removal itself.
        level.getServer().execute(() -> {
            for (ItemEntity drop : drops) {
                level.addFreshEntity(drop);
            }
        });
    }
}
