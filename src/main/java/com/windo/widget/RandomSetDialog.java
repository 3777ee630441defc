/*
 * Sets up two number pickers from the given ranges and starting counts, each start clamped into
 * its range. OK closes the dialog and hands the current values to the callback as strings. Cancel,
 * like any click not on OK, only closes.
 */
package com.windo.widget;

import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;

import com.sylevo.caibo.R;
import com.windo.control.BaseDialog;
import com.windo.control.FilterCallback;

/**
 * Picks how many red and blue balls a random pick takes. OK calls back id 11 with the two counts as
 * strings (red, blue); cancel just closes.
 */
public class RandomSetDialog extends BaseDialog implements View.OnClickListener {

    private final FilterCallback callback;
    private final NumberPicker redPicker;
    private final NumberPicker bluePicker;

    public RandomSetDialog(Context context, int theme, FilterCallback callback, int redMin, int redMax,
                           int blueMin, int blueMax, int red, int blue) {
        super(context, theme);
        this.callback = callback;
        inflateLayout(R.layout.windo_random_set_dialog);
        setContentView(getContentLayout());
        redPicker = (NumberPicker) findViewById(R.id.windo_random_red);
        bluePicker = (NumberPicker) findViewById(R.id.windo_random_blue);
        setRange(redPicker, redMin, redMax, red);
        setRange(bluePicker, blueMin, blueMax, blue);
        findViewById(R.id.windo_random_ok).setOnClickListener(this);
        findViewById(R.id.windo_random_cancel).setOnClickListener(this);
    }

    private static void setRange(NumberPicker picker, int min, int max, int value) {
        picker.setMinValue(min);
        picker.setMaxValue(max);
        // Clamps the start into the range: with min 1 and max 6, a value of 0 starts at 1 and a
        // value of 9 starts at 6.
        picker.setValue(Math.max(min, Math.min(max, value)));
        picker.setWrapSelectorWheel(false);
    }

    @Override
    public void onClick(View v) {
        dismiss();
        if (v.getId() == R.id.windo_random_ok) {
            // Callers read data[0] as the red count and data[1] as the blue count, as strings such
            // as "5" and "2".
            callback.onCallback(11, String.valueOf(redPicker.getValue()), String.valueOf(bluePicker.getValue()));
        }
    }
}
