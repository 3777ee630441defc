package com.sylevo.caibo.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Set;
import java.util.TreeSet;

/**
 * The live-score part of the JSON API (ApiClient): match lists of the Live tab by status, day and
 * league, follow/unfollow kept per user in ServerState, score sync, and the match screen's pages
 * (header, stats, events, text commentary, lineups, odds, analysis). Everything is computed from
 * DataSet.matches, the per-match details of live.json (which also hold the live status and score
 * of the matches being played) and the follows; a match without details answers empty lists.
 */
final class LiveRoutes {

    private final DataSet data;
    private final ServerState state;

    LiveRoutes(StandInServer server) {
        this.data = server.data;
        this.state = server.state;
    }

    JsonObject handle(String method, JsonObject p) {
        switch (method) {
            case "getLiveIssueList":
                return issues(AppRoutes.str(p, "type"));
            case "getLiveFootballMatches":
                return matches("1", p);
            case "getLiveBasketballList":
                return matches("2", p);
            case "focusMatch":
                return status(state.follow(AppRoutes.str(p, "userId"), AppRoutes.str(p, "playId"), true), "关注成功");
            case "cancelFocusMatch":
                return status(state.follow(AppRoutes.str(p, "userId"), AppRoutes.str(p, "playId"), false), "取消关注成功");
            case "syncFootballList":
                return sync("1", "oldList");
            case "getBasketballSyncList":
                return sync("2", "data");
            case "getMatchInfo":
                return matchInfo(AppRoutes.str(p, "playId"));
            case "getMatchDetail":
                return matchDetail(AppRoutes.str(p, "playId"), AppRoutes.str(p, "userName"));
            case "getBasketballMatchDetail":
                return basketballDetail(AppRoutes.str(p, "playId"));
            case "getBallDetailMatchData":
                return ballDetail(AppRoutes.str(p, "playId"));
            case "getMatchDetailsLiveEvent":
                return liveEvents(AppRoutes.str(p, "playId"));
            case "getGameLiveText":
            case "getBasketballLiveText":
                return liveText(AppRoutes.str(p, "playId"), AppRoutes.str(p, "lastId"));
            case "getTeamLineup":
                return lineup(AppRoutes.str(p, "playId"), AppRoutes.str(p, "type"));
            case "getMatchOdds":
                return odds(AppRoutes.str(p, "playId"), false);
            case "getBasketOdds":
                return odds(AppRoutes.str(p, "playId"), true);
            case "getLiveLeague":
                return leagues("1", AppRoutes.str(p, "issue"));
            case "getBasketballLeagueList":
                return leagues("2", AppRoutes.str(p, "issue"));
            case "getBasketballAnalysis":
                return basketballAnalysis(AppRoutes.str(p, "playId"), AppRoutes.str(p, "team"));
            case "getMatchReport":
                return report();
            case "getWorldCupDetailCollection":
            case "getMatchLiveInfo":
                return videos();
            case "getCastrateHint":
                return castrateHint();
            case "getLineupFrontPlay":
                return lastMeeting(AppRoutes.str(p, "playId"));
            case "findEventCaseStats":
                return caseStats();
            case "getMatchIntegralData":
            case "getMatchFutureData":
                return teamLists(AppRoutes.str(p, "playId"), "getMatchFutureData".equals(method));
            default:
                return null;
        }
    }

