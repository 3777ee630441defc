package com.valrovo.corelib.customview;

import android.view.View;

/**
 * A click on one item of a panel or list: the view and the item's id or position.
 */
public interface ItemClickListener {

    void onclick(View view, int id);
}
