// Plain stand-in for PlayerSkin.
package net.minecraft.client.resources;

import net.minecraft.resources.*;

public record PlayerSkin(ResourceLocation texture, Model model) {
    public enum Model { SLIM, WIDE }
}
