/*
 * Game-bus handlers that keep per-limb armour pieces working even though they sit outside the
 * vanilla equipment slots. Pieces live in a PieceHandler reached through PieceEquipment. The
 * handlers reapply piece attribute modifiers on login, respawn and clone, copy pieces across death
 * with keepInventory, and add them to death drops. They also let players take pieces off armour
 * stands or put them on, and wear pieces down when the player is damaged. A reload listener
 * applies SplitRecipeOverrider to the recipe manager, and dropped armour may be swapped for a
 * random piece.
 */
package com.galsavia;

import com.galsavia.data.PieceEquipment;
import com.galsavia.data.PieceHandler;
import com.galsavia.item.ModItems;
import com.galsavia.recipe.SplitRecipeOverrider;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.server.packs.resources.SimplePreparableReloadListener;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.util.RandomSource;
import net.minecraft.util.profiling.ProfilerFiller;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.decoration.ArmorStand;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.item.enchantment.EnchantmentEffectComponents;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.GameRules;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.event.AddReloadListenerEvent;
import net.neoforged.neoforge.event.entity.EntityJoinLevelEvent;
import net.neoforged.neoforge.event.entity.EntityLeaveLevelEvent;
import net.neoforged.neoforge.event.entity.living.LivingDamageEvent;
import net.neoforged.neoforge.event.entity.living.LivingDropsEvent;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;

import org.jetbrains.annotations.Nullable;

public final class ModEvents {
    private ModEvents() {}

    // ------------------------------------------------------------------------------------------
    // Recipes
    // ------------------------------------------------------------------------------------------

    /** Applies {@link SplitRecipeOverrider} to the recipe manager after each reload. */
    @SubscribeEvent
    public static void onAddReloadListener(AddReloadListenerEvent event) {
        // Captured here so the anonymous listener can apply the overrides to this reload's recipe
        // manager.
        RecipeManager recipes = event.getServerResources().getRecipeManager();
        event.addListener(new SimplePreparableReloadListener<Void>() {
            @Override
            protected @Nullable Void prepare(ResourceManager resourceManager, ProfilerFiller profiler) {
                // Nothing is prepared in the background step; all the work happens in apply, which
                // runs on the game thread.
                return null;
            }

            @Override
            protected void apply(Void prepared, ResourceManager resourceManager, ProfilerFiller profiler) {
                SplitRecipeOverrider.apply(recipes);
            }
        });
    }

    // ------------------------------------------------------------------------------------------
    // Player equipment lifecycle
    // ------------------------------------------------------------------------------------------

    @SubscribeEvent
    public static void onPlayerLoggedIn(PlayerEvent.PlayerLoggedInEvent event) {
        Player player = event.getEntity();
        // Client-side logins are skipped, so attributes only change on the server.
        if (player == null || player.level().isClientSide()) return;
        // Pieces are not in the vanilla equipment slots, so their attribute modifiers are reapplied here.
        PieceEquipment.refreshAttributes(player);
    }

    @SubscribeEvent
    public static void onPlayerRespawn(PlayerEvent.PlayerRespawnEvent event) {
        Player player = event.getEntity();
        if (player == null || player.level().isClientSide()) return;

        // The respawned entity needs the piece modifiers applied again, whether or not
        // onPlayerClone copied any pieces.
        PieceEquipment.refreshAttributes(player);
    }

    /**
     * Copies the pieces to the respawned player after a death with keepInventory on.
     */
    @SubscribeEvent
    public static void onPlayerClone(PlayerEvent.Clone event) {
        Player newPlayer = event.getEntity();
        if (newPlayer == null || newPlayer.level().isClientSide()) return;

        // Only a death with keepInventory copies pieces. A clone that is not a death (isWasDeath
        // false) copies nothing in this handler.
        if (event.isWasDeath() && keepsInventory(newPlayer)) {
            Player oldPlayer = event.getOriginal();
            PieceHandler old = PieceEquipment.get(oldPlayer);
            for (int i = 0; i < PieceHandler.SLOTS; i++) {
                ItemStack stack = old.getStackInSlot(i);
                if (!stack.isEmpty()) {
                    // Copies are stored, so the old and new players never share a mutable
                    // ItemStack. Empty old slots leave the new player's slot unchanged.
                    PieceEquipment.set(newPlayer, i, stack.copy());
                }
            }
            PieceEquipment.refreshAttributes(newPlayer);
        }
    }

