// Plain stand-in for net.minecraft.client.Minecraft: the client: its level, its actions and the integrated server.
package net.minecraft.client;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.MultiPlayerGameMode;
import net.minecraft.server.MinecraftServer;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    public ClientLevel level;
    public MultiPlayerGameMode gameMode;
    private MinecraftServer singleplayerServer;

    public static Minecraft getInstance() { return INSTANCE; }

    public MinecraftServer getSingleplayerServer() { return singleplayerServer; }

    /** Starts the integrated server beside a fresh client level. */
    public void startSingleplayer() {
        level = new ClientLevel();
        singleplayerServer = new MinecraftServer(level);
        gameMode = new MultiPlayerGameMode(singleplayerServer);
    }
}
