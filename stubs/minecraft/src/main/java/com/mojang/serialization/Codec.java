// Stand-in for DataFixerUpper's Codec: decodes a value from JSON (encoding is not supported).
package com.mojang.serialization;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.function.Function;
import java.util.function.Predicate;

@FunctionalInterface
public interface Codec<A> {
    DataResult<A> decodeJson(JsonElement json);

    /**
     * Every format is first turned into JSON by ops.toJson and decoded as JSON, whereas
     * DataFixerUpper decodes directly through the ops' own accessors.
     */
    default <T> DataResult<A> parse(DynamicOps<T> ops, T input) { return decodeJson(ops.toJson(input)); }

    private static <A> Codec<A> primitive(String what, Predicate<JsonPrimitive> ok, Function<JsonPrimitive, A> get) {
        return json -> json != null && json.isJsonPrimitive() && ok.test(json.getAsJsonPrimitive())
                ? DataResult.success(get.apply(json.getAsJsonPrimitive())) : DataResult.error(() -> "Not a " + what + ": " + json);
    }

    Codec<String> STRING = primitive("string", JsonPrimitive::isString, JsonPrimitive::getAsString);
    Codec<Integer> INT = primitive("number", JsonPrimitive::isNumber, JsonPrimitive::getAsInt);
    Codec<Float> FLOAT = primitive("number", JsonPrimitive::isNumber, JsonPrimitive::getAsFloat);
    Codec<Boolean> BOOL = primitive("boolean", p -> p.isBoolean() || p.isNumber(), p -> p.isBoolean() ? p.getAsBoolean() : p.getAsNumber().intValue() != 0);

    static <A> Codec<A> unit(A value) { return json -> DataResult.success(value); }

    static Codec<Integer> intRange(int min, int max) {
        return INT.comapFlatMap(i -> i >= min && i <= max ? DataResult.success(i) : DataResult.error(() -> "Value " + i + " outside of range [" + min + ":" + max + "]"), i -> i);
    }

    static <A> Codec<List<A>> list(Codec<A> element) {
        return json -> {
            if (json == null || !json.isJsonArray()) return DataResult.error(() -> "Not a JSON array: " + json);
            List<A> out = new ArrayList<>();
            for (JsonElement e : (JsonArray) json) {
                DataResult<A> r = element.decodeJson(e);
                // Stops at the first element that fails and keeps only its message; the elements
                // already decoded are dropped, unlike DataFixerUpper's list codec, which returns
                // them as a partial result.
                if (r.result().isEmpty()) return DataResult.error(() -> r.error().get().message());
                out.add(r.result().get());
            }
            return DataResult.success(List.copyOf(out));
        };
    }

    default Codec<List<A>> listOf() { return list(this); }

    default MapCodec<A> fieldOf(String name) {
        return MapCodec.of(obj -> obj.has(name) ? decodeJson(obj.get(name)) : DataResult.error(() -> "No key " + name + " in " + obj));
    }

    default MapCodec<Optional<A>> optionalFieldOf(String name) {
        return MapCodec.of(obj -> obj.has(name) && !obj.get(name).isJsonNull() ? decodeJson(obj.get(name)).map(Optional::of) : DataResult.success(Optional.empty()));
    }

    default MapCodec<A> optionalFieldOf(String name, A defaultValue) { return optionalFieldOf(name).xmap(o -> o.orElse(defaultValue), Optional::of); }

    /**
     * from is never called, since this stub only decodes; DataFixerUpper uses it for encoding.
     */
    default <S> Codec<S> xmap(Function<? super A, ? extends S> to, Function<? super S, ? extends A> from) { return json -> decodeJson(json).map(to); }

    default <S> Codec<S> comapFlatMap(Function<? super A, ? extends DataResult<? extends S>> to, Function<? super S, ? extends A> from) {
        return json -> decodeJson(json).flatMap(a -> to.apply(a).map(s -> (S) s));
    }
}
