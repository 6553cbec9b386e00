// Plain stand-in for net.minecraft.world.entity.decoration.ArmorStand: small, marker, its vanilla slots and being broken.
package net.minecraft.world.entity.decoration;

import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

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

    /** A held wearable item swaps with the stand's slot for it. */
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

    /** One hit from a player breaks the stand: its death drops, then it is killed. */
    @Override
    public boolean hurt(DamageSource source, float amount) {
        if (!(level() instanceof ServerLevel level) || isRemoved() || marker || !(source.getEntity() instanceof Player)) return false;
        dropAllDeathLoot(level, source);
        kill();
        return true;
    }

    @Override
    protected void dropEquipment(List<ItemEntity> drops) {
        for (EquipmentSlot slot : EquipmentSlot.values()) {
            if (!getItemBySlot(slot).isEmpty()) drops.add(createDrop(equipment.remove(slot)));
        }
    }

    @Override
    public void kill() { remove(RemovalReason.KILLED); }
}
