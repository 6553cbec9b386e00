// Plain stand-in for TagLoader.
package net.minecraft.tags;

import com.google.gson.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.server.packs.resources.*;
import net.minecraft.world.item.*;

import java.util.*;

public final class TagLoader {
    private TagLoader() {}

    public static void loadItemTags(ResourceManager resources) {
        Map<ResourceLocation, JsonElement> files = resources.listJson("data", "tags/item");
        Map<TagKey<Item>, Set<Item>> tags = new HashMap<>();
        files.keySet().forEach(id -> tags.put(TagKey.create(Registries.ITEM, id), resolve(id, files)));
        BuiltInRegistries.ITEM.bindTags(tags);
    }

    private static Set<Item> resolve(ResourceLocation id, Map<ResourceLocation, JsonElement> files) {
        Set<Item> items = new LinkedHashSet<>();
        if (!files.containsKey(id)) return items;
        // Takes values as plain strings only, while vanilla also accepts objects with a required
        // flag and reports missing entries.
        for (JsonElement value : files.get(id).getAsJsonObject().getAsJsonArray("values")) {
            String name = value.getAsString();
            if (name.startsWith("#")) items.addAll(resolve(ResourceLocation.parse(name.substring(1)), files));
            else Optional.ofNullable(BuiltInRegistries.ITEM.get(ResourceLocation.parse(name))).ifPresent(items::add);
        }
        return items;
    }
}
