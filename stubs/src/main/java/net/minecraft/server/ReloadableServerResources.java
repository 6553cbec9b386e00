// Plain stand-in for net.minecraft.server.ReloadableServerResources: the server's data: recipes, tags and NeoForge's loot modifiers.
package net.minecraft.server;

import java.util.List;

import net.minecraft.core.RegistryAccess;
import net.minecraft.server.packs.resources.PreparableReloadListener;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.tags.TagLoader;
import net.minecraft.world.item.crafting.RecipeManager;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.common.loot.LootModifierManager;
import net.neoforged.neoforge.event.AddReloadListenerEvent;

public class ReloadableServerResources {
    private final RecipeManager recipeManager = new RecipeManager();
    private final LootModifierManager lootModifierManager = new LootModifierManager();

    public RecipeManager getRecipeManager() { return recipeManager; }

    public LootModifierManager getLootModifierManager() { return lootModifierManager; }

    /** Tags, then the game's listeners, then those added through AddReloadListenerEvent, each prepared then applied. */
    public void reload(ResourceManager resources, RegistryAccess registryAccess) {
        TagLoader.loadItemTags(resources);
        AddReloadListenerEvent event = NeoForge.EVENT_BUS.post(new AddReloadListenerEvent(this, registryAccess));
        for (PreparableReloadListener listener : List.of(recipeManager, lootModifierManager)) listener.reload(resources);
        for (PreparableReloadListener listener : event.getListeners()) listener.reload(resources);
    }
}