    /**
     * Players and armour stands hold their pieces outside the vanilla equipment slots, so the pieces are added to
     * the drops here. Players keep them with keepInventory; pieces with the prevent-equipment-drop effect are
     * removed without dropping.
     */
    @SubscribeEvent
    public static void onLivingDrops(LivingDropsEvent event) {
        LivingEntity entity = event.getEntity();
        if (entity.level().isClientSide()) return;

        // Armour stands drop their pieces whatever keepInventory says, and takeAll adds them
        // straight into the event's drop list.
        if (entity instanceof ArmorStand stand) {
            ArmorStandPieces.takeAll(stand, event.getDrops());
            return;
        }
        if (entity instanceof Player player) {
            // With keepInventory the pieces stay in the handler, where onPlayerClone can copy
            // them.
            if (keepsInventory(player)) return;
            PieceHandler handler = PieceEquipment.get(player);
            for (int i = 0; i < PieceHandler.SLOTS; i++) {
                ItemStack stack = handler.getStackInSlot(i);
                if (stack.isEmpty()) continue;
                if (!EnchantmentHelper.has(stack, EnchantmentEffectComponents.PREVENT_EQUIPMENT_DROP)) {
                    // A copy is dropped because the slot is cleared just below.
                    ItemEntity drop = new ItemEntity(player.level(), player.getX(), player.getY(), player.getZ(), stack.copy());
                    drop.setDefaultPickUpDelay();
                    event.getDrops().add(drop);
                }
                // Every non-empty slot is emptied whether or not it dropped, so
                // prevent-equipment-drop pieces are lost.
                PieceEquipment.set(player, i, ItemStack.EMPTY);
            }
        }
    }

    // ------------------------------------------------------------------------------------------
    // Drop replacement: swaps dropped vanilla armor for a random galsavia piece
    // ------------------------------------------------------------------------------------------

    @SubscribeEvent
    public static void replaceArmorDrops(LivingDropsEvent event) {
        LivingEntity entity = event.getEntity();
        if (entity.level().isClientSide()) return;
        RandomSource random = entity.getRandom();
        for (ItemEntity drop : event.getDrops()) {
            ItemStack original = drop.getItem();
            ItemStack replaced = ModItems.replaceWithRandomPiece(original, random);
            // Only drops for which replaceWithRandomPiece returned a different instance are
            // written back.
            if (replaced != original) {
                drop.setItem(replaced);
            }
        }
    }

    // ------------------------------------------------------------------------------------------
    // Armour stands
    // ------------------------------------------------------------------------------------------

    /**
     * Takes a piece off an armour stand with an empty hand, or puts a held piece on it (swapping with what is
     * there). Anything else is left to vanilla.
     */
    @SubscribeEvent
    public static void onArmorStandInteract(PlayerInteractEvent.EntityInteractSpecific event) {
        if (!(event.getTarget() instanceof ArmorStand stand)) return;
        // Marker stands are left to vanilla, matching slotAt returning -1 for them.
        if (stand.isMarker()) return;
        Player player = event.getEntity();
        if (player == null || player.isSpectator()) return;

        // Decided on both sides, mutated on the server only.
        boolean client = stand.level().isClientSide();
        InteractionHand hand = event.getHand();
        ItemStack held = player.getItemInHand(hand);

        // With an empty hand, the occupied piece under the cursor is taken off, found from the hit
        // point in the stand's local space.
        if (held.isEmpty()) {
            int slot = ArmorStandPieces.slotAt(stand, event.getLocalPos());
            if (slot < 0) return;

            // The client still cancels below, so vanilla does not also act on the click, while
            // only the server moves the stack.
            if (!client) {
                ItemStack piece = PieceEquipment.get(stand).getStackInSlot(slot);
                PieceEquipment.set(stand, slot, ItemStack.EMPTY);
                // The whole piece goes into the empty hand after the stand's slot has been
                // cleared.
                player.setItemInHand(hand, piece);
            }
            cancelInteract(event, client);
            return;
        }

        int slot = ArmorStandPieces.pieceSlot(held);
        // Held items that are not pieces (pieceSlot -1) fall through to vanilla handling.
        if (slot < 0) return;

        if (!client) {
            PieceHandler handler = PieceEquipment.get(stand);
            // With infinite materials, placing into an empty slot puts a single copy on the stand
            // and leaves the held stack untouched.
            if (player.hasInfiniteMaterials() && handler.getStackInSlot(slot).isEmpty()) {
                PieceEquipment.set(stand, slot, held.copyWithCount(1));
            } else {
                // Otherwise the two swap: the whole held stack goes on the stand, and the previous
                // piece, possibly empty, goes to the hand.
                ItemStack current = handler.getStackInSlot(slot);
                PieceEquipment.set(stand, slot, held);
                player.setItemInHand(hand, current);
            }
        }
        cancelInteract(event, client);
    }

