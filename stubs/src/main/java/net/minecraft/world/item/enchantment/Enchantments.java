// Plain stand-in for Enchantments.
package net.minecraft.world.item.enchantment;

import net.minecraft.core.component.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.world.entity.*;

import java.util.*;

public final class Enchantments {
    private Enchantments() {}

    public static final ResourceKey<Enchantment> BINDING_CURSE = register("binding_curse", 1, EquipmentSlotGroup.ARMOR, EnchantmentEffectComponents.PREVENT_ARMOR_CHANGE, true);
    public static final ResourceKey<Enchantment> VANISHING_CURSE = register("vanishing_curse", 1, EquipmentSlotGroup.ANY, EnchantmentEffectComponents.PREVENT_EQUIPMENT_DROP, true);
    public static final ResourceKey<Enchantment> MENDING = register("mending", 1, EquipmentSlotGroup.ANY, EnchantmentEffectComponents.REPAIR_WITH_XP, 2F);
    public static final ResourceKey<Enchantment> PROTECTION = register("protection", 4, EquipmentSlotGroup.ARMOR, EnchantmentEffectComponents.DAMAGE_PROTECTION, 1F);
    public static final ResourceKey<Enchantment> THORNS = register("thorns", 3, EquipmentSlotGroup.ARMOR, EnchantmentEffectComponents.POST_ATTACK, 1F);

    /**
     * Registers into a built-in registry at class load with one effect each; Minecraft bootstraps
     * these keys into its data-driven enchantment registry with full definitions.
     */
    private static <T> ResourceKey<Enchantment> register(String name, int maxLevel, EquipmentSlotGroup slots, DataComponentType<T> effect, T value) {
        ResourceKey<Enchantment> key = ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.withDefaultNamespace(name));
        BuiltInRegistries.ENCHANTMENT.register(key, new Enchantment(maxLevel, List.of(slots), DataComponentMap.of(Map.of(effect, value))));
        return key;
    }
}
