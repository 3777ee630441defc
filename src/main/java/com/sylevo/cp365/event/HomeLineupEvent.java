package com.sylevo.cp365.event;

/**
 * The starting lineup list of the lineup page was loaded; empty tells whether it had no rows.
 */
public class HomeLineupEvent {
    private boolean empty;

    public HomeLineupEvent(boolean empty) {
        this.empty = empty;
    }

    public boolean isEmpty() {
        return empty;
    }
}
