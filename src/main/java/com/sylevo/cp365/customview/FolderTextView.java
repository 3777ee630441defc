/*
 * Keeps the full text and, after each layout that follows a text or fold change, lays it out once
 * more to count lines. Text longer than FOLD_LINES lines is replaced by a cut or full version that
 * ends in a clickable link. The flags updating and dirty keep these internal setText calls from
 * being taken as new content. showState needs a layout, so it runs from onLayout.
 */
package com.sylevo.cp365.customview;

import android.content.Context;
import android.graphics.Color;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

/**
 * A TextView for long text: folded, it shows the first FOLD_LINES lines and a "全文" link; unfolded,
 * the whole text and a "收起" link. A tap on the link switches the state and reports the new one
 * (true = folded) to the OnMoreClickListener.
 */
public class FolderTextView extends TextView {
    private static final int FOLD_LINES = 3;
    private static final String ELLIPSIS = "...";
    private static final String MORE = "全文";
    private static final String LESS = "收起";

    // no initializer: TextView's constructor already calls setText
    private CharSequence fullText;
    /**
     * Starts folded.
     */
    private boolean fold = true;
    /**
     * True while showState sets text itself; setText then leaves fullText and dirty unchanged.
     */
    private boolean updating;
    /**
     * Marks that the text or fold state changed and showState must run after the next layout.
     */
    private boolean dirty;
    private OnMoreClickListener onMoreClickListener;

    public interface OnMoreClickListener {
        void onMoreClick(boolean isFolder);
    }

    public FolderTextView(Context context) {
        super(context);
    }

    public FolderTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FolderTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setIsFold(boolean fold) {
        this.fold = fold;
        dirty = true;
        requestLayout();
    }

    public void setOnMoreClickListener(OnMoreClickListener listener) {
        this.onMoreClickListener = listener;
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // Only text set from outside replaces the stored full text; null is stored as an empty
        // string.
        if (!updating) {
            fullText = text == null ? "" : text;
            dirty = true;
        }
        super.setText(text, type);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // dirty is cleared before showState, so one change leads to a single rebuild.
        if (dirty && !updating) {
            dirty = false;
            showState();
        }
    }

    private void showState() {
        Layout layout = getLayout();
        if (layout == null) {
            return;
        }
        if (fullText == null) {
            fullText = "";
        }
        updating = true;
        // measure the full text first: short text gets no link at all
        setText(fullText);
        Layout full = getLayout();
        if (full != null && full.getLineCount() > FOLD_LINES) {
            SpannableStringBuilder text = new SpannableStringBuilder();
            if (fold) {
                // getLineEnd(2) is the character offset just past the third line.
                int end = full.getLineEnd(FOLD_LINES - 1);
                // Example: if the third line ends at 60, cut is 60 − 3 − 2 − 1 = 54, so the shown
                // text is 54 characters, then "...", then "全文".
                int cut = Math.max(0, end - ELLIPSIS.length() - MORE.length() - 1);
                text.append(fullText.subSequence(0, cut)).append(ELLIPSIS);
            } else {
                // The space separates the end of the full text from the "收起" link.
                text.append(fullText).append(' ');
            }
            int start = text.length();
            text.append(fold ? MORE : LESS);
            text.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    // The state flips and the display is rebuilt right away, without waiting for a
                    // layout, and the listener then receives the new state.
                    fold = !fold;
                    showState();
                    if (onMoreClickListener != null) {
                        onMoreClickListener.onMoreClick(fold);
                    }
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setColor(Color.parseColor("#5D85C0"));
                    ds.setUnderlineText(false);
                }
            }, start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Without LinkMovementMethod, taps would not reach the ClickableSpan.
            setMovementMethod(LinkMovementMethod.getInstance());
            setText(text);
        }
        updating = false;
    }
}
