// Plain stand-in for K1.
package com.mojang.datafixers.kinds;

public interface K1 {
}
