// Plain stand-in for net.minecraft.world.item.enchantment.EnchantmentHelper: effect lookups over stacks and worn equipment.
package net.minecraft.world.item.enchantment;

import it.unimi.dsi.fastutil.objects.Object2IntMap;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.function.Predicate;

import net.minecraft.Util;
import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

public class EnchantmentHelper {
    public static boolean has(ItemStack stack, DataComponentType<?> effect) {
        for (Object2IntMap.Entry<Holder<Enchantment>> entry : stack.getEnchantments().entrySet()) {
            if (entry.getKey().value().effects().has(effect)) return true;
        }
        return false;
    }

    /** The protection of every worn enchantment against a hit. */
    public static float getDamageProtection(ServerLevel level, LivingEntity entity, DamageSource source) {
        float[] sum = {0};
        runIterationOnEquipment(entity, (enchantment, lvl, item) ->
                sum[0] += lvl * enchantment.value().effects().getOrDefault(EnchantmentEffectComponents.DAMAGE_PROTECTION, 0F));
        return sum[0];
    }

    /** After a hit: worn thorns hurt the attacker and wear the item they are on. */
    public static void doPostAttackEffects(ServerLevel level, Entity target, DamageSource source) {
        if (!(target instanceof LivingEntity living) || !(source.getEntity() instanceof LivingEntity attacker)) return;
        runIterationOnEquipment(living, (enchantment, lvl, item) -> {
            Float damage = enchantment.value().effects().get(EnchantmentEffectComponents.POST_ATTACK);
            if (damage == null) return;
            attacker.hurt(level.damageSources().thorns(living), damage * lvl);
            item.itemStack().hurtAndBreak(2, level, item.owner(), item.onBreak());
        });
    }

    private static void runIterationOnEquipment(LivingEntity entity, EnchantmentInSlotVisitor visitor) {
        for (EquipmentSlot slot : EquipmentSlot.values()) {
            ItemStack stack = entity.getItemBySlot(slot);
            for (Object2IntMap.Entry<Holder<Enchantment>> entry : stack.getEnchantments().entrySet()) {
                if (entry.getKey().value().matchingSlot(slot)) {
                    visitor.accept(entry.getKey(), entry.getIntValue(), new EnchantedItemInUse(stack, slot, entity));
                }
            }
        }
    }

    /** A random worn item that passes the filter and has an enchantment with the effect. */
    public static Optional<EnchantedItemInUse> getRandomItemWith(DataComponentType<?> effect, LivingEntity entity, Predicate<ItemStack> filter) {
        List<EnchantedItemInUse> candidates = new ArrayList<>();
        for (EquipmentSlot slot : EquipmentSlot.values()) {
            ItemStack stack = entity.getItemBySlot(slot);
            if (!filter.test(stack)) continue;
            for (Object2IntMap.Entry<Holder<Enchantment>> entry : stack.getEnchantments().entrySet()) {
                Enchantment enchantment = entry.getKey().value();
                if (enchantment.effects().has(effect) && enchantment.matchingSlot(slot)) {
                    candidates.add(new EnchantedItemInUse(stack, slot, entity));
                }
            }
        }
        return Util.getRandomSafe(candidates, entity.getRandom());
    }

    public interface EnchantmentInSlotVisitor {
        void accept(Holder<Enchantment> enchantment, int level, EnchantedItemInUse item);
    }
}
