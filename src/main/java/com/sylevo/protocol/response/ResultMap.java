/*
 * getMap returns the one live map, so every caller changes the same entries.
 */
package com.sylevo.protocol.response;

import java.util.HashMap;

/**
 * Results kept under names.
 */
public class ResultMap {

    private final HashMap<String, Object> map = new HashMap<String, Object>();

    public HashMap<String, Object> getMap() {
        return map;
    }
}
