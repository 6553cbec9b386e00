// Plain stand-in for EnchantmentHelper.
package net.minecraft.world.item.enchantment;

import it.unimi.dsi.fastutil.objects.*;
import net.minecraft.*;
import net.minecraft.core.*;
import net.minecraft.core.component.*;
import net.minecraft.server.level.*;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;

import java.util.*;
import java.util.function.*;

public class EnchantmentHelper {
    public static boolean has(ItemStack stack, DataComponentType<?> effect) {
        for (Object2IntMap.Entry<Holder<Enchantment>> entry : stack.getEnchantments().entrySet()) {
            if (entry.getKey().value().effects().has(effect)) return true;
        }
        return false;
    }

    public static float getDamageProtection(ServerLevel level, LivingEntity entity, DamageSource source) {
        float[] sum = {0};
        // Adds level times a fixed value with no conditions; Minecraft checks each protection
        // effect's conditions against the damage source, so fire or fall protection count only for
        // their damage.
        runIterationOnEquipment(entity, (enchantment, lvl, item) ->
                sum[0] += lvl * enchantment.value().effects().getOrDefault(EnchantmentEffectComponents.DAMAGE_PROTECTION, 0F));
        return sum[0];
    }

    public static void doPostAttackEffects(ServerLevel level, Entity target, DamageSource source) {
        if (!(target instanceof LivingEntity living) || !(source.getEntity() instanceof LivingEntity attacker)) return;
        runIterationOnEquipment(living, (enchantment, lvl, item) -> {
            Float damage = enchantment.value().effects().get(EnchantmentEffectComponents.POST_ATTACK);
            if (damage == null) return;
            // Always hits, for the effect value times the level; Minecraft's thorns fires on a
            // level-scaled chance with random damage.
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
