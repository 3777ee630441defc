package com.windo.control;

import java.util.ArrayList;

/**
 * A titled set of {@link FilterItem}s. In a multi-choice group type 3 items toggle on their own;
 * otherwise choosing one item clears the others.
 */
public class FilterGroup {

    private final String title;
    private final ArrayList<FilterItem> items;
    private boolean multiChoice;

    public FilterGroup(String title, ArrayList<FilterItem> items) {
        this.title = title;
        this.items = items;
    }

    String getTitle() {
        return title;
    }

    public ArrayList<FilterItem> getItems() {
        return items;
    }

    public void setMultiChoice(boolean multiChoice) {
        this.multiChoice = multiChoice;
    }

    /** The same flag as setMultiChoice: an expanded group is a multi-choice one. */
    public void setExpanded(boolean expanded) {
        setMultiChoice(expanded);
    }

    boolean isMultiChoice() {
        return multiChoice;
    }
}
