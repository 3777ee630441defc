/*
 * Lets child views keep any gesture whose horizontal travel, summed since ACTION_DOWN, exceeds its
 * vertical travel. In every other case, ScrollView's own interception rules decide.
 */
package com.windo.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * A scroll view that takes over a touch only for vertical drags, so horizontal drags reach the
 * pagers and horizontal lists inside it.
 */
public class ScrollViewExtend extends ScrollView {

    /**
     * These distances are summed over the whole gesture since ACTION_DOWN, and lastX and lastY
     * hold the previous event's position.
     */
    private float xDistance;
    private float yDistance;
    private float lastX;
    private float lastY;

    public ScrollViewExtend(Context context) {
        super(context);
    }

    public ScrollViewExtend(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                xDistance = 0;
                yDistance = 0;
                lastX = ev.getX();
                lastY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Absolute steps are summed, so back-and-forth movement counts in full: x moves of
                // +10 and -10 give 20, not 0.
                xDistance += Math.abs(ev.getX() - lastX);
                yDistance += Math.abs(ev.getY() - lastY);
                lastX = ev.getX();
                lastY = ev.getY();
                // After moves totalling x 30 and y 12, returning false leaves the touch with the
                // child; a tie goes to super.
                if (xDistance > yDistance) {
                    return false;
                }
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }
}
