// Plain stand-in for ArmorMaterials.
package net.minecraft.world.item;

import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.sounds.*;

import java.util.*;

public final class ArmorMaterials {
    private ArmorMaterials() {}

    public static final Holder<ArmorMaterial> LEATHER = register("leather", 1, 3, 2, 1, 15, SoundEvents.ARMOR_EQUIP_LEATHER, 0, 0);
    public static final Holder<ArmorMaterial> CHAIN = register("chainmail", 2, 5, 4, 1, 12, SoundEvents.ARMOR_EQUIP_CHAIN, 0, 0);
    public static final Holder<ArmorMaterial> IRON = register("iron", 2, 6, 5, 2, 9, SoundEvents.ARMOR_EQUIP_IRON, 0, 0);
    public static final Holder<ArmorMaterial> GOLD = register("gold", 2, 5, 3, 1, 25, SoundEvents.ARMOR_EQUIP_GOLD, 0, 0);
    public static final Holder<ArmorMaterial> DIAMOND = register("diamond", 3, 8, 6, 3, 10, SoundEvents.ARMOR_EQUIP_DIAMOND, 2, 0);
    public static final Holder<ArmorMaterial> NETHERITE = register("netherite", 3, 8, 6, 3, 15, SoundEvents.ARMOR_EQUIP_NETHERITE, 3, 0.1F);

    private static Holder<ArmorMaterial> register(String name, int head, int chest, int legs, int feet, int enchantment,
                                                  Holder<SoundEvent> sound, float toughness, float knockback) {
        Map<ArmorItem.Type, Integer> defense = Map.of(ArmorItem.Type.HELMET, head, ArmorItem.Type.CHESTPLATE, chest,
                ArmorItem.Type.LEGGINGS, legs, ArmorItem.Type.BOOTS, feet);
        return Registry.registerForHolder(BuiltInRegistries.ARMOR_MATERIAL, ResourceLocation.withDefaultNamespace(name),
                new ArmorMaterial(defense, enchantment, sound, toughness, knockback));
    }
}
