/*
 * Adapts a Vector of drawn issues for a list view. It reuses a row when one is passed in and fills
 * the row's two text views from the issue at that position. A null numbers string shows as empty.
 * The colouring depends only on style and on a '#' in the numbers.
 */
package com.windo.widget;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.sylevo.caibo.R;
import com.sylevo.caibo.db.LotteryList;

import java.util.Vector;

/**
 * The drawn issues of one lottery (LotteryListActivity): each row the issue and its numbers. With
 * the default style the numbers after "#" (the blue balls) are shown in blue; style 1 (football
 * pools) and 2 (poker) show the numbers as they come.
 */
public class LotteryIssueAdapter extends BaseAdapter {

    private final Context context;
    private final Vector<LotteryList.LotteryByIssue> issues;
    private final byte type;
    private final int style;
    private String lotteryId;

    public LotteryIssueAdapter(Context context, Vector<LotteryList.LotteryByIssue> issues, byte type) {
        this(context, issues, type, 0);
    }

    public LotteryIssueAdapter(Context context, Vector<LotteryList.LotteryByIssue> issues, byte type, int style) {
        this.context = context;
        this.issues = issues;
        this.type = type;
        this.style = style;
    }

    public void setLotteryId(String lotteryId) {
        this.lotteryId = lotteryId;
    }

    @Override
    public int getCount() {
        return issues.size();
    }

    @Override
    public Object getItem(int position) {
        return issues.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id follows the row's place in the Vector and not
        // the issue itself.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is used as it is, and both text views are set again below, so nothing
        // from an earlier issue stays.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.lottery_issue_item, parent, false);
        }
        LotteryList.LotteryByIssue item = issues.get(position);
        ((TextView) convertView.findViewById(R.id.lottery_issue_issue)).setText(context.getString(R.string.bet_issue, item.issue));
        TextView numbers = (TextView) convertView.findViewById(R.id.lottery_issue_numbers);
        String drawn = item.numbers == null ? "" : item.numbers;
        // This is the index of the first '#', or -1 when there is none; everything after it is the
        // blue part.
        int blue = drawn.indexOf('#');
        // For "01,05,12#07" the text becomes "01 05 12" followed by a blue "07". Without a '#', or
        // with a non-zero style, "01,05,12" shows as "01 05 12".
        if (style == 0 && blue >= 0) {
            numbers.setText(Html.fromHtml(drawn.substring(0, blue).replace(",", " ")
                    + " <font color=\"#1E6FD9\">" + drawn.substring(blue + 1).replace(",", " ") + "</font>"));
        } else {
            numbers.setText(drawn.replace(",", " "));
        }
        return convertView;
    }
}
