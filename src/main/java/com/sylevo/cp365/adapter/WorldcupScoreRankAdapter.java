/*
 * Renders a group standings table from a flat list in which some entries are group title rows and
 * the rest are team rows, followed by an optional legend row for the rank colours. getItemCount
 * adds the legend row only when a non-empty colour-remark list is set. bindRow decides per
 * position whether to show the title, team or legend layout, and hides the other two. Team rows
 * show played, win, draw, loss, points and goals for and against, colour the rank number, and open
 * the team's redirect page on tap. The setters only replace references.
 */
package com.sylevo.cp365.adapter;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sylevo.caibo.R;
import com.sylevo.caibo.activity.CustomWebActivity;
import com.sylevo.cp365.caibodata.ScoreRankData;
import com.sylevo.cp365.customview.CircleImageView;
import com.sylevo.cp365.helper.ImageHelper;
import com.valrovo.corelib.customview.TagLayoutFolder.FlowLayout;

import java.util.List;

public class WorldcupScoreRankAdapter extends RecyclerView.Adapter {
    /**
     * Title entries and team entries share this list, and isTitle tells them apart.
     */
    private List<ScoreRankData.DatasEntity.LeagueData> leagueList;
    /**
     * Null until setColorRemarks is called. While it is null or empty, no legend row is counted.
     */
    private List<ScoreRankData.DatasEntity.ColorRemarkEntity> remarkList;

    public WorldcupScoreRankAdapter(List<ScoreRankData.DatasEntity.LeagueData> leagueList) {
        this.leagueList = leagueList;
    }

