/*
 * Lists upcoming matches in a RecyclerView, one row per ListBean. Each row shows the match date,
 * league, home and guest names, and the differ value with a 天 suffix. onCreateViewHolder and
 * onBindViewHolder delegate to createHolder and bindHolder. These inflate the layout_fight_value
 * row into a HistoryZhanJiViewHolder and fill it from the current list.
 */
package com.sylevo.cp365.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sylevo.caibo.R;
import com.sylevo.cp365.caibodata.MatchFutureData;
import com.valrovo.expert.util.TimeFormatUtil;

import java.util.List;

public class FutureMatchAdapter extends RecyclerView.Adapter {

    /**
     * May be null; getItemCount then reports no rows.
     */
    private List<MatchFutureData.DataBean.ListBean> matches;

    public FutureMatchAdapter(List<MatchFutureData.DataBean.ListBean> matches) {
        this.matches = matches;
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
        @BindView(R.id.id_result)
        TextView result;
        @BindView(R.id.guest_name)
        TextView guestName;


        public HistoryZhanJiViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }

    public HistoryZhanJiViewHolder createHolder(ViewGroup parent, int viewType) {
        // Inflated against parent with attachToRoot false, so the row takes its layout params from
        // parent while RecyclerView attaches it.
        return new HistoryZhanJiViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_fight_value, parent, false));
    }

    public void bindHolder(HistoryZhanJiViewHolder holder, int position) {
        MatchFutureData.DataBean.ListBean dataBean = matches.get(position);
        // TimeFormatUtil reformats the match time to the yy-MM-dd pattern.
        holder.playTime.setText(TimeFormatUtil.reformatDateTime(dataBean.getMatchTime(),"yy-MM-dd"));
        holder.leagueName.setText(dataBean.getMatchName());
        holder.hostName.setText(dataBean.getHomeName());
        holder.guestName.setText(dataBean.getGuestName());
        holder.result.setText(dataBean.getDiffer()+"天");
    }

    /**
     * Only swaps the list reference; refreshing the view is left to the caller through the
     * adapter's notify methods.
     */
    public void setData(List<MatchFutureData.DataBean.ListBean> matches) {
        this.matches = matches;
    }

    @Override
    public int getItemCount() {
        return matches == null ? 0 : matches.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder always creates a HistoryZhanJiViewHolder.
        bindHolder((HistoryZhanJiViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }
}
