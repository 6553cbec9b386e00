// Plain stand-in for net.minecraft.server.network.ServerGamePacketListenerImpl: a player's packets, handled on the server.
package net.minecraft.server.network;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.common.CommonHooks;

public class ServerGamePacketListenerImpl {
    private final MinecraftServer server;
    public ServerPlayer player;

    public ServerGamePacketListenerImpl(MinecraftServer server, ServerPlayer player) {
        this.server = server;
        this.player = player;
    }

    /** An interact-at packet: the entity of that id, the point hit in its local space and the hand. */
    public InteractionResult handleInteractAt(int entityId, Vec3 localPos, InteractionHand hand) {
        Entity target = player.level().getEntity(entityId);
        return target == null ? InteractionResult.PASS : CommonHooks.interactAt(player, target, localPos, hand);
    }
}
