/*
 * Holds one string, returned by getText; it is empty when built without an argument.
 */
package com.valrovo.expert.event;

public class TextHolder {
    String text = "";

    public TextHolder() {
    }

    public TextHolder(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
