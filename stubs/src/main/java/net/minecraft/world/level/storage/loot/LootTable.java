// Plain stand-in for LootTable.
package net.minecraft.world.level.storage.loot;

import it.unimi.dsi.fastutil.objects.*;
import net.minecraft.world.item.*;

import java.util.*;

public class LootTable {
    private final List<ItemStack> entries;

    public LootTable(List<ItemStack> entries) { this.entries = entries; }

    /**
     * Every entry is copied once, with none of the game's pools, weights or random rolls.
     */
    public ObjectArrayList<ItemStack> getRandomItems(LootContext context) {
        ObjectArrayList<ItemStack> generated = new ObjectArrayList<>();
        entries.forEach(entry -> generated.add(entry.copy()));
        return context.getLevel().getServer().getServerResources().getLootModifierManager().apply(generated, context);
    }
}
