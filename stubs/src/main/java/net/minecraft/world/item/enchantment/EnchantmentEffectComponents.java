// Plain stand-in for net.minecraft.world.item.enchantment.EnchantmentEffectComponents: the effects enchantments carry, with a per-level amount where one is needed.
package net.minecraft.world.item.enchantment;

import net.minecraft.core.component.DataComponentType;

public final class EnchantmentEffectComponents {
    private EnchantmentEffectComponents() {}

    public static final DataComponentType<Boolean> PREVENT_ARMOR_CHANGE = DataComponentType.<Boolean>builder().build();
    public static final DataComponentType<Boolean> PREVENT_EQUIPMENT_DROP = DataComponentType.<Boolean>builder().build();
    /** Durability repaired per experience point. */
    public static final DataComponentType<Float> REPAIR_WITH_XP = DataComponentType.<Float>builder().build();
    /** Protection added per level. */
    public static final DataComponentType<Float> DAMAGE_PROTECTION = DataComponentType.<Float>builder().build();
    /** Damage dealt back to an attacker per level (thorns); the item it is on takes 2 durability. */
    public static final DataComponentType<Float> POST_ATTACK = DataComponentType.<Float>builder().build();
}
