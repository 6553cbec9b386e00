// Plain stand-in for GuiGraphics.
package net.minecraft.client.gui;

import net.minecraft.resources.*;

import java.util.*;

public class GuiGraphics {
    private final List<Blit> blits = new ArrayList<>();

    public void blit(ResourceLocation atlasLocation, int x, int y, int uOffset, int vOffset, int uWidth, int vHeight) {
        blit(atlasLocation, x, y, uOffset, vOffset, uWidth, vHeight, 256, 256);
    }

    /**
     * Only records the call and drops the u and v offsets; the real method draws.
     */
    public void blit(ResourceLocation atlasLocation, int x, int y, float uOffset, float vOffset, int width, int height, int textureWidth, int textureHeight) {
        blits.add(new Blit(atlasLocation, x, y, width, height, textureWidth, textureHeight));
    }

    public List<Blit> blits() { return blits; }

    public record Blit(ResourceLocation texture, int x, int y, int width, int height, int textureWidth, int textureHeight) {}
}
