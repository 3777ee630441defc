/*
 * Spaces and draws horizontal dividers between RecyclerView rows. getItemOffsets gives each item
 * half the divider height above and half below, using the full height at the list's ends in
 * non-grid layouts. onDrawOver then draws a line of that stroke width centred in the gap below
 * each item except the last, or a drawable when one is set. dividerHeight, dividerColor,
 * leftOffset and rightOffset use -1 to mean unset.
 */
package com.valrovo.corelib.util.divider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class DividerItemDecoration2 extends RecyclerView.ItemDecoration {

    Context context;
    Drawable divider;
    Paint dividerPaint;

    /**
     * When false, the first item in a non-grid layout gets no top offset.
     */
    public boolean showFirstDivider = true;
    public int extraTopOffset = 0;

    private boolean isGridLayout = false;

    int dividerColor = -1;

    int leftOffset = -1;
    int rightOffset = -1;


    int dividerHeight = -1;

    public DividerItemDecoration2(Context context, int dividerHeight) {
        super();

        this.context = context;
        this.dividerHeight = dividerHeight;
        Paint paint = getPaint();
        // The stroke width equals the divider height, so a line drawn at the centre of the gap
        // fills the whole gap.
        paint.setStrokeWidth(dividerHeight);
    }

    public Paint getPaint() {
        if (dividerPaint == null) {
            dividerPaint = new Paint();
        }
        return dividerPaint;
    }

    public void setLeftOffset(int offset) {
        leftOffset = offset;
    }

    public void setRightOffset(int offset) {
        rightOffset = offset;
    }

    /**
     * Takes a color resource ID, not a color value: it is resolved through getColor, and the ID
     * also serves as the flag whose non-(-1) value enables line drawing.
     */
    public void setDividerColor(int dividerColor) {
        this.dividerColor = dividerColor;
        getPaint().setColor(context.getResources().getColor(dividerColor));

        if (dividerHeight == -1) {
            // Falls back to 1dp rounded to the nearest pixel, e.g. density 2.75 gives 3.25, so 3.
            dividerHeight = (int) ((context.getResources().getDisplayMetrics().density * 1) + 0.5f);
        }
    }


    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        isGridLayout = parent.getLayoutManager() instanceof GridLayoutManager;

        if (dividerHeight != -1) {

            if (parent.getChildLayoutPosition(view) == 0
                    && !isGridLayout) {
                if(showFirstDivider) {
                    outRect.top = dividerHeight ;
                } else {
                    outRect.top = 0;
                }
            } else {
                // Adjacent items each give half, so with dividerHeight 4 the gap between two
                // middle rows is 2 + 2 = 4.
                outRect.top = dividerHeight / 2;
            }


            if (parent.getChildLayoutPosition(view) == state.getItemCount() - 1
                    && !isGridLayout) {
                outRect.bottom = dividerHeight;
            } else {
                outRect.bottom = dividerHeight / 2;
            }
        } else if (divider != null) {
            // With no height set, a drawable divider reserves its intrinsic height below every
            // item.
            outRect.set(0, 0, 0, divider.getIntrinsicHeight());
        }

    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(c, parent, state);

        if (divider != null || dividerColor != -1) {
            final int left = parent.getPaddingLeft() + (leftOffset != -1 ? leftOffset : 0);
            final int right = parent.getWidth() - parent.getPaddingRight() - (rightOffset != -1 ? rightOffset : 0);

            final int childCount = parent.getChildCount();
            for (int i = 0; i < childCount; i++) {
                final View child = parent.getChildAt(i);
                final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                // Example with dividerHeight 4, child bottom 100 and no margin: top is 102, and
                // the 4-pixel stroke centred there covers 100 to 104, which is exactly the gap
                // getItemOffsets made.
                int top = child.getBottom() + params.bottomMargin + (dividerHeight != -1 ? dividerHeight / 2 : 0);
                int bottom = (top + (dividerHeight != -1 ? dividerHeight : 0));

                if (divider != null) {
                    bottom = top + divider.getIntrinsicHeight();
                }

                // 最后一个item不画线
                if (parent.getChildLayoutPosition(child) != state.getItemCount() - 1) {
                    if (divider != null) {
                        divider.setBounds(left, top, right, bottom);
                        divider.draw(c);
                    } else if (dividerColor != -1) {
                        c.drawLine(left, top, right, top, getPaint());
                    }
                }
            }
        }
    }
}
