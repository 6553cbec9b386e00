// Plain stand-in for MinecraftServer.
package net.minecraft.server;

import io.netty.buffer.*;
import net.minecraft.client.multiplayer.*;
import net.minecraft.core.*;
import net.minecraft.network.*;
import net.minecraft.network.protocol.game.*;
import net.minecraft.server.level.*;
import net.minecraft.server.packs.resources.*;
import net.minecraft.server.players.*;
import net.minecraft.world.item.crafting.*;
import net.minecraft.world.level.*;

import java.util.*;

public class MinecraftServer {
    private final GameRules gameRules = new GameRules();
    private final ReloadableServerResources resources = new ReloadableServerResources();
    private final ServerLevel overworld = new ServerLevel(this);
    private final PlayerList playerList = new PlayerList(this);
    private final Queue<Runnable> tasks = new ArrayDeque<>();
    private final ClientLevel clientLevel;

    public MinecraftServer(ClientLevel clientLevel) { this.clientLevel = clientLevel; }

    public ServerLevel overworld() { return overworld; }

    public PlayerList getPlayerList() { return playerList; }

    public GameRules getGameRules() { return gameRules; }

    public RecipeManager getRecipeManager() { return resources.getRecipeManager(); }

    public ReloadableServerResources getServerResources() { return resources; }

    public RegistryAccess registryAccess() { return RegistryAccess.BUILT_IN; }

    public ClientLevel clientLevel() { return clientLevel; }

    /**
     * Always queues the task until the next tick, even on the server thread, where vanilla runs it
     * at once.
     */
    public void execute(Runnable task) { tasks.add(task); }

    public void tick() {
        for (int i = tasks.size(); i > 0; i--) tasks.poll().run();
    }

    public void reloadResources() {
        resources.reload(ResourceManager.CLASS_PATH, registryAccess());
        if (!playerList.getPlayers().isEmpty()) sendRecipesToClient();
    }

    /**
     * Decodes the packet in memory straight into the client level's recipe manager instead of
     * sending it.
     */
    public void sendRecipesToClient() {
        if (clientLevel == null) return;
        RegistryFriendlyByteBuf buf = new RegistryFriendlyByteBuf(Unpooled.buffer(), registryAccess());
        ClientboundUpdateRecipesPacket.STREAM_CODEC.encode(buf, new ClientboundUpdateRecipesPacket(getRecipeManager().getOrderedRecipes()));
        clientLevel.getRecipeManager().replaceRecipes(ClientboundUpdateRecipesPacket.STREAM_CODEC.decode(buf).getRecipes());
    }
}
