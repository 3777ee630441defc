package com.sylevo.cp365.adapter;

import com.sylevo.cp365.caibodata.BasketballAnalysisData;

import java.util.List;

/**
 * The coming games of one team on the basketball analysis page, in the rows of BasketballZhanJiAdapter.
 */
public class BasketballHostFutureZhanJiAdapter extends BasketballZhanJiAdapter {

    public BasketballHostFutureZhanJiAdapter(List<? extends BasketballAnalysisData.GameBean> games, String ownTeamName) {
        super(games, ownTeamName);
    }
}
