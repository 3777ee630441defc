/*
 * Draws the ImageView's normal content through a circular clip. On each onDraw the shared Path is
 * rebuilt from the current size, applied to a saved canvas, and removed again after the superclass
 * has drawn.
 */
package com.sylevo.cp365.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An ImageView that shows its drawable cut to the largest circle that fits the view.
 */
public class CircleImageView extends ImageView {
    /**
     * Reused for every frame so onDraw allocates nothing; it is reset before each use.
     */
    private final Path clip = new Path();

    public CircleImageView(Context context) {
        super(context);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth();
        float h = getHeight();
        clip.reset();
        // Example: a 200×100 view gives centre (100, 50) and radius 50, so the circle touches the
        // top and bottom edges.
        clip.addCircle(w / 2, h / 2, Math.min(w, h) / 2, Path.Direction.CW);
        // Saving first and restoring after the draw keeps the clip from affecting anything drawn
        // on this canvas later.
        canvas.save();
        canvas.clipPath(clip);
        super.onDraw(canvas);
        canvas.restore();
    }
}
