// Plain stand-in for net.minecraft.world.item.ArmorMaterial: a vanilla armour material's values.
package net.minecraft.world.item;

import java.util.Map;

import net.minecraft.core.Holder;
import net.minecraft.sounds.SoundEvent;

public record ArmorMaterial(Map<ArmorItem.Type, Integer> defense, int enchantmentValue, Holder<SoundEvent> equipSound,
                            float toughness, float knockbackResistance) {
    public int getDefense(ArmorItem.Type type) { return defense.getOrDefault(type, 0); }
}
