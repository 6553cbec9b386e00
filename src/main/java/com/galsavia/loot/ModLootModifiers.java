package com.galsavia.loot;

import com.galsavia.GalsaVia;
import com.mojang.serialization.MapCodec;

import net.neoforged.neoforge.common.loot.IGlobalLootModifier;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

/**
 * Registers the mod's global loot modifier codecs. Data files under loot_modifiers name them by
 * these ids in their "type" field.
 */
public final class ModLootModifiers {
    private ModLootModifiers() {}

    public static final DeferredRegister<MapCodec<? extends IGlobalLootModifier>> SERIALIZERS =
            DeferredRegister.create(NeoForgeRegistries.Keys.GLOBAL_LOOT_MODIFIER_SERIALIZERS, GalsaVia.MODID);

    /** Selected in data with the type "galsavia:replace_armor". */
    public static final DeferredHolder<MapCodec<? extends IGlobalLootModifier>, MapCodec<ReplaceArmorLootModifier>> REPLACE_ARMOR =
            SERIALIZERS.register("replace_armor", () -> ReplaceArmorLootModifier.CODEC);
}
