/*
 * Binds one row per MatchBasketData BallBean, laying out two or three odds columns according to
 * oddsMode, which setOddsMode sets and which defaults to 1. Each column shows a current value and
 * a first value. The current value is coloured by comparing it with the second entry of the bean's
 * change list, or with its first value when that list has at most one entry. Tapping a row marks
 * that bean selected, clears the flag on all the others, and opens MatchOddsBasketDetailActivity
 * with a copied list in which each bean gains an extra change entry built from its first values.
 */
package com.sylevo.cp365.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.sylevo.cp365.helper.NumberParser;
import com.sylevo.caibo.R;
import com.sylevo.caibo.databinding.MatchOddsBinding;
import com.sylevo.cp365.caibodata.MatchBasketData;
import com.sylevo.cp365.helper.ListCopyHelper;
import com.sylevo.cp365.ui.activity.MatchOddsBasketDetailActivity;
import com.valrovo.expert.binding.BindingViewHolder;
import com.valrovo.expert.binding.SingleLayoutAdapter;

import java.util.ArrayList;

public class MatchBasketOddsAdapter extends SingleLayoutAdapter<MatchOddsBinding> {
    private OnBallClickListener itemClickListener;
    private Context context;
    private ArrayList<MatchBasketData.BallBean> ballList;
    /**
     * 1 gives two columns; 2 and 3 give three columns, with the middle one showing pankou. Any
     * other value leaves column visibility and texts as the view last had them.
     */
    private int oddsMode = 1;
    private String mainTitle;
    private String subTitle;

    /**
     * Strings that are equal, ignoring case, give #333333. Otherwise both are parsed with 0.0 as
     * the default: out at least in gives #ec5b46, and out below in gives #56B749. E.g. in "1.80"
     * and out "1.95" give #ec5b46, while in "1.80" and out "1.65" give #56B749.
     */
    private void setColorByComparison(TextView tv, String in, String out) {
        if (in.equalsIgnoreCase(out)) {
            tv.setTextColor(Color.parseColor("#333333"));
            return;
        }
        if (NumberParser.parseDoubleOrDefault(out, 0.0) >= NumberParser.parseDoubleOrDefault(in, 0.0)) {
            tv.setTextColor(Color.parseColor("#ec5b46"));
        } else {
            tv.setTextColor(Color.parseColor("#56B749"));
        }
    }

    public MatchBasketOddsAdapter(Context context, ArrayList<MatchBasketData.BallBean> ballList) {
        super(R.layout.item_match_odds);
        this.context = context;
        this.ballList = ballList;
    }

    public void setOddsMode(int mode) {
        this.oddsMode = mode;
    }

