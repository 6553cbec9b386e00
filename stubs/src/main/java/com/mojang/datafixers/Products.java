// Plain stand-in for Products.
package com.mojang.datafixers;

import com.mojang.datafixers.kinds.*;
import com.mojang.datafixers.util.*;

import java.util.*;
import java.util.function.*;

@SuppressWarnings("unchecked")
public interface Products {
    final class P1<F extends K1, T1> {
        private final List<App<F, ?>> args;

        public P1(App<F, T1> t1) { this.args = List.of(t1); }

        public <R> App<F, R> apply(Applicative<F, ?> instance, Function<T1, R> function) {
            return instance.applyN(v -> function.apply((T1) v[0]), args);
        }
    }

    final class P2<F extends K1, T1, T2> {
        private final List<App<F, ?>> args;

        public P2(App<F, T1> t1, App<F, T2> t2) { this.args = List.of(t1, t2); }

        public <R> App<F, R> apply(Applicative<F, ?> instance, BiFunction<T1, T2, R> function) {
            return instance.applyN(v -> function.apply((T1) v[0], (T2) v[1]), args);
        }
    }

    final class P3<F extends K1, T1, T2, T3> {
        private final List<App<F, ?>> args;

        public P3(App<F, T1> t1, App<F, T2> t2, App<F, T3> t3) { this.args = List.of(t1, t2, t3); }

        public <R> App<F, R> apply(Applicative<F, ?> instance, Function3<T1, T2, T3, R> function) {
            return instance.applyN(v -> function.apply((T1) v[0], (T2) v[1], (T3) v[2]), args);
        }
    }

    final class P4<F extends K1, T1, T2, T3, T4> {
        private final List<App<F, ?>> args;

        public P4(App<F, T1> t1, App<F, T2> t2, App<F, T3> t3, App<F, T4> t4) {
            this.args = List.of(t1, t2, t3, t4);
        }

        public <R> App<F, R> apply(Applicative<F, ?> instance, Function4<T1, T2, T3, T4, R> function) {
            return instance.applyN(v -> function.apply((T1) v[0], (T2) v[1], (T3) v[2], (T4) v[3]), args);
        }
    }

    final class P5<F extends K1, T1, T2, T3, T4, T5> {
        private final List<App<F, ?>> args;

        public P5(App<F, T1> t1, App<F, T2> t2, App<F, T3> t3, App<F, T4> t4, App<F, T5> t5) {
            this.args = List.of(t1, t2, t3, t4, t5);
        }

        public <R> App<F, R> apply(Applicative<F, ?> instance, Function5<T1, T2, T3, T4, T5, R> function) {
            return instance.applyN(v -> function.apply((T1) v[0], (T2) v[1], (T3) v[2], (T4) v[3], (T5) v[4]),
                    args);
        }
    }

    final class P6<F extends K1, T1, T2, T3, T4, T5, T6> {
        private final List<App<F, ?>> args;

        public P6(App<F, T1> t1, App<F, T2> t2, App<F, T3> t3,
                App<F, T4> t4, App<F, T5> t5, App<F, T6> t6) {
            this.args = List.of(t1, t2, t3, t4, t5, t6);
        }

        public <R> App<F, R> apply(Applicative<F, ?> instance, Function6<T1, T2, T3, T4, T5, T6, R> function) {
            return instance.applyN(v -> function.apply((T1) v[0], (T2) v[1], (T3) v[2], (T4) v[3], (T5) v[4],
                    (T6) v[5]), args);
        }
    }
}
