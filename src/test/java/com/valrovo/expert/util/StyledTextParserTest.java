package com.valrovo.expert.util;

import static org.junit.Assert.assertEquals;

import android.text.Spannable;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The styled texts of the expert lists: a tag's part is coloured and sized, plain text around it stays as written. */
@RunWith(RobolectricTestRunner.class)
public class StyledTextParserTest {

    /** Plain text with an '@', such as a mail address, reads whole beside a styled part. */
    @Test
    public void plainTextWithAnAtSignStaysPlain() {
        StyledTextParser parser = new StyledTextParser();
        Spannable text = parser.parse(parser.buildStyleTag("#FF0000", 24, "命中率") + " 联系 a@b.com");
        assertEquals("命中率 联系 a@b.com", text.toString());
        assertEquals(3, text.getSpanEnd(text.getSpans(0, text.length(), ForegroundColorSpan.class)[0]));
        assertEquals(24, text.getSpans(0, text.length(), AbsoluteSizeSpan.class)[0].getSize());
    }
}
