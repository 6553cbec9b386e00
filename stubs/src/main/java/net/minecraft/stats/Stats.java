// Plain stand-in for Stats.
package net.minecraft.stats;

import net.minecraft.world.item.*;

public final class Stats {
    private Stats() {}

    public static final StatType<Item> ITEM_USED = new StatType<>();
}
