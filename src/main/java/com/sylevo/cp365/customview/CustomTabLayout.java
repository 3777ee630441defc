/*
 * Bottom tab bar of five tabs inflated from a layout. A click marks one tab selected, clears the
 * others, moves an attached ViewPager without animation and notifies the listener. A button inside
 * the third tab sends its touches to a GestureDetector. A confirmed single tap there selects index
 * 2, and a double tap posts TabDoubleTapEvent(0) on EventBus only if index 2 is already selected.
 * The pager and the listener are both optional; selectTab simply skips whichever is unset.
 */
package com.sylevo.cp365.customview;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sylevo.caibo.R;
import com.sylevo.cp365.event.TabDoubleTapEvent;

import org.greenrobot.eventbus.EventBus;

public class CustomTabLayout extends RelativeLayout {

    /**
     * Index i holds the views whose ids end in tab(i+1), so indexes 0 to 4 cover the five tabs.
     */
    private RelativeLayout[] tabLayouts = new RelativeLayout[5];
    private ImageView[] tabImages = new ImageView[5];
    private TextView[] tabTexts = new TextView[5];
    /**
     * Only slot 0 is filled, and it holds the button from the third tab.
     */
    private Button[] tabButtons = new Button[5];
    private LinearLayout homeTab;

    public CustomTabLayout(Context context) {
        super(context);
        initView(context);
    }

    public CustomTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CustomTabLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.custom_tablayout, this);
        homeTab = (LinearLayout) findViewById(R.id.hometab);

        tabLayouts[0] = (RelativeLayout) findViewById(R.id.tab1);
        tabLayouts[1] = (RelativeLayout) findViewById(R.id.tab2);
        tabLayouts[2] = (RelativeLayout) findViewById(R.id.tab3);
        tabLayouts[3] = (RelativeLayout) findViewById(R.id.tab4);
        tabLayouts[4] = (RelativeLayout) findViewById(R.id.tab5);

        tabImages[0] = (ImageView) findViewById(R.id.tab1_img);
        tabImages[1] = (ImageView) findViewById(R.id.tab2_img);
        tabImages[2] = (ImageView) findViewById(R.id.tab3_img);
        tabImages[3] = (ImageView) findViewById(R.id.tab4_img);
        tabImages[4] = (ImageView) findViewById(R.id.tab5_img);

        tabTexts[0] = (TextView) findViewById(R.id.tab1_tv);
        tabTexts[1] = (TextView) findViewById(R.id.tab2_tv);
        tabTexts[2] = (TextView) findViewById(R.id.tab3_tv);
        tabTexts[3] = (TextView) findViewById(R.id.tab4_tv);
        tabTexts[4] = (TextView) findViewById(R.id.tab5_tv);

        tabButtons[0] = (Button) findViewById(R.id.tab3_btn);

        // A click selects without smooth scrolling; a position out of range would be ignored by
        // selectTab, but these are fixed 0 to 4.
        tabLayouts[0].setOnClickListener((view) -> selectTab(0, false));
        tabLayouts[1].setOnClickListener((view) -> selectTab(1, false));
        tabLayouts[2].setOnClickListener((view) -> selectTab(2, false));
        tabLayouts[3].setOnClickListener((view) -> selectTab(3, false));
        tabLayouts[4].setOnClickListener((view) -> selectTab(4, false));

        // Only onDoubleTap and onSingleTapConfirmed add behaviour; every other override returns
        // the default result.
        GestureDetector gestureDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                return super.onScroll(e1, e2, distanceX, distanceY);
            }

            @Override
            public boolean onContextClick(MotionEvent e) {
                return super.onContextClick(e);
            }

            @Override
            public boolean onDown(MotionEvent e) {
                return super.onDown(e);
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // The detector does not confirm a single tap that turns into a double tap, so a
                // double tap alone never selects the tab. It posts only if an earlier single tap
                // or selectTab(2) already selected it.
                if (tabLayouts[2].isSelected()) {
                    EventBus.getDefault().post(new TabDoubleTapEvent(0));
                }
                return super.onDoubleTap(e);
            }

            @Override
            public boolean onDoubleTapEvent(MotionEvent e) {
                return super.onDoubleTapEvent(e);
            }

            @Override
            public void onLongPress(MotionEvent e) {
                super.onLongPress(e);
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                return super.onFling(e1, e2, velocityX, velocityY);
            }

            @Override
            public void onShowPress(MotionEvent e) {
                super.onShowPress(e);
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // Confirmation waits until no second tap can follow, so this tab selects slightly
                // later than a plain click on the others.
                selectTab(2, false);
                return super.onSingleTapConfirmed(e);
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return super.onSingleTapUp(e);
            }
        });
        tabButtons[0].setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Returning true from a touch listener skips the button's own touch handling, so
                // the detector's result decides whether the button still sees the event.
                return gestureDetector.onTouchEvent(motionEvent);
            }
        });
    }

    public int getTabVisibility(int tabIndex) {
        // An index at or past the array length reports GONE instead of reading a view.
        if (tabLayouts.length > tabIndex) {
            return tabLayouts[tabIndex].getVisibility();
        } else {
            return GONE;
        }
    }

    public void selectTab(int tabPosition, boolean smoothScroll) {
        // Positions outside 0 to 4 are ignored. Selecting the tab that is already selected still
        // moves the pager and notifies the listener again.
        if (tabPosition >= 0 && tabPosition < tabLayouts.length) {
            for (int i = 0; i < tabLayouts.length; i++) {
                if (i == tabPosition) {
                    tabLayouts[i].setSelected(true);
                    if (viewPager != null) {
                        viewPager.setCurrentItem(tabPosition, smoothScroll);
                    }
                    if (tabSelectedListener != null) {
                        tabSelectedListener.onTabSelected(tabPosition);
                    }
                } else {
                    tabLayouts[i].setSelected(false);
                }
            }
        }
    }

    public void setOnTabSelectedListener(OnTabSelectedListener onTabSelectedListener) {
        tabSelectedListener = onTabSelectedListener;
    }

    public void setTab0Visibility(int visibility) {
        tabLayouts[0].setVisibility(visibility);
    }

    public void setTab1Visibility(int visibility) {
        tabLayouts[1].setVisibility(visibility);
    }

    public void setTab2Visibility(int visibility) {
        tabLayouts[2].setVisibility(visibility);
    }

    public void setTab3Visibility(int visibility) {
        tabLayouts[3].setVisibility(visibility);
    }

    public interface OnTabSelectedListener {
        void onTabSelected(int position);
    }

    /**
     * Null until setOnTabSelectedListener is called; selectTab checks for that.
     */
    private OnTabSelectedListener tabSelectedListener;

    private ViewPager viewPager;

    /**
     * Only stores the pager. Tabs drive the pager, but nothing here registers for page changes, so
     * swiping the pager leaves the tab selection as it was.
     */
    public void setupWithViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
    }
}
