// Plain stand-in for AbstractClientPlayer.
package net.minecraft.client.player;

import net.minecraft.client.multiplayer.*;
import net.minecraft.client.resources.*;
import net.minecraft.world.entity.player.*;

public abstract class AbstractClientPlayer extends Player {
    protected AbstractClientPlayer(ClientLevel level) { super(level); }

    /**
     * Always WIDE here; the game varies it per player.
     */
    public PlayerSkin getSkin() { return new PlayerSkin(PlayerSkin.Model.WIDE); }
}
