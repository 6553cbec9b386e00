// Plain stand-in for ModelManager.
package net.minecraft.client.resources.model;

import net.minecraft.client.renderer.*;
import net.minecraft.client.renderer.texture.*;
import net.minecraft.resources.*;


public class ModelManager {
    private final TextureAtlas armorTrims = new TextureAtlas();

    /**
     * Other ids give null; the game throws.
     */
    public TextureAtlas getAtlas(ResourceLocation location) { return location.equals(Sheets.ARMOR_TRIMS_SHEET) ? armorTrims : null; }
}
