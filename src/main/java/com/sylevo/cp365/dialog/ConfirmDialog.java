/*
 * Shows a two-button tips dialog with the given title and body text; tapping confirm reports to
 * the FilterCallback and then closes the dialog, while tapping cancel only closes it.
 */
package com.sylevo.cp365.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.sylevo.caibo.R;
import com.windo.control.BaseDialog;
import com.windo.control.FilterCallback;

public class ConfirmDialog extends BaseDialog implements View.OnClickListener {
    private TextView cancelButton;
    private TextView confirmButton;
    private TextView titleView;
    private TextView contentView;
    private FilterCallback listener;

    public ConfirmDialog(Context context, FilterCallback listener, String title, String content) {
        super(context);
        // The layout has to be inflated and set as content first, or findViewById cannot find the
        // title, content and button views below.
        inflateLayout(R.layout.show_tips_dialog_layout);
        setContentView(getContentLayout());
        this.listener = listener;
        cancelButton = (TextView) findViewById(R.id.cancle);
        confirmButton = (TextView) findViewById(R.id.confirm);
        titleView = (TextView) findViewById(R.id.title);
        contentView = (TextView) findViewById(R.id.content);
        titleView.setText(title);
        contentView.setText(content);
        cancelButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.confirm:
                // The callback always receives 0 and runs before dismiss; the cancel branch never
                // calls it.
                listener.onCallback(0);
                dismiss();
                break;
            case R.id.cancle:
                dismiss();
                break;
        }
    }

}
