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
        for (ResourceLocation id : files.keySet()) tags.put(TagKey.create(Registries.ITEM, id), resolve(id, files, new LinkedHashSet<>()));
        BuiltInRegistries.ITEM.bindTags(tags);
    }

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
