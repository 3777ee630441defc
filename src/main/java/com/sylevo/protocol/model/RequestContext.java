package com.sylevo.protocol.model;

/**
 * What a connection of the task stack carries besides its own values: the request code and values
 * appended after them.
 */
public class RequestContext {

    final int code;
    final String[] values;

    public RequestContext(int code, String... values) {
        this.code = code;
        this.values = values;
    }

    /** No request code of its own and no extra values. */
    public static RequestContext createDefault() {
        return new RequestContext(0);
    }

    public int getCode() {
        return code;
    }

    public String[] getValues() {
        return values;
    }
}
