// Stand-in for DataFixerUpper's Products: the typed field groups of a RecordCodecBuilder.
package com.mojang.datafixers;

import com.mojang.datafixers.kinds.App;
import com.mojang.datafixers.kinds.K1;
import com.mojang.datafixers.util.Function3;
import com.mojang.datafixers.util.Function4;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BiFunction;
import java.util.function.Function;

public interface Products {
    abstract class Base<F extends K1> {
        protected final List<App<F, ?>> parts;
        protected Base(List<App<F, ?>> parts) { this.parts = parts; }
        protected List<App<F, ?>> with(App<F, ?> next) { List<App<F, ?>> l = new ArrayList<>(parts); l.add(next); return l; }
        protected <R> App<F, R> build(Function<Object[], R> fn) { return RecordCodecBuilder.combine(parts, fn); }
    }

    @SuppressWarnings("unchecked")
    final class P1<F extends K1, T1> extends Base<F> {
        public P1(List<App<F, ?>> parts) { super(parts); }
        public <T2> P2<F, T1, T2> and(App<F, T2> t) { return new P2<>(with(t)); }
        /**
         * The instance argument is ignored and the fields are joined through
         * RecordCodecBuilder.combine, whereas DataFixerUpper applies the fields through the given
         * applicative instance.
         */
        public <R> App<F, R> apply(RecordCodecBuilder.Instance<?> instance, Function<T1, R> fn) { return build(a -> fn.apply((T1) a[0])); }
    }
    @SuppressWarnings("unchecked")
    final class P2<F extends K1, T1, T2> extends Base<F> {
        public P2(List<App<F, ?>> parts) { super(parts); }
        public <T3> P3<F, T1, T2, T3> and(App<F, T3> t) { return new P3<>(with(t)); }
        public <R> App<F, R> apply(RecordCodecBuilder.Instance<?> instance, BiFunction<T1, T2, R> fn) { return build(a -> fn.apply((T1) a[0], (T2) a[1])); }
    }
    @SuppressWarnings("unchecked")
    final class P3<F extends K1, T1, T2, T3> extends Base<F> {
        public P3(List<App<F, ?>> parts) { super(parts); }
        public <T4> P4<F, T1, T2, T3, T4> and(App<F, T4> t) { return new P4<>(with(t)); }
        public <R> App<F, R> apply(RecordCodecBuilder.Instance<?> instance, Function3<T1, T2, T3, R> fn) { return build(a -> fn.apply((T1) a[0], (T2) a[1], (T3) a[2])); }
    }
    @SuppressWarnings("unchecked")
    final class P4<F extends K1, T1, T2, T3, T4> extends Base<F> {
        public P4(List<App<F, ?>> parts) { super(parts); }
        /**
         * P4 has no and(), so four fields is the largest group this stub can build, while
         * DataFixerUpper goes up to sixteen.
         */
        public <R> App<F, R> apply(RecordCodecBuilder.Instance<?> instance, Function4<T1, T2, T3, T4, R> fn) { return build(a -> fn.apply((T1) a[0], (T2) a[1], (T3) a[2], (T4) a[3])); }
    }
}
