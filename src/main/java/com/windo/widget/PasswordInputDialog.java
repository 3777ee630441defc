/*
 * Builds the password prompt on BaseDialog. After the content is inflated and set, the title, the
 * field and both buttons are looked up. Each click closes the dialog before the callback hears
 * ID_OK with the typed text, or ID_CANCEL.
 */
package com.windo.widget;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.sylevo.caibo.R;
import com.windo.control.BaseDialog;
import com.windo.control.FilterCallback;

/**
 * Asks for the account password. OK calls back {@link #ID_OK} with the password typed, cancel calls
 * back {@link #ID_CANCEL}; both close the dialog.
 */
public class PasswordInputDialog extends BaseDialog implements View.OnClickListener {

    /**
     * These callback ids differ from the 0 and -1 that ConfirmDialog and MessageDialog use, so
     * callers must compare against these constants.
     */
    public static final int ID_OK = 11;
    public static final int ID_CANCEL = 12;

    private final FilterCallback callback;
    private final EditText input;

    public PasswordInputDialog(Context context, FilterCallback callback, String title) {
        super(context);
        this.callback = callback;
        inflateLayout(R.layout.windo_password_dialog);
        setContentView(getContentLayout());
        ((TextView) findViewById(R.id.windo_password_title)).setText(title);
        input = (EditText) findViewById(R.id.windo_password_input);
        findViewById(R.id.windo_password_ok).setOnClickListener(this);
        findViewById(R.id.windo_password_cancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        dismiss();
        if (v.getId() == R.id.windo_password_ok) {
            // The text is read after dismiss, which leaves the field as typed, and an empty field
            // gives an empty string.
            callback.onCallback(ID_OK, input.getText().toString());
        } else {
            callback.onCallback(ID_CANCEL);
        }
    }
}
