package com.windo.control;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

/**
 * A horizontal scroll view that records in {@link #moved} whether the finger dragged since the
 * owner last cleared it (the owner clears it on ACTION_DOWN).
 */
public class CustomHScrollView extends HorizontalScrollView {

    public boolean moved;

    public CustomHScrollView(Context context) {
        super(context);
    }

    public CustomHScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            moved = true;
        }
        return super.onTouchEvent(ev);
    }
}
