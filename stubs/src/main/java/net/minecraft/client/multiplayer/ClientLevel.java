// Plain stand-in for ClientLevel.
package net.minecraft.client.multiplayer;

import net.minecraft.world.item.crafting.*;
import net.minecraft.world.level.*;

public class ClientLevel extends Level {
    private final GameRules gameRules = new GameRules();
    private final RecipeManager recipeManager = new RecipeManager();

    public ClientLevel() { super(true); }

    @Override
    public GameRules getGameRules() { return gameRules; }

    /**
     * Own empty manager; the game's uses the connection's.
     */
    @Override
    public RecipeManager getRecipeManager() { return recipeManager; }
}
