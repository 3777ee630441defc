/*
 * Lazily loaded fragment base that stamps the creation day as a yyyyMMdd string and keeps the type
 * from the latest BallEvent, starting at 0, for subclasses to read.
 */
package com.sylevo.cp365.ui.fragment;

import android.os.Bundle;

import com.sylevo.cp365.event.BallEvent;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.greenrobot.eventbus.Subscribe;

public abstract class AbstractBallFragment extends LazyLoadFragment {
    protected String currentDate;
    protected int ballType = 0;

    protected String createCurrentDate() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
        Date date = new Date(System.currentTimeMillis());
        return sdf.format(date);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Computed once per creation, so a fragment kept alive past midnight keeps the earlier
        // day.
        currentDate = createCurrentDate();
    }

    @Subscribe
    public void onEvent(BallEvent ballEvent) {
        ballType = ballEvent.getType();
    }
}
