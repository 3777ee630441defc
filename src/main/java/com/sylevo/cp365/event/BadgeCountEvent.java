package com.sylevo.cp365.event;

/**
 * Basketball follow badge: total >= 0 sets the count, otherwise change is added to it.
 */
public class BadgeCountEvent {
    private int change;
    private int total;

    public BadgeCountEvent(int change, int total) {
        this.change = change;
        this.total = total;
    }

    public int getChange() {
        return change;
    }

    public int getTotal() {
        return total;
    }
}
