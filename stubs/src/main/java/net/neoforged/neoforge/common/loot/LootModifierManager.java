// Plain stand-in for LootModifierManager.
package net.neoforged.neoforge.common.loot;

import com.google.gson.*;
import com.mojang.serialization.*;
import it.unimi.dsi.fastutil.objects.*;
import net.minecraft.resources.*;
import net.minecraft.server.packs.resources.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.storage.loot.*;

import java.util.*;

public class LootModifierManager implements PreparableReloadListener {
    private final List<IGlobalLootModifier> modifiers = new ArrayList<>();

    @Override
    public void reload(ResourceManager resources) {
        modifiers.clear();
        Map<ResourceLocation, JsonElement> files = resources.listJson("data", "loot_modifiers");
        // Only one index is read, with no merging across packs or replace flag as in NeoForge.
        JsonElement index = files.get(ResourceLocation.fromNamespaceAndPath("neoforge", "global_loot_modifiers"));
        if (index == null) return;
        for (JsonElement entry : index.getAsJsonObject().getAsJsonArray("entries")) {
            JsonElement json = files.get(ResourceLocation.parse(entry.getAsString()));
            if (json == null) throw new IllegalStateException("Missing loot modifier " + entry);
            // A bad entry throws here; NeoForge logs a warning and skips it.
            modifiers.add(IGlobalLootModifier.DIRECT_CODEC.parse(JsonOps.INSTANCE, json)
                    .getOrThrow(message -> new IllegalStateException("Bad loot modifier " + entry + ": " + message)));
        }
    }

    public ObjectArrayList<ItemStack> apply(ObjectArrayList<ItemStack> generated, LootContext context) {
        for (IGlobalLootModifier modifier : modifiers) generated = modifier.apply(generated, context);
        return generated;
    }
}