    /**
     * The leagues with matches of the sport (on the issue day when given) and their counts, under
     * one letter group "#", as the hot, lottery and five-league lists alike.
     */
    private JsonObject leagues(String sport, String issue) {
        JsonArray content = new JsonArray();
        JsonArray five = new JsonArray();
        for (JsonElement e : data.leagues) {
            JsonObject league = e.getAsJsonObject();
            int count = 0;
            for (JsonElement me : data.matches) {
                JsonObject m = me.getAsJsonObject();
                if (sport.equals(DataSet.str(m, "type")) && DataSet.str(league, "id").equals(DataSet.str(m, "leagueId"))
                        && (issue.isEmpty() || issue.equals(day(m)))) {
                    count++;
                }
            }
            if (count > 0) {
                JsonObject c = new JsonObject();
                c.addProperty("leagueName", DataSet.str(league, "name"));
                c.addProperty("leagueId", DataSet.str(league, "id"));
                c.addProperty("leagueCount", String.valueOf(count));
                c.addProperty("selected", true);
                content.add(c);
                five.add(DataSet.str(league, "id"));
            }
        }
        JsonObject group = new JsonObject();
        group.addProperty("letter", "#");
        group.add("content", content);
        JsonArray all = new JsonArray();
        all.add(group);
        JsonObject d = new JsonObject();
        d.add("all", all);
        for (String list : "1".equals(sport) ? new String[]{"rm", "jc", "bd", "zc"} : new String[]{"rm", "nba", "jc"}) {
            d.add(list, content);
        }
        d.add("fiveLeague", five);
        return AppRoutes.ok("0000", d);
    }

    /**
     * Head-to-head and recent games from the finished matches of the data set, coming games from
     * those to come; history and recent lists end with the summary entry (wins, losses, rate) of
     * the host side. team "host" keeps only the games where the host played at home.
     */
    private JsonObject basketballAnalysis(String playId, String team) {
        JsonObject m = match(playId);
        JsonObject r = new JsonObject();
        if (m == null) {
            return r;
        }
        String host = DataSet.str(m, "home");
        String guest = DataSet.str(m, "away");
        boolean homeOnly = "host".equals(team);
        JsonObject analysis = new JsonObject();
        analysis.add("order", new JsonArray());
        analysis.add("history", wrap(games(host, guest, true, homeOnly, playId), host));
        analysis.add("host_recent", wrap(games(host, null, true, homeOnly, playId), host));
        analysis.add("guest_recent", wrap(games(guest, null, true, homeOnly, playId), guest));
        analysis.add("host_future", wrap(games(host, null, false, false, playId), null));
        analysis.add("guest_future", wrap(games(guest, null, false, false, playId), null));
        r.addProperty("host_name", host);
        r.addProperty("guest_name", guest);
        r.add("analysis", analysis);
        return r;
    }

    private JsonArray games(String team, String other, boolean finished, boolean homeOnly, String except) {
        JsonArray out = new JsonArray();
        for (JsonElement e : data.matches) {
            JsonObject m = match(DataSet.str(e.getAsJsonObject(), "playId"));
            String home = DataSet.str(m, "home");
            String away = DataSet.str(m, "away");
            boolean plays = homeOnly ? team.equals(home) : team.equals(home) || team.equals(away);
            if (!plays || except.equals(DataSet.str(m, "playId")) || finished != "4".equals(DataSet.str(m, "status"))
                    || other != null && !(other.equals(home) || other.equals(away))) {
                continue;
            }
            JsonObject league = DataSet.find(data.leagues, "id", DataSet.str(m, "leagueId"));
            JsonObject g = new JsonObject();
            g.addProperty("match_time", day(m));
            g.addProperty("league_name", DataSet.str(league, "name"));
            g.addProperty("host_name", home);
            g.addProperty("guest_name", away);
            if (finished) {
                int hs = Integer.parseInt(DataSet.str(m, "homeScore"));
                int as = Integer.parseInt(DataSet.str(m, "awayScore"));
                g.addProperty("score", hs + ":" + as);
                g.addProperty("result", (team.equals(home) ? hs > as : as > hs) ? "胜" : "负");
            }
            out.add(g);
        }
        return out;
    }

