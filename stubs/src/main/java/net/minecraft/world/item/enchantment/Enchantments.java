// Plain stand-in for net.minecraft.world.item.enchantment.Enchantments: the enchantments the jobs use, registered at class load.
package net.minecraft.world.item.enchantment;

import java.util.List;
import java.util.Map;

import net.minecraft.core.component.DataComponentMap;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EquipmentSlotGroup;

public final class Enchantments {
    private Enchantments() {}

    public static final ResourceKey<Enchantment> BINDING_CURSE = register("binding_curse", 1, EquipmentSlotGroup.ARMOR, EnchantmentEffectComponents.PREVENT_ARMOR_CHANGE, true);
    public static final ResourceKey<Enchantment> VANISHING_CURSE = register("vanishing_curse", 1, EquipmentSlotGroup.ANY, EnchantmentEffectComponents.PREVENT_EQUIPMENT_DROP, true);
    public static final ResourceKey<Enchantment> MENDING = register("mending", 1, EquipmentSlotGroup.ANY, EnchantmentEffectComponents.REPAIR_WITH_XP, 2F);
    public static final ResourceKey<Enchantment> PROTECTION = register("protection", 4, EquipmentSlotGroup.ARMOR, EnchantmentEffectComponents.DAMAGE_PROTECTION, 1F);
    public static final ResourceKey<Enchantment> THORNS = register("thorns", 3, EquipmentSlotGroup.ARMOR, EnchantmentEffectComponents.POST_ATTACK, 1F);

    private static <T> ResourceKey<Enchantment> register(String name, int maxLevel, EquipmentSlotGroup slots, DataComponentType<T> effect, T value) {
        ResourceKey<Enchantment> key = ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.withDefaultNamespace(name));
        BuiltInRegistries.ENCHANTMENT.register(key, new Enchantment(maxLevel, List.of(slots), DataComponentMap.of(Map.of(effect, value))));
        return key;
    }
}
