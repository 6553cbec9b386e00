// Plain stand-in for net.minecraft.client.multiplayer.MultiPlayerGameMode: the client's actions, decided on the client, then sent to the server.
package net.minecraft.client.multiplayer;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.common.CommonHooks;

public class MultiPlayerGameMode {
    private final MinecraftServer server;

    public MultiPlayerGameMode(MinecraftServer server) { this.server = server; }

    /** Right-click at a point of an entity: the client decides first, then the server player of the same id does it. */
    public InteractionResult interactAt(Player clientPlayer, Entity clientTarget, Vec3 localPos, InteractionHand hand) {
        InteractionResult result = CommonHooks.interactAt(clientPlayer, clientTarget, localPos, hand);
        if (server.overworld().getEntity(clientPlayer.getId()) instanceof ServerPlayer serverPlayer) {
            serverPlayer.connection.handleInteractAt(clientTarget.getId(), localPos, hand);
        }
        return result;
    }
}