    /** The list as the one entry's data; with a team, a last summary entry of its wins and losses. */
    private static JsonArray wrap(JsonArray games, String team) {
        if (team != null) {
            int win = 0;
            for (JsonElement g : games) {
                if ("胜".equals(DataSet.str(g.getAsJsonObject(), "result"))) {
                    win++;
                }
            }
            JsonObject summary = new JsonObject();
            summary.addProperty("win", win);
            summary.addProperty("lost", games.size() - win);
            summary.addProperty("rate", games.size() == 0 ? "0" : String.valueOf(100 * win / games.size()));
            games.add(summary);
        }
        JsonObject entry = new JsonObject();
        entry.add("data", games);
        JsonArray list = new JsonArray();
        list.add(entry);
        return list;
    }

    /** No match of the data set has a written report. */
    private static JsonObject report() {
        JsonObject d = new JsonObject();
        d.addProperty("hasFlag", "0");
        d.addProperty("reportUrl", "");
        JsonObject r = new JsonObject();
        r.add("data", d);
        return r;
    }

    /** No match of the data set has videos (live streams or highlights). */
    private static JsonObject videos() {
        JsonObject info = new JsonObject();
        info.add("videoJiJinUrlList", new JsonArray());
        info.add("videoLiveUrlList", new JsonArray());
        JsonObject r = new JsonObject();
        r.addProperty("code", "0000");
        r.add("liveInfo", info);
        return r;
    }

    /** The upgrade hint of the live tab is not shown. */
    private static JsonObject castrateHint() {
        JsonObject d = new JsonObject();
        d.addProperty("is_show", "0");
        JsonObject r = new JsonObject();
        r.add("data", d);
        return r;
    }

    /** The match with its live.json status and score laid over, or null. */
    private JsonObject match(String playId) {
        JsonObject m = DataSet.find(data.matches, "playId", playId);
        if (m == null) {
            return null;
        }
        m = m.deepCopy();
        JsonObject live = details(playId);
        for (String key : new String[]{"status", "homeScore", "awayScore"}) {
            if (live.has(key)) {
                m.add(key, live.get(key));
            }
        }
        return m;
    }

    private JsonObject details(String playId) {
        return data.live.has(playId) ? data.live.getAsJsonObject(playId) : new JsonObject();
    }

    private static String day(JsonObject m) {
        return DataSet.str(m, "time").substring(0, 10);
    }

    private JsonObject issues(String type) {
        Set<String> days = new TreeSet<>();
        for (JsonElement e : data.matches) {
            days.add(day(e.getAsJsonObject()));
        }
        JsonArray list = new JsonArray();
        for (String d : days) {
            JsonObject issue = new JsonObject();
            issue.addProperty("issue", d);
            list.add(issue);
        }
        return AppRoutes.ok("0000", list);
    }

    /**
     * Status 0/1: all matches; 2: being played or to come; 3: finished; 4: to come; 5: followed by
     * userName. issue (a day) and leagueId (comma-joined ids) narrow the list when given; is_focus
     * "1" lets the rows be followed.
     */
    private JsonObject matches(String sport, JsonObject p) {
        String status = AppRoutes.str(p, "status");
        String issue = AppRoutes.str(p, "issue");
        String leagues = "," + AppRoutes.str(p, "leagueId") + ",";
        ServerState.Account user = state.account(AppRoutes.str(p, "userName"));
        String userId = user == null ? "" : user.userId;
        JsonArray all = new JsonArray();
        for (JsonElement e : data.matches) {
            JsonObject m = match(DataSet.str(e.getAsJsonObject(), "playId"));
            String s = DataSet.str(m, "status");
            boolean followed = state.follows(userId, DataSet.str(m, "playId"));
            boolean keep = sport.equals(DataSet.str(m, "type"))
                    && (issue.isEmpty() || issue.equals(day(m)))
                    && (leagues.equals(",,") || leagues.contains("," + DataSet.str(m, "leagueId") + ","))
                    && ("2".equals(status) ? !"4".equals(s) : "3".equals(status) ? "4".equals(s)
                    : "4".equals(status) ? "0".equals(s) : !"5".equals(status) || followed);
            if (keep) {
                all.add(row(m, followed));
            }
        }
        JsonObject r = AppRoutes.ok("0000", AppRoutes.page(all, AppRoutes.intParam(p, "page", 1), AppRoutes.intParam(p, "pageSize", 20)));
        r.addProperty("count", String.valueOf(all.size()));
        r.addProperty("is_focus", "1");
        return r;
    }

