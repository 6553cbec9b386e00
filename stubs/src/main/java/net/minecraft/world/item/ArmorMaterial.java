// Plain stand-in for ArmorMaterial.
package net.minecraft.world.item;

import net.minecraft.core.*;
import net.minecraft.sounds.*;

import java.util.*;

public record ArmorMaterial(Map<ArmorItem.Type, Integer> defense, int enchantmentValue, Holder<SoundEvent> equipSound,
                            float toughness, float knockbackResistance) {
    public int getDefense(ArmorItem.Type type) { return defense.getOrDefault(type, 0); }
}
