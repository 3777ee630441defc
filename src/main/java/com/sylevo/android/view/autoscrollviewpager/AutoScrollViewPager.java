/*
 * A ViewPager that turns pages by itself. A Handler loop fires a message, scrollOnce moves one
 * page, and startAutoScroll queues the next message, either after one fixed interval or after a
 * per-page delay. Touch handling can pause the loop while a finger is down, and it stops an
 * enclosing PtrFrameLayout from intercepting horizontal drags. It also applies the slide-border
 * mode on the first and last pages. Page animation lengths go through a DurationScroller that the
 * constructor places inside ViewPager by reflection.
 */
package com.sylevo.android.view.autoscrollviewpager;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewParent;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class AutoScrollViewPager extends ViewPager {
	private Handler handler;

	/**
	 * True from startAutoScroll until stopAutoScroll; the handler ignores any message that arrives
	 * while it is false.
	 */
	private boolean autoScrolling;
	private boolean cycle;
	private long interval;
	/**
	 * Only LEFT (0) moves backwards; every other value moves forwards, and getDirection reports it
	 * as RIGHT.
	 */
	private int direction;
	private boolean stopScrollWhenTouch;
	private int slideBorderMode;
	/**
	 * Optional per-page delays in milliseconds; when null or empty, the single interval is used.
	 */
	private int[] intervalArray;
	private boolean borderAnimation;
	/**
	 * 按下时x坐标
	 */
	private float downX;
	/**
	 * 当前手指触摸的X坐标
	 */
	private float currentX;

	/**
	 * Tracks the gesture: the last pointer position and the summed absolute movement on each axis
	 * since ACTION_DOWN, which together decide horizontalSwipe.
	 */
	float lastX;
	float lastY;
	float totalDeltaX;
	float totalDeltaY;
	boolean horizontalSwipe;
	ViewParent ptrParent;

	private DurationScroller scroller = null;

	private static final int SCROLL_WHAT = 0;

	private static final int LEFT = 0;
	private static final int RIGHT = 1;

	protected AutoScrollViewPager() {
		super(null);
	}

	public AutoScrollViewPager(Context context) {
		this(context, null);
	}

	/**
	 * Makes the handler that turns one page per SCROLL_WHAT message and schedules the next, and puts
	 * the DurationScroller in place of the pager's own scroller.
	 */
	public AutoScrollViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
		handler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				if (msg.what == SCROLL_WHAT && autoScrolling) {
					scrollOnce();
					startAutoScroll();
				}
			}
		};
		scroller = new DurationScroller(context);
		try {
			// Swaps ViewPager's private mScroller so that setScrollDurationFactor changes page
			// animation lengths; if the field cannot be set, the trace is printed and the pager
			// keeps its own scroller.
			java.lang.reflect.Field field = ViewPager.class.getDeclaredField("mScroller");
			field.setAccessible(true);
			field.set(this, scroller);
		} catch (Exception e) {
			com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
		}
	}

	/** One page towards the direction; at either end a cycling pager goes round to the other end. */
	private void scrollOnce() {
		PagerAdapter adapter = getAdapter();
		int count = (adapter == null) ? 0 : adapter.getCount();
		if (count <= 1) {
			return;
		}
		// With 4 pages on page 3 moving right, next is 4, which equals count, so a cycling pager
		// jumps to page 0 using borderAnimation. Moving left from page 0 gives -1, which wraps to
		// page 3. Without cycle the pager stays where it is.
		int next = (direction == LEFT) ? getCurrentItem() - 1 : getCurrentItem() + 1;
		if (next < 0) {
			if (cycle) {
				setCurrentItem(count - 1, borderAnimation);
			}
		} else if (next == count) {
			if (cycle) {
				setCurrentItem(0, borderAnimation);
			}
		} else {
			setCurrentItem(next, true);
		}
	}

	private void scheduleWithDelay(long delayTime) {
		// Removing any queued message first keeps at most one turn pending, so repeated starts
		// cannot stack up and speed the pager.
		handler.removeMessages(SCROLL_WHAT);
		handler.sendEmptyMessageDelayed(SCROLL_WHAT, delayTime);
	}

	private void scheduleWithIntervals(int[] intervalArray) {
		handler.removeMessages(SCROLL_WHAT);

		// The delay is chosen by the current page modulo the array length: with {2000, 5000} on
		// page 3, index 1 gives 5000 ms.
		handler.sendEmptyMessageDelayed(SCROLL_WHAT, intervalArray[
				getCurrentItem() % this.intervalArray.length]);

	}

	private void setDisallowTouchEvent(boolean disallowTouch) {
		if (getViewParent() != null) {
			getViewParent().requestDisallowInterceptTouchEvent(disallowTouch);
		}
	}

	public void startAutoScroll() {

		autoScrolling = true;

		if (intervalArray == null || intervalArray.length == 0) {

			scheduleWithDelay(interval);
		} else {
			scheduleWithIntervals(intervalArray);
		}
	}

	public void stopAutoScroll() {
		autoScrolling = false;
		// Clears every queued message, so a pending turn is dropped rather than only ignored.
		handler.removeCallbacksAndMessages(null);
	}

	public int getDirection() {
		return (direction == LEFT) ? LEFT : RIGHT;
	}

	public long getInterval() {
		return interval;
	}

	public int getSlideBorderMode() {
		return slideBorderMode;
	}

	public ViewParent getViewParent() {

		// The walk does not stop at the first match, so the outermost PtrFrameLayout is kept; if
		// none is found, the result stays null and the walk repeats on each call.
		if (ptrParent == null) {
			ViewParent parentParent = getParent();
			while (parentParent != null) {
				if (parentParent instanceof PtrFrameLayout) {
					ptrParent = parentParent;
				}
				parentParent = parentParent.getParent();
			}
		}

		return ptrParent;
	}

	@Override
	protected void onDetachedFromWindow() {
		if(null != handler){
			handler.removeCallbacksAndMessages(null);
		}

		super.onDetachedFromWindow();
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
			case MotionEvent.ACTION_DOWN:
				totalDeltaX=0;
				totalDeltaY=0;

				lastX= ev.getX();
				lastY= ev.getY();
				break;
			case MotionEvent.ACTION_MOVE:
				float currentX= ev.getX();
				float currentY= ev.getY();
				float offsetX = Math.abs(currentX - lastX);
				float offsetY = Math.abs(currentY - lastY);

				lastX=currentX;
				lastY=currentY;
				// For example, moves of (5,2) and then (3,4) give totals of 8 and 6, so the
				// gesture counts as horizontal and the pull-to-refresh ancestor is told not to
				// intercept.
				totalDeltaX+=offsetX;
				totalDeltaY+=offsetY;
				if (totalDeltaX > totalDeltaY) {
					horizontalSwipe = true;
				} else {
					horizontalSwipe = false;
				}
				break;
			case MotionEvent.ACTION_CANCEL:
				break;
		}
		setDisallowTouchEvent(horizontalSwipe);

		// pausedByTouch lets ACTION_UP restart only scrolling that this touch stopped.
		if (stopScrollWhenTouch) {
			if ((ev.getAction() == MotionEvent.ACTION_DOWN) && autoScrolling) {
				pausedByTouch = true;
				stopAutoScroll();
			} else if (ev.getAction() == MotionEvent.ACTION_UP && pausedByTouch) {
				pausedByTouch = false;
				startAutoScroll();
			}
		}
		if (slideBorderMode == 2 || slideBorderMode == 1) {

			currentX = ev.getX();

			if (ev.getAction() == MotionEvent.ACTION_DOWN) {
				downX = currentX;
			}

			// 当前item是否为第一个或者最后一个
			int currentItem = getCurrentItem();
			PagerAdapter adapter = getAdapter();
			int count = (adapter == null) ? 0 : adapter.getCount();

			// A border case is the first page with the finger at or right of downX, or the last
			// page with the finger at or left of downX.
			if ((currentItem == 0 && downX <= currentX)
					|| ((currentItem == count - 1) && downX >= currentX)) {
				if (slideBorderMode == 2) {
					// 允许父控件拦截触摸事件
					getParent().requestDisallowInterceptTouchEvent(false);
				} else if (slideBorderMode == 1) {
					if (count > 1 && downX != currentX) {
						// Mode 1 jumps to the mirrored page: with 5 pages, page 0 becomes 4 and
						// page 4 becomes 0. It needs more than one page and some finger movement.
						setCurrentItem(count - currentItem - 1, borderAnimation);
					}
					getParent().requestDisallowInterceptTouchEvent(true);
				}
				return super.onTouchEvent(ev);
			}
		}
		// Away from the borders, the direct parent may not intercept, so the pager keeps the drag.
		getParent().requestDisallowInterceptTouchEvent(true);
		return super.onTouchEvent(ev);

	}

	/**
	 * 滑动到临界点是以动画方式还是非动画方式过度
	 *
	 * @param borderAnimation 是否使用动画
	 */
	public void setBorderAnimation(boolean borderAnimation) {
		this.borderAnimation = borderAnimation;
	}

	public void setCycle(boolean cycle) {
		this.cycle = cycle;
	}

	public void setDirection(int direction) {
		this.direction = direction;
	}

	public void setInterValArray(int[] array) {
		this.intervalArray = array;
	}

	public void setInterval(long interval) {
		this.interval = interval;
	}

	/**
	 * 设置滑动DurationScroller
	 *
	 * @param scrollFactor 滑动时长的倍数
	 */
	public void setScrollDurationFactor(double scrollFactor) {
		scroller.setScrollFactor(scrollFactor);
	}

	/**
	 * 设置滑动边界的处理方式, 0为什么都不处理 1为跳到另一边
	 */
	public void setSlideBorderMode(int slideBorderMode) {
		// Mode 2 is also handled: on the first or last page it lets the parent intercept the drag.
		this.slideBorderMode = slideBorderMode;
	}

	public void setStopScrollWhenTouch(boolean stopScrollWhenTouch) {
		this.stopScrollWhenTouch = stopScrollWhenTouch;
	}

	private boolean pausedByTouch;

}
