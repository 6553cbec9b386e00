// Plain stand-in for net.minecraft.client.multiplayer.ClientLevel: the client's copy of the level.
package net.minecraft.client.multiplayer;

import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;

public class ClientLevel extends Level {
    private final GameRules gameRules = new GameRules();
    private final RecipeManager recipeManager = new RecipeManager();

    public ClientLevel() { super(true); }

    @Override
    public GameRules getGameRules() { return gameRules; }

    /** The recipes the server sent. */
    @Override
    public RecipeManager getRecipeManager() { return recipeManager; }
}
