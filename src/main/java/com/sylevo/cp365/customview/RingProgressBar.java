/*
 * A ring that shows progress on a 0–100 scale. setProgress clamps the value and invalidates the
 * view. onDraw then draws the full ring in one colour and overdraws the progress arc, starting at
 * the top, in a second colour, using one shared Paint and RectF.
 */
package com.sylevo.cp365.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Ring split by a progress of 0 to 100: the progress part is drawn from the top clockwise in
 * one colour, the rest of the ring in another.
 */
public class RingProgressBar extends View {
    /**
     * Full scale; a progress of 100 covers the whole ring.
     */
    private static final int MAX = 100;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int progress;

    public RingProgressBar(Context context) {
        this(context, null);
    }

    public RingProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        // 6 dp converted to pixels.
        paint.setStrokeWidth(6 * getResources().getDisplayMetrics().density);
    }

    public void setProgress(int progress) {
        // Clamped to 0..100; for example, 150 becomes 100 and −5 becomes 0.
        this.progress = Math.max(0, Math.min(MAX, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Insetting by half the stroke keeps the ring's outer edge inside the view.
        float half = paint.getStrokeWidth() / 2;
        // The ring uses the shorter side and is anchored at the top-left corner, so in a view that
        // is not square it does not sit centred.
        float size = Math.min(getWidth(), getHeight());
        oval.set(half, half, size - half, size - half);
        paint.setColor(Color.parseColor("#3A7BD5"));
        canvas.drawArc(oval, 0, 360, false, paint);
        paint.setColor(Color.parseColor("#E0493B"));
        // Sweep = 360 × progress / 100; progress 25 gives 90°, running clockwise from −90° (the
        // top) to the right side.
        canvas.drawArc(oval, -90, 360f * progress / MAX, false, paint);
    }
}
