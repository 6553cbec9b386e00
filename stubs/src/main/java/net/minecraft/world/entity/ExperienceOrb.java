// Plain stand-in for ExperienceOrb.
package net.minecraft.world.entity;

import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.enchantment.*;
import net.minecraft.world.level.*;

public class ExperienceOrb extends Entity {
    private int value;

    public ExperienceOrb(EntityType<? extends ExperienceOrb> type, Level level) {
        super(type, level);
    }

    public ExperienceOrb(Level level, double x, double y, double z, int value) {
        this(EntityType.EXPERIENCE_ORB, level);
        setPos(x, y, z);
        this.value = value;
    }

    public void playerTouch(Player player) {
        if (level().isClientSide()) return;
        EnchantmentHelper.getRandomItemWith(EnchantmentEffectComponents.REPAIR_WITH_XP, player, ItemStack::isDamaged)
                .ifPresent(this::repair);
        // Unlike the game, the orb gives the player no leftover experience and ignores any pickup
        // delay before being discarded.
        discard();
    }

    private void repair(EnchantedItemInUse item) {
        ItemStack stack = item.itemStack();
        float perXp = 0;
        for (var entry : stack.getEnchantments().entrySet()) {
            perXp = Math.max(perXp, entry.getKey().value().effects().getOrDefault(EnchantmentEffectComponents.REPAIR_WITH_XP, 0F));
        }
        int repaired = Math.min((int) (value * perXp), stack.getDamageValue());
        stack.setDamageValue(stack.getDamageValue() - repaired);
        value -= (int) Math.ceil(repaired / Math.max(perXp, 1F));
    }
}
