// Plain stand-in for Tag.
package net.minecraft.nbt;

import com.google.gson.*;

public interface Tag {
    JsonElement asJson();

    static Tag of(JsonElement json) {
        if (json.isJsonObject()) return new CompoundTag(json.getAsJsonObject());
        if (json.isJsonArray()) return new ListTag(json.getAsJsonArray());
        return () -> json;
    }
}
