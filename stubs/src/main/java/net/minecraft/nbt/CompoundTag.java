// Plain stand-in for CompoundTag.
package net.minecraft.nbt;

import com.google.gson.*;

public class CompoundTag implements Tag {
    private final JsonObject data;

    public CompoundTag() { this(new JsonObject()); }

    CompoundTag(JsonObject data) { this.data = data; }

    @Override
    public JsonObject asJson() { return data; }

    public void put(String key, Tag tag) { data.add(key, tag.asJson()); }

    public void putInt(String key, int value) { data.addProperty(key, value); }

    /**
     * Gives 0 only for a missing key; another type throws here, where the game returns 0.
     */
    public int getInt(String key) { return data.has(key) ? data.get(key).getAsInt() : 0; }

    public CompoundTag getCompound(String key) {
        return data.has(key) && data.get(key).isJsonObject() ? new CompoundTag(data.getAsJsonObject(key)) : new CompoundTag();
    }

    public ListTag getList(String key, int type) {
        return data.has(key) && data.get(key).isJsonArray() ? new ListTag(data.getAsJsonArray(key)) : new ListTag();
    }

    public boolean isEmpty() { return data.size() == 0; }

    public java.util.Set<String> getAllKeys() { return data.keySet(); }
}
