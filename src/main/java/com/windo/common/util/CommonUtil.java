package com.windo.common.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * Small string helpers of the windo libraries: emptiness, counting, input clean-up and checks.
 */
public class CommonUtil {

    private static final Pattern MOBILE = Pattern.compile("^1\\d{10}$");
    private static final Pattern ID_15 = Pattern.compile("^\\d{15}$");
    private static final Pattern ID_18 = Pattern.compile("^\\d{17}[\\dXx]$");
    private static final int[] ID_WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final String ID_CHECK = "10X98765432";

    /** True for null, and for an object whose text is empty or only blanks. */
    public static boolean isEmpty(Object obj) {
        return obj == null || obj.toString().trim().length() == 0;
    }

    /** The time as yyyyMMddHHmmss. */
    public static String formatTime(long millis) {
        return new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA).format(new Date(millis));
    }

    /** How often sub occurs in str (non-overlapping). */
    public static int countOf(String str, String sub) {
        int count = 0;
        int pos = str.indexOf(sub);
        while (pos >= 0) {
            count++;
            pos = str.indexOf(sub, pos + sub.length());
        }
        return count;
    }

    /** The index of the n-th (from 1) occurrence of sub in str, or -1. */
    public static int nthIndexOf(String str, String sub, int n) {
        int pos = -1;
        for (int i = 0; i < n; i++) {
            pos = str.indexOf(sub, pos + 1);
            if (pos < 0) {
                return -1;
            }
        }
        return pos;
    }

    /** str.substring(start, end) with both ends clamped into the string. */
    public static String substring(String str, int start, int end) {
        int len = str.length();
        start = Math.max(0, Math.min(start, len));
        end = Math.max(start, Math.min(end, len));
        return str.substring(start, end);
    }

    /** A ball number as shown: at least two digits, "01".."09", "10", ... */
    public static String toDisplayNumber(int number) {
        return number < 10 ? "0" + number : String.valueOf(number);
    }

    /** Typed input without its blanks (spaces, full-width spaces, tabs); null gives "". */
    public static String normalize(String input) {
        if (input == null) {
            return "";
        }
        return input.replaceAll("[\\s\\u3000]", "");
    }

    /** An 11-digit mainland mobile number starting with 1. */
    public static boolean isMobileNumber(String phone) {
        return phone != null && MOBILE.matcher(phone).matches();
    }

    /** True when the text is one or more digits. */
    public static boolean isNumeric(String str) {
        return str != null && str.length() > 0 && str.matches("\\d+");
    }

    /** A 15-digit ID number, or an 18-character one whose last character matches its check sum. */
    public static boolean isValidIdCard(String id) {
        if (id == null) {
            return false;
        }
        if (ID_15.matcher(id).matches()) {
            return true;
        }
        if (!ID_18.matcher(id).matches()) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * ID_WEIGHTS[i];
        }
        return Character.toUpperCase(id.charAt(17)) == ID_CHECK.charAt(sum % 11);
    }

    /** A mobile number with its middle four digits hidden: 138****1234. Other text is returned as is. */
    public static String formatMobile(String mobile) {
        if (mobile == null || mobile.length() != 11) {
            return mobile;
        }
        return mobile.substring(0, 3) + "****" + mobile.substring(7);
    }
}
