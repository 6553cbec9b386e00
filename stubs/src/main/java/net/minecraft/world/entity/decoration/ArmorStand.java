// Plain stand-in for ArmorStand.
package net.minecraft.world.entity.decoration;

import net.minecraft.server.level.*;
import net.minecraft.world.*;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.item.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.phys.*;

import java.util.*;

public class ArmorStand extends LivingEntity {
    private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
    private boolean small;
    private boolean marker;

    public ArmorStand(EntityType<? extends ArmorStand> type, Level level) {
        super(type, level);
    }

    public boolean isSmall() { return small; }

    public void setSmall(boolean small) { this.small = small; }

    public boolean isMarker() { return marker; }

    public void setMarker(boolean marker) { this.marker = marker; }

    @Override
    public boolean isBaby() { return small; }

    @Override
    public ItemStack getItemBySlot(EquipmentSlot slot) { return equipment.getOrDefault(slot, ItemStack.EMPTY); }

    @Override
    public void setItemSlot(EquipmentSlot slot, ItemStack stack) { equipment.put(slot, stack); }

    @Override
    public InteractionResult interactAt(Player player, Vec3 localPos, InteractionHand hand) {
        ItemStack held = player.getItemInHand(hand);
        if (marker || held.isEmpty()) return InteractionResult.PASS;
        if (level().isClientSide()) return InteractionResult.SUCCESS;
        EquipmentSlot slot = getEquipmentSlotForItem(held);
        ItemStack worn = getItemBySlot(slot);
        setItemSlot(slot, held);
        player.setItemInHand(hand, worn);
        return InteractionResult.SUCCESS;
    }

    @Override
    public boolean hurt(DamageSource source, float amount) {
        // Any player damage breaks it on the first hit, while the game needs two quick hits and
        // creative players break it without drops.
        if (!(level() instanceof ServerLevel level) || isRemoved() || marker || !(source.getEntity() instanceof Player)) return false;
        dropAllDeathLoot(level, source);
        kill();
        return true;
    }

    @Override
    protected void dropEquipment(List<ItemEntity> drops) {
        for (EquipmentSlot slot : EquipmentSlot.values()) {
            // The game also drops the armor stand item.
            if (!getItemBySlot(slot).isEmpty()) drops.add(createDrop(equipment.remove(slot)));
        }
    }

    @Override
    public void kill() { remove(RemovalReason.KILLED); }
}
