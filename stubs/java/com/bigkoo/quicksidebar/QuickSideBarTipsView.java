/*
 * Stand-in for com.bigkoo:quicksidebar's QuickSideBarTipsView, which no registry here serves.
 * A label that shows the touched letter beside the side bar, centred on the y it is given.
 */
package com.bigkoo.quicksidebar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

public class QuickSideBarTipsView extends TextView {

    public QuickSideBarTipsView(Context context) {
        this(context, null);
    }

    public QuickSideBarTipsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }

    public void setText(String text, int position, float y) {
        setText(text);
        setTranslationY(y - getHeight() / 2f);
    }
}