    public ScoreRankViewHolder inflateHolder(ViewGroup parent, int viewType) {
        return new ScoreRankViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_rv_scoreboard_worldcup, parent, false));
    }

    public void bindRow(ScoreRankViewHolder holder, int position) {
        ScoreRankData.DatasEntity.LeagueData leagueData = null;
        // The position equal to the list size is the legend row and has no data entry, so
        // leagueData stays null there.
        if (position < leagueList.size()) {

            leagueData = leagueList.get(position);
        }
        if (leagueData != null && leagueData.isTitle) {
            holder.titleView.setVisibility(View.VISIBLE);
            holder.ll_itemcontent.setVisibility(View.GONE);
            // A group named "A" shows as "A组".
            holder.tv_title.setText(leagueData.getGroup_name() + "组");
            holder.mFlowLayout.setVisibility(View.GONE);


        } else if (position == leagueList.size()) {
            // extra last row: legend of the rank colours


            holder.mFlowLayout.setVisibility(View.VISIBLE);
            holder.titleView.setVisibility(View.GONE);
            holder.ll_itemcontent.setVisibility(View.GONE);
            // Old legend items are removed first, because a recycled holder may already contain
            // them.
            holder.mFlowLayout.removeAllViews();
            for (int i = 0; i < remarkList.size(); i++) {
                ScoreRankData.DatasEntity.ColorRemarkEntity remarkEntity = remarkList.get(i);

                View remark = LayoutInflater.from(holder.mFlowLayout.getContext()).inflate(R.layout.colorremark_score_item, holder.mFlowLayout, false);
                CircleImageView img = remark.findViewById(R.id.remark_label_iv);
                TextView tv = remark.findViewById(R.id.remark_desc_tv);
                tv.setText(remarkEntity.getRemark());
                // Entries without a colour keep the image's existing drawable. A colour string
                // that Color.parseColor cannot read throws IllegalArgumentException.
                if (!TextUtils.isEmpty(remarkEntity.getColor())) {


                    img.setImageDrawable(new ColorDrawable(Color.parseColor(remarkEntity.getColor())));
                }
                holder.mFlowLayout.addView(remark);
                holder.mFlowLayout.requestLayout();

            }


        } else {
            // Reached only for positions below the list size that are not titles, so leagueData is
            // non-null here.
            holder.mFlowLayout.setVisibility(View.GONE);
            holder.titleView.setVisibility(View.GONE);
            holder.ll_itemcontent.setVisibility(View.VISIBLE);

            holder.tv_num.setText(leagueData.getNum());
            holder.tv_sai.setText(leagueData.getSai());
            holder.tv_win.setText(leagueData.getWin());
            holder.tv_same.setText(leagueData.getSame());
            holder.tv_lost.setText(leagueData.getLost());
            holder.tv_score.setText(leagueData.getScore());
            holder.tv_teamname.setText(leagueData.getTeam_name());
            if (!TextUtils.isEmpty(leagueData.getColor())) {


                holder.tv_num.setTextColor(Color.parseColor(leagueData.getColor()));
            } else {
                // Falls back to grey so a recycled row does not keep another team's rank colour.
                holder.tv_num.setTextColor(holder.itemView.getResources().getColor(R.color.color_888888));
            }

            ImageHelper.loadImageWithTransforms(holder.logoIv.getContext(), leagueData.getTeamImg(), holder.logoIv, R.drawable.icon_team_img_default, R.drawable.icon_team_img_default, new com.bumptech.glide.load.Transformation[0]);

            // With 12 goals scored and 5 conceded, this shows "12/5".
            String goalORLose = leagueData.getTotalGoal() + "/" + leagueData.getTotalFumble();
            holder.goalOrLoseTv.setText(goalORLose);
            // Copied to an effectively final local so the click lambda can capture it.
            ScoreRankData.DatasEntity.LeagueData finalLeagueData = leagueData;
            holder.ll_itemcontent.setOnClickListener(v -> {
                if (!TextUtils.isEmpty(finalLeagueData.getRedirct_url())) {
                    v.getContext().startActivity(CustomWebActivity.buildBackIntent(v.getContext(), finalLeagueData.getRedirct_url(), "1"));
                }
            });


        }
    }

    public void setLeagueData(List<ScoreRankData.DatasEntity.LeagueData> leagueData) {

        leagueList = leagueData;
    }

    @Override
    public int getItemCount() {
        // For 10 entries and 3 remarks the count is 11, with the legend last. With no remarks it
        // is 10.
        return leagueList == null ? 0 : (remarkList == null || remarkList.size() == 0 ? leagueList.size() : leagueList.size() + 1);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // All rows share one holder type, so the cast matches what onCreateViewHolder builds.
        bindRow((ScoreRankViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateHolder(parent, viewType);
    }

    public void setColorRemarks(List<ScoreRankData.DatasEntity.ColorRemarkEntity> colorRemarks) {

        remarkList = colorRemarks;
    }

    static class ScoreRankViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.title_view)
        LinearLayout titleView;
        @BindView(R.id.scoreboard_item_content)
        LinearLayout ll_itemcontent;
        @BindView(R.id.forcast_jifengbangdialogitem_tv_num)
        TextView tv_num;
        @BindView(R.id.forcast_jifengbangdialogitem_tv_sai)
        TextView tv_sai;
        @BindView(R.id.forcast_jifengbangdialogitem_tv_win)
        TextView tv_win;
        @BindView(R.id.forcast_jifengbangdialogitem_tv_same)
        TextView tv_same;
        @BindView(R.id.forcast_jifengbangdialogitem_tv_lost)
        TextView tv_lost;
        @BindView(R.id.forcast_jifengbangdialogitem_tv_teamname)
        TextView tv_teamname;
        @BindView(R.id.forcast_jifengbangdialogitem_tv_score)
        TextView tv_score;
        @BindView(R.id.scoreboard_title)
        TextView tv_title;
        @BindView(R.id.note_flowlayout)
        FlowLayout mFlowLayout;
        @BindView(R.id.logoIv)
        ImageView logoIv;
        @BindView(R.id.goalOrLose)
        TextView goalOrLoseTv;

        public ScoreRankViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields from the inflated row layout.
            ButterKnife.bind(this, itemView);
        }
    }
}
