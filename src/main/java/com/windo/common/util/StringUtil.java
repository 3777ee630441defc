package com.windo.common.util;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

/**
 * URL-decoding of text taken from web page links.
 */
public class StringUtil {

    /** URL-decodes UTF-8 text; text that cannot be decoded is returned as is. */
    public static String decode(String text) {
        return decodeWithCharset(text, "UTF-8");
    }

    public static String decodeWithCharset(String text, String charset) {
        if (text == null) {
            return null;
        }
        try {
            return URLDecoder.decode(text, charset);
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return text;
        }
    }
}
