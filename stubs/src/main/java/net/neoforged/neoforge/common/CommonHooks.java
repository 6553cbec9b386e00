// Plain stand-in for CommonHooks.
package net.neoforged.neoforge.common;

import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.phys.*;
import net.neoforged.neoforge.event.entity.player.*;

public final class CommonHooks {
    public static InteractionResult interactAt(Player player, Entity target, Vec3 localPos, InteractionHand hand) {
        var event = NeoForge.EVENT_BUS.post(new PlayerInteractEvent.EntityInteractSpecific(player, hand, target, localPos));
        return event.isCanceled() ? event.getCancellationResult() : target.interactAt(player, localPos, hand);
    }
}
