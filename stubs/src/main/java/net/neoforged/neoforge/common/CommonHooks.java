// Plain stand-in for net.neoforged.neoforge.common.CommonHooks: the hook that posts an entity interaction before vanilla handles it.
package net.neoforged.neoforge.common;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;

public final class CommonHooks {
    private CommonHooks() {}

    /** Posts EntityInteractSpecific; when cancelled its result stands and vanilla's interactAt is skipped. */
    public static InteractionResult interactAt(Player player, Entity target, Vec3 localPos, InteractionHand hand) {
        PlayerInteractEvent.EntityInteractSpecific event =
                NeoForge.EVENT_BUS.post(new PlayerInteractEvent.EntityInteractSpecific(player, hand, target, localPos));
        return event.isCanceled() ? event.getCancellationResult() : target.interactAt(player, localPos, hand);
    }
}
