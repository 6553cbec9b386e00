// Plain stand-in for net.minecraft.server.network.ServerGamePacketListenerImpl: a player's packets, handled on the server.
package net.minecraft.server.network;

import net.minecraft.network.protocol.game.ServerboundSetCreativeModeSlotPacket;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.common.CommonHooks;

public class ServerGamePacketListenerImpl {
    private final MinecraftServer server;
    public ServerPlayer player;

    public ServerGamePacketListenerImpl(MinecraftServer server, ServerPlayer player) {
        this.server = server;
        this.player = player;
    }

    /** A use-item packet: the held stack's use, then the stack it hands back goes into the hand. */
    public InteractionResult handleUseItem(InteractionHand hand) {
        ItemStack held = player.getItemInHand(hand);
        InteractionResultHolder<ItemStack> result = held.getItem().use(player.level(), player, hand);
        if (result.getResult() != InteractionResult.FAIL && result.getObject() != held) player.setItemInHand(hand, result.getObject());
        return result.getResult();
    }

    /** An interact-at packet: the entity of that id, the point hit in its local space and the hand. */
    public InteractionResult handleInteractAt(int entityId, Vec3 localPos, InteractionHand hand) {
        Entity target = player.level().getEntity(entityId);
        return target == null ? InteractionResult.PASS : CommonHooks.interactAt(player, target, localPos, hand);
    }

    /** A creative player's stack for inventory-menu slot 1 to 45, if it is empty or within its stack size. */
    public void handleSetCreativeModeSlot(ServerboundSetCreativeModeSlotPacket packet) {
        if (!player.isCreative()) return;
        ItemStack stack = packet.itemStack();
        boolean validSlot = packet.slotNum() >= 1 && packet.slotNum() <= 45;
        if (validSlot && (stack.isEmpty() || stack.getCount() <= stack.getMaxStackSize())) {
            player.inventoryMenu.getSlot(packet.slotNum()).setByPlayer(stack);
        }
    }
}
