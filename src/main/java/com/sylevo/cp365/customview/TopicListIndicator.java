/*
 * Draws a row of dot bitmaps for a ViewPager, one per page, with the dot at selectedPosition drawn
 * from selectedBitmap and the others from normalBitmap. setPager reads the page count from the
 * pager's adapter and adds a listener that moves the selection and redraws on each page change.
 * setIndicatorSize and setSelectedPosition set the count and the selection directly. onMeasure
 * sizes the view to fit every dot with leftMargin gaps, and onDraw places the dots with the same
 * spacing, so the two formulas must change together.
 */
package com.sylevo.cp365.customview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

import com.valrovo.corelib.util.ScreenUtil;

/**
 * 用于ViewPager的指示器
 */

public class TopicListIndicator extends View {
    ViewPager viewPager;
    Paint paint;

    Bitmap selectedBitmap;
    Bitmap normalBitmap;

    int selectedPosition;
    int indicatorCount;
    int leftMargin;
    private int indicatorTop;
    int itemHeight;
    int itemWidth;
    /**
     * Starts at 0, so onMeasure uses the bitmap-based height only after setHeight(-1); any other
     * value is taken as the height in pixels.
     */
    private int indicatorHeight;

    public TopicListIndicator(Context context) {
        super(context);
    }

    public TopicListIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Bitmap getNormal() {
        return normalBitmap;
    }

    public Bitmap getSelected() {
        return selectedBitmap;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (isInEditMode()) return;

        for (int i = 0; i < indicatorCount; i++) {
            if (i != selectedPosition) {
                // Dot i sits at leftMargin + (width + leftMargin) * i; with a margin of 10 and
                // 20-pixel dots, x is 10, 40, 70. Both bitmaps must be non-null whenever
                // indicatorCount is above zero, and the selected dot uses the normal dot's width
                // for its spacing.
                canvas.drawBitmap(normalBitmap, leftMargin + (normalBitmap.getWidth() + leftMargin) * i, indicatorTop, paint);
            } else {
                // 绘制选中的圆点
                canvas.drawBitmap(selectedBitmap, leftMargin + (normalBitmap.getWidth() + leftMargin) * i, indicatorTop, paint);
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (normalBitmap != null) {
            itemHeight = normalBitmap.getHeight();
            itemWidth = normalBitmap.getWidth();
        }

        // The width ignores the parent's measure specs: with 3 dots 20 wide and a margin of 10,
        // (20 + 10) * 3 + 10 = 100, which is the last dot's right edge plus a trailing margin.
        final int w = (itemWidth + leftMargin) * indicatorCount + leftMargin;
        setMeasuredDimension(w, indicatorHeight == -1 ? itemHeight + ScreenUtil.dp2px(5) : indicatorHeight);
    }

    public void setHeight(int height) {
        indicatorHeight = height;
    }

    public void setIndicatorSize(int size) {
        indicatorCount = size;
        requestLayout();
    }

    public void setLeftMargin(int margin) {
        // Does not request layout or a redraw; the new margin shows on the next measure and draw.
        this.leftMargin = margin;
    }

    public void setPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        if (this.viewPager != null) {
            if (this.viewPager.getAdapter() != null) {
                // The count is read once here, so later changes in the adapter's count are not
                // seen unless setPager or setIndicatorSize runs again.
                indicatorCount = this.viewPager.getAdapter().getCount();
                this.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }

                    @Override
                    public void onPageSelected(int position) {
                        // The modulo folds pager positions beyond the dot count back onto the
                        // dots; for example, position 7 with 3 dots selects dot 1.
                        selectedPosition = position % indicatorCount;
                        invalidate();
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                });
            }
        }
        requestLayout();
    }

    public void setSelectedPosition(int position) {
        // The guard avoids a modulo by zero before a count is known.
        if (indicatorCount > 0) {
            selectedPosition = position % indicatorCount;
            invalidate();
        }
    }
}
