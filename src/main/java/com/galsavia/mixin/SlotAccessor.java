/*
 * Exposes setters for a slot's final screen position fields, which @Mutable makes writable, so
 * slots can be moved after creation.
 */
package com.galsavia.mixin;

import net.minecraft.world.inventory.Slot;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Mutable;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(Slot.class)
public interface SlotAccessor {

    @Accessor("x")
    @Mutable
    void galsavia$setX(int x);

    @Accessor("y")
    @Mutable
    void galsavia$setY(int y);
}
