/*
 * Creates empty ArrayLists with the element type inferred at the call site.
 */
package com.valrovo.corelib.util;

import java.util.ArrayList;

/**
 * 用于获取一些工具集合实例，如：ArrayList
 */
public class ListUtil {



    public static <E> ArrayList<E> newArrayList() {
        return new ArrayList<>();
    }

}
