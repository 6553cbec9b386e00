// Plain stand-in for net.minecraft.server.level.ServerPlayer: a player on the server, with its connection and statistics.
package net.minecraft.server.level;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.stats.Stat;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameRules;

public class ServerPlayer extends Player {
    public final MinecraftServer server;
    public final ServerGamePacketListenerImpl connection;
    private final Map<Stat<?>, Integer> stats = new HashMap<>();

    public ServerPlayer(MinecraftServer server, ServerLevel level) {
        super(level);
        this.server = server;
        this.connection = new ServerGamePacketListenerImpl(server, this);
    }

    public ServerLevel serverLevel() { return (ServerLevel) level(); }

    @Override
    public void awardStat(Stat<?> stat) { stats.merge(stat, 1, Integer::sum); }

    public int getStat(Stat<?> stat) { return stats.getOrDefault(stat, 0); }

    /** Copies what survives a respawn: the inventory when it is kept. */
    public void restoreFrom(ServerPlayer old, boolean keepEverything) {
        if (keepEverything || level().getGameRules().getBoolean(GameRules.RULE_KEEPINVENTORY)) {
            getInventory().replaceWith(old.getInventory());
        }
        setGameMode(old.gameMode());
    }
}
