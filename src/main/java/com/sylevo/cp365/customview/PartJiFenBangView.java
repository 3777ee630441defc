package com.sylevo.cp365.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylevo.cp365.caibodata.MatchIntegralData;

import java.util.List;

/**
 * The standings part of one side on the football analysis page (FragmentFundamentalsBinding's
 * hostJifenView / guestJifenView): one line per standings entry of MatchIntegralData, which
 * ApiClient.getMatchIntegralData answers with.
 */
public class PartJiFenBangView extends LinearLayout {

    public PartJiFenBangView(Context context) {
        super(context);
    }

    public PartJiFenBangView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHomeList(List<MatchIntegralData.DataBean.ListBean> list) {
        setList(list);
    }

    public void setGuestList(List<MatchIntegralData.DataBean.ListBean> list) {
        setList(list);
    }

    private void setList(List<MatchIntegralData.DataBean.ListBean> list) {
        setOrientation(VERTICAL);
        removeAllViews();
        for (MatchIntegralData.DataBean.ListBean line : list) {
            TextView row = new TextView(getContext());
            row.setText(line.toString());
            addView(row);
        }
    }
}
