// Plain stand-in for StringRepresentable.
package net.minecraft.util;

import com.mojang.serialization.*;

import java.util.*;
import java.util.function.*;

public interface StringRepresentable {
    String getSerializedName();

    static <T extends StringRepresentable> Codec<T> fromValues(Supplier<T[]> values) {
        Map<String, T> byName = new HashMap<>();
        for (T value : values.get()) byName.put(value.getSerializedName(), value);
        // Only names decode here; Minecraft's codec also reads ordinals in compressed formats.
        return Codec.STRING.comapFlatMap(name -> byName.containsKey(name) ? DataResult.success(byName.get(name))
                : DataResult.error(() -> "Unknown element name:" + name), StringRepresentable::getSerializedName);
    }
}
