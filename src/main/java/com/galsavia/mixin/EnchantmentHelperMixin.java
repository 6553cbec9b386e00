package com.galsavia.mixin;

import com.galsavia.data.PieceEquipment;
import com.galsavia.data.PieceHandler;
import com.galsavia.item.ArmorPiece;

import it.unimi.dsi.fastutil.objects.Object2IntMap;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.function.Predicate;

import net.minecraft.Util;
import net.minecraft.core.Holder;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.registries.Registries;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.EnchantedItemInUse;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentEffectComponents;
import net.minecraft.world.item.enchantment.EnchantmentHelper;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Lets worn per-limb pieces take part in enchantment effects the way vanilla armor does, on the
 * server side only:
 *
 * <ul>
 *   <li>The {@code @Inject} visits the enchantments of every worn piece after
 *       {@link EnchantmentHelper#runIterationOnEquipment} has visited the vanilla equipment.</li>
 *   <li>The {@code @Redirect} adds the matching worn pieces to the candidate pool of
 *       {@link EnchantmentHelper#getRandomItemWith} when the effect is
 *       {@link EnchantmentEffectComponents#REPAIR_WITH_XP}; every other lookup stays vanilla.</li>
 * </ul>
 */
@Mixin(EnchantmentHelper.class)
public abstract class EnchantmentHelperMixin {
    /**
     * At TAIL, vanilla's own slots have already been visited, so pieces are visited after vanilla
     * equipment.
     */
    @Inject(method = "runIterationOnEquipment", at = @At("TAIL"))
    private static void galsavia$iterateWornPieces(LivingEntity entity, EnchantmentHelper.EnchantmentInSlotVisitor visitor, CallbackInfo ci) {
        if (entity.level().isClientSide()) {
            return;
        }
        // Indices 0 to 7 cover every ArmorPiece. The bound has to match the number of pieces.
        for (int i = 0; i < PieceHandler.SLOTS; i++) {
            ItemStack stack = PieceEquipment.get(entity, i);
            if (stack.isEmpty()) {
                continue;
            }
            EquipmentSlot slot = galsavia$vanillaSlotFor(i);
            HolderLookup.RegistryLookup<Enchantment> lookup = entity.registryAccess().lookupOrThrow(Registries.ENCHANTMENT);
            for (Object2IntMap.Entry<Holder<Enchantment>> entry : stack.getAllEnchantments(lookup).entrySet()) {
                Holder<Enchantment> holder = entry.getKey();
                // Enchantments are checked against the piece's vanilla slot. A chest-only
                // enchantment therefore works on the torso and both shoulders.
                if (holder.value().matchingSlot(slot)) {
                    visitor.accept(holder, entry.getIntValue(), galsavia$inUse(stack, slot, entity, i));
                }
            }
        }
    }

    @SuppressWarnings("unchecked")
    @Redirect(
            method = "getRandomItemWith",
            at = @At(value = "INVOKE", target = "Lnet/minecraft/Util;getRandomSafe(Ljava/util/List;Lnet/minecraft/util/RandomSource;)Ljava/util/Optional;", ordinal = 0)
    )
    private static <T> Optional<T> galsavia$includeWornPieces(List<T> vanillaCandidates, RandomSource random,
            DataComponentType<?> effect, LivingEntity entity, Predicate<ItemStack> filter) {
        // Every other effect, and every client-side call, gets vanilla's result unchanged.
        if (!EnchantmentEffectComponents.REPAIR_WITH_XP.equals(effect) || entity.level().isClientSide()) {
            return Util.getRandomSafe(vanillaCandidates, random);
        }

        // The list is copied so vanilla's list is never modified. It is typed as Object because
        // the added entries are EnchantedItemInUse, not T.
        List<Object> pooled = new ArrayList<>(vanillaCandidates);
        HolderLookup.RegistryLookup<Enchantment> lookup = entity.registryAccess().lookupOrThrow(Registries.ENCHANTMENT);
        for (int i = 0; i < PieceHandler.SLOTS; i++) {
            ItemStack stack = PieceEquipment.get(entity, i);
            if (stack.isEmpty() || !filter.test(stack)) {
                continue;
            }
            EquipmentSlot slot = galsavia$vanillaSlotFor(i);
            for (Object2IntMap.Entry<Holder<Enchantment>> entry : stack.getAllEnchantments(lookup).entrySet()) {
                Holder<Enchantment> holder = entry.getKey();
                // One entry is added for each matching enchantment. A piece with two such
                // enchantments is therefore twice as likely to be picked.
                if (holder.value().effects().has(effect) && holder.value().matchingSlot(slot)) {
                    pooled.add(galsavia$inUse(stack, slot, entity, i));
                }
            }
        }
        // The unchecked cast relies on the vanilla candidates and the added entries being the same
        // element type.
        return (Optional<T>) (Optional<?>) Util.getRandomSafe(pooled, random);
    }

    /**
     * Wraps a worn piece. When it breaks, a player's piece slot is cleared and their attributes
     * refreshed before the break is reported to the entity.
     */
    private static EnchantedItemInUse galsavia$inUse(ItemStack stack, EquipmentSlot slot, LivingEntity entity, int partIndex) {
        return new EnchantedItemInUse(stack, slot, entity, item -> {
            // Only players have their piece slot cleared. Other entities just get the break
            // report.
            if (entity instanceof Player player) {
                PieceEquipment.set(player, partIndex, ItemStack.EMPTY);
                PieceEquipment.refreshAttributes(player);
            }
            entity.onEquippedItemBroken(item, slot);
        });
    }

    /** Which vanilla {@link EquipmentSlot} a piece index answers to, for {@code matchingSlot}. */
    private static EquipmentSlot galsavia$vanillaSlotFor(int partIndex) {
        // byId has to map every index from 0 to 7 to a piece. This mapping is the same as
        // PieceItem.getEquipmentSlot.
        return switch (ArmorPiece.byId(partIndex)) {
            case TORSO, SHOULDER_LEFT, SHOULDER_RIGHT -> EquipmentSlot.CHEST;
            case WAIST, LEG_LEFT, LEG_RIGHT -> EquipmentSlot.LEGS;
            case BOOT_LEFT, BOOT_RIGHT -> EquipmentSlot.FEET;
        };
    }
}
