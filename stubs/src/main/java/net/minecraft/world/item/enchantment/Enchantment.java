// Plain stand-in for net.minecraft.world.item.enchantment.Enchantment: the slots it works in and its effect components.
package net.minecraft.world.item.enchantment;

import java.util.List;

import net.minecraft.core.component.DataComponentMap;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.EquipmentSlotGroup;

public record Enchantment(int maxLevel, List<EquipmentSlotGroup> slots, DataComponentMap effects) {
    public boolean matchingSlot(EquipmentSlot slot) {
        return slots.stream().anyMatch(group -> group.test(slot));
    }
}
