/*
 * Lists the six armor tiers that pieces can be made from. Each tier holds a per-slot defense
 * table, a durability multiplier, toughness, knockback resistance, enchantability, a repair
 * ingredient, an equip sound and a dyeable flag. Getters turn the table and multiplier into
 * per-slot values, and getArmorMaterial links each tier to the matching vanilla armor material.
 * Two codecs carry a tier, one by its serialized name and one by its ordinal.
 */
package com.galsavia.item;

import com.mojang.serialization.Codec;

import net.minecraft.core.Holder;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.StringRepresentable;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.ArmorMaterials;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Ingredient;

/**
 * The material tiers a piece can be crafted in, mirroring vanilla's armor materials. Each tier
 * holds its defense, toughness, durability multiplier and repair ingredient.
 */
public enum PieceMaterial implements StringRepresentable {
    /**
     * Arguments follow the constructor: serialized name, durability multiplier, defense for head,
     * chest, legs and feet in that order, toughness, knockback resistance, enchantment value,
     * repair ingredient, equip sound and dyeable. Only LEATHER is dyeable.
     */
    LEATHER("leather", 5, new int[]{1, 3, 2, 1}, 0.0F, 0.0F, 15, Ingredient.of(Items.LEATHER), SoundEvents.ARMOR_EQUIP_LEATHER, true),
    CHAIN("chainmail", 15, new int[]{2, 5, 4, 1}, 0.0F, 0.0F, 12, Ingredient.of(Items.IRON_INGOT), SoundEvents.ARMOR_EQUIP_CHAIN, false),
    IRON("iron", 15, new int[]{2, 6, 5, 2}, 0.0F, 0.0F, 9, Ingredient.of(Items.IRON_INGOT), SoundEvents.ARMOR_EQUIP_IRON, false),
    GOLD("gold", 7, new int[]{2, 5, 3, 1}, 0.0F, 0.0F, 25, Ingredient.of(Items.GOLD_INGOT), SoundEvents.ARMOR_EQUIP_GOLD, false),
    DIAMOND("diamond", 33, new int[]{3, 8, 6, 3}, 2.0F, 0.0F, 10, Ingredient.of(Items.DIAMOND), SoundEvents.ARMOR_EQUIP_DIAMOND, false),
    NETHERITE("netherite", 37, new int[]{3, 8, 6, 3}, 3.0F, 0.1F, 15, Ingredient.of(Items.NETHERITE_INGOT), SoundEvents.ARMOR_EQUIP_NETHERITE, false);

    /**
     * Saved data uses the serialized name, so CHAIN is stored as chainmail, and renaming a name
     * string means stored values with the old name no longer decode.
     */
    public static final Codec<PieceMaterial> CODEC = StringRepresentable.fromValues(PieceMaterial::values);
    /**
     * The network form is the ordinal, so both sides must declare the constants in the same order.
     * A value read below 0 clamps to LEATHER and one past the end clamps to NETHERITE, instead of
     * throwing.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, PieceMaterial> STREAM_CODEC = StreamCodec.of(
            (buf, material) -> buf.writeVarInt(material.ordinal()),
            buf -> PieceMaterial.values()[Math.min(Math.max(0, buf.readVarInt()), PieceMaterial.values().length - 1)]);

    private final String name;
    private final int durabilityMultiplier;
    private final int[] defense;
    private final float toughness;
    private final float knockbackResistance;
    private final int enchantmentValue;
    private final Ingredient repairIngredient;
    private final Holder<SoundEvent> equipSound;
    private final boolean dyeable;

    PieceMaterial(String name, int durabilityMultiplier, int[] defense, float toughness, float knockbackResistance,
            int enchantmentValue, Ingredient repairIngredient, Holder<SoundEvent> equipSound, boolean dyeable) {
        this.name = name;
        this.durabilityMultiplier = durabilityMultiplier;
        this.defense = defense;
        this.toughness = toughness;
        this.knockbackResistance = knockbackResistance;
        this.enchantmentValue = enchantmentValue;
        this.repairIngredient = repairIngredient;
        this.equipSound = equipSound;
        this.dyeable = dyeable;
    }

    public String getName() {
        return this.name;
    }

    public int getDurabilityMultiplier() {
        return this.durabilityMultiplier;
    }

    public float getHeadDefense() {
        return this.defense[0];
    }

    /**
     * Sums all four slots; for example, IRON gives 2 + 6 + 5 + 2 = 15.
     */
    public float getDefenseTotal() {
        return this.defense[0] + this.defense[1] + this.defense[2] + this.defense[3];
    }

    public float getChestDefense() {
        return this.defense[1];
    }

    public float getLegsDefense() {
        return this.defense[2];
    }

    public float getFeetDefense() {
        return this.defense[3];
    }

    /**
     * Durability is a fixed base per slot times the multiplier: IRON gives 16 × 15 = 240 for
     * chest, 225 for legs and 195 for feet.
     */
    public int getChestDurability() {
        return 16 * this.durabilityMultiplier;
    }

    public int getLegsDurability() {
        return 15 * this.durabilityMultiplier;
    }

    public int getFeetDurability() {
        return 13 * this.durabilityMultiplier;
    }

    public float getToughness() {
        return this.toughness;
    }

    public float getKnockbackResistance() {
        return this.knockbackResistance;
    }

    public int getEnchantmentValue() {
        return this.enchantmentValue;
    }

    public Ingredient getRepairIngredient() {
        return this.repairIngredient;
    }

    public Holder<SoundEvent> getEquipSound() {
        return this.equipSound;
    }

    public boolean isDyeable() {
        return this.dyeable;
    }

    @Override
    public String getSerializedName() {
        return this.name;
    }

    public Holder<ArmorMaterial> getArmorMaterial() {
        // Each tier maps one-to-one to the vanilla holder of the same kind, and CHAIN resolves to
        // ArmorMaterials.CHAIN even though its serialized name is chainmail.
        return switch (this) {
            case LEATHER -> ArmorMaterials.LEATHER;
            case CHAIN -> ArmorMaterials.CHAIN;
            case IRON -> ArmorMaterials.IRON;
            case GOLD -> ArmorMaterials.GOLD;
            case DIAMOND -> ArmorMaterials.DIAMOND;
            case NETHERITE -> ArmorMaterials.NETHERITE;
        };
    }
}
