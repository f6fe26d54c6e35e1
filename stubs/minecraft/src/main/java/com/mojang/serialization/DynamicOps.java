// Stand-in for DataFixerUpper's DynamicOps: a serialized format; here every format is read as JSON.
package com.mojang.serialization;

import com.google.gson.JsonElement;

public interface DynamicOps<T> {
    JsonElement toJson(T input);
}
