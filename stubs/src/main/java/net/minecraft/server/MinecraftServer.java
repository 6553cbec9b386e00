// Plain stand-in for net.minecraft.server.MinecraftServer: the integrated server: one level, players, data reload and queued tasks.
package net.minecraft.server;

import io.netty.buffer.Unpooled;

import java.util.ArrayDeque;
import java.util.Queue;

import javax.annotation.Nullable;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.RegistryAccess;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.protocol.game.ClientboundUpdateRecipesPacket;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.GameRules;

public class MinecraftServer {
    private final GameRules gameRules = new GameRules();
    private final ReloadableServerResources resources = new ReloadableServerResources();
    private final ServerLevel overworld = new ServerLevel(this);
    private final PlayerList playerList = new PlayerList(this);
    private final Queue<Runnable> tasks = new ArrayDeque<>();
    @Nullable
    private final ClientLevel clientLevel;

    public MinecraftServer(@Nullable ClientLevel clientLevel) { this.clientLevel = clientLevel; }

    public ServerLevel overworld() { return overworld; }

    public PlayerList getPlayerList() { return playerList; }

    public GameRules getGameRules() { return gameRules; }

    public RecipeManager getRecipeManager() { return resources.getRecipeManager(); }

    public ReloadableServerResources getServerResources() { return resources; }

    public RegistryAccess registryAccess() { return RegistryAccess.BUILT_IN; }

    /** The client level of the same JVM (singleplayer), or null. */
    @Nullable
    public ClientLevel clientLevel() { return clientLevel; }

    /** Queues a task for the next tick. */
    public void execute(Runnable task) { tasks.add(task); }

    public void tick() {
        for (int i = tasks.size(); i > 0; i--) tasks.poll().run();
    }

    /** Reloads the data packs from the class path, then sends the recipes to the client. */
    public void reloadResources() {
        resources.reload(ResourceManager.CLASS_PATH, registryAccess());
        if (!playerList.getPlayers().isEmpty()) sendRecipesToClient();
    }

    /** Encodes every recipe with its serializer's stream codec and hands the decoded copy to the client level. */
    public void sendRecipesToClient() {
        if (clientLevel == null) return;
        RegistryFriendlyByteBuf buf = new RegistryFriendlyByteBuf(Unpooled.buffer(), registryAccess());
        ClientboundUpdateRecipesPacket.STREAM_CODEC.encode(buf, new ClientboundUpdateRecipesPacket(getRecipeManager().getOrderedRecipes()));
        clientLevel.getRecipeManager().replaceRecipes(ClientboundUpdateRecipesPacket.STREAM_CODEC.decode(buf).getRecipes());
    }
}
