// Plain stand-in for ArmorMaterial: here only the equip sound, which is all the jobs read.
package net.minecraft.world.item;

import net.minecraft.core.*;
import net.minecraft.sounds.*;

public record ArmorMaterial(Holder<SoundEvent> equipSound) {}
