package com.galsavia.item;

import com.galsavia.ModTags;
import com.galsavia.data.PieceEquipment;
import com.galsavia.data.PieceHandler;

import java.util.List;

import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ItemStack;

/**
 * Splits vanilla armour into part pieces placed directly into the player's piece slots.
 * A piece whose slot is already taken is given to the player or dropped.
 */
public final class ArmorSplitter {
    private ArmorSplitter() {}

    /** Is this stack armour tagged as splittable? */
    public static boolean isSplittable(ItemStack stack) {
        return !stack.isEmpty() && stack.is(ModTags.SPLITTABLE_ARMOR);
    }

    /**
     * Split splittable vanilla armour {@code armor} into part pieces and place each into the
     * player's matching empty piece slot; the rest are given to the player or dropped. Plays
     * the material's equip sound once when anything was equipped. Server-side and
     * non-creative only.
     */
    public static void splitToPlayer(Player player, ItemStack armor) {
        // On the client, in creative, or for non-splittable input, nothing happens. PieceSlot.set
        // has already returned by then, so the stack is not placed anywhere.
        if (player.level().isClientSide() || player.isCreative() || !isSplittable(armor)) return;
        if (!(armor.getItem() instanceof ArmorItem vanilla)
                || ModItems.materialOf(vanilla) == null) return;
        List<ArmorPiece> pieces = ArmorPiece.splitFor(vanilla.getType());
        if (pieces.isEmpty()) return;

        boolean any = false;
        for (ArmorPiece piece : pieces) {
            ItemStack stack = ModItems.convertVanillaArmor(armor, piece);
            // Pieces without a registered item for this material are skipped silently.
            if (stack.isEmpty()) continue;

            int slot = PieceHandler.slotFor(piece);
            // A piece is equipped only into an empty slot with a non-negative index. An occupied
            // slot is never overwritten; the piece goes to the player instead.
            if (slot >= 0 && PieceEquipment.get(player).getStackInSlot(slot).isEmpty()) {
                // Equipping the torso releases any worn elytra.
                if (slot == PieceHandler.TORSO) PieceEquipment.releaseElytraFor(player);
                PieceEquipment.set(player, slot, stack);
                any = true;
            } else {
                PieceEquipment.giveOrDrop(player, stack);
            }
        }
        // Refresh attributes once for all equipped pieces.
        if (any) {
            PieceEquipment.refreshAttributes(player);
            // Play the material's equip sound once.
            PieceMaterial material = ModItems.materialOf(vanilla);
            if (material != null) {
                player.level().playSound(null, player,
                        material.getEquipSound().value(), SoundSource.PLAYERS, 1.0F, 1.0F);
            }
        }
    }
}
