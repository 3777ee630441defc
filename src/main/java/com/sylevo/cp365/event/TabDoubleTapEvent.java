package com.sylevo.cp365.event;

/**
 * A bottom tab was tapped twice; tabIndex is the page it concerns.
 */
public class TabDoubleTapEvent {
    private int tabIndex;

    public TabDoubleTapEvent(int tabIndex) {
        this.tabIndex = tabIndex;
    }

    public int getTabIndex() {
        return tabIndex;
    }
}
