/*
 * Shows basketball game rows in a RecyclerView using the view holder of ZhanJiAdapter.
 * onBindViewHolder copies time, league, score and result as text, and passes both team names
 * through teamText, which colours the name equal to ownTeamName red.
 */
package com.sylevo.cp365.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.sylevo.caibo.R;
import com.sylevo.cp365.caibodata.BasketballAnalysisData;

import java.util.List;

/**
 * Basketball game rows of the analysis page (time, league, teams, score, result); the side equal
 * to ownTeamName is shown in red. The history list; the recent and future lists are its twins.
 */
public class BasketballZhanJiAdapter extends RecyclerView.Adapter<ZhanJiAdapter.HistoryZhanJiViewHolder> {
    private List<? extends BasketballAnalysisData.GameBean> games;
    private final String ownTeamName;

    public BasketballZhanJiAdapter(List<? extends BasketballAnalysisData.GameBean> games, String ownTeamName) {
        this.games = games;
        this.ownTeamName = ownTeamName;
    }

    /**
     * Only swaps the list reference; the caller must notify the adapter so the RecyclerView
     * redraws.
     */
    public void setData(List<? extends BasketballAnalysisData.GameBean> games) {
        this.games = games;
    }

    @Override
    public ZhanJiAdapter.HistoryZhanJiViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ZhanJiAdapter.HistoryZhanJiViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_fight_value, parent, false));
    }

    @Override
    public void onBindViewHolder(ZhanJiAdapter.HistoryZhanJiViewHolder holder, int position) {
        BasketballAnalysisData.GameBean game = games.get(position);
        holder.playTime.setText(game.getMatch_time());
        holder.leagueName.setText(game.getLeague_name());
        holder.match.setText(game.getScore());
        holder.result.setText(game.getResult());
        holder.hostName.setText(teamText(game.getHost_name()));
        holder.guestName.setText(teamText(game.getGuest_name()));
    }

    private CharSequence teamText(String name) {
        // Example: with ownTeamName "Team A", a host "Team A" becomes red HTML text and a guest
        // "Team B" stays plain. A null name stays null.
        return name != null && name.equals(ownTeamName) ? Html.fromHtml("<font color=\"#D11A1C\">" + name + "</font>") : name;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be created before data arrives.
        return games == null ? 0 : games.size();
    }
}
