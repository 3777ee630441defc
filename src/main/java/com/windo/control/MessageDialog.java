package com.windo.control;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.sylevo.caibo.R;

/**
 * A message with a title and one or two buttons. Types: 2 = one OK button; 3 = one button that
 * hands on the extra value (e.g. a url); 4 = two buttons with the texts given, the first hands on
 * the extra value. The first button calls back id 0 (with the extra value, if any), the second
 * id -1. Either button closes the dialog.
 */
public class MessageDialog extends BaseDialog implements View.OnClickListener {

    private final FilterCallback callback;
    private final Object[] extra;

    public MessageDialog(Context context, int type, FilterCallback callback, String title, String message) {
        this(context, type, callback, title, message, null, null, null);
    }

    public MessageDialog(Context context, int type, FilterCallback callback, String title, String message,
                         String value) {
        this(context, type, callback, title, message, value, null, null);
    }

    public MessageDialog(Context context, int type, FilterCallback callback, String title, String message,
                         String value, String okText, String cancelText) {
        super(context);
        this.callback = callback;
        this.extra = value == null ? new Object[0] : new Object[]{value};
        inflateLayout(R.layout.windo_message_dialog);
        setContentView(getContentLayout());
        ((TextView) findViewById(R.id.windo_dialog_title)).setText(title);
        ((TextView) findViewById(R.id.windo_dialog_message)).setText(message);
        TextView ok = (TextView) findViewById(R.id.windo_dialog_ok);
        TextView cancel = (TextView) findViewById(R.id.windo_dialog_cancel);
        if (okText != null) {
            ok.setText(okText);
        }
        if (type == 4) {
            if (cancelText != null) {
                cancel.setText(cancelText);
            }
        } else {
            cancel.setVisibility(View.GONE);
        }
        ok.setOnClickListener(this);
        cancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        dismiss();
        if (v.getId() == R.id.windo_dialog_ok) {
            callback.onCallback(0, extra);
        } else {
            callback.onCallback(-1);
        }
    }
}
