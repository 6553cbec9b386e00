// Plain stand-in for com.mojang.datafixers.kinds.Applicative (DataFixerUpper): combines boxed values with a function.
package com.mojang.datafixers.kinds;

import java.util.List;
import java.util.function.Function;

/** Simplified: one n-ary {@link #applyN} stands in for the real map/ap/apply2..applyN family. */
public interface Applicative<F extends K1, Mu extends Applicative.Mu> {
    interface Mu {
    }

    <A> App<F, A> point(A a);

    /** Boxes {@code function} applied to the values of {@code args}, in order. */
    <R> App<F, R> applyN(Function<Object[], R> function, List<? extends App<F, ?>> args);
}
