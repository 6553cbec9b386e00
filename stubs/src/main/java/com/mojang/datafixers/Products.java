// Plain stand-in for Products.
package com.mojang.datafixers;

import com.mojang.datafixers.kinds.*;
import com.mojang.datafixers.util.*;

import java.util.*;
import java.util.function.*;

@SuppressWarnings("unchecked")
public interface Products {
    record P1<F extends K1, T1>(App<F, T1> t1) {
        /**
         * Each apply here goes through the stub's applyN with values in an array, whereas
         * DataFixerUpper calls map for P1 and apply2, apply3 or apply4 for the others.
         */
        public <R> App<F, R> apply(Applicative<F> instance, Function<T1, R> function) {
            return instance.applyN(v -> function.apply((T1) v[0]), List.of(t1));
        }
    }

    record P2<F extends K1, T1, T2>(App<F, T1> t1, App<F, T2> t2) {
        public <R> App<F, R> apply(Applicative<F> instance, BiFunction<T1, T2, R> function) {
            return instance.applyN(v -> function.apply((T1) v[0], (T2) v[1]), List.of(t1, t2));
        }
    }

    record P3<F extends K1, T1, T2, T3>(App<F, T1> t1, App<F, T2> t2, App<F, T3> t3) {
        public <R> App<F, R> apply(Applicative<F> instance, Function3<T1, T2, T3, R> function) {
            return instance.applyN(v -> function.apply((T1) v[0], (T2) v[1], (T3) v[2]), List.of(t1, t2, t3));
        }
    }

    record P4<F extends K1, T1, T2, T3, T4>(App<F, T1> t1, App<F, T2> t2, App<F, T3> t3, App<F, T4> t4) {
        public <R> App<F, R> apply(Applicative<F> instance, Function4<T1, T2, T3, T4, R> function) {
            return instance.applyN(v -> function.apply((T1) v[0], (T2) v[1], (T3) v[2], (T4) v[3]), List.of(t1, t2, t3, t4));
        }
    }
}
