/*
 * Answers the pull-to-refresh library's UI callbacks by changing one centred grey text line: reset
 * and prepare show the pull prompt, refresh begin shows the refreshing text, completion shows the
 * done text, and position changes under the finger switch between the pull and release prompts.
 */
package com.valrovo.corelib.customview;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrUIHandler;
import in.srain.cube.views.ptr.indicator.PtrIndicator;

/**
 * The pull-to-refresh header: a line of text that follows the pull (pull, release, refreshing,
 * done).
 */
public class PullToRefreshHeader extends FrameLayout implements PtrUIHandler {
    private final TextView textView;

    public PullToRefreshHeader(Context context) {
        super(context);
        // 14 dp in pixels, used above and below the text.
        int padding = (int) (14 * context.getResources().getDisplayMetrics().density);
        textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(Color.parseColor("#757575"));
        textView.setPadding(0, padding, 0, padding);
        addView(textView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    @Override
    public void onUIReset(PtrFrameLayout frame) {
        textView.setText("下拉刷新");
    }

    @Override
    public void onUIRefreshPrepare(PtrFrameLayout frame) {
        textView.setText("下拉刷新");
    }

    @Override
    public void onUIRefreshBegin(PtrFrameLayout frame) {
        textView.setText("正在刷新...");
    }

    @Override
    public void onUIRefreshComplete(PtrFrameLayout frame) {
        textView.setText("刷新完成");
    }

    @Override
    public void onUIPositionChange(PtrFrameLayout frame, boolean isUnderTouch, byte status, PtrIndicator ptrIndicator) {
        // Only while still pulling under the finger: at or past the frame's refresh offset the
        // text asks for release, short of it (e.g. 40 px of an 80 px offset) it asks to keep
        // pulling.
        if (status == PtrFrameLayout.PTR_STATUS_PREPARE && isUnderTouch) {
            textView.setText(ptrIndicator.getCurrentPosY() >= frame.getOffsetToRefresh() ? "释放立即刷新" : "下拉刷新");
        }
    }
}
