// Plain stand-in for DynamicOps.
package com.mojang.serialization;

public interface DynamicOps<T> {
    T empty();
}
