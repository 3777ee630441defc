/*
 * Splits the raw string on ';' and takes each part's braced value by the key the part starts with.
 * Empty or null input leaves all three fields null.
 */
package com.sylevo.lib.alipay;

import android.text.TextUtils;

/**
 * The result string of an Alipay payment, "resultStatus={...};result={...};memo={...}", read into
 * its parts.
 */
public class PayResult {

    private String resultStatus;
    private String result;
    private String memo;

    public PayResult(String rawResult) {
        if (TextUtils.isEmpty(rawResult)) {
            return;
        }
        for (String part : rawResult.split(";")) {
            if (part.startsWith("resultStatus")) {
                resultStatus = valueOf(part, "resultStatus");
            } else if (part.startsWith("result")) {
                result = valueOf(part, "result");
            } else if (part.startsWith("memo")) {
                memo = valueOf(part, "memo");
            }
        }
    }

    /** The value between the braces after "key=". */
    private static String valueOf(String part, String key) {
        String prefix = key + "={";
        int start = part.indexOf(prefix);
        // The last closing brace is used, so "memo={a}b}" gives "a}b". A part without "key={", or
        // with no closing brace after it, gives the empty string.
        int end = part.lastIndexOf("}");
        if (start < 0 || end < start + prefix.length()) {
            return "";
        }
        return part.substring(start + prefix.length(), end);
    }

    public String getResultStatus() {
        return resultStatus;
    }
}
