package com.sylevo.cp365.ui.fragment;

import android.os.Bundle;

/**
 * The team page of a league's data: the same two lists as the player page, opened with the team
 * sort code, so its categories (getChartLeft) and rows (getChartMember) rank teams.
 */
public class ChartTeamFragment extends ChartMemberFragment {

    public static ChartTeamFragment newInstance(String season, String leagueId, String sort) {
        ChartTeamFragment fragment = new ChartTeamFragment();
        Bundle args = new Bundle();
        args.putString("param1", season);
        args.putString("param2", leagueId);
        args.putString("param3", sort);
        fragment.setArguments(args);
        return fragment;
    }
}