    @Override
    protected void bindItem(BindingViewHolder<MatchOddsBinding> holder, int position) {
        final MatchBasketData.BallBean entity = ballList.get(position);
        // The view may have shown another position before, so the header is hidden first and then
        // shown only for the first row.
        holder.binding.oddsTitle.setVisibility(View.GONE);
        if (position == 0) {
            holder.binding.oddsTitle.setVisibility(View.VISIBLE);
        }
        // Each mode sets the visibility of the third and fourth columns explicitly, because a
        // reused view may still have another mode's layout.
        if (oddsMode == 1) {
            holder.binding.titleLine4.setVisibility(View.GONE);
            holder.binding.title4Layout.setVisibility(View.GONE);
            holder.binding.content4Layout.setVisibility(View.GONE);
            holder.binding.contentLine4.setVisibility(View.GONE);

            holder.binding.title3Layout.setVisibility(View.GONE);
            holder.binding.titleLine3.setVisibility(View.GONE);
            holder.binding.content3Layout.setVisibility(View.GONE);
            holder.binding.contentLine3.setVisibility(View.GONE);


            holder.binding.title1.setText("客胜");
            holder.binding.title2.setText("主胜");

            // If change holds e.g. three entries, the comparison base is change.get(1); with one
            // entry or none it falls back to getFirstwin. The init labels show current values and
            // the intime labels show first values.
            setColorByComparison(holder.binding.init1, entity.getChange().size()>1?entity.getChange().get(1).getWin():entity.getFirstwin(), entity.getWin());
            setColorByComparison(holder.binding.init2, entity.getChange().size()>1?entity.getChange().get(1).getLost():entity.getFirstlost(), entity.getLost());


            holder.binding.init1.setText(entity.getWin());
            holder.binding.init2.setText(entity.getLost());


            holder.binding.intime1.setText(entity.getFirstwin());
            holder.binding.intime2.setText(entity.getFirstlost());
        } else if (oddsMode == 2) {
            holder.binding.titleLine4.setVisibility(View.GONE);
            holder.binding.title4Layout.setVisibility(View.GONE);
            holder.binding.content4Layout.setVisibility(View.GONE);
            holder.binding.contentLine4.setVisibility(View.GONE);

            holder.binding.title3Layout.setVisibility(View.VISIBLE);
            holder.binding.titleLine3.setVisibility(View.VISIBLE);
            holder.binding.content3Layout.setVisibility(View.VISIBLE);
            holder.binding.contentLine3.setVisibility(View.VISIBLE);


            holder.binding.title1.setText("客");
            holder.binding.title2.setText("盘");
            holder.binding.title3.setText("主");

            setColorByComparison(holder.binding.init1, entity.getChange().size()>1?entity.getChange().get(1).getWin():entity.getFirstwin(), entity.getWin());
            // Equal constant strings always take the first branch, so the middle pankou column is
            // always #333333.
            setColorByComparison(holder.binding.init2, "0", "0");
            setColorByComparison(holder.binding.init3, entity.getChange().size()>1?entity.getChange().get(1).getLost():entity.getFirstlost(), entity.getLost());

            holder.binding.init1.setText(entity.getWin());
            holder.binding.init2.setText(entity.getPankou());
            holder.binding.init3.setText(entity.getLost());


            holder.binding.intime1.setText(entity.getFirstwin());
            holder.binding.intime2.setText(entity.getFirstpankou());
            holder.binding.intime3.setText(entity.getFirstlost());
        } else if (oddsMode == 3) {
            holder.binding.titleLine4.setVisibility(View.GONE);
            holder.binding.title4Layout.setVisibility(View.GONE);
            holder.binding.content4Layout.setVisibility(View.GONE);
            holder.binding.contentLine4.setVisibility(View.GONE);

            holder.binding.title3Layout.setVisibility(View.VISIBLE);
            holder.binding.titleLine3.setVisibility(View.VISIBLE);
            holder.binding.content3Layout.setVisibility(View.VISIBLE);
            holder.binding.contentLine3.setVisibility(View.VISIBLE);


            holder.binding.title1.setText("大");
            holder.binding.title2.setText("盘");
            holder.binding.title3.setText("小");

            setColorByComparison(holder.binding.init1, entity.getChange().size()>1?entity.getChange().get(1).getWin():entity.getFirstwin(), entity.getWin());
            setColorByComparison(holder.binding.init2, "0", "0");
            setColorByComparison(holder.binding.init3, entity.getChange().size()>1?entity.getChange().get(1).getLost():entity.getFirstlost(),  entity.getLost());

            holder.binding.init1.setText(entity.getWin());
            holder.binding.init2.setText(entity.getPankou());
            holder.binding.init3.setText(entity.getLost());


            holder.binding.intime1.setText(entity.getFirstwin());
            holder.binding.intime2.setText(entity.getFirstpankou());
            holder.binding.intime3.setText(entity.getFirstlost());
        }

        holder.binding.itemName.setText(entity.getName());


        //控件点击
        holder.binding.oddsContent.setOnClickListener(v -> {
            if (itemClickListener != null) {
                itemClickListener.onBallClick(position, entity);
            }
            //变色处理
            for (MatchBasketData.BallBean ball : ballList) {
                ball.setmIsSelected(false);
            }
            entity.setmIsSelected(true);
            //赛前赔率
            ArrayList<MatchBasketData.BallBean> list = ListCopyHelper.deepCopy(ballList);
            for (MatchBasketData.BallBean b : list) {
                MatchBasketData.BallBean.ChangeBean changeBean = new MatchBasketData.BallBean.ChangeBean();
                changeBean.setWin(b.getFirstwin());
                changeBean.setLost(b.getFirstlost());
                changeBean.setPankou(b.getFirstpankou());
                changeBean.setChange_date("初");
                b.getChange().add(changeBean);
            }

            //页面跳转
            MatchOddsBasketDetailActivity.start(v.getContext(), oddsMode, mainTitle, subTitle, list);
        });
    }

    //页面加载条数
    @Override
    public int getItemCount() {
        // Null and empty lists both give 0.
        return ballList!=null && !ballList.isEmpty() ? ballList.size() : 0;
    }


    public interface  OnBallClickListener{
        void onBallClick(int position,MatchBasketData.BallBean entity);
    }
}
