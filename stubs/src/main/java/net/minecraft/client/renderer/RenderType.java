// Plain stand-in for RenderType.
package net.minecraft.client.renderer;

import net.minecraft.resources.*;

import java.util.*;
import javax.annotation.*;

public final class RenderType {
    private static final ResourceLocation ENCHANTED_GLINT_ENTITY = ResourceLocation.withDefaultNamespace("textures/misc/enchanted_glint_entity.png");
    private final String name;
    @Nullable
    private final ResourceLocation texture;

    private RenderType(String name, @Nullable ResourceLocation texture) {
        this.name = name;
        this.texture = texture;
    }

    public static RenderType entityCutoutNoCull(ResourceLocation texture) { return new RenderType("entity_cutout_no_cull", texture); }

    public static RenderType armorCutoutNoCull(ResourceLocation texture) { return new RenderType("armor_cutout_no_cull", texture); }

    public static RenderType createArmorDecalCutoutNoCull(ResourceLocation texture) { return new RenderType("armor_decal_cutout_no_cull", texture); }

    public static RenderType armorEntityGlint() { return new RenderType("armor_entity_glint", ENCHANTED_GLINT_ENTITY); }

    public String name() { return name; }

    @Nullable
    public ResourceLocation texture() { return texture; }

    @Override
    public boolean equals(Object o) { return o instanceof RenderType r && r.name.equals(name) && Objects.equals(r.texture, texture); }

    @Override
    public int hashCode() { return Objects.hash(name, texture); }

    @Override
    public String toString() { return name + "[" + texture + "]"; }
}
