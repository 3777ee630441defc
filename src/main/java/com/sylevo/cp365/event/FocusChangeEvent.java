package com.sylevo.cp365.event;

/**
 * Football follow badge: count >= 0 sets the count, otherwise increment is added to it.
 */
public class FocusChangeEvent {
    private int increment;
    private int count;

    public FocusChangeEvent(int increment, int count) {
        this.increment = increment;
        this.count = count;
    }

    public int getIncrement() {
        return increment;
    }

    public int getCount() {
        return count;
    }
}
