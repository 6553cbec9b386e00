// Plain stand-in for CraftingBookCategory.
package net.minecraft.world.item.crafting;

import com.mojang.serialization.*;
import net.minecraft.util.*;

import java.util.*;

public enum CraftingBookCategory implements StringRepresentable {
    BUILDING, REDSTONE, EQUIPMENT, MISC;

    public static final Codec<CraftingBookCategory> CODEC = StringRepresentable.fromValues(CraftingBookCategory::values);

    @Override
    public String getSerializedName() { return name().toLowerCase(Locale.ROOT); }
}
