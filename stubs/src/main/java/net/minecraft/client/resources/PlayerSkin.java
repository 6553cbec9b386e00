// Plain stand-in for PlayerSkin.
package net.minecraft.client.resources;

public record PlayerSkin(Model model) {
    public enum Model { SLIM, WIDE }
}
