/*
 * Creates empty HashMaps with key and value types inferred at the call site.
 */
package com.valrovo.corelib.util;

import java.util.HashMap;

/**
 * 用于获取一些工具集合实例，如：HashMap
 */
public class MapUtil {



    public static <K, V> HashMap<K, V> newHashMap() {
        return new HashMap<>();
    }
}
