/*
 * Adds the three title-bar buttons beside the title bar's right button as soon as a layout is set,
 * then lets the subclass decide which to show. The button fields stay null until setContentView
 * has run, so setTitleButtons and the show methods must only be called after it, as
 * initTitleButtons is.
 */
package com.sylevo.caibo.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * The base of the results screens: filter, time and more buttons in the title bar. A tap on one
 * calls onTitleButtonClick with its tag; subclasses choose the buttons in initTitleButtons.
 */
public class BaseKaijiangActivity extends BaseActivity {

    public static final String filterButtonTag = "filter";
    public static final String timeButtonTag = "time";
    public static final String moreButtonTag = "more";

    /** The five major football leagues, as the results name them. */
    private static final String[] TOP_LEAGUES = {"英超", "西甲", "意甲", "德甲", "法甲"};

    private TextView filterButton;
    private TextView timeButton;
    private TextView moreButton;

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // The cast needs the right button's parent to be a ViewGroup; the new buttons go into that
        // same container.
        ViewGroup buttons = (ViewGroup) titleBar.rightButton.getParent();
        // Each button is inserted at index 0, so they end up ordered more, time, filter, then the
        // existing children.
        filterButton = addTitleButton(buttons, "筛选", filterButtonTag);
        timeButton = addTitleButton(buttons, "时间", timeButtonTag);
        moreButton = addTitleButton(buttons, "更多", moreButtonTag);
        // This runs only after all three buttons exist, so a subclass can call setTitleButtons
        // from here.
        initTitleButtons();
    }

    private TextView addTitleButton(ViewGroup parent, String text, final String tag) {
        TextView button = new TextView(this);
        button.setText(text);
        button.setTextColor(0xFFFFFFFF);
        // The padding is 8 density-independent pixels on each side, for example 16 px at density
        // 2.
        button.setPadding((int) (8 * density), 0, (int) (8 * density), 0);
        button.setGravity(android.view.Gravity.CENTER);
        // A button starts hidden and takes no space until a show method makes it visible.
        button.setVisibility(View.GONE);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onTitleButtonClick(tag);
            }
        });
        parent.addView(button, 0, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return button;
    }

    public void initTitleButtons() {
    }

    public void onTitleButtonClick(String tag) {
    }

    public void setTitleButtons(boolean filter, boolean time, boolean more) {
        showFilterButton(filter);
        showTimeButton(time);
        showMoreButton(more);
    }

    public void showFilterButton(boolean show) {
        filterButton.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void showTimeButton(boolean show) {
        timeButton.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void showMoreButton(boolean show) {
        moreButton.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public boolean isTopLeague(String league) {
        for (String top : TOP_LEAGUES) {
            // This is an exact string match, and a null league is never a top league.
            if (top.equals(league)) {
                return true;
            }
        }
        return false;
    }
}
