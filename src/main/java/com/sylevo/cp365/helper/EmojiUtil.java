package com.sylevo.cp365.helper;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.v4.content.FileProvider;
import android.text.Html;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.TextView;

import com.sylevo.caibo.R;
import com.sylevo.cp365.callback.IntListener;

import java.io.File;

/**
 * Text with inline images, a one-button message dialog, and file URIs other apps may open.
 */
public class EmojiUtil {

    /**
     * Turns the text into a Spanned; each {@code <img src='N'>} becomes the drawable whose resource
     * id is N, one line high.
     */
    public static CharSequence formatImageText(final Context context, String text) {
        return Html.fromHtml(text, source -> {
            Drawable d = context.getResources().getDrawable(Integer.parseInt(source));
            d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
            return d;
        }, null);
    }

    /** A content:// URI for the file through the app's FileProvider (declared in the manifest). */
    public static Uri getFileUri(Context context, File file) {
        return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
    }

    /**
     * Shows the layout as a dialog with the title and message (ids title, content); its confirm
     * button dismisses it and calls back with 0.
     */
    public static Dialog showDialog(Activity activity, int layout, String title, String message, final IntListener callback) {
        final Dialog dialog = new Dialog(activity, R.style.CustomDialogStyle);
        View view = activity.getLayoutInflater().inflate(layout, null);
        ((TextView) view.findViewById(R.id.title)).setText(title);
        ((TextView) view.findViewById(R.id.content)).setText(message);
        view.findViewById(R.id.confirm).setOnClickListener(v -> {
            dialog.dismiss();
            if (callback != null) {
                callback.onValue(0);
            }
        });
        dialog.setContentView(view);
        dialog.show();
        return dialog;
    }

    /** An ImageSpan drawn centred on the text line instead of on the baseline. */
    public static class VerticalImageSpan extends ImageSpan {

        public VerticalImageSpan(Drawable drawable, int verticalAlignment) {
            super(drawable, verticalAlignment);
        }

        @Override
        public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
            Drawable d = getDrawable();
            android.graphics.Rect rect = d.getBounds();
            if (fm != null) {
                Paint.FontMetricsInt pfm = paint.getFontMetricsInt();
                int fontHeight = pfm.descent - pfm.ascent;
                int drHeight = rect.bottom - rect.top;
                int centerY = pfm.ascent + fontHeight / 2;
                fm.ascent = centerY - drHeight / 2;
                fm.top = fm.ascent;
                fm.bottom = centerY + drHeight / 2;
                fm.descent = fm.bottom;
            }
            return rect.right;
        }

        @Override
        public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
            Drawable d = getDrawable();
            canvas.save();
            int transY = ((bottom - top) - d.getBounds().bottom) / 2 + top;
            canvas.translate(x, transY);
            d.draw(canvas);
            canvas.restore();
        }
    }
}
