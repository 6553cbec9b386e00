// Plain stand-in for PlayerList.
package net.minecraft.server.players;

import net.minecraft.server.*;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.*;
import net.neoforged.neoforge.common.*;
import net.neoforged.neoforge.event.entity.player.*;

import java.util.*;

public class PlayerList {
    private final MinecraftServer server;
    private final List<ServerPlayer> players = new ArrayList<>();

    public PlayerList(MinecraftServer server) { this.server = server; }

    public List<ServerPlayer> getPlayers() { return players; }

    public void placeNewPlayer(ServerPlayer player) {
        players.add(player);
        server.overworld().addFreshEntity(player);
        server.sendRecipesToClient();
        NeoForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
    }

    /**
     * Always respawns into the overworld, while vanilla picks the player's respawn dimension.
     */
    public ServerPlayer respawn(ServerPlayer old, boolean keepAllPlayerData) {
        players.remove(old);
        old.remove(Entity.RemovalReason.DISCARDED);
        ServerPlayer player = new ServerPlayer(server, server.overworld());
        player.restoreFrom(old, keepAllPlayerData);
        NeoForge.EVENT_BUS.post(new PlayerEvent.Clone(player, old, !keepAllPlayerData));
        players.add(player);
        server.overworld().addFreshEntity(player);
        NeoForge.EVENT_BUS.post(new PlayerEvent.PlayerRespawnEvent(player, keepAllPlayerData));
        return player;
    }
}