    private JsonObject row(JsonObject m, boolean followed) {
        String s = DataSet.str(m, "status");
        String time = DataSet.str(m, "time");
        JsonObject league = DataSet.find(data.leagues, "id", DataSet.str(m, "leagueId"));
        JsonObject odds = m.getAsJsonObject("odds");
        JsonObject live = details(DataSet.str(m, "playId"));
        JsonObject r = new JsonObject();
        r.addProperty("paly_id", DataSet.str(m, "playId"));
        r.addProperty("match_id", DataSet.str(m, "playId"));
        r.addProperty("matchNo", DataSet.str(m, "playId").substring(8));
        r.addProperty("match_date", time.substring(0, 10));
        r.addProperty("match_time", time.substring(11, 16));
        r.addProperty("league_id", DataSet.str(m, "leagueId"));
        r.addProperty("league_name", DataSet.str(league, "name"));
        r.addProperty("home_name", DataSet.str(m, "home"));
        r.addProperty("guest_name", DataSet.str(m, "away"));
        r.addProperty("home_score", DataSet.str(m, "homeScore"));
        r.addProperty("guest_score", DataSet.str(m, "awayScore"));
        r.addProperty("home_score_all", DataSet.str(live, "homeHalf"));
        r.addProperty("guest_score_all", DataSet.str(live, "awayHalf"));
        r.addProperty("win", DataSet.str(odds, "win"));
        r.addProperty("flat", DataSet.str(odds, "draw"));
        r.addProperty("lose", DataSet.str(odds, "lose"));
        r.addProperty("home_win", DataSet.str(odds, "win"));
        r.addProperty("guest_win", DataSet.str(odds, "lose"));
        r.addProperty("is_focus", followed ? "1" : "0");
        r.addProperty("match_status", s);
        r.addProperty("match_status_name", statusName(s, live));
        r.addProperty("match_status_str", statusName(s, live));
        r.addProperty("video_type", "0");
        r.addProperty("home_logo", "");
        r.addProperty("guest_logo", "");
        r.addProperty("is_advertising", "0");
        r.addProperty("recommend_num", "0");
        r.addProperty("mes_num", "0");
        return r;
    }

    private static String statusName(String status, JsonObject live) {
        return "1".equals(status) ? DataSet.str(live, "minute") : "4".equals(status) ? "完场" : "未开始";
    }

    private static JsonObject status(boolean changed, String message) {
        JsonObject r = new JsonObject();
        r.addProperty("code", changed ? "0000" : "0001");
        r.addProperty("message", changed ? message : "无变化");
        return r;
    }

    /** The scores of the matches being played. */
    private JsonObject sync(String sport, String listName) {
        JsonArray list = new JsonArray();
        for (JsonElement e : data.matches) {
            JsonObject m = match(DataSet.str(e.getAsJsonObject(), "playId"));
            if (sport.equals(DataSet.str(m, "type")) && "1".equals(DataSet.str(m, "status"))) {
                JsonObject live = details(DataSet.str(m, "playId"));
                JsonObject s = new JsonObject();
                s.addProperty("matchId", DataSet.str(m, "playId"));
                s.addProperty("scoreHost", DataSet.str(m, "homeScore"));
                s.addProperty("awayHost", DataSet.str(m, "awayScore"));
                s.addProperty("start", DataSet.str(live, "minute"));
                s.addProperty("status", "1");
                s.addProperty("home_score_all", DataSet.str(live, "homeHalf"));
                s.addProperty("guest_score_all", DataSet.str(live, "awayHalf"));
                list.add(s);
            }
        }
        JsonObject r = new JsonObject();
        r.addProperty("code", "0000");
        r.add(listName, list);
        return r;
    }

