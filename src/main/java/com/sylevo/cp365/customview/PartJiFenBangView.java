package com.sylevo.cp365.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The standings part of one side on the football analysis page (FragmentFundamentalsBinding's
 * hostJifenView / guestJifenView). Its setHomeList / setGuestList take the lists of the integral
 * bean that ApiClient.getMatchIntegralData answers with; that bean has no class yet, so they wait
 * for it.
 */
public class PartJiFenBangView extends LinearLayout {

    public PartJiFenBangView(Context context) {
        super(context);
    }

    public PartJiFenBangView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
