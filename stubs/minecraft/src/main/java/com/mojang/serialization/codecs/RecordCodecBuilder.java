// Stand-in for DataFixerUpper's RecordCodecBuilder: builds an object codec from named fields (decoding only).
package com.mojang.serialization.codecs;

import com.google.gson.JsonObject;
import com.mojang.datafixers.Products;
import com.mojang.datafixers.kinds.App;
import com.mojang.datafixers.kinds.K1;
import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.MapCodec;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

public final class RecordCodecBuilder<O, F> implements App<RecordCodecBuilder.Mu<O>, F> {
    public static final class Mu<O> implements K1 {}

    private final Function<JsonObject, DataResult<F>> decoder;

    private RecordCodecBuilder(Function<JsonObject, DataResult<F>> decoder) { this.decoder = decoder; }

    /**
     * The getter is ignored, so codecs built here can only decode; DataFixerUpper's
     * RecordCodecBuilder uses the getter to encode each field.
     */
    public static <O, F> RecordCodecBuilder<O, F> of(Function<O, F> getter, MapCodec<F> codec) { return new RecordCodecBuilder<>(codec::decodeMap); }

    public static <O, F> RecordCodecBuilder<O, F> unbox(App<Mu<O>, F> app) { return (RecordCodecBuilder<O, F>) app; }

    // decodes every part, then builds the value from them; reports all field errors together
    @SuppressWarnings("unchecked")
    public static <F extends K1, R> App<F, R> combine(List<? extends App<F, ?>> parts, Function<Object[], R> fn) {
        return (App<F, R>) new RecordCodecBuilder<Object, R>(obj -> {
            Object[] args = new Object[parts.size()];
            List<String> errors = new ArrayList<>();
            for (int i = 0; i < args.length; i++) {
                DataResult<?> r = ((RecordCodecBuilder<?, ?>) parts.get(i)).decoder.apply(obj);
                if (r.result().isPresent()) args[i] = r.result().get();
                else errors.add(r.error().get().message());
            }
            return errors.isEmpty() ? DataResult.success(fn.apply(args)) : DataResult.error(() -> String.join("; ", errors));
        });
    }

    public static <O> Codec<O> create(Function<Instance<O>, ? extends App<Mu<O>, O>> builder) {
        return MapCodec.of(unbox(builder.apply(new Instance<>())).decoder).codec();
    }

    public static final class Instance<O> {
        public <T1> Products.P1<Mu<O>, T1> group(App<Mu<O>, T1> t1) { return new Products.P1<>(List.<App<Mu<O>, ?>>of(t1)); }
        public <T1, T2> Products.P2<Mu<O>, T1, T2> group(App<Mu<O>, T1> t1, App<Mu<O>, T2> t2) { return new Products.P2<>(List.<App<Mu<O>, ?>>of(t1, t2)); }
        public <T1, T2, T3> Products.P3<Mu<O>, T1, T2, T3> group(App<Mu<O>, T1> t1, App<Mu<O>, T2> t2, App<Mu<O>, T3> t3) { return new Products.P3<>(List.<App<Mu<O>, ?>>of(t1, t2, t3)); }
        public <T1, T2, T3, T4> Products.P4<Mu<O>, T1, T2, T3, T4> group(App<Mu<O>, T1> t1, App<Mu<O>, T2> t2, App<Mu<O>, T3> t3, App<Mu<O>, T4> t4) { return new Products.P4<>(List.<App<Mu<O>, ?>>of(t1, t2, t3, t4)); }
    }
}
