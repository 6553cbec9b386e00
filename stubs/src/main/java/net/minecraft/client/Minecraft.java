// Plain stand-in for Minecraft.
package net.minecraft.client;

import net.minecraft.client.color.item.*;
import net.minecraft.client.model.geom.*;
import net.minecraft.client.multiplayer.*;
import net.minecraft.client.renderer.entity.*;
import net.minecraft.client.resources.model.*;
import net.minecraft.server.*;
import net.neoforged.bus.api.*;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    public ClientLevel level;
    public MultiPlayerGameMode gameMode;
    private MinecraftServer singleplayerServer;
    private final EntityModelSet entityModels = new EntityModelSet();
    private final EntityRenderDispatcher entityRenderDispatcher = new EntityRenderDispatcher(entityModels);
    private final ModelManager modelManager = new ModelManager();
    private ItemColors itemColors;

    public static Minecraft getInstance() { return INSTANCE; }

    public MinecraftServer getSingleplayerServer() { return singleplayerServer; }

    public ItemColors getItemColors() { return itemColors; }

    public EntityRenderDispatcher getEntityRenderDispatcher() { return entityRenderDispatcher; }

    public ModelManager getModelManager() { return modelManager; }

    public void initRendering(IEventBus modBus) {
        // Builds a new ItemColors for each bus, so with several mods only the last bus's handlers
        // stay registered; the real client posts the color event once.
        itemColors = ItemColors.createDefault(modBus);
        entityModels.onResourceManagerReload(modBus);
        entityRenderDispatcher.onResourceManagerReload(modBus);
    }

    public void startSingleplayer() {
        level = new ClientLevel();
        singleplayerServer = new MinecraftServer(level);
        gameMode = new MultiPlayerGameMode(singleplayerServer);
    }
}
