// Plain stand-in for net.minecraft.client.renderer.texture.OverlayTexture: the packed "no hurt/white flash" overlay coordinates.
package net.minecraft.client.renderer.texture;

public class OverlayTexture {
    public static final int NO_OVERLAY = pack(0, 10);

    public static int pack(int u, int v) { return u | v << 16; }
}