    private JsonObject matchInfo(String playId) {
        JsonObject m = match(playId);
        if (m == null) {
            return status(false, "比赛不存在");
        }
        JsonObject d = new JsonObject();
        d.addProperty("eventId", playId);
        d.addProperty("home_name", DataSet.str(m, "home"));
        d.addProperty("guest_name", DataSet.str(m, "away"));
        d.addProperty("match_date", DataSet.str(m, "time"));
        d.addProperty("matchDay", day(m).replace("-", ""));
        d.addProperty("lotteryId", "1".equals(DataSet.str(m, "type")) ? "201" : "204");
        d.addProperty("missue", day(m).replace("-", ""));
        d.addProperty("match_id", playId);
        d.addProperty("matchNo", playId.substring(8));
        d.addProperty("match_time", DataSet.str(m, "time"));
        d.addProperty("league_id", DataSet.str(m, "leagueId"));
        d.addProperty("match_status", DataSet.str(m, "status"));
        return AppRoutes.ok("0000", d);
    }

    /** Football header; the screen's status codes: 0 to come, 1 being played, -1 finished. */
    private JsonObject matchDetail(String playId, String userName) {
        JsonObject m = match(playId);
        if (m == null) {
            return new JsonObject();
        }
        JsonObject live = details(playId);
        String s = DataSet.str(m, "status");
        ServerState.Account user = state.account(userName);
        JsonObject d = new JsonObject();
        d.addProperty("hostName", DataSet.str(m, "home"));
        d.addProperty("guestName", DataSet.str(m, "away"));
        d.addProperty("matchStatus", "4".equals(s) ? "-1" : s);
        d.addProperty("hostGoal", DataSet.str(m, "homeScore"));
        d.addProperty("guestGoal", DataSet.str(m, "awayScore"));
        d.addProperty("hostGoalHalf", DataSet.str(live, "homeHalf"));
        d.addProperty("guestGoalHalf", DataSet.str(live, "awayHalf"));
        d.addProperty("matchDate", DataSet.str(m, "time"));
        d.addProperty("matchStatusDes", statusName(s, live));
        d.addProperty("matchMinutes", DataSet.str(live, "minute"));
        d.addProperty("rounds", "");
        d.addProperty("is30min", "0");
        d.addProperty("isAttention", user != null && state.follows(user.userId, playId) ? "1" : "0");
        JsonObject r = new JsonObject();
        r.add("data", d);
        return r;
    }

    /** Basketball header; stateCode 0 to come, 1 being played, -1 finished. */
    private JsonObject basketballDetail(String playId) {
        JsonObject m = match(playId);
        JsonObject r = new JsonObject();
        if (m == null) {
            return r;
        }
        JsonObject live = details(playId);
        String s = DataSet.str(m, "status");
        JsonObject league = DataSet.find(data.leagues, "id", DataSet.str(m, "leagueId"));
        JsonObject action = new JsonObject();
        action.addProperty("host_name", DataSet.str(m, "home"));
        action.addProperty("guest_name", DataSet.str(m, "away"));
        action.addProperty("host_score", DataSet.str(m, "homeScore"));
        action.addProperty("guest_score", DataSet.str(m, "awayScore"));
        action.addProperty("halfHostScore", DataSet.str(live, "homeHalf"));
        action.addProperty("halfGuestScore", DataSet.str(live, "awayHalf"));
        action.addProperty("match_time", DataSet.str(m, "time"));
        action.addProperty("league_name", DataSet.str(league, "name"));
        r.addProperty("stateCode", "4".equals(s) ? "-1" : s);
        r.addProperty("status", statusName(s, live));
        r.addProperty("is30min", "0");
        r.addProperty("isAttention", "0");
        r.add("action", action);
        return r;
    }

