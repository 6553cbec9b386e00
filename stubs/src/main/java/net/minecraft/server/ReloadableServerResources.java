// Plain stand-in for ReloadableServerResources.
package net.minecraft.server;

import net.minecraft.core.*;
import net.minecraft.server.packs.resources.*;
import net.minecraft.tags.*;
import net.minecraft.world.item.crafting.*;
import net.neoforged.neoforge.common.*;
import net.neoforged.neoforge.common.loot.*;
import net.neoforged.neoforge.event.*;

import java.util.*;

public class ReloadableServerResources {
    private final RecipeManager recipeManager = new RecipeManager();
    private final LootModifierManager lootModifierManager = new LootModifierManager();

    public RecipeManager getRecipeManager() { return recipeManager; }

    public LootModifierManager getLootModifierManager() { return lootModifierManager; }

    /**
     * Reloads each listener in turn on the calling thread, while vanilla prepares listeners in
     * parallel on background executors.
     */
    public void reload(ResourceManager resources, RegistryAccess registryAccess) {
        TagLoader.loadItemTags(resources);
        AddReloadListenerEvent event = NeoForge.EVENT_BUS.post(new AddReloadListenerEvent(this, registryAccess));
        for (PreparableReloadListener listener : List.of(recipeManager, lootModifierManager)) listener.reload(resources);
        for (PreparableReloadListener listener : event.getListeners()) listener.reload(resources);
    }
}
