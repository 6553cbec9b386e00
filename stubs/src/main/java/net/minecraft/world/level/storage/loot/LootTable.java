// Plain stand-in for LootTable.
package net.minecraft.world.level.storage.loot;

import it.unimi.dsi.fastutil.objects.*;
import net.minecraft.resources.*;
import net.minecraft.world.item.*;
import net.neoforged.neoforge.common.loot.*;

import java.util.*;

public class LootTable {
    private final ResourceLocation id;
    private final List<ItemStack> entries;

    public LootTable(ResourceLocation id, List<ItemStack> entries) {
        this.id = id;
        this.entries = entries;
    }

    public ObjectArrayList<ItemStack> getRandomItems(LootContext context) {
        ObjectArrayList<ItemStack> generated = new ObjectArrayList<>();
        entries.forEach(entry -> generated.add(entry.copy()));
        LootModifierManager modifiers = context.getLevel().getServer().getServerResources().getLootModifierManager();
        return modifiers.apply(id, generated, context);
    }
}
