/*
 * Parses numeric strings, returning a default supplied by the caller instead of throwing on null
 * or malformed input.
 */
package com.sylevo.cp365.helper;

import android.text.TextUtils;

public class NumberParser {
    //带默认值的方法
    public static double parseDoubleOrDefault(String value, double orDefault) {
        try {
            return Double.parseDouble(value);
        } catch(Exception e) {
            return orDefault;
        }
    }

    public static float parseFloatOrDefault(String value, float orDefault) {
        try {
            return Float.parseFloat(value);
        } catch(Exception e) {
            return orDefault;
        }
    }
    /**
     * Null or empty input returns the default without parsing. Otherwise the trimmed text is
     * parsed, so " 42 " gives 42, while "4.2" or a value outside int range gives the default.
     */
    public static int parseIntOrDefault(String originValue, int defaultValue) {
        int ret = defaultValue;
        if(!TextUtils.isEmpty(originValue)) {
            try {
                ret = Integer.parseInt(originValue.trim());
            } catch(Exception ignore) {
                ret = defaultValue;
            }
        }
        return ret;
    }
}
