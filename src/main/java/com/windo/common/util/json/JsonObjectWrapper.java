/*
 * Wraps an org.json JSONObject that the constructor parses once. Each JSONException from parsing
 * or from the strict get methods becomes the checked JsonException, with the same message and the
 * original as its cause. The opt methods pass straight through and never throw.
 */
package com.windo.common.util.json;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A JSON object read from text, whose get methods throw {@link JsonException} and whose opt methods
 * give a default.
 */
public class JsonObjectWrapper {

    private final JSONObject object;

    public JsonObjectWrapper(String json) throws JsonException {
        try {
            object = new JSONObject(json);
        } catch (JSONException e) {
            throw new JsonException(e);
        }
    }

    public Object get(String name) throws JsonException {
        try {
            return object.get(name);
        } catch (JSONException e) {
            throw new JsonException(e);
        }
    }

    public String getString(String name) throws JsonException {
        try {
            return object.getString(name);
        } catch (JSONException e) {
            throw new JsonException(e);
        }
    }

    public int getInt(String name) throws JsonException {
        try {
            // getInt also accepts a number stored as a numeric string, such as "5", and throws for
            // an absent or non-numeric value.
            return object.getInt(name);
        } catch (JSONException e) {
            throw new JsonException(e);
        }
    }

    public String optString(String name) {
        // A missing key gives the library default of an empty string. optInt gives the fallback
        // when the value is absent or cannot be read as a number.
        return object.optString(name);
    }

    public int optInt(String name, int fallback) {
        return object.optInt(name, fallback);
    }
}
