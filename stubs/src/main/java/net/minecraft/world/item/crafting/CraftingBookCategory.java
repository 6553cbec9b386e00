// Plain stand-in for CraftingBookCategory.
package net.minecraft.world.item.crafting;

import com.mojang.serialization.*;
import net.minecraft.util.*;

public enum CraftingBookCategory implements StringRepresentable {
    BUILDING("building"), REDSTONE("redstone"), EQUIPMENT("equipment"), MISC("misc");

    public static final Codec<CraftingBookCategory> CODEC = StringRepresentable.fromValues(CraftingBookCategory::values);
    private final String name;

    CraftingBookCategory(String name) { this.name = name; }

    @Override
    public String getSerializedName() { return name; }
}
