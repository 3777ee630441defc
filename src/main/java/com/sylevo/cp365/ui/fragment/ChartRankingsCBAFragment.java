package com.sylevo.cp365.ui.fragment;

/**
 * The ranking page of the CBA: the same table page as the NBA's, for league "5".
 */
public class ChartRankingsCBAFragment extends ChartRankingsNBAFragment {

    public static ChartRankingsCBAFragment newInstance(String season, String leagueId) {
        return withArguments(new ChartRankingsCBAFragment(), season, leagueId);
    }
}
