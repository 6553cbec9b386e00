// Plain stand-in for net.minecraft.client.Minecraft: the client: its level, its actions and the integrated server.
package net.minecraft.client;

import net.minecraft.client.color.item.ItemColors;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.MultiPlayerGameMode;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.client.resources.model.ModelManager;
import net.minecraft.server.MinecraftServer;
import net.neoforged.bus.api.IEventBus;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    public ClientLevel level;
    public MultiPlayerGameMode gameMode;
    private MinecraftServer singleplayerServer;
    private final EntityModelSet entityModels = new EntityModelSet();
    private final EntityRenderDispatcher entityRenderDispatcher = new EntityRenderDispatcher(entityModels);
    private final ModelManager modelManager = new ModelManager();
    private ItemColors itemColors = new ItemColors();

    public static Minecraft getInstance() { return INSTANCE; }

    public MinecraftServer getSingleplayerServer() { return singleplayerServer; }

    public ItemColors getItemColors() { return itemColors; }

    public EntityRenderDispatcher getEntityRenderDispatcher() { return entityRenderDispatcher; }

    public ModelManager getModelManager() { return modelManager; }

    /**
     * The client's rendering set-up on the mod bus, once the registries are filled, in the game's order: item colours
     * (RegisterColorHandlersEvent.Item), layer definitions (EntityRenderersEvent.RegisterLayerDefinitions), then the
     * entity renderers (EntityRenderersEvent.AddLayers).
     */
    public void initRendering(IEventBus modBus) {
        itemColors = ItemColors.createDefault(modBus);
        entityModels.onResourceManagerReload(modBus);
        entityRenderDispatcher.onResourceManagerReload(modBus);
    }

    /** Starts the integrated server beside a fresh client level. */
    public void startSingleplayer() {
        level = new ClientLevel();
        singleplayerServer = new MinecraftServer(level);
        gameMode = new MultiPlayerGameMode(singleplayerServer);
    }
}
