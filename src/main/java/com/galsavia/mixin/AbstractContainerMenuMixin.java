package com.galsavia.mixin;

import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Invoker;

/**
 * Exposes {@link AbstractContainerMenu#addSlot} and
 * {@link AbstractContainerMenu#moveItemStackTo}, both {@code protected}.
 */
@Mixin(AbstractContainerMenu.class)
public interface AbstractContainerMenuMixin {
    /**
     * Each invoker targets a vanilla method by name. The galsavia$ prefix keeps the generated
     * methods from clashing on the menu class.
     */
    @Invoker("addSlot")
    <T extends Slot> T galsavia$invokeAddSlot(Slot slot);

    /**
     * The indices are menu slot indices, with endIndex exclusive as in vanilla.
     */
    @Invoker("moveItemStackTo")
    boolean galsavia$invokeMoveItemStackTo(ItemStack stack, int startIndex, int endIndex, boolean reverseDirection);
}
