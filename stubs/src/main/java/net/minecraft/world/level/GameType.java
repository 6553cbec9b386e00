// Plain stand-in for GameType.
package net.minecraft.world.level;

public enum GameType {
    SURVIVAL, CREATIVE, SPECTATOR
}
