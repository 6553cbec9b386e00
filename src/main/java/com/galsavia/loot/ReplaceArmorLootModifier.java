/*
 * Global loot modifier that walks the generated loot list and swaps each stack for whatever
 * ModItems.replaceWithRandomPiece returns, using the loot context's random source.
 */
package com.galsavia.loot;

import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import com.galsavia.item.ModItems;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.neoforged.neoforge.common.loot.IGlobalLootModifier;
import net.neoforged.neoforge.common.loot.LootModifier;

/**
 * Passes each generated loot stack through {@link ModItems#replaceWithRandomPiece} and puts the
 * result in its place. Stacks it leaves unchanged pass through as they are.
 */
public class ReplaceArmorLootModifier extends LootModifier {
    /**
     * The codec holds only the conditions read by codecStart, because the modifier has no settings
     * of its own.
     */
    public static final MapCodec<ReplaceArmorLootModifier> CODEC = RecordCodecBuilder.mapCodec(inst -> codecStart(inst).apply(inst, ReplaceArmorLootModifier::new));

    public ReplaceArmorLootModifier(LootItemCondition[] conditions) {
        super(conditions);
    }

    @Override
    protected ObjectArrayList<ItemStack> doApply(ObjectArrayList<ItemStack> generatedLoot, LootContext context) {
        // Stacks are replaced by index in place and never added or removed, so the list keeps its
        // size and order.
        for (int i = 0; i < generatedLoot.size(); i++) {
            ItemStack original = generatedLoot.get(i);
            ItemStack replaced = ModItems.replaceWithRandomPiece(original, context.getRandom());
            // Identity, not equality, decides a change: a stack is written back only when it is a
            // different object.
            if (replaced != original) {
                generatedLoot.set(i, replaced);
            }
        }
        return generatedLoot;
    }

    @Override
    public MapCodec<? extends IGlobalLootModifier> codec() {
        return CODEC;
    }
}
