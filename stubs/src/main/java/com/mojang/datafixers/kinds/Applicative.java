// Plain stand-in for Applicative.
package com.mojang.datafixers.kinds;

import java.util.*;
import java.util.function.*;

/**
 * DataFixerUpper's Applicative has no applyN; it combines values through ap and apply2, apply3 and
 * so on.
 */
public interface Applicative<F extends K1> {
    <R> App<F, R> applyN(Function<Object[], R> function, List<? extends App<F, ?>> args);
}
