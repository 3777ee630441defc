/*
 * Converts a string to toneless lowercase pinyin one character at a time, using pinyin4j and
 * keeping any character it has no reading for.
 */
package com.sylevo.cp365.helper;

public class PinyinUtil {
    /**
     * Shared by every call and cleared at the start of each one, so the returned String must be
     * taken before the next call.
     */
    public static StringBuffer resultBuffer = new StringBuffer();

    public static String toPinyin(String string) {
        resultBuffer.setLength(0);
        final char[] chars = string.toCharArray();
        final net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat format = new net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat();
        format.setCaseType(net.sourceforge.pinyin4j.format.HanyuPinyinCaseType.LOWERCASE);
        format.setToneType(net.sourceforge.pinyin4j.format.HanyuPinyinToneType.WITHOUT_TONE);
        for (int i = 0; i < chars.length; i++) {
            // Characters up to 128 are copied as they are; above that, a character with several
            // readings uses the first one, so "李a" gives "lia".
            if (chars[i] > 128) {
                try {
                    final String[] pinyins = net.sourceforge.pinyin4j.PinyinHelper.toHanyuPinyinStringArray(chars[i], format);
                    if (pinyins != null && pinyins.length > 0) {
                        resultBuffer.append(pinyins[0]);
                    } else {
                        resultBuffer.append(chars[i]);
                    }
                } catch (Exception e) {
                    // On a conversion exception the character is dropped rather than copied.
                    com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
                }
            } else {
                resultBuffer.append(chars[i]);
            }
        }
        return resultBuffer.toString();
    }
}
