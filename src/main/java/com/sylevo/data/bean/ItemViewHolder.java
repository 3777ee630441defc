/*
 * Keeps the views of one results row together so a list adapter can refill them without looking
 * each one up again.
 */
package com.sylevo.data.bean;

import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Views of one row of a lottery results list.
 */
public class ItemViewHolder {

    /**
     * One holder per play shown inside childLayout.
     */
    public ChildViewHolder[] children;
    public LinearLayout childLayout;
    public TextView weekText;
    public TextView matchNoText;
    public TextView leagueText;
    public TextView endTimeText;
    public TextView homeTeamText;
    public TextView handicapText;
    public TextView guestTeamText;
    public TextView scoreText;
}
