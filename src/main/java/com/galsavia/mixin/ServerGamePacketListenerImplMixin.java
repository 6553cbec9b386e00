/*
 * Widens the creative slot packet's index bound so creative clients can also set the appended
 * piece slots.
 */
package com.galsavia.mixin;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.network.ServerGamePacketListenerImpl;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.Constant;
import org.spongepowered.asm.mixin.injection.ModifyConstant;

@Mixin(ServerGamePacketListenerImpl.class)
public class ServerGamePacketListenerImplMixin {

    @Shadow
    public ServerPlayer player;

    @ModifyConstant(
            method = "handleSetCreativeModeSlot",
            constant = @Constant(intValue = 45)
    )
    private int galsavia$allowAppendedLimbSlots(int vanillaBound) {
        if (player == null) {
            return vanillaBound;
        }
        int highestSlot = player.inventoryMenu.slots.size() - 1;
        return Math.max(vanillaBound, highestSlot);
    }
}
