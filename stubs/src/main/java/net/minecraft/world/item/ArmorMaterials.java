// Plain stand-in for ArmorMaterials.
package net.minecraft.world.item;

import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.sounds.*;


public final class ArmorMaterials {
    private ArmorMaterials() {}

    public static final Holder<ArmorMaterial> LEATHER = register("leather", SoundEvents.ARMOR_EQUIP_LEATHER);
    public static final Holder<ArmorMaterial> CHAIN = register("chainmail", SoundEvents.ARMOR_EQUIP_CHAIN);
    public static final Holder<ArmorMaterial> IRON = register("iron", SoundEvents.ARMOR_EQUIP_IRON);
    public static final Holder<ArmorMaterial> GOLD = register("gold", SoundEvents.ARMOR_EQUIP_GOLD);
    public static final Holder<ArmorMaterial> DIAMOND = register("diamond", SoundEvents.ARMOR_EQUIP_DIAMOND);
    public static final Holder<ArmorMaterial> NETHERITE = register("netherite", SoundEvents.ARMOR_EQUIP_NETHERITE);

    /**
     * Materials here carry only an equip sound, whereas the game's also set defense,
     * enchantability, toughness, knockback resistance and repair ingredient.
     */
    private static Holder<ArmorMaterial> register(String name, Holder<SoundEvent> sound) {
        return Registry.registerForHolder(BuiltInRegistries.ARMOR_MATERIAL, ResourceLocation.withDefaultNamespace(name), new ArmorMaterial(sound));
    }
}
