package com.sylevo.data.bean;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Views of one play inside a row of a lottery results list.
 */
public class ChildViewHolder {

    public TextView resultText;
    public TextView oddsText;
    public ImageView moreImage;
    public LinearLayout container;
}
