// Plain stand-in for com.mojang.serialization.DynamicOps (DataFixerUpper): marker for a serialized format (JSON only here).
package com.mojang.serialization;

public interface DynamicOps<T> {
    /** The format's empty value, used as the prefix when encoding from scratch. */
    T empty();
}
