/*
 * A LinearLayout that the user can drag downward by scrolling its parent, then either dismisses or
 * settles back depending on how far the finger travelled. onInterceptTouchEvent records the down
 * point and decides whether to take move and up events from children. It leaves touches that start
 * in a small top-right corner, movements under 10 px, upward drags and drags on an attached
 * RecyclerView that can still scroll up to the children. onTouchEvent then scrolls the parent by
 * each finger step and keeps its scroll at or below zero. On release it calls hideLayer or
 * showLayer, which report to the DismissListener. hideDistance is measured when the window gains
 * focus.
 */
package com.sylevo.cp365.customview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.valrovo.corelib.util.LogUtil;
import com.valrovo.corelib.util.ScreenUtil;

public class FloatingLayerView extends LinearLayout {

    private int width;
    private int height;
    /**
     * One third of the view's height, set in onWindowFocusChanged; it stays 0 before that, so any
     * downward drag then counts as a dismiss.
     */
    private float hideDistance;
    /**
     * showLayer sets 2 and hideLayer sets 0; it starts at 2.
     */
    private int type = 2;

    private boolean canHide = false;

    private float moveY;
    private float moveX;
    private float downY;
    private float downX;

    private float deltaY;
    private float deltaX;

    private float lastX;
    private float lastY;
    private float curX;
    private float curY;
    private float absDeltaX;
    private float absDeltaY;


    private boolean canAnimation = false;
    private int touchSlop = 10;
    private float scrollDelta;
    /**
     * Raw Y of the previous event; each move scrolls the parent by the gap from it, then replaces
     * it.
     */
    private float lastRawY;
    private float startRawY;
    private float startRawX;
    private DismissListener dismissListener;
    private boolean interceptTouch = false;

    private RecyclerView recyclerView;

    public FloatingLayerView(Context context) {
        super(context);
    }

    public FloatingLayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface DismissListener {
        void onHiding();

        void onHidden();

        void onShown();
    }

    /**
     * 隐藏控制层
     */
    private void hideLayer() {
        // Calls onHiding at once and onHidden 500 ms later through postDelayed, with type set to 0
        // in between.
        float[] dsLimit = new float[]{curY, getHeight()};

        if (dismissListener != null) {
            dismissListener.onHiding();
        }
        setType(0);

        postDelayed(new Runnable() {
            @Override
            public void run() {
                if (dismissListener != null) {
                    dismissListener.onHidden();
                }
            }
        }, 500);
    }

    /**
     * 显示控制层
     */
    private void showLayer() {
        // Calls onShown synchronously and sets type back to 2.
        float[] dsLimit = new float[]{curY, 0};

        if (dismissListener != null) {
            dismissListener.onShown();
        }
        setType(2);
    }


    private boolean getCanAnimation() {
        return canAnimation;
    }

    private int getType() {
        return type;
    }

    private void setCanAnimation(boolean is) {
        this.canAnimation = is;
    }

