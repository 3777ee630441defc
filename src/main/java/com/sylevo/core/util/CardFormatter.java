package com.sylevo.core.util;

/**
 * Formats a value for display and for storing in joined strings: null becomes "", anything else is
 * trimmed.
 */
public class CardFormatter {

    public static String format(String value) {
        return value == null ? "" : value.trim();
    }
}
