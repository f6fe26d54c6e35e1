// Stand-in for Minecraft's GsonHelper: typed JSON member access with errors or fallbacks.
package net.minecraft.util;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSyntaxException;

public final class GsonHelper {
    private GsonHelper() {}

    public static boolean m_13900_(JsonObject obj, String key) { return obj != null && obj.get(key) != null && !obj.get(key).isJsonNull(); }

    private static JsonElement member(JsonObject obj, String key) {
        if (!m_13900_(obj, key)) throw new JsonSyntaxException("Missing " + key);
        return obj.get(key);
    }

    private static JsonPrimitive primitive(JsonObject obj, String key, boolean number) {
        JsonElement e = member(obj, key);
        if (!e.isJsonPrimitive() || number && !e.getAsJsonPrimitive().isNumber())
            throw new JsonSyntaxException("Expected " + key + " to be a " + (number ? "number" : "string") + ", was " + e);
        return e.getAsJsonPrimitive();
    }

    public static String getAsString(JsonObject obj, String key) { return primitive(obj, key, false).getAsString(); }
    public static String m_13851_(JsonObject obj, String key, String fallback) { return m_13900_(obj, key) ? getAsString(obj, key) : fallback; }
    public static int m_13824_(JsonObject obj, String key, int fallback) { return m_13900_(obj, key) ? primitive(obj, key, true).getAsInt() : fallback; }
    public static float m_13820_(JsonObject obj, String key, float fallback) { return m_13900_(obj, key) ? primitive(obj, key, true).getAsFloat() : fallback; }

    public static JsonObject m_13930_(JsonObject obj, String key) {
        JsonElement e = member(obj, key);
        if (!e.isJsonObject()) throw new JsonSyntaxException("Expected " + key + " to be a JsonObject, was " + e);
        return e.getAsJsonObject();
    }

    public static JsonArray m_13933_(JsonObject obj, String key) {
        JsonElement e = member(obj, key);
        if (!e.isJsonArray()) throw new JsonSyntaxException("Expected " + key + " to be a JsonArray, was " + e);
        return e.getAsJsonArray();
    }
}
