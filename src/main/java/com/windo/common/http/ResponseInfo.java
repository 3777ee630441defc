package com.windo.common.http;

import java.util.List;
import java.util.Map;

/**
 * The headers of an HTTP reply.
 */
public class ResponseInfo {

    private final Map<String, List<String>> headers;

    public ResponseInfo(Map<String, List<String>> headers) {
        this.headers = headers;
    }

    /** The first value of the header (name compared without case), or null. */
    public String getHeader(String name) {
        if (headers == null) {
            return null;
        }
        for (Map.Entry<String, List<String>> e : headers.entrySet()) {
            if (e.getKey() != null && e.getKey().equalsIgnoreCase(name) && !e.getValue().isEmpty()) {
                return e.getValue().get(0);
            }
        }
        return null;
    }
}
