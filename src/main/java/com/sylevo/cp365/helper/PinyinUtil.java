package com.sylevo.cp365.helper;

public class PinyinUtil {
    public static StringBuffer resultBuffer = new StringBuffer();

    public static String toPinyin(String string) {
        resultBuffer.setLength(0);
        final char[] chars = string.toCharArray();
        final a.a.a.a.b_2 format = new a.a.a.a.b_2();
        format.a(a.a.a.a.a_2.b);
        format.a(a.a.a.a.c_2.b);
        for (int i = 0; i < chars.length; i++) {
            if (chars[i] > 128) {
                try {
                    resultBuffer.append(a.a.a.c_2.a(chars[i], format)[0]);
                } catch (Exception e) {
                    com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
                }
            } else {
                resultBuffer.append(chars[i]);
            }
        }
        return resultBuffer.toString();
    }
}
