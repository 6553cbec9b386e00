// Plain stand-in for PlayerRenderer.
package net.minecraft.client.renderer.entity.player;

import net.minecraft.client.model.*;
import net.minecraft.client.model.geom.*;
import net.minecraft.client.player.*;
import net.minecraft.client.renderer.entity.*;
import net.minecraft.resources.*;

public class PlayerRenderer extends LivingEntityRenderer<AbstractClientPlayer, PlayerModel<AbstractClientPlayer>> {
    public PlayerRenderer(EntityRendererProvider.Context context, boolean slim) {
        super(context, new PlayerModel<>(context.bakeLayer(slim ? ModelLayers.PLAYER_SLIM : ModelLayers.PLAYER), slim), 0.5F);
    }

    @Override
    public ResourceLocation getTextureLocation(AbstractClientPlayer player) { return player.getSkin().texture(); }
}
