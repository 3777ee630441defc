/*
 * Maps AppBarLayout offset changes to three states. It calls onStateChanged only when the state
 * differs from the last one seen, so subclasses get one callback per transition rather than one
 * per scroll step.
 */
package com.sylevo.cp365.callback;

import android.support.design.widget.AppBarLayout;

/**
 * AppBar 滚动状态
 */
public abstract class AppBarStateChangeListener implements AppBarLayout.OnOffsetChangedListener {

    /**
     * Starts as IDLE, so a first offset between the two ends reports nothing.
     */
    private State currentState = State.IDLE;

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
        // An offset of 0 counts as expanded, and is checked first even when the scroll range is 0.
        // An absolute offset of at least the total scroll range is collapsed, e.g. -300 with range
        // 300. Anything in between is IDLE.
        if (i == 0) {
            if (currentState != State.EXPANDED) {
                onStateChanged(appBarLayout, State.EXPANDED, i);
            }
            currentState = State.EXPANDED;

        } else if (Math.abs(i) >= appBarLayout.getTotalScrollRange()) {
            if (currentState != State.COLLAPSED) {
                onStateChanged(appBarLayout, State.COLLAPSED, i);
            }
            currentState = State.COLLAPSED;

        } else {
            if (currentState != State.IDLE) {
                onStateChanged(appBarLayout, State.IDLE, i);
            }
            currentState = State.IDLE;

        }
    }

    public abstract void onStateChanged(AppBarLayout appBarLayout, State state, int verticalOffset);

    public enum State {
        EXPANDED, COLLAPSED, IDLE
    }
}
