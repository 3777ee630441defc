package com.windo.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.sylevo.caibo.db.ImgAndText;

import java.util.ArrayList;

/**
 * The title menu of the bet screens: a list of entries (icon and title) at the top right, the given
 * height in pixels; the screen rebuilds it when its entries change and shows it on a tap of its menu
 * button. A tap on an entry closes it and hands the entry's title to the callback.
 */
public class MissionPopup extends Dialog {

    public MissionPopup(Context context, final ArrayList<ImgAndText> items, int height, final ActionCallback callback) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        ListView list = new ListView(context);
        list.setBackgroundColor(0xFFFFFFFF);
        list.setAdapter(new ArrayAdapter<ImgAndText>(context, android.R.layout.simple_list_item_1, items) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView view = (TextView) super.getView(position, convertView, parent);
                ImgAndText item = getItem(position);
                view.setText(item.title);
                view.setCompoundDrawablesWithIntrinsicBounds(item.icon == null ? 0 : item.icon, 0, 0, 0);
                view.setCompoundDrawablePadding(12);
                return view;
            }
        });
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                dismiss();
                callback.onAction(new Object[]{items.get(position).title});
            }
        });
        setContentView(list);
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        window.setGravity(Gravity.TOP | Gravity.RIGHT);
        window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, height);
    }
}
