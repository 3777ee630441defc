/*
 * Shows a title and a message over the shared message layout. The two-argument constructor wires
 * both buttons to onClick, and the withdraw constructor builds on it by formatting its four
 * strings into the message resource. A click closes the dialog before the callback hears 0 for OK
 * or -1 for the other button.
 */
package com.windo.control;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.sylevo.caibo.R;

/**
 * Asks to confirm: confirm calls back id 0, cancel id -1; both close the dialog. The withdraw form
 * shows the holder, bank, card number and amount as its message.
 */
public class ConfirmDialog extends BaseDialog implements View.OnClickListener {

    private final FilterCallback callback;
    private final TextView titleView;
    private final TextView messageView;

    public ConfirmDialog(Context context, FilterCallback callback) {
        super(context);
        this.callback = callback;
        inflateLayout(R.layout.windo_message_dialog);
        // The content must be set before the findViewById calls below, which search the dialog's
        // content and find nothing until it exists.
        setContentView(getContentLayout());
        titleView = (TextView) findViewById(R.id.windo_dialog_title);
        messageView = (TextView) findViewById(R.id.windo_dialog_message);
        findViewById(R.id.windo_dialog_ok).setOnClickListener(this);
        findViewById(R.id.windo_dialog_cancel).setOnClickListener(this);
    }

    public ConfirmDialog(Context context, FilterCallback callback, String name, String bank, String cardNumber,
                         String amount) {
        this(context, callback);
        setTitle(R.string.windo_withdraw_confirm_title);
        setMessage(context.getString(R.string.windo_withdraw_confirm_message, name, bank, cardNumber, amount));
    }

    @Override
    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    @Override
    public void setTitle(int titleId) {
        titleView.setText(titleId);
    }

    public void setMessage(CharSequence message) {
        messageView.setText(message);
    }

    @Override
    public void onClick(View v) {
        dismiss();
        // Any clicked view other than the OK one counts as -1, and the callback's boolean result
        // is ignored.
        callback.onCallback(v.getId() == R.id.windo_dialog_ok ? 0 : -1);
    }
}
