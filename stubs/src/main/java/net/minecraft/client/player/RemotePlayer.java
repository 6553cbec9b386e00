// Plain stand-in for RemotePlayer.
package net.minecraft.client.player;

import net.minecraft.client.multiplayer.*;

public class RemotePlayer extends AbstractClientPlayer {
    public RemotePlayer(ClientLevel level) { super(level); }
}
