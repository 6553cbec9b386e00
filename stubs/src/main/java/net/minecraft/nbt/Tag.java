// Plain stand-in for net.minecraft.nbt.Tag: saved data, held here as its JSON form.
package net.minecraft.nbt;

import com.google.gson.JsonElement;

public interface Tag {
    JsonElement asJson();

    /** Wraps saved JSON as the matching tag kind. */
    static Tag of(JsonElement json) {
        if (json.isJsonObject()) return new CompoundTag(json.getAsJsonObject());
        if (json.isJsonArray()) return new ListTag(json.getAsJsonArray());
        return () -> json;
    }
}
