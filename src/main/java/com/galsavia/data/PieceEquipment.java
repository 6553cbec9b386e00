package com.galsavia.data;

import com.galsavia.GalsaViaComponents;
import com.galsavia.item.ArmorPiece;
import com.galsavia.item.ModItems;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.stats.Stats;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.EnchantmentEffectComponents;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.attachment.AttachmentType;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

/**
 * Access to a living entity's worn pieces, and the attribute bookkeeping that lets the
 * eight pieces grant armour, toughness and knockback resistance via attribute modifiers.
 */
public final class PieceEquipment {
    private PieceEquipment() {
    }

    // -------------------------------------------------------------------------------------
    // Attachment
    // -------------------------------------------------------------------------------------

    public static final DeferredRegister<AttachmentType<?>> ATTACHMENTS =
            DeferredRegister.create(NeoForgeRegistries.ATTACHMENT_TYPES, "galsavia");

    /**
     * The handler is saved with the entity and sent whole to clients through
     * PieceHandler.STREAM_CODEC.
     */
    public static final DeferredHolder<AttachmentType<?>, AttachmentType<PieceHandler>> HANDLER =
            ATTACHMENTS.register("armor_pieces", () ->
                    AttachmentType.<PieceHandler>serializable(PieceHandler::new)
                            .sync(PieceHandler.STREAM_CODEC)
                            .build());

    public static PieceHandler get(LivingEntity entity) {
        return entity.getData(HANDLER);
    }

    /**
     * setData is called even though the handler was changed in place, so the change goes back
     * through the attachment. Callers that change armour should also call refreshAttributes.
     */
    public static void set(LivingEntity entity, int slot, ItemStack stack) {
        PieceHandler handler = get(entity);
        handler.setStackInSlot(slot, stack);
        entity.setData(HANDLER, handler);
    }

    public static ItemStack get(LivingEntity entity, int slot) {
        return get(entity).getStackInSlot(slot);
    }

    // -------------------------------------------------------------------------------------
    // Attributes
    // -------------------------------------------------------------------------------------

    private static final ResourceLocation ARMOR_MODIFIER =
            ResourceLocation.fromNamespaceAndPath("galsavia", "total_armor");
    private static final ResourceLocation TOUGHNESS_MODIFIER =
            ResourceLocation.fromNamespaceAndPath("galsavia", "total_toughness");
    private static final ResourceLocation KBR_MODIFIER =
            ResourceLocation.fromNamespaceAndPath("galsavia", "total_knockback");

    /**
     * Recomputes and reapplies the aggregate modifiers from every worn piece.
     */
    public static void refreshAttributes(Player player) {
        if (player == null || player.level() == null) return;

        double armor = 0;
        double toughness = 0;
        double kbr = 0;
        PieceHandler handler = get(player);
        // The eight slots are summed into one total per attribute. For example, pieces worth 2 and
        // 3 armour give a single modifier of 5, not two modifiers.
        for (int i = 0; i < PieceHandler.SLOTS; i++) {
            ItemStack stack = handler.getStackInSlot(i);
            if (stack.isEmpty()) continue;
            armor += ModItems.defenseOf(stack);
            toughness += ModItems.toughnessOf(stack);
            kbr += ModItems.knockbackResistanceOf(stack);
        }
        applyModifier(player, Attributes.ARMOR, ARMOR_MODIFIER, armor);
        applyModifier(player, Attributes.ARMOR_TOUGHNESS, TOUGHNESS_MODIFIER, toughness);
        applyModifier(player, Attributes.KNOCKBACK_RESISTANCE, KBR_MODIFIER, kbr);
    }

    private static void applyModifier(LivingEntity entity, Holder<Attribute> attribute,
                                      ResourceLocation id, double value) {
        AttributeInstance instance = entity.getAttribute(attribute);
        if (instance == null) return;
        // Removing by the fixed id first makes repeated refreshes replace the modifier instead of
        // stacking it. A total of 0 or less leaves no modifier at all.
        instance.removeModifier(id);
        if (value > 0) {
            instance.addPermanentModifier(new AttributeModifier(id, value, AttributeModifier.Operation.ADD_VALUE));
        }
    }

    // -------------------------------------------------------------------------------------
    // Equip / unequip helpers
    // -------------------------------------------------------------------------------------

    /** True unless an armour-change-preventing enchantment (binding curse) forbids taking the stack off; creative is exempt. */
    public static boolean mayTakeOff(Player player, ItemStack stack) {
        // An empty stack has no enchantments, so an empty slot may always be "taken off".
        return player.isCreative() || !EnchantmentHelper.has(stack, EnchantmentEffectComponents.PREVENT_ARMOR_CHANGE);
    }

