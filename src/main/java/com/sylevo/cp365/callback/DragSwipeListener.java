/*
 * Receives a drag move between two positions, or a swipe at one position.
 */
package com.sylevo.cp365.callback;

public interface DragSwipeListener<T> {
    boolean onMove(int from, int to);
    void onSwiped(int position);
}