    /** Cancels the interaction so vanilla's armour stand handling does not run. */
    private static void cancelInteract(PlayerInteractEvent.EntityInteractSpecific event, boolean client) {
        // CONSUME on the client and SUCCESS on the server is the result reported for the cancelled
        // interaction.
        event.setCancellationResult(client ? InteractionResult.CONSUME : InteractionResult.SUCCESS);
        event.setCanceled(true);
    }

    /**
     * Moves pieces out of an armour stand's vanilla equipment slots as it joins a server level.
     */
    @SubscribeEvent
    public static void onEntityJoinLevel(EntityJoinLevelEvent event) {
        // Migration runs on the server each time a stand joins a level, re-checking its vanilla
        // chest, legs and feet slots.
        if (event.getLevel().isClientSide()) return;
        if (event.getEntity() instanceof ArmorStand stand) {
            ArmorStandPieces.migrate(stand);
        }
    }

    @SubscribeEvent
    public static void onEntityLeaveLevel(EntityLeaveLevelEvent event) {
        if (event.getLevel().isClientSide()) return;
        if (event.getEntity() instanceof ArmorStand stand) {
            // Only stands that were killed drop their pieces.
            if (stand.getRemovalReason() != Entity.RemovalReason.KILLED) return;
            ArmorStandPieces.dropOnRemoval(stand);
        }
    }

    // ------------------------------------------------------------------------------------------
    // Piece durability
    // ------------------------------------------------------------------------------------------

    @SubscribeEvent
    public static void onLivingDamage(LivingDamageEvent.Post event) {
        LivingEntity entity = event.getEntity();
        if (!(entity instanceof Player player) || entity.level().isClientSide()) return;

        float amount = event.getOriginalDamage();
        // Zero or negative damage wears nothing.
        if (amount <= 0f) return;

        DamageSource source = event.getSource();
        // Armour-bypassing damage leaves pieces untouched, as it does vanilla armour.
        if (source.is(DamageTypeTags.BYPASSES_ARMOR)) return;

        // Truncated to int with a floor of 1, e.g. 0.4 wears 1 point and 3.7 wears 3.
        damageWornPieces(player, source, (int) Math.max(1f, amount));
    }

    private static void damageWornPieces(Player player, DamageSource source, int amount) {
        PieceHandler handler = PieceEquipment.get(player);

        // Collect the pieces that can be hurt by this source, then damage one of them at random.
        List<Integer> worn = new ArrayList<>();
        // Only one piece takes wear per hit, chosen among the pieces this source can hurt.
        for (int i = 0; i < PieceHandler.SLOTS; i++) {
            ItemStack stack = handler.getStackInSlot(i);
            if (!stack.isEmpty() && stack.canBeHurtBy(source)) {
                worn.add(i);
            }
        }
        if (worn.isEmpty()) return;

        // worn holds slot numbers, so index is a slot, e.g. worn [1, 4] with nextInt giving 1
        // picks slot 4.
        int index = worn.get(player.getRandom().nextInt(worn.size()));
        ItemStack stack = handler.getStackInSlot(index);

        // On a break, the slot is emptied and the break sound is played with no excluded player,
        // so the wearer hears it too.
        stack.hurtAndBreak(amount, (ServerLevel) player.level(), player, broken -> {
            PieceEquipment.set(player, index, ItemStack.EMPTY);
            player.level().playSound(null, player, SoundEvents.ITEM_BREAK, SoundSource.PLAYERS, 1f, 1f);
        });

        // hurtAndBreak changes the stack in place. After a break it is empty and the callback has
        // already cleared the slot, so nothing is written back.
        if (!stack.isEmpty()) {
            // Write the damaged stack back.
            PieceEquipment.set(player, index, stack);
        }

        // Refreshed after every hit, since wear or a break can change the modifiers in force.
        PieceEquipment.refreshAttributes(player);
    }

    private static boolean keepsInventory(Player player) {
        return player.level().getGameRules().getBoolean(GameRules.RULE_KEEPINVENTORY);
    }
}