    private void setType(int type) {
        this.type = type;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        LogUtil.logVerbose("floatingview onInterceptTouchEvent" + ev.getAction());
        boolean y;
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:

                // Raw coordinates are recorded here because the view itself moves while it is
                // dragged, and view-relative Y would shift with it.
                startRawY = ev.getRawY();

                downX = ev.getX();
                downY = ev.getRawY();
                lastRawY = ev.getRawY();
                curY = ev.getRawY();
                startRawX = ev.getRawX();
                canAnimation = true;

                break;
            case MotionEvent.ACTION_MOVE:
                moveX = ev.getX();
                moveY = ev.getRawY();
                deltaX = Math.abs(downX - moveX);
                deltaY = Math.abs(downY - moveY);

                break;
            case MotionEvent.ACTION_UP:
                moveY = ev.getRawY();
            // ACTION_UP falls through to default, so only moveY is refreshed on release.
            default:
                break;
        }
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // Down is never intercepted, so children always see the start of a gesture.
            // Intercepting a later event sends the child a cancel and routes the rest of the
            // gesture to onTouchEvent.
            y = super.onInterceptTouchEvent(ev);
        } else {
            //右上角区域或纵向位移过小时不拦截
            if (ev.getAction() == MotionEvent.ACTION_MOVE) {
                // Corner exemption: with a 50 dp size of 150 px and a screen 1080 px wide, a touch
                // starting at x=1000 (80 px from the right edge) and y=100 is left to the
                // children.
                if (ScreenUtil.getScreenWidth() - startRawX < ScreenUtil.dp2px(50) && lastRawY < ScreenUtil.dp2px(50)) {
                    y = super.onInterceptTouchEvent(ev);
                } else if (Math.abs(moveY - downY) < 10) {
                    y = super.onInterceptTouchEvent(ev);
                } else {//判断垂直方向
                    LogUtil.logVerbose("floatingview is" + (recyclerView != null && recyclerView.canScrollVertically(-1)));
                    // canScrollVertically(-1) is true while the list is not at its top, so the
                    // list keeps the drag until it reaches the top.
                    if (recyclerView != null && recyclerView.canScrollVertically(-1)) {//recycleview列表可以滚动
                        y = super.onInterceptTouchEvent(ev);
                    } else {
                        // Upward moves go to the children; a downward move is taken. For example,
                        // downY 400 and moveY 460 is intercepted.
                        if (downY > moveY) {
                            y = super.onInterceptTouchEvent(ev);
                        } else {
                            y = true;
                        }
                    }
                }
            } else if (ev.getAction() == MotionEvent.ACTION_UP) {
                // Up and the other actions repeat the move tests, using moveY from this event.
                if (ScreenUtil.getScreenWidth() - startRawX < ScreenUtil.dp2px(50) && lastRawY < ScreenUtil.dp2px(50)) {
                    y = super.onInterceptTouchEvent(ev);
                } else if (Math.abs(moveY - downY) < 10) {
                    y = super.onInterceptTouchEvent(ev);
                } else {//判断垂直方向
                    LogUtil.logVerbose("floatingview is" + (recyclerView != null && recyclerView.canScrollVertically(-1)));
                    if (recyclerView != null && recyclerView.canScrollVertically(-1)) {//recycleview列表可以滚动
                        y = super.onInterceptTouchEvent(ev);
                    } else {
                        if (downY > moveY) {
                            y = super.onInterceptTouchEvent(ev);
                        } else {
                            y = true;
                        }
                    }
                }
            } else {
                if (ScreenUtil.getScreenWidth() - startRawX < ScreenUtil.dp2px(50) && lastRawY < ScreenUtil.dp2px(50)) {
                    y = super.onInterceptTouchEvent(ev);
                } else if (Math.abs(moveY - downY) < 10) {
                    y = super.onInterceptTouchEvent(ev);
                } else {//判断垂直方向
                    LogUtil.logVerbose("floatingview is" + (recyclerView != null && recyclerView.canScrollVertically(-1)));
                    if (recyclerView != null && recyclerView.canScrollVertically(-1)) {//recycleview列表可以滚动
                        y = super.onInterceptTouchEvent(ev);
                    } else {
                        if (downY > moveY) {
                            y = super.onInterceptTouchEvent(ev);
                        } else {
                            y = true;
                        }
                    }
                }

            }

        }
        return y;
    }



    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Always returns true so this view keeps receiving the rest of the gesture once it has it.
        LogUtil.logVerbose("floatingview onTouchEvent" + ev.getAction() + "。。。。。scroll:" + getScrollY() + ".....Y:" + ev.getY() + "，，，，，T:" + getTop());
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:

                break;
            case MotionEvent.ACTION_MOVE:
                // lastY is the down position, so absDeltaY is the total travel since down rather
                // than a per-event step.
                lastX = downX;
                lastY = downY;
                curX = ev.getX();
                curY = ev.getRawY();
                absDeltaX = Math.abs(lastX - curX);
                absDeltaY = Math.abs(lastY - curY);
                scrollDelta = curY - lastRawY;
                ((ViewGroup) getParent()).scrollBy(0, -(int) scrollDelta);
                lastRawY = curY;
                // Stops the parent scrolling into positive values, so the layer can never be
                // dragged above its resting place.
                if (((ViewGroup) getParent()).getScrollY() > 0) {
                    ((ViewGroup) getParent()).scrollTo(0, 0);
                }

                break;
            case MotionEvent.ACTION_UP:

                if (curY > lastY && absDeltaY > touchSlop) {
                    if (getCanAnimation()) {
                    }
                }

                if (lastY > curY && absDeltaY > touchSlop) {
                    if (getCanAnimation()) {
                    }
                }

                // With height 900, hideDistance is 300, so a release 350 px below the start hides
                // and a release 200 px below shows.
                if((curY-startRawY) > hideDistance) {
                    hideLayer();
                }else {
                    showLayer();
                }
                // Resets the per-gesture flags so the next gesture starts fresh.
                setCanAnimation(false);
                interceptTouch = false;
                break;
        }
        return true;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        if (hasFocus) {
            width = getWidth();
            height = getHeight();
            // Integer division happens before the float store, so a height of 1000 gives 333.
            hideDistance = height / 3;
        }
        super.onWindowFocusChanged(hasFocus);
    }

    public void setCanHide(boolean canHide) {
        this.canHide = canHide;
    }

    public void setIsIntercept(boolean isIntercept) {
        this.interceptTouch = isIntercept;
    }

    public void setOnDismissListener(DismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    /**
     * The list whose scroll position decides whether downward drags belong to it or to this view.
     */
    public void setTouchRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

}
