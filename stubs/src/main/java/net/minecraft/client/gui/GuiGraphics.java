// Plain stand-in for net.minecraft.client.gui.GuiGraphics: records each textured blit instead of drawing it.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.resources.ResourceLocation;

public class GuiGraphics {
    private final List<Blit> blits = new ArrayList<>();

    /** Draws a uWidth x vHeight part of a 256x256 texture. */
    public void blit(ResourceLocation atlasLocation, int x, int y, int uOffset, int vOffset, int uWidth, int vHeight) {
        blit(atlasLocation, x, y, uOffset, vOffset, uWidth, vHeight, 256, 256);
    }

    public void blit(ResourceLocation atlasLocation, int x, int y, float uOffset, float vOffset, int width, int height, int textureWidth, int textureHeight) {
        blits.add(new Blit(atlasLocation, x, y, width, height, textureWidth, textureHeight));
    }

    /** Every blit so far, in order. */
    public List<Blit> blits() { return blits; }

    public record Blit(ResourceLocation texture, int x, int y, int width, int height, int textureWidth, int textureHeight) {}
}
