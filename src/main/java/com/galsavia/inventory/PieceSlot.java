package com.galsavia.inventory;

import com.mojang.datafixers.util.Pair;
import com.galsavia.data.PieceEquipment;
import com.galsavia.data.PieceHandler;
import com.galsavia.item.ArmorSplitter;

import javax.annotation.Nullable;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.Container;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.InventoryMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.EnchantmentEffectComponents;
import net.minecraft.world.item.enchantment.EnchantmentHelper;

/**
 * A slot backed by a single armour part in {@link PieceEquipment} rather than by its container.
 * Empty parts show an empty-armour-slot hint sprite supplied via {@link #getNoItemIcon()}.
 */
public class PieceSlot extends Slot {
    /**
     * The Slot index is 64 plus the part index, so parts 0..8 take slot indices 64..72. The
     * container never stores the part itself.
     */
    public static final int CONTAINER_SLOT_OFFSET = 64;

    private final Player player;
    private final int partIndex;
    @Nullable private final ResourceLocation emptyIcon;

    public PieceSlot(Container container, Player player, int partIndex, int x, int y,
            @Nullable ResourceLocation emptyIcon) {
        super(container, CONTAINER_SLOT_OFFSET + partIndex, x, y);
        this.player = player;
        this.partIndex = partIndex;
        this.emptyIcon = emptyIcon;
    }

    public int getPartIndex() { return partIndex; }

    /** Head is backed by the vanilla helmet inventory slot, not {@link PieceEquipment}. */
    private boolean isHead() { return partIndex == PieceHandler.HEAD_PART; }

    /** Torso also holds an equipped elytra. */
    private boolean isTorso() { return partIndex == PieceHandler.TORSO; }

    /** The player this part belongs to. */
    public Player getPieceOwner() { return player; }

    /** The vanilla equipment slot this piece's contents map onto, for {@code onEquipItem}. */
    private EquipmentSlot equipmentSlotFor() {
        if (isHead()) return EquipmentSlot.HEAD;
        return switch (partIndex) {
            case 0, 1, 2 -> EquipmentSlot.CHEST;
            case 3, 4, 5 -> EquipmentSlot.LEGS;
            case 6, 7 -> EquipmentSlot.FEET;
            default -> EquipmentSlot.CHEST;
        };
    }

    @Override
    public ItemStack getItem() {
        // Inventory index 39 is the vanilla head armour slot, so the head part reads and writes
        // the player's helmet.
        if (isHead()) return player.getInventory().getItem(39);
        // The torso shows a worn elytra in preference to the torso piece.
        if (isTorso()) {
            ItemStack elytra = PieceEquipment.getEquippedElytra(player);
            if (!elytra.isEmpty()) return elytra;
        }
        return PieceEquipment.get(player, partIndex);
    }

    @Override
    public boolean hasItem() {
        return !this.getItem().isEmpty();
    }

    @Override
    public void set(ItemStack stack) {
        // Splittable armour is split into the player's piece slots instead of occupying this slot.
        if (!stack.isEmpty() && ArmorSplitter.isSplittable(stack)) {
            ArmorSplitter.splitToPlayer(player, stack);
            return;
        }
        // Captured before writing, so it can be returned to the player afterwards if nothing else
        // holds it.
        ItemStack before = this.getItem();
        if (isHead()) {
            player.getInventory().setItem(39, stack.copy());
        } else if (isTorso()) {
            // This is the torso occupant that is not currently shown: the torso piece if an elytra
            // was shown, otherwise the elytra. Each write below clears it, so it must be recycled
            // too.
            ItemStack other = !before.isEmpty() && before.is(Items.ELYTRA) ? PieceEquipment.get(player, PieceHandler.TORSO)
                    : PieceEquipment.getEquippedElytra(player);
            if (stack.is(Items.ELYTRA)) {
                PieceEquipment.set(player, partIndex, ItemStack.EMPTY);
                PieceEquipment.setEquippedElytra(player, stack.copy());
            } else {
                PieceEquipment.set(player, partIndex, stack.copy());
                PieceEquipment.setEquippedElytra(player, ItemStack.EMPTY);
            }
            recycleIfStranded(player, other);
        } else {
            PieceEquipment.set(player, partIndex, stack.copy());
        }
        // Give the displaced stack back if nothing else holds it anymore.
        recycleIfStranded(player, before);
        PieceEquipment.refreshAttributes(player);
        // Let vanilla react to the equipment change.
        player.onEquipItem(this.equipmentSlotFor(), before, stack);
    }

