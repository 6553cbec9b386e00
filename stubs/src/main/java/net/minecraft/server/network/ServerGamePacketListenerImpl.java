// Plain stand-in for ServerGamePacketListenerImpl.
package net.minecraft.server.network;

import net.minecraft.network.protocol.game.*;
import net.minecraft.server.*;
import net.minecraft.server.level.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.minecraft.world.phys.*;
import net.neoforged.neoforge.common.*;

public class ServerGamePacketListenerImpl {
    private final MinecraftServer server;
    public ServerPlayer player;

    public ServerGamePacketListenerImpl(MinecraftServer server, ServerPlayer player) {
        this.server = server;
        this.player = player;
    }

    /**
     * Calls the item's use directly, without vanilla's cooldown and game mode checks.
     */
    public InteractionResult handleUseItem(InteractionHand hand) {
        ItemStack held = player.getItemInHand(hand);
        InteractionResultHolder<ItemStack> result = held.getItem().use(player.level(), player, hand);
        if (result.getResult() != InteractionResult.FAIL && result.getObject() != held) player.setItemInHand(hand, result.getObject());
        return result.getResult();
    }

    public InteractionResult handleInteractAt(int entityId, Vec3 localPos, InteractionHand hand) {
        Entity target = player.level().getEntity(entityId);
        return target == null ? InteractionResult.PASS : CommonHooks.interactAt(player, target, localPos, hand);
    }

    /**
     * A negative slot is ignored here, while vanilla drops the stack into the world.
     */
    public void handleSetCreativeModeSlot(ServerboundSetCreativeModeSlotPacket packet) {
        if (!player.isCreative()) return;
        ItemStack stack = packet.itemStack();
        boolean validSlot = packet.slotNum() >= 1 && packet.slotNum() <= 45;
        if (validSlot && (stack.isEmpty() || stack.getCount() <= stack.getMaxStackSize())) {
            player.inventoryMenu.getSlot(packet.slotNum()).setByPlayer(stack);
        }
    }
}
