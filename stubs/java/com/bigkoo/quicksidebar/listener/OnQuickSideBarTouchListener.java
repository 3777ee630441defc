/*
 * Stand-in for com.bigkoo:quicksidebar, which no registry here serves: the listener that
 * QuickSideBarView tells which letter is touched and when touching starts and ends.
 */
package com.bigkoo.quicksidebar.listener;

public interface OnQuickSideBarTouchListener {
    void onLetterChanged(String letter, int position, float y);

    void onLetterTouching(boolean touching);
}
