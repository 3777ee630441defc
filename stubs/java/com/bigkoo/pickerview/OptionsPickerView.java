/*
 * Stand-in for Android-PickerView 3.x's OptionsPickerView (com.bigkoo.pickerview), which no
 * registry here serves. Only the members the program calls: a bottom dialog holding the custom
 * layout given to the Builder (setLayoutRes, which the program always calls), whose WheelViews
 * (in layout order) show one, or two linked, levels of options; returnData() hands the chosen
 * indexes to the OnOptionsSelectListener.
 */
package com.bigkoo.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.bigkoo.pickerview.lib.WheelView;
import com.bigkoo.pickerview.listener.CustomListener;

import java.util.ArrayList;
import java.util.List;

public class OptionsPickerView<T> {

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }

    private final Dialog dialog;
    private final OnOptionsSelectListener optionsSelectListener;
    private final List<WheelView> wheels = new ArrayList<>();
    private List<List<T>> options2Items;

    OptionsPickerView(Builder builder) {
        optionsSelectListener = builder.optionsSelectListener;
        dialog = new Dialog(builder.context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(builder.cancelable);
        View content = LayoutInflater.from(builder.context).inflate(builder.layoutRes, null, false);
        content.setBackgroundColor(builder.bgColor);
        // Wheels are collected from the whole inflated layout in tree order, so the first
        // WheelView found shows the first level and the second shows the linked level. The library
        // instead looks up its wheels by its own view ids, while here any WheelView placed in the
        // custom layout counts.
        findWheels(content);
        if (builder.customListener != null) {
            builder.customListener.customLayout(content);
        }
        dialog.setContentView(content);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private void findWheels(View view) {
        if (view instanceof WheelView) {
            wheels.add((WheelView) view);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                findWheels(group.getChildAt(i));
            }
        }
    }

    private static <E> List<String> labels(List<E> items) {
        List<String> labels = new ArrayList<>();
        for (E item : items) {
            labels.add(String.valueOf(item));
        }
        return labels;
    }

    public void setPicker(List<T> options1Items) {
        setPicker(options1Items, null);
    }

    /** The second wheel shows options2Items.get(first wheel's index) and follows it. */
    public void setPicker(List<T> options1Items, List<List<T>> options2Items) {
        this.options2Items = options2Items;
        WheelView first = wheels.get(0);
        first.setItems(labels(options1Items));
        if (options2Items != null && wheels.size() > 1) {
            final WheelView second = wheels.get(1);
            first.setOnItemSelectedListener(new WheelView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(int index) {
                    second.setItems(labels(OptionsPickerView.this.options2Items.get(index)));
                }
            });
            second.setItems(labels(options2Items.get(first.getCurrentItem())));
        } else {
            first.setOnItemSelectedListener(null);
        }
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public void returnData() {
        if (optionsSelectListener != null) {
            int[] current = new int[3];
            for (int i = 0; i < current.length && i < wheels.size(); i++) {
                current[i] = wheels.get(i).getCurrentItem();
            }
            optionsSelectListener.onOptionsSelect(current[0], current[1], current[2], null);
        }
    }

    public static class Builder {
        private final Context context;
        private final OnOptionsSelectListener optionsSelectListener;
        private int layoutRes;
        private CustomListener customListener;
        private boolean cancelable = true;
        private int bgColor = 0xFFFFFFFF;

        public Builder(Context context, OnOptionsSelectListener listener) {
            this.context = context;
            this.optionsSelectListener = listener;
        }

        public Builder setLayoutRes(int res, CustomListener listener) {
            this.layoutRes = res;
            this.customListener = listener;
            return this;
        }

        public Builder setOutSideCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setBgColor(int bgColor) {
            this.bgColor = bgColor;
            return this;
        }

        /**
         * The library paints its own title bar with this colour. The program always gives a custom
         * layout (setLayoutRes), which replaces that bar, so there is nothing here to paint.
         */
        public Builder setTitleBgColor(int titleBgColor) {
            return this;
        }

        public <T> OptionsPickerView<T> build() {
            return new OptionsPickerView<>(this);
        }
    }
}