    /** Team stats as "home_away" strings: basketball under lq (with the quarter scores), football under zq. */
    private JsonObject ballDetail(String playId) {
        JsonObject m = match(playId);
        JsonObject live = details(playId);
        JsonObject stats = live.has("stats") ? live.getAsJsonObject("stats").deepCopy() : new JsonObject();
        JsonObject r = new JsonObject();
        r.addProperty("code", m == null ? "0001" : "0000");
        if (m != null && "2".equals(DataSet.str(m, "type"))) {
            stats.addProperty("host_name", DataSet.str(m, "home"));
            stats.addProperty("guest_name", DataSet.str(m, "away"));
            stats.addProperty("score_team", DataSet.str(m, "homeScore") + "_" + DataSet.str(m, "awayScore"));
            if (live.has("quarters")) {
                JsonObject q = live.getAsJsonObject("quarters");
                for (int i = 0; i < 4; i++) {
                    stats.addProperty("host_score_" + (i + 1), q.getAsJsonArray("home").get(i).getAsString());
                    stats.addProperty("guest_score_" + (i + 1), q.getAsJsonArray("away").get(i).getAsString());
                }
            }
            r.add("lq", stats);
        } else {
            r.add("zq", stats);
        }
        return r;
    }

    private JsonObject liveEvents(String playId) {
        JsonObject m = match(playId);
        JsonObject live = details(playId);
        JsonObject r = new JsonObject();
        r.addProperty("home", DataSet.str(m, "home"));
        r.addProperty("status", DataSet.str(m, "status"));
        r.add("msgList", live.has("events") ? live.getAsJsonArray("events") : new JsonArray());
        return r;
    }

    /** Commentary newer than lastId ("" or "0" = all), newest first, with the current score on each line. */
    private JsonObject liveText(String playId, String lastId) {
        JsonObject m = match(playId);
        JsonObject live = details(playId);
        int last = lastId.matches("\\d+") ? Integer.parseInt(lastId) : 0;
        JsonArray list = new JsonArray();
        JsonArray text = live.has("text") ? live.getAsJsonArray("text") : new JsonArray();
        for (int i = text.size() - 1; i >= 0; i--) {
            JsonObject t = text.get(i).getAsJsonObject();
            if (Integer.parseInt(DataSet.str(t, "id")) <= last) {
                continue;
            }
            JsonObject line = new JsonObject();
            for (String key : new String[]{"id", "time", "content"}) {
                line.addProperty(key, DataSet.str(t, key));
                line.addProperty(key + "B", DataSet.str(t, key));
            }
            line.addProperty("match_status", DataSet.str(m, "status"));
            line.addProperty("host_score", DataSet.str(m, "homeScore"));
            line.addProperty("guest_score", DataSet.str(m, "awayScore"));
            list.add(line);
        }
        return AppRoutes.ok("0000", list);
    }

    /** type "0": the home side, "1": the away side; starting players and substitutes. */
    private JsonObject lineup(String playId, String side) {
        JsonObject live = details(playId);
        JsonObject lineup = live.has("lineup") ? live.getAsJsonObject("lineup") : new JsonObject();
        String team = "1".equals(side) ? "away" : "home";
        JsonObject d = new JsonObject();
        d.add("lineup", players(lineup, team));
        d.add("backup", players(lineup, team + "Backup"));
        JsonObject r = new JsonObject();
        r.add("data", d);
        return r;
    }

    private static JsonArray players(JsonObject lineup, String key) {
        JsonArray out = new JsonArray();
        if (!lineup.has(key)) {
            return out;
        }
        for (JsonElement e : lineup.getAsJsonArray(key)) {
            JsonObject p = e.getAsJsonObject();
            JsonObject u = new JsonObject();
            u.addProperty("name_simply", DataSet.str(p, "name"));
            u.addProperty("player_location", DataSet.str(p, "location"));
            u.addProperty("player_number", DataSet.str(p, "number"));
            u.addProperty("player_image", "");
            u.addProperty("redrict_url", "");
            out.add(u);
        }
        return out;
    }

