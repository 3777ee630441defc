/*
 * Percent-encodes a string for URLs. Letters, digits and ".-_~" pass through unchanged, and a
 * space becomes %20. Each run of other characters is converted to bytes in the given encoding and
 * written as %XX. A null string or null encoding gives null.
 */
package com.sylevo.cp365.helper;

public class UrlEncoder {

    public static String encode(String string, String encoding) {
        String strRet = null;
        if (string == null || encoding == null)
            return strRet;


        try {
            "".getBytes(encoding);
        } catch (Exception exception) {
            // an unsupported encoding is not reported here
        }


        StringBuffer buffer = new StringBuffer();
        int nFlushPos = -1;
        // nFlushPos marks where the current run of characters that need encoding began, or -1 when
        // no run is open; encoding the run as a whole keeps surrogate pairs together.
        for (int i = 0; i < string.length(); i++) {
            char c = string.charAt(i);
            if (((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9') || (" .-_~".indexOf(c) > -1))) {
                if (nFlushPos >= 0) {
                    // "a/b" becomes "a%2Fb", and with UTF-8, "中" becomes "%E4%B8%AD".
                    appendEncodedBytes(string.substring(nFlushPos, i), buffer, encoding);
                    nFlushPos = -1;
                }
                if (c != ' ')
                    buffer.append(c);
                else
                    buffer.append("%20");


            } else {
                if (nFlushPos < 0)
                    nFlushPos = i;
            }
        }


        // Flushes a run that reaches the end of the string.
        if (nFlushPos >= 0) {
            appendEncodedBytes(string.substring(nFlushPos, string.length()), buffer, encoding);
        }
        strRet = buffer.toString();
        return strRet;
    }


    private static void appendEncodedBytes(String string, StringBuffer buffer, String encoding) {
        // If the encoding is unsupported, the exception is swallowed and the run is left out of
        // the output.
        try {
            byte ab[] = string.getBytes(encoding);
            for (int i = 0; i < ab.length; i++) {
                buffer.append("%");
                // Masking with 240 and shifting by 4 gives the high nibble, and masking with 15
                // gives the low one; each is mapped to an uppercase hex digit.
                buffer.append("0123456789ABCDEF".charAt((ab[i] & 240) >> 4));
                buffer.append("0123456789ABCDEF".charAt(ab[i] & 15));
            }


        } catch (Exception exception) {
        }
    }
}
