// Plain stand-in for ElytraItem.
package net.minecraft.world.item;

import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.*;

/**
 * isValidRepairItem stays false here, whereas the game repairs elytra with phantom membrane.
 */
public class ElytraItem extends Item implements Equipable {
    public ElytraItem(Properties properties) {
        super(properties);
    }

    @Override
    public EquipmentSlot getEquipmentSlot() { return EquipmentSlot.CHEST; }

    @Override
    public net.minecraft.core.Holder<net.minecraft.sounds.SoundEvent> getEquipSound() { return net.minecraft.sounds.SoundEvents.ARMOR_EQUIP_ELYTRA; }

    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        return ArmorItem.swapWithEquipmentSlot(this, level, player, hand);
    }
}
