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
    private static final ResourceLocation INDEX = ResourceLocation.fromNamespaceAndPath("neoforge", "global_loot_modifiers");
    private final List<IGlobalLootModifier> modifiers = new ArrayList<>();

    @Override
    public void reload(ResourceManager resources) {
        modifiers.clear();
        Map<ResourceLocation, JsonElement> files = resources.listJson("data", "loot_modifiers");
        JsonElement index = files.get(INDEX);
        if (index == null) return;
        for (JsonElement entry : index.getAsJsonObject().getAsJsonArray("entries")) {
            ResourceLocation id = ResourceLocation.parse(entry.getAsString());
            JsonElement json = files.get(id);
            if (json == null) throw new IllegalStateException("Missing loot modifier " + id);
            modifiers.add(IGlobalLootModifier.DIRECT_CODEC.parse(JsonOps.INSTANCE, json)
                    .getOrThrow(message -> new IllegalStateException("Bad loot modifier " + id + ": " + message)));
        }
    }

    public List<IGlobalLootModifier> getModifiers() { return modifiers; }

    public ObjectArrayList<ItemStack> apply(ResourceLocation table, ObjectArrayList<ItemStack> generated, LootContext context) {
        for (IGlobalLootModifier modifier : modifiers) generated = modifier.apply(generated, context);
        return generated;
    }
}
