/*
 * A Scroller that multiplies every five-argument startScroll duration by a factor, which
 * AutoScrollViewPager uses for its page animations.
 */
package com.sylevo.android.view.autoscrollviewpager;

import android.content.Context;
import android.view.animation.DecelerateInterpolator;
import android.widget.Scroller;

public class DurationScroller extends Scroller {
	private double scrollFactor;

	protected DurationScroller() {
		super(null);
	}

	/** Starts with factor 1 (the pager's own durations). */
	public DurationScroller(Context context) {
		super(context, new DecelerateInterpolator());
		scrollFactor = 1;
	}

	public void setScrollFactor(double scrollFactor) {
		this.scrollFactor = scrollFactor;
	}

	public void startScroll(int startX, int startY, int dx, int dy, int duration) {
		// The product is truncated to an int: a factor of 1.5 and a duration of 333 give 499 ms.
		super.startScroll(startX, startY, dx, dy, (int) (scrollFactor * duration));
	}
}
