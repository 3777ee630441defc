/*
 * A horizontal strip of tappable date cells, one per issue, that highlights the tapped cell and
 * reports its issue string to a StringListener. setIssues inflates the cells and tags each one
 * with its list index. The click handler first resets every child to unselected colours, then
 * highlights the tapped cell and looks up its issue by that tag. The listener must be set before
 * any cell is tapped.
 */
package com.sylevo.cp365.customview;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylevo.caibo.R;
import com.sylevo.cp365.callback.StringListener;
import com.sylevo.cp365.caibodata.LiveIssueData;
import com.valrovo.corelib.util.ScreenUtil;
import com.valrovo.expert.util.TimeFormatUtil;

import java.util.List;

public class IssueDateLayout extends LinearLayout {
    private Context context;
    private StringListener issueDateListener;

    public IssueDateLayout(Context context) {
        this(context,null);
    }

    public IssueDateLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public IssueDateLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context,attrs,defStyleAttr);
        this.context = context;
        setOrientation(LinearLayout.HORIZONTAL);
        setBackgroundColor(getResources().getColor(R.color.white));
    }

    /**
     * Cells are added from the last index down to the first, so the last issue ends up leftmost.
     * Each call appends new cells after any existing children.
     */
    public void setIssues(List<LiveIssueData.DataBean> issues,String type) {
        for (int i = issues.size()-1; i >= 0; i--) {
            View view = LayoutInflater.from(context).inflate(R.layout.layout_schedule_view_item, null);
            // Each cell is 54dp by 44dp, and weight 1 lets the cells share any spare width
            // equally.
            LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(ScreenUtil.dp2px(54), ScreenUtil.dp2px(44), 1);
            view.setLayoutParams(llp);

            // The index stored here is what the click handler uses to find the issue.
            view.setTag(i);
            TextView id_week= (TextView) view.findViewById(R.id.id_week);
            TextView id_date = (TextView) view.findViewById(R.id.id_date);
            TextView id_today = (TextView) view.findViewById(R.id.id_today);
            View bottom_view = view.findViewById(R.id.view);
            // With type "1", index 0 is labelled 今天. With any other type, the last index is, and
            // it is the leftmost cell. The 今天 cell keeps its bottom indicator as inflated, while
            // every other cell hides it.
            if("1".equals(type)){
                if (i== 0){
                    id_today.setTextColor(getResources().getColor(R.color.colorPrimary));
                    id_today.setText("今天");
                }else {
                    // The date label is the part of the issue after the first "-". With no "-",
                    // indexOf gives -1, so the substring starts at 0 and shows the whole string.
                    id_date.setText(issues.get(i).getIssue().substring(issues.get(i).getIssue().indexOf("-")+1));
                    id_week.setText(TimeFormatUtil.chineseWeekday(issues.get(i).getIssue()));
                    bottom_view.setVisibility(View.GONE);
                }
            }else {
                if (i== issues.size()-1){
                    id_today.setTextColor(getResources().getColor(R.color.colorPrimary));
                    id_today.setText("今天");
                }else {
                    id_date.setText(issues.get(i).getIssue().substring(issues.get(i).getIssue().indexOf("-")+1));
                    id_week.setText(TimeFormatUtil.chineseWeekday(issues.get(i).getIssue()));
                    bottom_view.setVisibility(View.GONE);
                }
            }

            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tag holds the Integer set in setIssues, so it unboxes to the issue's
                    // index.
                    int index = (int) v.getTag();
                    // Every cell, including the 今天 cell, is reset to grey text with its indicator
                    // hidden before the tapped one is highlighted.
                    for (int j = 0; j < getChildCount(); j++) {
                        View vv = getChildAt(j);
                        TextView dateTextView = (TextView) vv.findViewById(R.id.id_date);
                        TextView weekTextView = (TextView) vv.findViewById(R.id.id_week);
                        TextView id_today = (TextView) vv.findViewById(R.id.id_today);

                        View view = vv.findViewById(R.id.view);
                        weekTextView.setTextColor(getResources().getColor(R.color.color_999));
                        dateTextView.setTextColor(getResources().getColor(R.color.color_333333));
                        id_today.setTextColor(getResources().getColor(R.color.color_333333));
                        view.setVisibility(GONE);
                    }
                    TextView selectedDate = (TextView) v.findViewById(R.id.id_date);
                    TextView selectedWeek = (TextView) v.findViewById(R.id.id_week);
                    TextView id_today = (TextView) v.findViewById(R.id.id_today);
                    View view = v.findViewById(R.id.view);
                    selectedDate.setTextColor(getResources().getColor(R.color.colorPrimary));
                    selectedWeek.setTextColor(getResources().getColor(R.color.colorPrimary));
                    id_today.setTextColor(getResources().getColor(R.color.colorPrimary));
                    view.setVisibility(View.VISIBLE);
                    // Throws NullPointerException if setOnIssueDateChooseListener was never
                    // called.
                    issueDateListener.onInput(issues.get(index).getIssue());

                }
            });
            addView(view);
        }
    }

    public void setOnIssueDateChooseListener(StringListener issueDateListener) {
        this.issueDateListener = issueDateListener;
    }

}
