// Plain stand-in for net.minecraft.world.level.storage.loot.LootTable: one pool whose entries all roll once; NeoForge's global loot modifiers then apply.
package net.minecraft.world.level.storage.loot;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.common.loot.LootModifierManager;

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
