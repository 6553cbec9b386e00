// Plain stand-in for TrimPattern.
package net.minecraft.world.item.armortrim;

import com.mojang.serialization.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;

public record TrimPattern(ResourceLocation assetId, boolean decal) {
    /**
     * Built-in registry here; Minecraft's trim patterns come from datapacks.
     */
    public static final Codec<Holder<TrimPattern>> CODEC = BuiltInRegistries.TRIM_PATTERN.holderByNameCodec();
}
