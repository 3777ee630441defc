/*
 * Binds one row per bookmaker odds entry for a football match, showing current and opening win,
 * draw and loss values, return rates and Kelly values. The oddsType set by setOddsType picks the
 * index label and decides whether the draw Kelly cells and draw colouring apply. setChangeColor
 * colours each current value against the previous change entry or the opening value. Tapping a row
 * flags it as selected and opens MatchOddsDetailActivity with the list returned by
 * ListCopyHelper.deepCopy, each entry given an extra opening change entry.
 */
package com.sylevo.cp365.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.sylevo.cp365.helper.NumberParser;
import com.sylevo.caibo.R;
import com.sylevo.caibo.databinding.MatchOddsFootballBinding;
import com.sylevo.cp365.caibodata.MatchOddsData;
import com.sylevo.cp365.helper.ListCopyHelper;
import com.sylevo.cp365.ui.activity.MatchOddsDetailActivity;
import com.valrovo.expert.binding.BindingViewHolder;
import com.valrovo.expert.binding.SingleLayoutAdapter;

import java.util.ArrayList;

public class MatchOddsAdapter extends SingleLayoutAdapter<MatchOddsFootballBinding> {
    private ArrayList<MatchOddsData.OddsBean> odds;
    /**
     * 1, 2 and 3 are the only handled values. For any other value, bindItem leaves the label and
     * the draw-cell state untouched.
     */
    private int oddsType = 1;

    public MatchOddsAdapter(ArrayList<MatchOddsData.OddsBean> odds) {
        super(R.layout.item_match_odds_football);
        this.odds = odds;
    }

    /**
     * Strings that are equal ignoring case give grey. Otherwise both are parsed with 0.0 as
     * fallback, and a rise or tie is red while a fall is green. Example: "2.10" to "2.35" is red,
     * "2.10" to "1.95" is green, and "2.1" to "2.10" differ as text but parse equal, so red.
     */
    private void setChangeColor(TextView textView, String before, String after) {
        if (before.equalsIgnoreCase(after)) {
            textView.setTextColor(Color.parseColor("#333333"));
        } else {
            textView.setTextColor(NumberParser.parseDoubleOrDefault(after, 0.0) >= NumberParser.parseDoubleOrDefault(before, 0.0) ? Color.parseColor("#ec5b46") : Color.parseColor("#56B749"));
        }
    }

    /**
     * Affects only rows bound afterwards, since nothing is redrawn here.
     */
    public void setOddsType(int oddsType) {
        this.oddsType = oddsType;
    }

    @Override
    protected void bindItem(BindingViewHolder<MatchOddsFootballBinding> holder, int position) {
        MatchOddsData.OddsBean odd = odds.get(position);

        // Only the first row shows the column title, which acts as a header for the list.
        if (position == 0) {
            holder.binding.oddsTitle.setVisibility(View.VISIBLE);
        } else {
            holder.binding.oddsTitle.setVisibility(View.GONE);
        }

        if (oddsType == 1) {
            holder.binding.indexName.setText("欧指");
            // With two or more change entries, index 1 is the comparison point; with fewer, the
            // opening draw value is used. getChange() must be non-null.
            String beforePanNo = odd.getChange().size() > 1 ? odd.getChange().get(1).getSame() : odd.getFirstsame();
            String afterPanNo = odd.getSame();
            setChangeColor(holder.binding.init2, beforePanNo, afterPanNo);

            holder.binding.currentKaili2.setVisibility(View.VISIBLE);
            holder.binding.firstKaili2.setVisibility(View.VISIBLE);
        } else if (oddsType == 2) {
            holder.binding.indexName.setText("亚指");
            // Passing equal strings forces the neutral grey, so a recycled row does not keep a
            // colour from a type-1 bind.
            setChangeColor(holder.binding.init2, "0", "0");

            holder.binding.currentKaili2.setVisibility(View.GONE);
            holder.binding.firstKaili2.setVisibility(View.GONE);
        } else if (oddsType == 3) {
            holder.binding.indexName.setText("大小");
            setChangeColor(holder.binding.init2, "0", "0");

            holder.binding.currentKaili2.setVisibility(View.GONE);
            holder.binding.firstKaili2.setVisibility(View.GONE);
        }

        String beforeWinNo = odd.getChange().size() > 1 ? odd.getChange().get(1).getWin() : odd.getFirstwin();
        String afterWinNo = odd.getWin();
        setChangeColor(holder.binding.init1, beforeWinNo, afterWinNo);

        String beforeLostNo = odd.getChange().size() > 1 ? odd.getChange().get(1).getLost() : odd.getFirstlost();
        String afterLostNo = odd.getLost();
        setChangeColor(holder.binding.init3, beforeLostNo, afterLostNo);

        holder.binding.itemName.setText(odd.getName());

        holder.binding.init1.setText(odd.getWin());
        holder.binding.init2.setText(odd.getSame());
        holder.binding.init3.setText(odd.getLost());
        // An empty return rate is shown as a dash instead of a blank cell.
        holder.binding.init4.setText(TextUtils.isEmpty(odd.getNowReturn()) ? "—" : odd.getNowReturn());

        holder.binding.intime1.setText(odd.getFirstwin());
        holder.binding.intime2.setText(odd.getFirstsame());
        holder.binding.intime3.setText(odd.getFirstlost());
        holder.binding.intime4.setText(TextUtils.isEmpty(odd.getFirstReturn()) ? "—" : odd.getFirstReturn());

        holder.binding.currentKaili1.setText(odd.getKeri_win());
        holder.binding.currentKaili2.setText(odd.getKeri_same());
        holder.binding.currentKaili3.setText(odd.getKeri_lost());

        holder.binding.firstKaili1.setText(odd.getKeri_firstwin());
        holder.binding.firstKaili2.setText(odd.getKeri_firstsame());
        holder.binding.firstKaili3.setText(odd.getKeri_firstlost());

        holder.itemView.setOnClickListener(v -> {
            // Every row's flag is cleared first, so only the tapped row is flagged when the list
            // is copied below.
            for (MatchOddsData.OddsBean oddsBean : odds) {
                oddsBean.setmIsSelected(false);
            }
            odd.setmIsSelected(true);
            ArrayList<MatchOddsData.OddsBean> tempOdds = ListCopyHelper.deepCopy(odds);
            for (MatchOddsData.OddsBean oddsBean : tempOdds) {
                // Every copied row gets one more change entry holding its own opening
                // values, labelled "初".
                MatchOddsData.OddsBean.ChangeBean changeBean = new MatchOddsData.OddsBean.ChangeBean();
                changeBean.setWin(oddsBean.getFirstwin());
                changeBean.setLost(oddsBean.getFirstlost());
                changeBean.setSame(oddsBean.getFirstsame());
                changeBean.setChange_date("初");
                oddsBean.getChange().add(changeBean);
            }
            MatchOddsDetailActivity.start(v.getContext(), oddsType, "", "", tempOdds);
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return odds == null || odds.isEmpty() ? 0 : odds.size();
    }
}
