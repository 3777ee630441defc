package com.windo.common.util.json;

/**
 * Thrown by {@link JsonObjectWrapper} for text that is no JSON object or a missing or mistyped field.
 */
public class JsonException extends Exception {

    public JsonException(Throwable cause) {
        super(cause.getMessage(), cause);
    }
}
