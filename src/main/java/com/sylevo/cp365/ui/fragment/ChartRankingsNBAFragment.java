package com.sylevo.cp365.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.sylevo.cp365.caibodata.ChartMatchBasketball;
import com.sylevo.cp365.event.MatchPlayIdEvent;
import com.sylevo.cp365.net.ToastErrorConsumer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The ranking page of a basketball league: the score table of the league's season, found by the
 * first match of the season's schedule (the football table is found by its schedule page's first
 * match the same way).
 */
public class ChartRankingsNBAFragment extends WorldCupRankScoreFragment {

    public static ChartRankingsNBAFragment newInstance(String season, String leagueId) {
        return withArguments(new ChartRankingsNBAFragment(), season, leagueId);
    }

    static <F extends ChartRankingsNBAFragment> F withArguments(F fragment, String season, String leagueId) {
        Bundle args = new Bundle();
        args.putString("param1", leagueId);
        args.putString("season", season);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        String leagueId = getArguments().getString("param1");
        dataManager.getChartMatchBasketball(ChartMatchBasketballFragment.formatSeason(getArguments().getString("season"), leagueId), leagueId, 1, 1)
                .compose(bindToLifecycle()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe((ChartMatchBasketball data) -> {
                    String playId = data != null && data.getData() != null && data.getData().size() > 0 ? data.getData().get(0).getID() : "";
                    onEvent(new MatchPlayIdEvent(playId, leagueId));
                }, new ToastErrorConsumer(getActivity()));
    }
}
