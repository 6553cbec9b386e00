/*
 * Defines an equipable armor item for one body part that carries its piece kind, material tier and
 * three stat values. The constructor stamps the piece onto every stack through the
 * GalsaViaComponents.PIECE component. The piece then picks the vanilla chest, legs or feet slot,
 * and that slot scopes both the attribute modifiers and the equip request. Enchantability, repair
 * matching and the equip sound all come from the PieceMaterial, while a right-click hands the
 * actual equipping to PieceEquipment.equipFromHand.
 */
package com.galsavia.item;

import com.galsavia.GalsaViaComponents;
import com.galsavia.data.PieceEquipment;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.EquipmentSlotGroup;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Equipable;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.ItemAttributeModifiers;
import net.minecraft.world.level.Level;

/**
 * A single per-limb armor piece. Its attribute modifiers apply to the vanilla slot given by
 * {@link #getEquipmentSlot()}; where it is actually worn is handled by {@link PieceEquipment}.
 * It equips itself on right-click.
 */
public class PieceItem extends Item implements Equipable {
    private final ArmorPiece piece;
    private final PieceMaterial material;
    private final float defense;
    private final float toughness;
    private final float knockbackResistance;

    public PieceItem(Properties properties, ArmorPiece piece, PieceMaterial material, float defense,
            float toughness, float knockbackResistance) {
        // The piece becomes a default component of the item properties, so every stack of this
        // item carries it without any per-stack setup.
        super(properties.component(GalsaViaComponents.PIECE, piece));
        this.piece = piece;
        this.material = material;
        this.defense = defense;
        this.toughness = toughness;
        this.knockbackResistance = knockbackResistance;
    }

    public ArmorPiece getPiece() {
        return this.piece;
    }

    public PieceMaterial getMaterial() {
        return this.material;
    }

    public float getDefense() {
        return this.defense;
    }

    public float getToughness() {
        return this.toughness;
    }

    public float getKnockbackResistance() {
        return this.knockbackResistance;
    }

    @Override
    public int getEnchantmentValue() {
        return this.material.getEnchantmentValue();
    }

    @Override
    public EquipmentSlot getEquipmentSlot() {
        // All three torso-area pieces share CHEST, the three lower-body pieces share LEGS and both
        // boots share FEET, so no piece maps to HEAD. Because this switch expression has no
        // default, it stops compiling if ArmorPiece gains a constant with no case here.
        return switch (this.piece) {
            case TORSO, SHOULDER_LEFT, SHOULDER_RIGHT -> EquipmentSlot.CHEST;
            case WAIST, LEG_LEFT, LEG_RIGHT -> EquipmentSlot.LEGS;
            case BOOT_LEFT, BOOT_RIGHT -> EquipmentSlot.FEET;
        };
    }

    @Override
    public ItemAttributeModifiers getDefaultAttributeModifiers() {
        EquipmentSlotGroup group = EquipmentSlotGroup.bySlot(this.getEquipmentSlot());
        ItemAttributeModifiers.Builder builder = ItemAttributeModifiers.builder();
        // The id depends only on the vanilla slot, so the torso and both shoulders all use
        // galsavia:armor.chest. The armor, toughness and knockback modifiers below share this
        // id, but each one is on a different attribute.
        ResourceLocation id = ResourceLocation.fromNamespaceAndPath("galsavia", "armor." + this.getEquipmentSlot().getName());
        // Armor is always added, even for a defense of 0, while toughness and knockback resistance
        // are added only when positive. For example, toughness 0 with knockback 0.1 gives an armor
        // and a knockback modifier but no toughness modifier.
        builder.add(Attributes.ARMOR, new AttributeModifier(id, this.defense, AttributeModifier.Operation.ADD_VALUE), group);
        if (this.toughness > 0.0F) {
            builder.add(Attributes.ARMOR_TOUGHNESS, new AttributeModifier(id, this.toughness, AttributeModifier.Operation.ADD_VALUE), group);
        }
        if (this.knockbackResistance > 0.0F) {
            builder.add(Attributes.KNOCKBACK_RESISTANCE, new AttributeModifier(id, this.knockbackResistance, AttributeModifier.Operation.ADD_VALUE), group);
        }
        return builder.build();
    }

    @Override
    public boolean isValidRepairItem(ItemStack armorToRepair, ItemStack repairMaterial) {
        // Only the offered material is checked against the tier's repair ingredient; the stack
        // being repaired is not consulted.
        return this.material.getRepairIngredient().test(repairMaterial);
    }

    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand usedHand) {
        // Passes the item itself, its vanilla slot and the sound resolved from the material's
        // holder.
        return PieceEquipment.equipFromHand(level, player, usedHand, this, this.getEquipmentSlot(),
                this.material.getEquipSound().value());
    }
}
