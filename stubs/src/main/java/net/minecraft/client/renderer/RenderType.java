// Plain stand-in for RenderType.
package net.minecraft.client.renderer;

import net.minecraft.resources.*;

public record RenderType(String name, ResourceLocation texture) {
    public static RenderType armorCutoutNoCull(ResourceLocation texture) { return new RenderType("armor_cutout_no_cull", texture); }

    public static RenderType createArmorDecalCutoutNoCull(ResourceLocation texture) { return new RenderType("armor_decal_cutout_no_cull", texture); }

    public static RenderType armorEntityGlint() {
        return new RenderType("armor_entity_glint", ResourceLocation.withDefaultNamespace("textures/misc/enchanted_glint_entity.png"));
    }
}
