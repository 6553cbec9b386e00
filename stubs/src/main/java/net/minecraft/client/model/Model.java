// Plain stand-in for Model.
package net.minecraft.client.model;

import com.mojang.blaze3d.vertex.*;
import net.minecraft.client.renderer.*;
import net.minecraft.resources.*;

import java.util.function.*;

public abstract class Model {
    protected final Function<ResourceLocation, RenderType> renderType;

    protected Model(Function<ResourceLocation, RenderType> renderType) { this.renderType = renderType; }

    public final RenderType renderType(ResourceLocation texture) { return renderType.apply(texture); }

    public abstract void renderToBuffer(PoseStack poseStack, VertexConsumer buffer, int packedLight, int packedOverlay, int color);

    public final void renderToBuffer(PoseStack poseStack, VertexConsumer buffer, int packedLight, int packedOverlay) {
        renderToBuffer(poseStack, buffer, packedLight, packedOverlay, -1);
    }
}
