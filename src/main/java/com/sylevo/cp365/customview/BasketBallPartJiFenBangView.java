package com.sylevo.cp365.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * The standings line of one side on the basketball analysis page: shows the host's or the
 * guest's order text (BasketballAnalysisData.AnalysisBean.OrderBean).
 */
public class BasketBallPartJiFenBangView extends TextView {

    public BasketBallPartJiFenBangView(Context context) {
        super(context);
    }

    public BasketBallPartJiFenBangView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHostData(String host) {
        setText(host);
    }

    public void setGuestData(String guest) {
        setText(guest);
    }
}
