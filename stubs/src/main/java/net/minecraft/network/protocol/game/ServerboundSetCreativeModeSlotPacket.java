// Plain stand-in for net.minecraft.network.protocol.game.ServerboundSetCreativeModeSlotPacket: a creative client sets a stack into an inventory-menu slot.
package net.minecraft.network.protocol.game;

import net.minecraft.world.item.ItemStack;

public record ServerboundSetCreativeModeSlotPacket(short slotNum, ItemStack itemStack) {}
