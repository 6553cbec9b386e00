// Plain stand-in for com.mojang.datafixers.kinds.App (DataFixerUpper): marker for "F applied to A".
package com.mojang.datafixers.kinds;

public interface App<F extends K1, A> {
}
