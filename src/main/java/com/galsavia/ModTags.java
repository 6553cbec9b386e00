package com.galsavia;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;

/**
 * Holds only the item tag key galsavia:splittable_armor. The tag's members are defined in
 * data.
 */
public final class ModTags {
    private ModTags() {}

    /** Armor items that can be split into pieces. */
    public static final TagKey<Item> SPLITTABLE_ARMOR =
            TagKey.create(Registries.ITEM, ResourceLocation.fromNamespaceAndPath(GalsaVia.MODID, "splittable_armor"));
}
