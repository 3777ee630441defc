package com.sylevo.cp365.helper;

import android.text.Html;

/**
 * Turns the HTML of a post (links, entities, tags) into the plain text it shows; the face codes
 * that Tweet put in as [Fxx] stay as they are.
 */
public class downloadUrl {

    public static String format(String html) {
        return Html.fromHtml(html).toString();
    }
}
