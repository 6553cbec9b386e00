// Plain stand-in for net.minecraft.tags.TagLoader: reads data/*/tags/item/*.json and binds the item tags.
package net.minecraft.tags;

import com.google.gson.JsonElement;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.world.item.Item;

public final class TagLoader {
    private TagLoader() {}

    public static void loadItemTags(ResourceManager resources) {
        Map<ResourceLocation, JsonElement> files = resources.listJson("data", "tags/item");
        Map<TagKey<Item>, Set<Item>> tags = new HashMap<>();
        for (ResourceLocation id : files.keySet()) tags.put(TagKey.create(Registries.ITEM, id), resolve(id, files, new LinkedHashSet<>()));
        BuiltInRegistries.ITEM.bindTags(tags);
    }

    /** The items a tag names, with "#tag" entries expanded. */
    private static Set<Item> resolve(ResourceLocation id, Map<ResourceLocation, JsonElement> files, Set<ResourceLocation> visiting) {
        Set<Item> items = new LinkedHashSet<>();
        if (!visiting.add(id) || !files.containsKey(id)) return items;
        for (JsonElement value : files.get(id).getAsJsonObject().getAsJsonArray("values")) {
            String name = value.isJsonObject() ? value.getAsJsonObject().get("id").getAsString() : value.getAsString();
            if (name.startsWith("#")) items.addAll(resolve(ResourceLocation.parse(name.substring(1)), files, visiting));
            else {
                Item item = BuiltInRegistries.ITEM.get(ResourceLocation.parse(name));
                if (item != null) items.add(item);
            }
        }
        return items;
    }
}
