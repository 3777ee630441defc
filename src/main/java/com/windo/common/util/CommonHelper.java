package com.windo.common.util;

import android.text.Editable;
import android.text.Html;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;

import org.xml.sax.XMLReader;

/**
 * Builds coloured and sized HTML text: {@link #fontText} wraps a piece of text in a colour and a pixel
 * size, {@link #fromHtml} turns the joined pieces into styled text.
 */
public class CommonHelper {

    /** Tag prefix that carries a pixel size; the number follows it, e.g. &lt;wsz24&gt;. */
    private static final String SIZE_TAG = "wsz";

    private final Html.TagHandler sizeHandler = new Html.TagHandler() {
        @Override
        public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {
            if (!tag.startsWith(SIZE_TAG)) {
                return;
            }
            int len = output.length();
            if (opening) {
                output.setSpan(new SizeMark(), len, len, Spanned.SPAN_MARK_MARK);
                return;
            }
            SizeMark[] marks = output.getSpans(0, len, SizeMark.class);
            if (marks.length == 0) {
                return;
            }
            SizeMark mark = marks[marks.length - 1];
            int start = output.getSpanStart(mark);
            output.removeSpan(mark);
            if (start < len) {
                int px = Integer.parseInt(tag.substring(SIZE_TAG.length()));
                output.setSpan(new AbsoluteSizeSpan(px), start, len, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
    };

    private static class SizeMark {
    }

    public Spanned fromHtml(String html) {
        return Html.fromHtml(html, null, sizeHandler);
    }

    /** text in the colour (#rrggbb) and pixel size given, as HTML for {@link #fromHtml}. */
    public String fontText(String color, int px, CharSequence text) {
        String tag = SIZE_TAG + px;
        return "<font color=\"" + color + "\"><" + tag + ">" + String.valueOf(text).replace("\n", "<br>")
                + "</" + tag + "></font>";
    }
}
