/*
 * Lists a team's past matches, one row per PlayVsBean, with date, league, score, result and both
 * team names. The result text 胜 (win), 平 (draw) or 负 (loss) picks a colour for the result and for
 * one team name. The host name gets the colour when it equals ownTeamName; otherwise the guest
 * name does. Each name gets a space on the side facing the other name.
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

public class ZhanJiAdapter extends RecyclerView.Adapter {
    private List<ForcastMainData.PlayVsBean> plays;
    /**
     * Compared by exact equals against each match's host name.
     */
    private String ownTeamName;

    public ZhanJiAdapter(List<ForcastMainData.PlayVsBean> plays, String ownTeamName) {
        this.plays = plays;
        this.ownTeamName = ownTeamName;
    }

    public HistoryZhanJiViewHolder inflateHolder(ViewGroup parent, int viewType) {
        return new HistoryZhanJiViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_fight_value, parent, false));
    }

    public void bindRow(HistoryZhanJiViewHolder holder, int position) {
        ForcastMainData.PlayVsBean playVsBean = plays.get(position);
        // Only the date part, with a two-digit year, is kept from the play time.
        holder.playTime.setText(TimeFormatUtil.reformatDateTime(playVsBean.getPlaytime(), "yy-MM-dd"));
        holder.leagueName.setText(playVsBean.getLeague());
        holder.match.setText(playVsBean.getScore());
        holder.result.setText(playVsBean.getResult());
        // Win, draw and loss each use one colour for both the result text and the highlighted
        // name: red D11A1C, blue 5D85C0 and green 03CA75.
        switch (playVsBean.getResult()){
            case "胜":
                holder.result.setTextColor( holder.result.getContext().getResources().getColor(R.color.color_D11A1C));
                // When the host is not ownTeamName, the guest is highlighted instead, so only the
                // host name decides which side is coloured.
                if (playVsBean.getHname().equals(ownTeamName)) {
                    // Html.fromHtml turns the font tag into a coloured span, while the other side
                    // is set as plain text.
                    holder.hostName.setText(Html.fromHtml("<font color=\"#D11A1C\">" + playVsBean.getHname() +" </font>"));
                    holder.guestName.setText(" " + playVsBean.getGname());
                } else {
                    holder.hostName.setText(playVsBean.getHname() + " ");
                    holder.guestName.setText(Html.fromHtml("<font color=\"#D11A1C\"> " + playVsBean.getGname() + "</font> "));
                }
                break;
            case "平":
                if (playVsBean.getHname().equals(ownTeamName)) {
                    holder.hostName.setText(Html.fromHtml("<font color=\"#5D85C0\">" + playVsBean.getHname() +" </font>"));
                    holder.guestName.setText(" "+playVsBean.getGname());
                } else {
                    holder.hostName.setText(playVsBean.getHname() + " ");
                    holder.guestName.setText(Html.fromHtml("<font color=\"#5D85C0\"> " + playVsBean.getGname() + "</font> "));
                }
                holder.result.setTextColor( holder.result.getContext().getResources().getColor(R.color.color_5D85C0));
                break;
            case "负":
                if (playVsBean.getHname().equals(ownTeamName)) {
                    holder.hostName.setText(Html.fromHtml("<font color=\"#03CA75\">" + playVsBean.getHname() +" </font>"));
                    holder.guestName.setText(" "+playVsBean.getGname());
                } else {
                    holder.hostName.setText(playVsBean.getHname() + " ");
                    holder.guestName.setText(Html.fromHtml("<font color=\"#03CA75\"> " + playVsBean.getGname() + "</font> "));
                }
                holder.result.setTextColor(holder.result.getContext().getResources().getColor(R.color.color_03CA75));
                break;
            default:
                break;
        }

    }

    /**
     * Only swaps the reference, so the adapter must be notified for the rows to redraw.
     */
    public void setPlays(List<ForcastMainData.PlayVsBean> plays) {
        this.plays = plays;
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return plays == null ? 0 : plays.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindRow((HistoryZhanJiViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateHolder(parent, viewType);
    }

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
            // Fills the @BindView fields from the inflated row.
            ButterKnife.bind(this, itemView);
        }
    }
}
