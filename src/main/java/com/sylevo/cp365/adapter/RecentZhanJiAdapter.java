/*
 * Lists a team's recent matches, one row per RecentPlayBean, with date, league, score, both team
 * names and a win/draw/loss result. The list and the team name come in through the constructor.
 * onCreateViewHolder and onBindViewHolder simply forward to createHistoryHolder and
 * bindHistoryHolder. Binding gives each of the three results its own color, applied to the result
 * text and to whichever team name equals teamName.
 */
package com.sylevo.cp365.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sylevo.caibo.R;
import com.sylevo.cp365.caibodata.ForcastMainData;
import com.valrovo.expert.util.TimeFormatUtil;

import java.util.List;

public class RecentZhanJiAdapter extends RecyclerView.Adapter {

    /**
     * Held by reference as passed in, not copied. It may be null, which getItemCount treats as an
     * empty list.
     */
    private List<ForcastMainData.RecentPlayBean> recentPlays;

    /**
     * Compared with each row's home name to decide which side gets the result color.
     */
    private String teamName;

    public RecentZhanJiAdapter(List<ForcastMainData.RecentPlayBean> data, String teamName) {
        recentPlays = data;
        this.teamName = teamName;
    }

    public HistoryZhanJiViewHolder createHistoryHolder(ViewGroup group, int viewType) {
        View view = LayoutInflater.from(group.getContext()).inflate(R.layout.layout_fight_value, group, false);

        HistoryZhanJiViewHolder holder = new HistoryZhanJiViewHolder(view);

        return holder;
    }

    public void bindHistoryHolder(HistoryZhanJiViewHolder holder, int position) {
        // The bean is read at position, so position must be below getItemCount.
        ForcastMainData.RecentPlayBean bean = recentPlays.get(position);


        /**
         * 时间
         */
        holder.playTime.setText(TimeFormatUtil.reformatDateTime(bean.getPlaytime(), "yy-MM-dd"));

        /**
         * 联赛名称
         */
        holder.leagueName.setText(bean.getLeague());


        /**
         * 比分
         */
        holder.match.setText(bean.getScore());


        /**
         * 胜平负
         */
        holder.result.setText(bean.getResult());
        // For any result string other than "胜", "平" or "负", the switch sets neither names nor
        // colors.
        switch (bean.getResult()) {
            case "胜":
                holder.result.setTextColor(holder.result.getContext().getResources().getColor(R.color.color_D11A1C));
                // If the home name equals teamName, the home side is colored; otherwise the guest
                // side gets the color. For example, teamName "A" with home "B" colors the guest. A
                // space is added on each name's side facing the other team.
                if (bean.getHname().equals(teamName)) {
                    holder.hostName.setText(Html.fromHtml("<font color=\"#D11A1C\">" + bean.getHname() + " </font>"));
                    holder.guestName.setText(" " + bean.getGname());
                } else {
                    holder.hostName.setText(bean.getHname() + " ");
                    holder.guestName.setText(Html.fromHtml("<font color=\"#D11A1C\"> " + bean.getGname() + "</font> "));
                }


                break;
            // The draw and loss cases follow the same pattern, each with its own color constant.
            case "平":
                if (bean.getHname().equals(teamName)) {
                    holder.hostName.setText(Html.fromHtml("<font color=\"#5D85C0\">" + bean.getHname() + " </font>"));
                    holder.guestName.setText(" " + bean.getGname());
                } else {
                    holder.hostName.setText(bean.getHname() + " ");
                    holder.guestName.setText(Html.fromHtml("<font color=\"#5D85C0\"> " + bean.getGname() + "</font> "));
                }


                holder.result.setTextColor(holder.result.getContext().getResources().getColor(R.color.color_5D85C0));
                break;
            case "负":
                if (bean.getHname().equals(teamName)) {
                    holder.hostName.setText(Html.fromHtml("<font color=\"#03CA75\">" + bean.getHname() + " </font>"));
                    holder.guestName.setText(" " + bean.getGname());
                } else {
                    holder.hostName.setText(bean.getHname() + " ");
                    holder.guestName.setText(Html.fromHtml("<font color=\"#03CA75\"> " + bean.getGname() + "</font> "));
                }


                holder.result.setTextColor(holder.result.getContext().getResources().getColor(R.color.color_03CA75));
                break;
        }
    }

    /**
     * Replaces the list without notifying the adapter, so the caller must refresh the RecyclerView
     * afterwards.
     */
    public void setRecentPlays(List<ForcastMainData.RecentPlayBean> recentPlays) {
        this.recentPlays = recentPlays;
    }

    @Override
    public int getItemCount() {
        return recentPlays == null ? 0 : recentPlays.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHistoryHolder((HistoryZhanJiViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHistoryHolder(parent, viewType);
    }

    /**
     * ButterKnife.bind in the constructor fills each annotated TextView from the row inflated from
     * layout_fight_value.
     */
    static class HistoryZhanJiViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.id_play_time)
        TextView playTime;

        @BindView(R.id.id_league_name)
        TextView leagueName;

        @BindView(R.id.id_match)
        TextView match;

        @BindView(R.id.host_name)
        TextView hostName;

        @BindView(R.id.guest_name)
        TextView guestName;

        @BindView(R.id.id_result)
        TextView result;

        public HistoryZhanJiViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }
}
