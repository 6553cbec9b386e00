// Plain stand-in for Applicative.
package com.mojang.datafixers.kinds;

import java.util.*;
import java.util.function.*;

public interface Applicative<F extends K1, Mu extends Applicative.Mu> {
    interface Mu {
    }

    <A> App<F, A> point(A a);

    <R> App<F, R> applyN(Function<Object[], R> function, List<? extends App<F, ?>> args);
}
