// Plain stand-in for net.minecraft.client.resources.PlayerSkin: a player's skin texture and which arm model (wide or slim) it is for.
package net.minecraft.client.resources;

import net.minecraft.resources.ResourceLocation;

public record PlayerSkin(ResourceLocation texture, Model model) {
    public enum Model { SLIM, WIDE }
}
