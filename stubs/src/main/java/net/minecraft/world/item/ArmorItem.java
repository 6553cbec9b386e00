// Plain stand-in for ArmorItem.
package net.minecraft.world.item;

import net.minecraft.core.*;
import net.minecraft.stats.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.enchantment.*;
import net.minecraft.world.level.*;

/**
 * Because getDefaultAttributeModifiers is not overridden, armor here gives no armor or toughness
 * bonus, unlike the game's armor items.
 */
public class ArmorItem extends Item implements Equipable {
    private final Holder<ArmorMaterial> material;
    private final Type type;

    public ArmorItem(Holder<ArmorMaterial> material, Type type, Properties properties) {
        super(properties);
        this.material = material;
        this.type = type;
    }

    public Type getType() { return type; }

    public Holder<ArmorMaterial> getMaterial() { return material; }

    @Override
    public EquipmentSlot getEquipmentSlot() { return type.getSlot(); }

    @Override
    public Holder<net.minecraft.sounds.SoundEvent> getEquipSound() { return material.value().equipSound(); }

    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        return swapWithEquipmentSlot(this, level, player, hand);
    }

    static InteractionResultHolder<ItemStack> swapWithEquipmentSlot(Item item, Level level, Player player, InteractionHand hand) {
        ItemStack held = player.getItemInHand(hand);
        EquipmentSlot slot = player.getEquipmentSlotForItem(held);
        if (!player.canUseSlot(slot)) return InteractionResultHolder.pass(held);
        ItemStack worn = player.getItemBySlot(slot);
        if (EnchantmentHelper.has(worn, EnchantmentEffectComponents.PREVENT_ARMOR_CHANGE) && !player.isCreative()
                || ItemStack.matches(held, worn)) {
            return InteractionResultHolder.fail(held);
        }
        if (!level.isClientSide()) player.awardStat(Stats.ITEM_USED.get(item));
        ItemStack returned = worn.isEmpty() ? held : worn.copyAndClear();
        ItemStack equipped = player.isCreative() ? held.copy() : held.copyAndClear();
        player.setItemSlot(slot, equipped);
        return InteractionResultHolder.sidedSuccess(returned, level.isClientSide());
    }

    /**
     * This enum lacks the game's BODY type for animal armor.
     */
    public enum Type {
        HELMET(EquipmentSlot.HEAD, 11, "helmet"),
        CHESTPLATE(EquipmentSlot.CHEST, 16, "chestplate"),
        LEGGINGS(EquipmentSlot.LEGS, 15, "leggings"),
        BOOTS(EquipmentSlot.FEET, 13, "boots");

        private final EquipmentSlot slot;
        private final int durability;
        private final String name;

        Type(EquipmentSlot slot, int durability, String name) {
            this.slot = slot;
            this.durability = durability;
            this.name = name;
        }

        public EquipmentSlot getSlot() { return slot; }

        public int getDurability(int multiplier) { return durability * multiplier; }

        public String getName() { return name; }
    }
}