    /** The odds companies of live.json, the same rows under euro, asia and ball (over/under), each with its opening line as the one change. */
    private JsonObject odds(String playId, boolean basketball) {
        JsonObject live = details(playId);
        JsonArray rows = new JsonArray();
        if (live.has("odds")) {
            for (JsonElement e : live.getAsJsonArray("odds")) {
                JsonObject o = e.getAsJsonObject().deepCopy();
                JsonObject change = new JsonObject();
                change.addProperty("win", DataSet.str(o, "firstwin"));
                change.addProperty("same", DataSet.str(o, "firstsame"));
                change.addProperty("lost", DataSet.str(o, "firstlost"));
                change.addProperty("pankou", DataSet.str(o, "firstpankou"));
                change.addProperty("change_date", "2026-12-14 10:00");
                JsonArray changes = new JsonArray();
                changes.add(change);
                o.add("change", changes);
                if (!basketball) {
                    o.remove("pankou");
                }
                rows.add(o);
            }
        }
        JsonObject r = new JsonObject();
        r.addProperty("code", "0000");
        r.add("euro", rows);
        r.add("asia", rows);
        r.add("ball", rows);
        return r;
    }

    /** The latest finished match between the same two teams, or code "0001" when they never met. */
    private JsonObject lastMeeting(String playId) {
        JsonObject m = match(playId);
        JsonObject r = new JsonObject();
        r.addProperty("code", "0001");
        if (m == null) {
            return r;
        }
        String last = "";
        for (JsonElement e : data.matches) {
            JsonObject o = match(DataSet.str(e.getAsJsonObject(), "playId"));
            boolean same = (DataSet.str(o, "home") + DataSet.str(o, "away")).equals(DataSet.str(m, "home") + DataSet.str(m, "away"))
                    || (DataSet.str(o, "away") + DataSet.str(o, "home")).equals(DataSet.str(m, "home") + DataSet.str(m, "away"));
            if (same && "4".equals(DataSet.str(o, "status")) && DataSet.str(o, "time").compareTo(last) > 0) {
                JsonObject d = new JsonObject();
                d.addProperty("playId", DataSet.str(o, "playId"));
                d.addProperty("match_time", DataSet.str(o, "time"));
                r.addProperty("code", "0000");
                r.add("data", d);
                last = DataSet.str(o, "time");
            }
        }
        return r;
    }

    /** The event case feed of the stats page: no cases recorded. */
    private static JsonObject caseStats() {
        JsonObject d = new JsonObject();
        d.add("case", new JsonArray());
        d.add("stats", new JsonArray());
        return AppRoutes.ok("0000", d);
    }

    /**
     * Football analysis lists of both teams: coming matches (matchTime, matchName, homeName,
     * guestName, differ in days) or, for the standings, no lines (the data set keeps no tables).
     */
    private JsonObject teamLists(String playId, boolean future) {
        JsonObject m = match(playId);
        JsonObject d = new JsonObject();
        for (String side : new String[]{"home", "guest"}) {
            JsonArray list = new JsonArray();
            if (future && m != null) {
                String team = DataSet.str(m, "home".equals(side) ? "home" : "away");
                for (JsonElement e : data.matches) {
                    JsonObject o = e.getAsJsonObject();
                    if (!playId.equals(DataSet.str(o, "playId")) && "0".equals(DataSet.str(match(DataSet.str(o, "playId")), "status"))
                            && (team.equals(DataSet.str(o, "home")) || team.equals(DataSet.str(o, "away")))) {
                        JsonObject row = new JsonObject();
                        row.addProperty("matchTime", day(o));
                        row.addProperty("matchName", DataSet.str(DataSet.find(data.leagues, "id", DataSet.str(o, "leagueId")), "name"));
                        row.addProperty("homeName", DataSet.str(o, "home"));
                        row.addProperty("guestName", DataSet.str(o, "away"));
                        row.addProperty("differ", "0");
                        list.add(row);
                    }
                }
            }
            d.add(side + "List", list);
        }
        JsonObject r = new JsonObject();
        r.add("data", d);
        return r;
    }
}
