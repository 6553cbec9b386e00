// Plain stand-in for DyedItemColor.
package net.minecraft.world.item.component;

import com.mojang.serialization.*;
import net.minecraft.core.component.*;
import net.minecraft.world.item.*;

public record DyedItemColor(int rgb, boolean showInTooltip) {
    /**
     * Accepts only a bare int; Minecraft also accepts an object form.
     */
    public static final Codec<DyedItemColor> CODEC = Codec.INT.xmap(rgb -> new DyedItemColor(rgb, true), DyedItemColor::rgb);

    public static int getOrDefault(ItemStack stack, int defaultColor) {
        DyedItemColor dyed = stack.get(DataComponents.DYED_COLOR);
        return dyed != null ? 0xFF000000 | dyed.rgb() : defaultColor;
    }
}
