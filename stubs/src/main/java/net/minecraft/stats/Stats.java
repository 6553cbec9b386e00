// Plain stand-in for net.minecraft.stats.Stats: the statistic types the mod awards.
package net.minecraft.stats;

import net.minecraft.world.item.Item;

public final class Stats {
    private Stats() {}

    public static final StatType<Item> ITEM_USED = new StatType<>("minecraft:used");
}
