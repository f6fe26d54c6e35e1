// Stand-in for DataFixerUpper's MapCodec: decodes a value from the members of a JSON object.
package com.mojang.serialization;

import com.google.gson.JsonObject;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import java.util.function.Function;

public abstract class MapCodec<A> {
    public abstract DataResult<A> decodeMap(JsonObject obj);

    public static <A> MapCodec<A> of(Function<JsonObject, DataResult<A>> decoder) {
        return new MapCodec<>() {
            @Override public DataResult<A> decodeMap(JsonObject obj) { return decoder.apply(obj); }
        };
    }

    public <O> RecordCodecBuilder<O, A> forGetter(Function<O, A> getter) { return RecordCodecBuilder.of(getter, this); }

    /**
     * from is never called, since this stub only decodes; DataFixerUpper uses it when encoding.
     */
    public <B> MapCodec<B> xmap(Function<? super A, ? extends B> to, Function<? super B, ? extends A> from) { return of(obj -> decodeMap(obj).map(to)); }

    public Codec<A> codec() {
        return json -> json != null && json.isJsonObject() ? decodeMap(json.getAsJsonObject()) : DataResult.error(() -> "Not a JSON object: " + json);
    }
}
