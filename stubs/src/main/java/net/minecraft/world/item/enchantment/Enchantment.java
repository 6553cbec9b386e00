// Plain stand-in for Enchantment.
package net.minecraft.world.item.enchantment;

import net.minecraft.core.component.*;
import net.minecraft.world.entity.*;

import java.util.*;

public record Enchantment(int maxLevel, List<EquipmentSlotGroup> slots, DataComponentMap effects) {
    public boolean matchingSlot(EquipmentSlot slot) {
        return slots.stream().anyMatch(group -> group.test(slot));
    }
}
