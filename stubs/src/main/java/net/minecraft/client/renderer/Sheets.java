// Plain stand-in for Sheets.
package net.minecraft.client.renderer;

import net.minecraft.resources.*;

public final class Sheets {
    public static final ResourceLocation ARMOR_TRIMS_SHEET = ResourceLocation.withDefaultNamespace("textures/atlas/armor_trims.png");

    public static RenderType armorTrimsSheet(boolean decal) {
        return decal ? RenderType.createArmorDecalCutoutNoCull(ARMOR_TRIMS_SHEET) : RenderType.armorCutoutNoCull(ARMOR_TRIMS_SHEET);
    }
}
