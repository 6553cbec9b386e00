// Plain stand-in for ServerboundSetCreativeModeSlotPacket.
package net.minecraft.network.protocol.game;

import net.minecraft.world.item.*;

public record ServerboundSetCreativeModeSlotPacket(short slotNum, ItemStack itemStack) {}
