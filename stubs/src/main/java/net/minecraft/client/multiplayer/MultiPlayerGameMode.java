// Plain stand-in for MultiPlayerGameMode.
package net.minecraft.client.multiplayer;

import net.minecraft.server.*;
import net.minecraft.server.level.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.phys.*;
import net.neoforged.neoforge.common.*;

public class MultiPlayerGameMode {
    private final MinecraftServer server;

    public MultiPlayerGameMode(MinecraftServer server) { this.server = server; }

    public InteractionResult interactAt(Player clientPlayer, Entity clientTarget, Vec3 localPos, InteractionHand hand) {
        InteractionResult result = CommonHooks.interactAt(clientPlayer, clientTarget, localPos, hand);
        // The server player's handler is called directly here, where the game sends a packet
        // instead.
        if (server.overworld().getEntity(clientPlayer.getId()) instanceof ServerPlayer serverPlayer) {
            serverPlayer.connection.handleInteractAt(clientTarget.getId(), localPos, hand);
        }
        return result;
    }
}
