/*
 * Replacement for the app's backend servers, which can't be had: JSON helpers and the response
 * envelopes of the replacement server (tech.lorririx.server.StubServer).
 */
package tech.lorririx.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.Collection;

/** Gson and the app's envelopes (core.response.ResultList, ApiList, SingleResult). */
public final class Json {
    public static final Gson GSON = new GsonBuilder().serializeNulls().create();

    private Json() {}

    public static JsonElement parse(String text) {
        return GSON.fromJson(text, JsonElement.class);
    }

    public static JsonArray array(Collection<? extends JsonElement> items) {
        JsonArray a = new JsonArray();
        for (JsonElement e : items) a.add(e);
        return a;
    }

    public static JsonArray array(JsonElement... items) {
        JsonArray a = new JsonArray();
        for (JsonElement e : items) a.add(e);
        return a;
    }

    /** ResultList: {"results":[...]} */
    public static JsonObject resultList(JsonArray results) {
        JsonObject o = new JsonObject();
        o.add("results", results);
        return o;
    }

    /** ApiList: {"status_code":200,"success":true,"results":[...]} */
    public static JsonObject apiList(JsonArray results) {
        JsonObject o = new JsonObject();
        o.addProperty("status_code", 200);
        o.addProperty("success", true);
        o.add("results", results);
        return o;
    }

    /** SingleResult: {"results":{...}} */
    public static JsonObject singleResult(JsonElement result) {
        JsonObject o = new JsonObject();
        o.add("results", result);
        return o;
    }

    /** A string member, or null when absent or JSON null. */
    public static String str(JsonObject o, String key) {
        if (o == null || !o.has(key) || o.get(key).isJsonNull()) return null;
        JsonElement e = o.get(key);
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    public static JsonObject obj(JsonObject o, String key) {
        return o != null && o.has(key) && o.get(key).isJsonObject() ? o.getAsJsonObject(key) : null;
    }

    public static JsonArray arr(JsonObject o, String key) {
        return o != null && o.has(key) && o.get(key).isJsonArray() ? o.getAsJsonArray(key) : new JsonArray();
    }
}
