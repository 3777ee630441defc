/*
 * Keeps a list and a selected index: touch-down records the start y and index, each move
 * recomputes the index from the drag distance, and onDraw paints at most five rows centred on the
 * selection. The listener hears only on lift, and only if the index differs from the one at
 * touch-down.
 */
package com.valrovo.expert.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical picker of text items: the selected item is drawn in the middle with its neighbours
 * above and below; a vertical drag moves the selection one row per row height, and the listener
 * hears the new item when the finger is lifted.
 */
public class PickerView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float rowHeight;
    private List<String> data = new ArrayList<>();
    private int selected;
    private float downY;
    private int downSelected;
    private OnSelectListener onSelectListener;

    public interface OnSelectListener {
        void onSelect(String text);
    }

    public PickerView(Context context) {
        this(context, null);
    }

    public PickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        // 36 dp, used both to space the drawn rows and to turn drag distance into rows.
        rowHeight = 36 * density;
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(16 * density);
    }

    public void setData(List<String> data) {
        setDataWithSelected(data, 0);
    }

    /**
     * The list is kept as given, and selected must be a valid index of it whenever it is not
     * empty.
     */
    public void setDataWithSelected(List<String> data, int selected) {
        this.data = data;
        this.selected = selected;
        invalidate();
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                downSelected = selected;
                return true;
            case MotionEvent.ACTION_MOVE:
                // Dragging up gives positive rows: 80 px up at a 36 px row height is 2.2, rounded
                // to 2, so the selection moves two items down the list, clamped to 0 through size
                // - 1.
                int rows = Math.round((downY - event.getY()) / rowHeight);
                selected = Math.max(0, Math.min(data.size() - 1, downSelected + rows));
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                if (selected != downSelected && onSelectListener != null) {
                    onSelectListener.onSelect(data.get(selected));
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Baseline that centres the text vertically: ascent is negative, so subtracting half of
        // descent plus ascent moves the baseline down.
        float centerY = getHeight() / 2f - (paint.descent() + paint.ascent()) / 2;
        for (int i = 0; i < data.size(); i++) {
            int offset = i - selected;
            // Only rows within two of the selection are drawn; the rest lie outside the view.
            if (Math.abs(offset) > 2) {
                continue;
            }
            paint.setColor(offset == 0 ? Color.parseColor("#333333") : Color.parseColor("#AAAAAA"));
            canvas.drawText(data.get(i), getWidth() / 2f, centerY + offset * rowHeight, paint);
        }
    }
}
