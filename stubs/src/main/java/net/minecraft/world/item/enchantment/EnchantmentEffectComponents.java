// Plain stand-in for EnchantmentEffectComponents.
package net.minecraft.world.item.enchantment;

import net.minecraft.core.component.*;

public final class EnchantmentEffectComponents {
    private EnchantmentEffectComponents() {}

    /**
     * Boolean and Float here; Minecraft uses Unit and conditional-effect lists.
     */
    public static final DataComponentType<Boolean> PREVENT_ARMOR_CHANGE = DataComponentType.<Boolean>builder().build();
    public static final DataComponentType<Boolean> PREVENT_EQUIPMENT_DROP = DataComponentType.<Boolean>builder().build();
    public static final DataComponentType<Float> REPAIR_WITH_XP = DataComponentType.<Float>builder().build();
    public static final DataComponentType<Float> DAMAGE_PROTECTION = DataComponentType.<Float>builder().build();
    public static final DataComponentType<Float> POST_ATTACK = DataComponentType.<Float>builder().build();
}
