/*
 * Packs its arguments into a MatchInfo tied to the activity and the code 805. matchId goes into
 * the name, awayTeamId into the time, nonHandicap into the type, and companyId, as text, into the
 * score.
 */
package com.sylevo.caibo.request;

import com.sylevo.caibo.activity.ActivityHandler;
import com.sylevo.caibo.model.MatchInfo;

public class RequestFactory {

    public static MatchInfo createRequest(ActivityHandler activity, String matchId, String awayTeamId, int nonHandicap, int companyId) {
        MatchInfo matchInfo = new MatchInfo(activity, 805);
        matchInfo.setMatchName(matchId);
        matchInfo.setMatchTime(awayTeamId);
        matchInfo.setType(nonHandicap);
        matchInfo.setMatchScore(String.valueOf(companyId));
        return matchInfo;
    }
}