    /**
     * Return {@code stack} to the player if no inventory slot or cursor still refers to it.
     * Does nothing on the client or for a creative player.
     */
    private static void recycleIfStranded(Player player, ItemStack stack) {
        // The identity check stops a stack already moved to the inventory or the cursor from being
        // given twice.
        if (stack.isEmpty() || somethingHolds(player, stack)) return;
        // Only the server gives or drops items, and never to a creative player: the server cannot
        // see a creative client's cursor, and that client sends its own slot packet for the stack.
        if (player.level().isClientSide() || player.isCreative()) return;
        PieceEquipment.giveOrDrop(player, stack);
    }

    /**
     * Is {@code stack} still referenced by the player's inventory or a carried cursor?
     * Compared by identity.
     */
    private static boolean somethingHolds(Player player, ItemStack stack) {
        Inventory inv = player.getInventory();
        for (int i = 0; i < inv.getContainerSize(); i++) {
            if (inv.getItem(i) == stack) return true;
        }
        return cursorHolds(player, stack);
    }

    private static boolean cursorHolds(Player player, ItemStack stack) {
        AbstractContainerMenu open = player.containerMenu;
        // The open menu's carried stack can differ from the player's own inventory menu's carried
        // stack, so both are checked.
        if (open != null && open.getCarried() == stack) return true;
        // Also the cursor of the player's own inventory menu.
        return player.inventoryMenu.getCarried() == stack;
    }

    /**
     * Storage lives in PieceEquipment, so there is nothing to mark dirty on the container.
     */
    @Override
    public void setChanged() { }

    /**
     * Each part holds exactly one item.
     */
    @Override
    public int getMaxStackSize() { return 1; }

    @Override
    public boolean mayPlace(ItemStack stack) {
        if (stack.isEmpty()) return true;          // always allow un-equipping a part
        // The head takes anything wearable on the head, plus splittable armour while empty, which
        // set() splits.
        if (isHead()) {
            return stack.canEquip(EquipmentSlot.HEAD, player) || ArmorSplitter.isSplittable(stack) && !hasItem();
        }
        // Elytra go into the torso when they can be worn on the chest.
        if (isTorso() && stack.is(Items.ELYTRA)) {
            return stack.canEquip(EquipmentSlot.CHEST, player);
        }
        if (ArmorSplitter.isSplittable(stack)) return !hasItem();  // split-family armour, while empty
        return PieceHandler.matchesSlot(partIndex, stack);
    }

    @Override
    public boolean mayPickup(Player player) {
        ItemStack stack = this.getItem();
        // A non-empty part whose item has the prevent-armour-change enchantment effect cannot be
        // taken outside creative. Otherwise vanilla rules apply.
        return (stack.isEmpty() || player.isCreative()
                || !EnchantmentHelper.has(stack, EnchantmentEffectComponents.PREVENT_ARMOR_CHANGE))
                && super.mayPickup(player);
    }

    @Override
    public ItemStack remove(int amount) {
        ItemStack stack = this.getItem();
        if (stack.isEmpty()) return ItemStack.EMPTY;
        // split() shrinks the stored stack in place. It is then written back through set() so
        // PieceEquipment, recycling and attributes stay in step.
        ItemStack result = stack.split(amount);
        this.set(stack.isEmpty() ? ItemStack.EMPTY : stack);
        return result;
    }

    @Override
    public void onTake(Player player, ItemStack stack) {
        // Recompute the armour attributes after a piece is taken.
        PieceEquipment.refreshAttributes(player);
    }

    @Override
    public Pair<ResourceLocation, ResourceLocation> getNoItemIcon() {
        // Hint sprites are looked up on the block atlas.
        return (emptyIcon != null) ? Pair.of(InventoryMenu.BLOCK_ATLAS, emptyIcon)
                : super.getNoItemIcon();
    }
}
