/*
 * Draws divider drawables between RecyclerView items and reserves space for them. The constructor
 * loads the drawable and validates the orientation. RecyclerView then calls getItemOffsets for
 * each child to reserve room, and onDraw to paint one divider per attached child. Orientation 1
 * draws along each child's bottom edge, and 0 draws along each child's right edge.
 */
package com.sylevo.cp365.helper;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import com.valrovo.corelib.util.ScreenUtil;

/**
 * Simple RecyclerView divider, draws a divider below or to the right of each item.
 */
public class ListDividerDecoration extends RecyclerView.ItemDecoration {

	private static final int[] ATTRS = new int[]{
			android.R.attr.listDivider
	};

	private Drawable divider;
	/**
	 * Equals one density-independent pixel in pixels. It is the offset reserved below items in
	 * vertical mode and the drawn divider width in horizontal mode.
	 */
	private int dividerSize = ScreenUtil.dp2px(1);

	// 0 = horizontal, 1 = vertical
	private int orientation;

	/**
	 * Reused for every child in the draw loops so no Rect is allocated per frame.
	 */
	private final Rect bounds = new Rect();
	private int leftInset;
	private int drawableResId;
	private int topInset;
	private int rightInset;
	private int bottomInset;

	/**
	 * start and end become the left and right insets. The top and bottom insets only affect
	 * horizontal mode, and only when the list clips to its padding.
	 */
	public ListDividerDecoration(Context context, int orientation, int drawableResId, int start, int top, int end, int bottom) {
		this.drawableResId = drawableResId;
		this.leftInset = start;
		this.topInset = top;
		this.rightInset = end;
		this.bottomInset = bottom;
		divider = context.getResources().getDrawable(drawableResId);
		if(divider == null) {
			Log.w("DividerItem", "@android:attr/listDivider was not set in the theme used for this DividerItemDecoration. Please set that attribute all call setDrawable()");
		}
		setOrientation(orientation);
	}

	@Override
	public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
		// Nothing is drawn until a layout manager is attached, or at all if the drawable failed to
		// load.
		if(parent.getLayoutManager() == null || divider == null) {
			return;
		}
		if(orientation == 1) {
			drawVertical(c, parent);
		} else {
			drawHorizontal(c, parent);
		}
	}

	private void drawVertical(Canvas canvas, RecyclerView parent) {
		canvas.save();
		final int left;
		final int right;
		// When clipping to padding, dividers span from the left inset to the width minus the right
		// inset. The canvas is also clipped to the padded vertical area, so dividers of partly
		// scrolled items stay out of the padding. Without clipping, dividers span the full width.
		if(parent.getClipToPadding()) {
			left = leftInset;
			right = parent.getWidth() - rightInset;
			canvas.clipRect(left, parent.getPaddingTop(), right,
					parent.getHeight() - parent.getPaddingBottom());
		} else {
			left = 0;
			right = parent.getWidth();
		}

		final int childCount = parent.getChildCount();
		for(int i = 0; i < childCount; i++) {
			final View child = parent.getChildAt(i);
			parent.getDecoratedBoundsWithMargins(child, bounds);
			// Adding the child's Y translation keeps the divider attached to its item while the
			// item is animated.
			final int bottom = bounds.bottom + Math.round(child.getTranslationY());
			final int top = bottom - divider.getIntrinsicHeight()*3;
			divider.setBounds(left, top, right, bottom);
			divider.draw(canvas);
		}
		canvas.restore();
	}

	private void drawHorizontal(Canvas canvas, RecyclerView parent) {
		canvas.save();
		final int top;
		final int bottom;
		if(parent.getClipToPadding()) {
			top = topInset;
			bottom = parent.getHeight() - bottomInset;
			canvas.clipRect(parent.getPaddingLeft(), top,
					parent.getWidth() - parent.getPaddingRight(), bottom);
		} else {
			top = 0;
			bottom = parent.getHeight();
		}

		final int childCount = parent.getChildCount();
		for(int i = 0; i < childCount; i++) {
			final View child = parent.getChildAt(i);
			// The bounds include decorations and margins, so the divider ends at the outer right
			// edge of the offset reserved for the item.
			parent.getLayoutManager().getDecoratedBoundsWithMargins(child, bounds);
			final int right = bounds.right + Math.round(child.getTranslationX());
			final int left = right - dividerSize;
			divider.setBounds(left, top, right, bottom);
			divider.draw(canvas);
		}
		canvas.restore();
	}

	/**
	 * Only 0 and 1 are accepted and any other value throws, so orientation always selects one of
	 * the two draw paths.
	 */
	public void setOrientation(int orientation) {
		if(orientation != 0 && orientation != 1) {
			throw new IllegalArgumentException(
					"Invalid orientation. It should be either HORIZONTAL or VERTICAL");
		}
		this.orientation = orientation;
	}

	@Override
	public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
		if(divider == null) {
			outRect.set(0, 0, 0, 0);
			return;
		}
		if(orientation == 1) {
			outRect.set(0, 0, 0, dividerSize);
		} else {
			outRect.set(0, 0, divider.getIntrinsicWidth(), 0);
		}
	}


}