    /**
     * Equips the stack held in {@code hand} into its piece slot and returns what was worn there.
     *
     * @param hand           the hand holding the stack to equip
     * @param equipmentSlot  the vanilla slot the player must be able to use
     * @param equipSound     the sound to play on a successful equip
     * @return pass if the stack cannot be equipped, fail if the same stack is already worn or the
     * worn stack may not be taken off, otherwise success holding the previously worn stack
     */
    public static InteractionResultHolder<ItemStack> equipFromHand(
            Level level, Player player, InteractionHand hand, Item item,
            EquipmentSlot equipmentSlot, SoundEvent equipSound) {
        ItemStack held = player.getItemInHand(hand);
        if (!player.canUseSlot(equipmentSlot)) {
            return InteractionResultHolder.pass(held);
        }
        int target = slotFor(player, held);
        if (target < 0) {
            return InteractionResultHolder.pass(held);
        }

        // An empty torso slot may still be covered by an elytra in the vanilla chest slot.
        boolean torso = target == PieceHandler.TORSO;
        // An elytra in the vanilla chest slot is treated as the current torso stack only while the
        // torso piece slot is empty.
        ItemStack current = torso && get(player, target).isEmpty() ? getEquippedElytra(player)
                : get(player, target);
        // Equipping a stack identical to the one worn fails and changes nothing.
        if (ItemStack.matches(held, current)) {
            return InteractionResultHolder.fail(held);
        }
        if (!mayTakeOff(player, current)) {
            return InteractionResultHolder.fail(held);
        }
        // The client reports success without touching any state. The swap happens only on the
        // server.
        if (level.isClientSide()) {
            return InteractionResultHolder.sidedSuccess(held, true);
        }

        player.awardStat(Stats.ITEM_USED.get(item));
        // The held stack is emptied. The caller puts the returned result, the previously worn
        // stack, into the hand.
        ItemStack toEquip = held.copyAndClear();
        ItemStack result = current.isEmpty() ? ItemStack.EMPTY : current.copyAndClear();
        // The chest slot is cleared only when its elytra was copied into result, so nothing is
        // lost.
        if (torso && result.is(Items.ELYTRA)) {
            setEquippedElytra(player, ItemStack.EMPTY);
        }
        set(player, target, toEquip);
        // This must follow the set, or the modifiers would reflect the old piece.
        refreshAttributes(player);
        // A null player plays the sound to every nearby listener, including the wearer.
        level.playSound(null, player, equipSound, SoundSource.PLAYERS, 1.0F, 1.0F);
        return InteractionResultHolder.sidedSuccess(result, false);
    }

    // -------------------------------------------------------------------------------------
    // Elytra in the torso slot
    //
    // A worn elytra stays in the vanilla CHEST slot and counts as occupying the torso.
    // -------------------------------------------------------------------------------------

    /** The worn elytra, if the chest slot holds one — otherwise {@link ItemStack#EMPTY}. */
    public static ItemStack getEquippedElytra(LivingEntity entity) {
        ItemStack chest = entity.getItemBySlot(EquipmentSlot.CHEST);
        return chest.is(Items.ELYTRA) ? chest : ItemStack.EMPTY;
    }

    /** Sets the vanilla chest slot. */
    public static void setEquippedElytra(LivingEntity entity, ItemStack stack) {
        entity.setItemSlot(EquipmentSlot.CHEST, stack);
    }

    /** Gives the stack to the player, dropping it if it does not fit. Does nothing on the client. */
    public static void giveOrDrop(Player player, ItemStack stack) {
        if (stack.isEmpty() || player.level().isClientSide()) {
            return;
        }
        var inventory = player.getInventory();
        int hotbar = EquipmentSlot.MAINHAND.getIndex();
        // First try the first empty main-inventory slot past the hotbar (9-35).
        for (int i = 0; i < inventory.items.size(); i++) {
            int slot = i;
            if (i >= Inventory.getSelectionSize()) {
                if (i < Inventory.getSelectionSize() + hotbar) {
                    slot = i - Inventory.getSelectionSize();
                }
                if (inventory.getItem(slot).isEmpty()) {
                    inventory.setItem(slot, stack);
                    return;
                }
            }
        }
        // If the stack does not fit, whatever add leaves in it is dropped at the player.
        if (!inventory.add(stack)) {
            player.drop(stack, false);
        }
    }

    /** Takes a worn elytra out of the chest slot and gives it to the player. */
    public static void releaseElytraFor(Player player) {
        ItemStack elytra = getEquippedElytra(player);
        if (elytra.isEmpty()) {
            return;
        }
        setEquippedElytra(player, ItemStack.EMPTY);
        // The chest slot is cleared before the elytra is handed over, so it is never in two
        // places.
        giveOrDrop(player, elytra);
    }

    /** True if neither a torso piece nor an elytra is worn. */
    public static boolean torsoFree(Player player) {
        return get(player).getStackInSlot(PieceHandler.TORSO).isEmpty()
                && getEquippedElytra(player).isEmpty();
    }

    // -------------------------------------------------------------------------------------
    // Slot helpers
    // -------------------------------------------------------------------------------------

    /**
     * The piece slot a stack belongs in, or -1 if it is neither a piece nor an elytra. A stack
     * describes itself ({@link GalsaViaComponents#PIECE}), so the material
     * plays no part. An elytra maps to the torso.
     */
    public static int slotFor(Player player, ItemStack stack) {
        // The elytra is checked before the piece component and always maps to the torso.
        if (stack.is(Items.ELYTRA)) {
            return PieceHandler.TORSO;
        }
        ArmorPiece piece = stack.get(GalsaViaComponents.PIECE);
        return piece == null ? -1 : PieceHandler.slotFor(piece);
    }

    /**
     * The free slot a stack can be put into, or -1. Unlike {@link #slotFor}, an occupied slot
     * yields -1, and the torso counts as occupied while an elytra is worn.
     */
    public static int findTargetSlot(Player player, ItemStack stack) {
        int slot = slotFor(player, stack);
        // Unlike slotFor, an occupied slot also yields -1.
        if (slot < 0 || !get(player).getStackInSlot(slot).isEmpty()) {
            return -1;
        }
        if (slot == PieceHandler.TORSO && !getEquippedElytra(player).isEmpty()) {
            return -1;
        }
        return slot;
    }
}
