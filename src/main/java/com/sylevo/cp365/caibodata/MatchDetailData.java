package com.sylevo.cp365.caibodata;

/**
 * Reply carrying the head data of a football match.
 */
public class MatchDetailData {

    private MatchAnalysisDetailData.MatchData data;

    public MatchAnalysisDetailData.MatchData getData() {
        return data;
    }
}
