// Plain stand-in for ListTag.
package net.minecraft.nbt;

import com.google.gson.*;

public class ListTag implements Tag {
    private final JsonArray data;

    public ListTag() { this(new JsonArray()); }

    ListTag(JsonArray data) { this.data = data; }

    @Override
    public JsonArray asJson() { return data; }

    public boolean add(Tag tag) {
        data.add(tag.asJson());
        return true;
    }

    public int size() { return data.size(); }

    public CompoundTag getCompound(int index) {
        // An index out of range throws here; the game returns an empty tag.
        return data.get(index).isJsonObject() ? new CompoundTag(data.get(index).getAsJsonObject()) : new CompoundTag();
    }
}
