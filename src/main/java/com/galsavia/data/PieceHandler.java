package com.galsavia.data;

import com.galsavia.GalsaViaComponents;
import com.galsavia.item.ArmorPiece;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.neoforged.neoforge.items.ItemStackHandler;

import org.jetbrains.annotations.NotNull;

/**
 * The player's eight worn armour pieces: a synced, persisted {@link ItemStackHandler}.
 * Slot index == {@link ArmorPiece} id.
 */
public class PieceHandler extends ItemStackHandler {
    /**
     * These values must equal the ArmorPiece ids, since slotFor(ArmorPiece) returns getId
     * directly.
     */
    public static final int TORSO = 0;
    public static final int SHOULDER_LEFT = 1;
    public static final int SHOULDER_RIGHT = 2;
    public static final int WAIST = 3;
    public static final int LEG_LEFT = 4;
    public static final int LEG_RIGHT = 5;
    public static final int BOOT_LEFT = 6;
    public static final int BOOT_RIGHT = 7;
    public static final int SLOTS = 8;
    public static final int HEAD_PART = 8;

    /** Syncs the whole handler as a fixed-count stack list. */
    public static final StreamCodec<RegistryFriendlyByteBuf, PieceHandler> STREAM_CODEC = StreamCodec.of(
            (buf, handler) -> {
                // The encoder writes exactly SLOTS stacks and the decoder reads the same count, so
                // the two loops must stay in step. The optional codec carries empty stacks too.
                for (int i = 0; i < SLOTS; i++) {
                    ItemStack.OPTIONAL_STREAM_CODEC.encode(buf, handler.getStackInSlot(i));
                }
            },
            buf -> {
                PieceHandler handler = new PieceHandler();
                for (int i = 0; i < SLOTS; i++) {
                    // Decoding fills the slots without firing onContentsChanged on the fresh
                    // handler.
                    handler.setStackInSlotNoTrigger(i, ItemStack.OPTIONAL_STREAM_CODEC.decode(buf));
                }
                return handler;
            }
    );

    public PieceHandler() {
        super(SLOTS);
    }

    /** Sets a slot without firing {@code onContentsChanged}. */
    private void setStackInSlotNoTrigger(int slot, ItemStack stack) {
        // An index outside 0 to SLOTS - 1 is rejected here before the list is touched.
        validateSlotIndex(slot);
        stacks.set(slot, stack);
    }

    @Override
    @NotNull
    public ItemStack insertItem(int slot, @NotNull ItemStack stack, boolean simulate) {
        // Returning the whole stack reports that nothing was inserted, while the slot stays
        // unchanged.
        if (!isItemValid(slot, stack)) {
            // Reject stacks that do not belong in this slot.
            return stack;
        }
        return super.insertItem(slot, stack, simulate);
    }

    @Override
    public boolean isItemValid(int slot, @NotNull ItemStack stack) {
        // Empty stacks are always accepted.
        return stack.isEmpty() || matchesSlot(slot, stack);
    }

    public static int slotFor(ArmorPiece piece) {
        return piece.getId();
    }

    /**
     * Whether the stack belongs in the slot: an elytra fits the torso, and a piece fits the slot
     * of its own kind.
     */
    public static boolean matchesSlot(int slot, ItemStack stack) {
        // Only the torso accepts an elytra. Any other slot needs a piece component whose id equals
        // the slot.
        if (slot == TORSO && stack.is(Items.ELYTRA)) {
            return true;
        }
        ArmorPiece piece = stack.get(GalsaViaComponents.PIECE);
        return piece != null && slot == slotFor(piece);
    }

    public static ArmorPiece getSlotByIndex(int slot) {
        return ArmorPiece.byId(slot);
    }
}
