package com.sylevo.caibo.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

/**
 * The live-score part of the JSON API (ApiClient): match lists of the Live tab by status, day and
 * league, follow/unfollow kept per user in ServerState, score sync, and the match screen's pages
 * (header, stats, events, text commentary, lineups, odds, analysis, standings, report and
 * highlights, chat group), and the user's leagues. Everything is computed from DataSet.matches,
 * the past rounds of charts.json, the per-match details of live.json (which also hold the live
 * status, minute and events of the matches being played), the follows and the account's
 * settings; a match without details answers empty lists.
 */
final class LiveRoutes {

    private final StandInServer server;
    private final DataSet data;
    private final ServerState state;
    /** The league seasons and past rounds of the data tab (charts.json), the teams' earlier games. */
    private final JsonObject charts = JsonParser.parseString(
            new String(DataSet.file("charts.json"), StandardCharsets.UTF_8)).getAsJsonObject();

    LiveRoutes(StandInServer server) {
        this.server = server;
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
                return sync("1", "oldList", AppRoutes.str(p, "liveIds") + "," + AppRoutes.str(p, "notStartIds"));
            case "getBasketballSyncList":
                return sync("2", "data", null);
            case "getMatchInfo":
                return matchInfo(AppRoutes.str(p, "playId"));
            case "getMatchDetail":
                return matchDetail(AppRoutes.str(p, "playId"), AppRoutes.str(p, "userName"));
            case "getBasketballMatchDetail":
                return basketballDetail(AppRoutes.str(p, "playId"), AppRoutes.str(p, "userName"));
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
            case "getBasketOdds":
                return odds(AppRoutes.str(p, "playId"));
            case "getLiveLeague":
                return leagues("1", AppRoutes.str(p, "issue"));
            case "getBasketballLeagueList":
                return leagues("2", AppRoutes.str(p, "issue"));
            case "getBasketballAnalysis":
                return basketballAnalysis(AppRoutes.str(p, "playId"), AppRoutes.str(p, "team"));
            case "getMatchReport":
                return report(AppRoutes.str(p, "matchId"));
            case "getWorldCupDetailCollection":
                return videos(AppRoutes.str(p, "matchId"), 1);
            case "getMatchLiveInfo":
                return videos(AppRoutes.str(p, "playId"), AppRoutes.intParam(p, "pageIndex", 1));
            case "getCastrateHint":
                return castrateHint();
            case "getLineupFrontPlay":
                return lastMeeting(AppRoutes.str(p, "playId"));
            case "findEventCaseStats":
                return caseStats();
            case "getMatchIntegralData":
                return standings(AppRoutes.str(p, "playId"));
            case "getMatchFutureData":
                return teamLists(AppRoutes.str(p, "playId"));
            case "getForcastMainData":
                return forecast(AppRoutes.str(p, "playId"), AppRoutes.intParam(p, "recentNum", 10),
                        AppRoutes.intParam(p, "vsNum", 20), AppRoutes.str(p, "queryType"), AppRoutes.str(p, "queryValue"));
            case "getAnalyseFeature":
                return features(AppRoutes.str(p, "playId"));
            case "getTechnicalSide":
                return technicalSide(AppRoutes.str(p, "playId"));
            case "getLiveAccount":
                return liveAccount(AppRoutes.str(p, "userName"), AppRoutes.str(p, "unLoginId"));
            case "getLiveGroupId":
                return chatGroup(AppRoutes.str(p, "playId"));
            case "getLiveReportList":
                return reportReasons();
            case "reportMessage":
                return complaint(state.account(AppRoutes.str(p, "userName")), AppRoutes.str(p, "userId"), AppRoutes.str(p, "content"));
            case "markMessagesRead":
                return status(true, "成功");
            case "getLeagueEdit":
                return leagueEdit(AppRoutes.str(p, "userName"));
            case "editLeagues":
                return editLeagues(AppRoutes.str(p, "userName"), AppRoutes.str(p, "mine"));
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
                five.add(DataSet.str(league, "name"));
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
     * The standing lines of both teams in the match's league this season, head-to-head and recent
     * games from the finished matches of the data set (matches.json and charts.json's past rounds,
     * newest first), coming games from those to come; history and recent lists end with the
     * summary entry (wins, losses, rate) of the host side. team "host" keeps only the games where
     * the host played at home.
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
        analysis.add("order", basketballOrder(m, host, guest));
        analysis.add("history", wrap(games(m, host, guest, true, homeOnly), host));
        analysis.add("host_recent", wrap(games(m, host, null, true, homeOnly), host));
        analysis.add("guest_recent", wrap(games(m, guest, null, true, homeOnly), guest));
        analysis.add("host_future", wrap(games(m, host, null, false, false), null));
        analysis.add("guest_future", wrap(games(m, guest, null, false, false), null));
        r.addProperty("host_name", host);
        r.addProperty("guest_name", guest);
        r.add("analysis", analysis);
        return r;
    }

    /**
     * The lines "NBA 第1名 2胜1负 胜率67%" of host and guest in the basketball table of the match's
     * league this season (by wins, then win percentage, then points difference); none while either
     * has no finished game.
     */
    private JsonArray basketballOrder(JsonObject m, String host, String guest) {
        Map<String, int[]> teams = new LinkedHashMap<>(); // won, lost, points difference
        List<JsonObject> games = played(m, null, null, DataSet.str(m, "leagueId"), true);
        if ("4".equals(DataSet.str(m, "status"))) {
            games.add(m);
        }
        for (JsonObject g : games) {
            for (String team : new String[]{DataSet.str(g, "home"), DataSet.str(g, "away")}) {
                int[] score = goals(g, team, false);
                int[] t = teams.computeIfAbsent(team, k -> new int[3]);
                t[score[0] > score[1] ? 0 : 1]++;
                t[2] += score[0] - score[1];
            }
        }
        List<String> table = new ArrayList<>(teams.keySet());
        table.sort((a, b) -> {
            int[] x = teams.get(a);
            int[] y = teams.get(b);
            int rate = Double.compare((double) y[0] / (y[0] + y[1]), (double) x[0] / (x[0] + x[1]));
            return x[0] != y[0] ? y[0] - x[0] : rate != 0 ? rate : y[2] - x[2];
        });
        JsonArray order = new JsonArray();
        if (teams.containsKey(host) && teams.containsKey(guest)) {
            String league = DataSet.str(DataSet.find(data.leagues, "id", DataSet.str(m, "leagueId")), "name");
            JsonObject o = new JsonObject();
            for (String team : new String[]{host, guest}) {
                int[] t = teams.get(team);
                o.addProperty(team.equals(host) ? "host" : "guest", league + " 第" + (table.indexOf(team) + 1) + "名 " + t[0] + "胜" + t[1] + "负 胜率"
                        + percent(t[0], t[0] + t[1]) + "%");
            }
            order.add(o);
        }
        return order;
    }

    private JsonArray games(JsonObject match, String team, String other, boolean finished, boolean homeOnly) {
        JsonArray out = new JsonArray();
        List<JsonObject> rows = new ArrayList<>();
        if (finished) {
            rows = played(match, team, other, "", false);
        } else {
            for (JsonElement e : data.matches) {
                rows.add(match(DataSet.str(e.getAsJsonObject(), "playId")));
            }
        }
        for (JsonObject m : rows) {
            String home = DataSet.str(m, "home");
            String away = DataSet.str(m, "away");
            boolean plays = homeOnly ? team.equals(home) : team.equals(home) || team.equals(away);
            if (!plays || DataSet.str(match, "playId").equals(DataSet.str(m, "playId")) || finished != "4".equals(DataSet.str(m, "status"))
                    || !DataSet.str(match, "type").equals(DataSet.str(m, "type"))) {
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

    /** The list as the one entry's data; with a team, a last summary entry of its wins, losses and win rate (a fraction). */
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
            summary.addProperty("rate", games.size() == 0 ? "0" : String.valueOf((double) win / games.size()));
            games.add(summary);
        }
        JsonObject entry = new JsonObject();
        entry.add("data", games);
        JsonArray list = new JsonArray();
        list.add(entry);
        return list;
    }

    /** The match's written report when live.json gives it one: its page under report/. */
    private JsonObject report(String matchId) {
        boolean written = details(matchId).has("report");
        JsonObject d = new JsonObject();
        d.addProperty("hasFlag", written ? "1" : "0");
        d.addProperty("reportUrl", written ? server.url("report/" + matchId) : "");
        JsonObject r = new JsonObject();
        r.add("data", d);
        return r;
    }

    /** The match's highlights of live.json, 20 a page; no match has live streams. */
    private JsonObject videos(String playId, int page) {
        JsonObject live = details(playId);
        JsonObject info = new JsonObject();
        info.add("videoJiJinUrlList", AppRoutes.page(live.has("highlights") ? live.getAsJsonArray("highlights") : new JsonArray(), page, 20));
        info.add("videoLiveUrlList", new JsonArray());
        JsonObject r = new JsonObject();
        r.addProperty("code", "0000");
        r.add("liveInfo", info);
        return r;
    }

    /** The upgrade hint of the live tab (app.json's castrateHint): whether it shows, the download's code picture and address. */
    private JsonObject castrateHint() {
        JsonObject d = data.app.getAsJsonObject("castrateHint").deepCopy();
        d.addProperty("download_code", server.url(DataSet.str(d, "download_code")));
        d.addProperty("download_url", server.url(DataSet.str(d, "download_url")));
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

    /**
     * The match's live.json details. A football match being played goes on from its minute there,
     * one minute a minute since the server's start (ServerState.liveSince), up to 90; its events
     * are those up to that minute and its score their goals (type 0 goal, 1 penalty, 2 own goal).
     * A basketball game being played goes on from its half-time score into the third and fourth
     * quarters of 12 minutes, the home side scoring 5 and the away side 4 points every 2 minutes.
     */
    private JsonObject details(String playId) {
        JsonObject live = data.live.has(playId) ? data.live.getAsJsonObject(playId).deepCopy() : new JsonObject();
        int played = (int) ((System.currentTimeMillis() - state.liveSince) / 60_000);
        if ("1".equals(DataSet.str(live, "status")) && live.has("quarters")) {
            int minute = Math.min(24, played);
            live.addProperty("minute", minute < 12 ? "第三节" : "第四节");
            for (String side : new String[]{"home", "away"}) {
                int points = "home".equals(side) ? 5 : 4;
                JsonArray quarters = live.getAsJsonObject("quarters").getAsJsonArray(side);
                quarters.set(2, new com.google.gson.JsonPrimitive(String.valueOf(Math.min(12, minute) * points / 2)));
                quarters.set(3, new com.google.gson.JsonPrimitive(minute < 12 ? "" : String.valueOf((minute - 12) * points / 2)));
                live.addProperty(side + "Score", String.valueOf(Integer.parseInt(DataSet.str(live, side + "Half")) + minute * points / 2));
            }
        }
        if ("1".equals(DataSet.str(live, "status")) && live.has("events")) {
            int minute = Math.min(90, Integer.parseInt(DataSet.str(live, "minute")) + played);
            int[] goals = new int[2];
            JsonArray events = new JsonArray();
            for (JsonElement e : live.getAsJsonArray("events")) {
                JsonObject event = e.getAsJsonObject();
                String type = DataSet.str(event, "type");
                if (Integer.parseInt(DataSet.str(event, "mins")) <= minute) {
                    events.add(event);
                    if (type.equals("0") || type.equals("1") || type.equals("2")) {
                        goals["1".equals(DataSet.str(event, "isHome")) != type.equals("2") ? 0 : 1]++;
                    }
                }
            }
            live.add("events", events);
            live.addProperty("minute", String.valueOf(minute));
            live.addProperty("homeScore", String.valueOf(goals[0]));
            live.addProperty("awayScore", String.valueOf(goals[1]));
        }
        return live;
    }

    private static String day(JsonObject m) {
        return DataSet.str(m, "time").substring(0, 10);
    }

    /**
     * The days of the day strip, newest first: type "1" (finished) today and the earlier match
     * days; else (to come) the later match days and today, last.
     */
    private JsonObject issues(String type) {
        String today = java.time.LocalDate.now().toString();
        Set<String> days = new TreeSet<>(java.util.Collections.reverseOrder());
        days.add(today);
        for (JsonElement e : data.matches) {
            String day = day(e.getAsJsonObject());
            if ("1".equals(type) ? day.compareTo(today) < 0 : day.compareTo(today) > 0) {
                days.add(day);
            }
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
     * userName. issue (a day) and leagueId (comma-joined ids) narrow the list when given; with no
     * issue, finished and to come (the results and schedule screens, whose day strip marks today
     * first) are today's. is_focus "1" lets the rows be followed; count is the number of the
     * sport's matches that userName follows. Every row comes in phase 0: phase 1 (what follows it)
     * has none.
     */
    private JsonObject matches(String sport, JsonObject p) {
        String status = AppRoutes.str(p, "status");
        String issue = AppRoutes.str(p, "issue");
        if (issue.isEmpty() && ("3".equals(status) || "4".equals(status))) {
            issue = java.time.LocalDate.now().toString();
        }
        String leagues = "," + AppRoutes.str(p, "leagueId") + ",";
        ServerState.Account user = state.account(AppRoutes.str(p, "userName"));
        String userId = user == null ? "" : user.userId;
        JsonArray all = new JsonArray();
        int focused = 0;
        for (JsonElement e : data.matches) {
            JsonObject m = match(DataSet.str(e.getAsJsonObject(), "playId"));
            String s = DataSet.str(m, "status");
            boolean followed = state.follows(userId, DataSet.str(m, "playId"));
            focused += followed && sport.equals(DataSet.str(m, "type")) ? 1 : 0;
            boolean keep = sport.equals(DataSet.str(m, "type"))
                    && (issue.isEmpty() || issue.equals(day(m)))
                    && (leagues.equals(",,") || leagues.contains("," + DataSet.str(m, "leagueId") + ","))
                    && !"1".equals(AppRoutes.str(p, "phase"))
                    && ("2".equals(status) ? !"4".equals(s) : "3".equals(status) ? "4".equals(s)
                    : "4".equals(status) ? "0".equals(s) : !"5".equals(status) || followed);
            if (keep) {
                all.add(row(m, followed));
            }
        }
        JsonObject r = AppRoutes.ok("0000", AppRoutes.page(all, AppRoutes.intParam(p, "page", 1), AppRoutes.intParam(p, "pageSize", 20)));
        r.addProperty("count", String.valueOf(focused));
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

    /** Keeps the report on the reporting account; none without one. */
    private JsonObject complaint(ServerState.Account user, String id, String content) {
        if (user != null) {
            synchronized (state) {
                user.reports.add(new String[]{id, content});
            }
        }
        return status(user != null, "举报成功");
    }

    private static JsonObject status(boolean changed, String message) {
        JsonObject r = new JsonObject();
        r.addProperty("code", changed ? "0000" : "0001");
        r.addProperty("message", changed ? message : "无变化");
        return r;
    }

    /**
     * The scores of the asked matches (comma-joined ids), or of the matches being played when
     * ids is null: start is the status code, status the minute ("未" to come, "完" finished).
     */
    private JsonObject sync(String sport, String listName, String ids) {
        JsonArray list = new JsonArray();
        for (JsonElement e : data.matches) {
            JsonObject m = match(DataSet.str(e.getAsJsonObject(), "playId"));
            String status = DataSet.str(m, "status");
            if (sport.equals(DataSet.str(m, "type")) && (ids == null ? "1".equals(status) : ("," + ids + ",").contains("," + DataSet.str(m, "playId") + ","))) {
                JsonObject live = details(DataSet.str(m, "playId"));
                JsonObject s = new JsonObject();
                s.addProperty("matchId", DataSet.str(m, "playId"));
                s.addProperty("scoreHost", DataSet.str(m, "homeScore"));
                s.addProperty("awayHost", DataSet.str(m, "awayScore"));
                s.addProperty("start", status);
                s.addProperty("status", "1".equals(status) ? DataSet.str(live, "minute") : "4".equals(status) ? "完" : "未");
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
        JsonObject d = new JsonObject();
        d.addProperty("hostName", DataSet.str(m, "home"));
        d.addProperty("guestName", DataSet.str(m, "away"));
        d.addProperty("hostTeamMsgUrl", server.teamUrl(DataSet.str(m, "home")));
        d.addProperty("guestTeamMsgUrl", server.teamUrl(DataSet.str(m, "away")));
        d.addProperty("matchStatus", "4".equals(s) ? "-1" : s);
        d.addProperty("hostGoal", DataSet.str(m, "homeScore"));
        d.addProperty("guestGoal", DataSet.str(m, "awayScore"));
        d.addProperty("hostGoalHalf", DataSet.str(live, "homeHalf"));
        d.addProperty("guestGoalHalf", DataSet.str(live, "awayHalf"));
        d.addProperty("matchDate", DataSet.str(m, "time"));
        d.addProperty("matchStatusDes", statusName(s, live));
        d.addProperty("matchMinutes", DataSet.str(live, "minute"));
        JsonObject season = charts.getAsJsonObject("seasons").getAsJsonObject(DataSet.str(m, "leagueId"));
        d.addProperty("rounds", DataSet.str(DataSet.find(data.leagues, "id", DataSet.str(m, "leagueId")), "name")
                + (DataSet.str(season, "currentRound").isEmpty() ? "" : " 第" + DataSet.str(season, "currentRound") + "轮"));
        d.addProperty("is30min", "0");
        d.addProperty("isAttention", attention(userName, playId));
        d.add("liveUrl", liveUrl(playId));
        JsonObject r = new JsonObject();
        r.add("data", d);
        return r;
    }

    /** No match of the data set has live streams or animation; the highlights are the 集锦 page's (videos). */
    private JsonObject liveUrl(String playId) {
        JsonObject urls = new JsonObject();
        urls.addProperty("cartoonLiveUrl", "");
        urls.add("videoLiveUrlList", new JsonArray());
        urls.add("videoJiJinUrlList", videos(playId, 1).getAsJsonObject("liveInfo").get("videoJiJinUrlList"));
        return urls;
    }

    /**
     * "1" when the user follows the match, else "0". The headers' requests name no user: then
     * whether anyone follows it (the stand-in serves one device).
     */
    private String attention(String userName, String playId) {
        ServerState.Account user = state.account(userName);
        return (user != null ? state.follows(user.userId, playId) : state.followed(playId)) ? "1" : "0";
    }

    /** Basketball header; stateCode 0 to come, 1 being played, -1 finished. */
    private JsonObject basketballDetail(String playId, String userName) {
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
        r.addProperty("hostTeamMsgUrl", server.teamUrl(DataSet.str(m, "home")));
        r.addProperty("guestTeamMsgUrl", server.teamUrl(DataSet.str(m, "away")));
        r.addProperty("status", statusName(s, live));
        r.addProperty("is30min", "0");
        r.addProperty("isAttention", attention(userName, playId));
        r.add("liveUrl", liveUrl(playId));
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

    /** The odds companies of live.json per kind (euro, asia, ball: over/under), each with its changes, newest first. */
    private JsonObject odds(String playId) {
        JsonObject live = details(playId);
        JsonObject odds = live.has("odds") ? live.getAsJsonObject("odds") : new JsonObject();
        JsonObject r = new JsonObject();
        r.addProperty("code", "0000");
        for (String kind : new String[]{"euro", "asia", "ball"}) {
            r.add(kind, odds.has(kind) ? odds.get(kind) : new JsonArray());
        }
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

    /** Coming matches of both teams (matchTime, matchName, homeName, guestName, differ in days). */
    private JsonObject teamLists(String playId) {
        JsonObject m = match(playId);
        JsonObject d = new JsonObject();
        for (String side : new String[]{"home", "guest"}) {
            JsonArray list = new JsonArray();
            if (m != null) {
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

    /**
     * The finished matches of team (against other when given) in the sport of the match m, newest
     * first: matches.json's and charts.json's past rounds (of any team when team is null). leagueId (when not empty) keeps one
     * league; thisSeason keeps the past rounds of the league's current season (matches.json's all
     * play in it). The match m itself is never among them.
     */
    private List<JsonObject> played(JsonObject m, String team, String other, String leagueId, boolean thisSeason) {
        List<JsonObject> all = new ArrayList<>();
        for (JsonElement e : data.matches) {
            all.add(match(DataSet.str(e.getAsJsonObject(), "playId")));
        }
        for (JsonElement e : charts.getAsJsonArray("matches")) {
            JsonObject past = e.getAsJsonObject();
            JsonObject season = charts.getAsJsonObject("seasons").getAsJsonObject(DataSet.str(past, "leagueId"));
            if (!thisSeason || DataSet.str(season, "current").equals(DataSet.str(past, "season"))) {
                all.add(past);
            }
        }
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject g : all) {
            String home = DataSet.str(g, "home");
            String away = DataSet.str(g, "away");
            if ("4".equals(DataSet.str(g, "status")) && DataSet.str(m, "type").equals(DataSet.str(g, "type"))
                    && !DataSet.str(m, "playId").equals(DataSet.str(g, "playId"))
                    && (team == null || team.equals(home) || team.equals(away)) && (other == null || other.equals(home) || other.equals(away))
                    && (leagueId.isEmpty() || leagueId.equals(DataSet.str(g, "leagueId")))) {
                out.add(g);
            }
        }
        out.sort((a, b) -> DataSet.str(b, "time").compareTo(DataSet.str(a, "time")));
        return out;
    }

    /** The goals of team and of its opponent in the game g (half: at half time, null when not known). */
    private static int[] goals(JsonObject g, String team, boolean half) {
        String h = DataSet.str(g, half ? "homeHalf" : "homeScore");
        String a = DataSet.str(g, half ? "awayHalf" : "awayScore");
        if (h.isEmpty() || a.isEmpty()) {
            return null;
        }
        int hs = Integer.parseInt(h);
        int as = Integer.parseInt(a);
        return team.equals(DataSet.str(g, "home")) ? new int[]{hs, as} : new int[]{as, hs};
    }

    /** 胜, 平 or 负 of team in the game. */
    private static String result(int[] goals) {
        return goals[0] > goals[1] ? "胜" : goals[0] == goals[1] ? "平" : "负";
    }

    /** The games where team played at home ("h"), away ("g") or all ("all"). */
    private static List<JsonObject> venue(List<JsonObject> games, String team, String venue) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject g : games) {
            if ("all".equals(venue) || "h".equals(venue) == team.equals(DataSet.str(g, "home"))) {
                out.add(g);
            }
        }
        return out;
    }

    private static String percent(int part, int whole) {
        return whole == 0 ? "0" : String.valueOf(Math.round(100f * part / whole));
    }

    /**
     * Past meetings and recent games of both teams (rows with the team's 胜/平/负 and their tally),
     * and both teams' last league games for the handicap trend. queryType "host" keeps the
     * meetings and the host's games at the host's ground, "guest" the guest's away games;
     * queryValue "1" keeps the match's league.
     */
    private JsonObject forecast(String playId, int recentNum, int vsNum, String queryType, String queryValue) {
        JsonObject m = match(playId);
        JsonObject r = new JsonObject();
        String host = DataSet.str(m, "home");
        String guest = DataSet.str(m, "away");
        String league = "1".equals(queryValue) ? DataSet.str(m, "leagueId") : "";
        List<JsonObject> meetings = m == null ? new ArrayList<>() : played(m, host, guest, league, false);
        List<JsonObject> hostGames = m == null ? new ArrayList<>() : played(m, host, null, league, false);
        List<JsonObject> guestGames = m == null ? new ArrayList<>() : played(m, guest, null, league, false);
        if ("host".equals(queryType)) {
            meetings = venue(meetings, host, "h");
            hostGames = venue(hostGames, host, "h");
        } else if ("guest".equals(queryType)) {
            guestGames = venue(guestGames, guest, "g");
        }
        r.add("playvs", rows(meetings, host, vsNum, r, "historyPlaywin", null));
        r.add("hostRecentPlay", rows(hostGames, host, recentNum, r, "hostRecentPlaywin", "hostLeaguePlayScoreSum"));
        r.add("guestRecentPlay", rows(guestGames, guest, recentNum, r, "guestRecentPlaywin", "guestLeaguePlayScoreSum"));
        for (String side : new String[]{"host", "guest"}) {
            String team = "host".equals(side) ? host : guest;
            JsonArray trend = new JsonArray();
            int[] tally = new int[3];
            for (JsonObject g : m == null ? new ArrayList<JsonObject>() : played(m, team, null, DataSet.str(m, "leagueId"), false)) {
                if (trend.size() == 5) {
                    break;
                }
                int[] goals = goals(g, team, false);
                JsonObject row = new JsonObject();
                row.addProperty("result", result(goals));
                row.addProperty("isHost", team.equals(DataSet.str(g, "home")) ? 1 : 0);
                row.addProperty("score", DataSet.str(g, "homeScore") + ":" + DataSet.str(g, "awayScore"));
                row.addProperty("hname", DataSet.str(g, "home"));
                row.addProperty("gname", DataSet.str(g, "away"));
                trend.add(row);
                tally["胜平负".indexOf(result(goals))]++;
            }
            r.add(side + "LeaguePlay", trend);
            r.addProperty(side + "LeaguePlaySum", "近" + trend.size() + "场" + tally[0] + "胜" + tally[1] + "平" + tally[2] + "负");
        }
        return r;
    }

    /**
     * At most max rows of games seen from team (playtime, league, score, result, hname, gname);
     * the tally of wins, draws and losses goes into r under tallyName, the goals scored and
     * conceded under goalsName when given.
     */
    private JsonArray rows(List<JsonObject> games, String team, int max, JsonObject r, String tallyName, String goalsName) {
        JsonArray out = new JsonArray();
        int[] tally = new int[3];
        int scored = 0;
        int conceded = 0;
        for (JsonObject g : games) {
            if (out.size() == max) {
                break;
            }
            int[] goals = goals(g, team, false);
            JsonObject row = new JsonObject();
            row.addProperty("playtime", DataSet.str(g, "time"));
            row.addProperty("league", DataSet.str(DataSet.find(data.leagues, "id", DataSet.str(g, "leagueId")), "name"));
            row.addProperty("score", DataSet.str(g, "homeScore") + ":" + DataSet.str(g, "awayScore"));
            row.addProperty("result", result(goals));
            row.addProperty("hname", DataSet.str(g, "home"));
            row.addProperty("gname", DataSet.str(g, "away"));
            out.add(row);
            tally["胜平负".indexOf(result(goals))]++;
            scored += goals[0];
            conceded += goals[1];
        }
        JsonObject t = new JsonObject();
        t.addProperty("win", tally[0]);
        t.addProperty("same", tally[1]);
        t.addProperty("lost", tally[2]);
        r.add(tallyName, t);
        if (goalsName != null) {
            r.addProperty(goalsName, "进" + scored + "球，失" + conceded + "球");
        }
        return out;
    }

    /**
     * Both teams' season features in the match's league: wins against the table's top and bottom
     * ten; over (上盘, 3 goals or more) and under 2.5 goals; odd and even goal totals; half time /
     * full time results (of the games whose half time score is known). Keys: venue (all, h = at
     * home, g = away) _ team (h = host, g = guest) _ count, and _rate in per cent.
     */
    private JsonObject features(String playId) {
        JsonObject m = match(playId);
        JsonObject r = new JsonObject();
        if (m == null) {
            return r;
        }
        String[] teams = {DataSet.str(m, "home"), DataSet.str(m, "away")};
        List<String> table = table(m, "all");
        JsonObject achievements = new JsonObject();
        JsonObject d = new JsonObject();
        for (String venue : new String[]{"all", "h", "g"}) {
            String name = "all".equals(venue) ? "all" : "h".equals(venue) ? "host" : "guest";
            JsonObject overUnder = new JsonObject();
            JsonObject oddEven = new JsonObject();
            JsonArray halfFull = new JsonArray();
            int[][] halfFullCounts = new int[2][9];
            int[] halfFullGames = new int[2];
            for (int t = 0; t < 2; t++) {
                List<JsonObject> games = venue(played(m, teams[t], null, DataSet.str(m, "leagueId"), true), teams[t], venue);
                String key = venue + "_" + (t == 0 ? "h" : "g") + "_";
                int over = 0;
                int odd = 0;
                int head = 0;
                int headWins = 0;
                int foot = 0;
                int footWins = 0;
                for (JsonObject g : games) {
                    int[] goals = goals(g, teams[t], false);
                    over += goals[0] + goals[1] > 2 ? 1 : 0;
                    odd += (goals[0] + goals[1]) % 2;
                    int[] half = goals(g, teams[t], true);
                    if (half != null) {
                        halfFullGames[t]++;
                        halfFullCounts[t]["胜平负".indexOf(result(half)) * 3 + "胜平负".indexOf(result(goals))]++;
                    }
                    int rank = table.indexOf(teams[t].equals(DataSet.str(g, "home")) ? DataSet.str(g, "away") : DataSet.str(g, "home"));
                    boolean won = goals[0] > goals[1];
                    if (rank < 10) {
                        head++;
                        headWins += won ? 1 : 0;
                    }
                    if (rank >= table.size() - 10) {
                        foot++;
                        footWins += won ? 1 : 0;
                    }
                }
                overUnder.addProperty(key + "shang", String.valueOf(over));
                overUnder.addProperty(key + "shang_rate", percent(over, games.size()));
                overUnder.addProperty(key + "xia", String.valueOf(games.size() - over));
                overUnder.addProperty(key + "xia_rate", percent(games.size() - over, games.size()));
                oddEven.addProperty(key + "dan", String.valueOf(odd));
                oddEven.addProperty(key + "dan_rate", percent(odd, games.size()));
                oddEven.addProperty(key + "shuang", String.valueOf(games.size() - odd));
                oddEven.addProperty(key + "shuang_rate", percent(games.size() - odd, games.size()));
                if ("all".equals(venue)) {
                    String side = t == 0 ? "host" : "guest";
                    achievements.addProperty(side + "_head_10_win", headWins + "胜");
                    achievements.addProperty(side + "_head_10_win_rate", percent(headWins, head));
                    achievements.addProperty(side + "_foot_10_win", footWins + "胜");
                    achievements.addProperty(side + "_foot_10_win_rate", percent(footWins, foot));
                }
            }
            for (int i = 0; i < 9 && halfFullGames[0] + halfFullGames[1] > 0; i++) {
                JsonObject row = new JsonObject();
                row.addProperty("name", "胜平负".charAt(i / 3) + "" + "胜平负".charAt(i % 3));
                row.addProperty("host", String.valueOf(halfFullCounts[0][i]));
                row.addProperty("host_rate", percent(halfFullCounts[0][i], halfFullGames[0]));
                row.addProperty("guest", String.valueOf(halfFullCounts[1][i]));
                row.addProperty("guest_rate", percent(halfFullCounts[1][i], halfFullGames[1]));
                halfFull.add(row);
            }
            d.add("over_under_" + name, overUnder);
            d.add("danshuan_" + name, oddEven);
            d.add("win_Loss_" + name, halfFull);
        }
        d.add("achievements", achievements);
        r.add("data", d);
        return r;
    }

    /**
     * Both teams' season goals in the match's league: average scored and conceded (with each
     * side's share of the pair in per cent), and how many of their games ended with 0 to 7 or
     * more goals (with the per cent of their games).
     */
    private JsonObject technicalSide(String playId) {
        JsonObject m = match(playId);
        JsonObject r = new JsonObject();
        if (m == null) {
            return r;
        }
        float[][] average = new float[2][2];
        int[][] totals = new int[2][8];
        int[] games = new int[2];
        for (int t = 0; t < 2; t++) {
            String team = DataSet.str(m, t == 0 ? "home" : "away");
            for (JsonObject g : played(m, team, null, DataSet.str(m, "leagueId"), true)) {
                int[] goals = goals(g, team, false);
                average[t][0] += goals[0];
                average[t][1] += goals[1];
                totals[t][Math.min(7, goals[0] + goals[1])]++;
                games[t]++;
            }
            average[t][0] = games[t] == 0 ? 0 : average[t][0] / games[t];
            average[t][1] = games[t] == 0 ? 0 : average[t][1] / games[t];
        }
        JsonObject sum = new JsonObject();
        String[] names = {"Goal", "loseGoal"};
        for (int k = 0; k < 2; k++) {
            float pair = average[0][k] + average[1][k];
            sum.addProperty("hostAverage" + names[k], String.format(Locale.US, "%.1f", average[0][k]));
            sum.addProperty("hostAverage" + names[k] + "Ratio", pair == 0 ? "0" : String.valueOf(Math.round(100 * average[0][k] / pair)));
            sum.addProperty("guestAverage" + names[k], String.format(Locale.US, "%.1f", average[1][k]));
            sum.addProperty("guestAverage" + names[k] + "Ratio", pair == 0 ? "0" : String.valueOf(Math.round(100 * average[1][k] / pair)));
        }
        JsonArray total = new JsonArray();
        for (int goal = 0; goal < 8; goal++) {
            JsonObject row = new JsonObject();
            row.addProperty("goal", String.valueOf(goal));
            row.addProperty("hostSum", String.valueOf(totals[0][goal]));
            row.addProperty("hostGoal", percent(totals[0][goal], games[0]));
            row.addProperty("guestSum", String.valueOf(totals[1][goal]));
            row.addProperty("guestGoal", percent(totals[1][goal], games[1]));
            total.add(row);
        }
        JsonObject d = new JsonObject();
        d.add("goalsLoseSum", sum);
        d.add("goalsTotal", total);
        r.add("data", d);
        return r;
    }

    /**
     * The season table (3 points a win, 1 a draw; then goal difference) of the match's league, of
     * all games, home games ("h") or away games ("g"): the team names in order.
     */
    private List<String> table(JsonObject m, String venue) {
        Map<String, int[]> teams = standingsOf(m, venue);
        List<String> order = new ArrayList<>(teams.keySet());
        order.sort((a, b) -> {
            int[] x = teams.get(a);
            int[] y = teams.get(b);
            return x[6] != y[6] ? y[6] - x[6] : (y[4] - y[5]) - (x[4] - x[5]);
        });
        return order;
    }

    /** Per team of the match's league this season: played, won, drawn, lost, scored, conceded, points. */
    private Map<String, int[]> standingsOf(JsonObject m, String venue) {
        Map<String, int[]> teams = new LinkedHashMap<>();
        List<JsonObject> games = played(m, null, null, DataSet.str(m, "leagueId"), true);
        if ("4".equals(DataSet.str(m, "status"))) {
            games.add(m);
        }
        for (JsonObject g : games) {
            String home = DataSet.str(g, "home");
            for (String team : new String[]{home, DataSet.str(g, "away")}) {
                if ("all".equals(venue) || "h".equals(venue) == team.equals(home)) {
                    int[] t = teams.computeIfAbsent(team, k -> new int[7]);
                    int[] goals = goals(g, team, false);
                    t[0]++;
                    t["胜平负".indexOf(result(goals)) + 1]++;
                    t[4] += goals[0];
                    t[5] += goals[1];
                    t[6] = t[1] * 3 + t[2];
                }
            }
        }
        return teams;
    }

    /**
     * The standings lines of both teams in the match's league this season: all games (总), home
     * games (主) and away games (客), each with its rank in the table of those games.
     */
    private JsonObject standings(String playId) {
        JsonObject m = match(playId);
        JsonObject d = new JsonObject();
        for (String side : new String[]{"home", "guest"}) {
            JsonArray list = new JsonArray();
            String team = DataSet.str(m, "home".equals(side) ? "home" : "away");
            for (String venue : m == null ? new String[0] : new String[]{"all", "h", "g"}) {
                int[] t = standingsOf(m, venue).get(team);
                if (t == null) {
                    continue;
                }
                JsonObject line = new JsonObject();
                line.addProperty("type", "all".equals(venue) ? "总" : "h".equals(venue) ? "主" : "客");
                line.addProperty("played", String.valueOf(t[0]));
                line.addProperty("win", String.valueOf(t[1]));
                line.addProperty("draw", String.valueOf(t[2]));
                line.addProperty("lose", String.valueOf(t[3]));
                line.addProperty("goals", String.valueOf(t[4]));
                line.addProperty("against", String.valueOf(t[5]));
                line.addProperty("score", String.valueOf(t[6]));
                line.addProperty("rank", String.valueOf(table(m, venue).indexOf(team) + 1));
                list.add(line);
            }
            d.add(side + "List", list);
        }
        JsonObject r = new JsonObject();
        r.add("data", d);
        return r;
    }

    /** The chat account: the user name of a logged-in user, else the guest id; a new signature each time. */
    private JsonObject liveAccount(String userName, String unLoginId) {
        String identifier = userName.isEmpty() ? unLoginId : userName;
        if (identifier.isEmpty()) {
            return status(false, "");
        }
        JsonObject d = new JsonObject();
        d.addProperty("identifier", identifier);
        d.addProperty("sig", state.nextId("SIG"));
        return AppRoutes.ok("0000", d);
    }

    /** The chat group of a match of the data set: "match_" and its play id. */
    private JsonObject chatGroup(String playId) {
        if (match(playId) == null) {
            return status(false, "比赛不存在");
        }
        JsonObject d = new JsonObject();
        d.addProperty("groupID", "match_" + playId);
        return AppRoutes.ok("0000", d);
    }

    private JsonObject reportReasons() {
        JsonArray list = new JsonArray();
        for (JsonElement e : data.app.getAsJsonArray("chatReportReasons")) {
            JsonObject reason = new JsonObject();
            reason.addProperty("content", e.getAsString());
            list.add(reason);
        }
        return AppRoutes.ok("0000", list);
    }

    /**
     * The league editor's groups: "wode" (the user's leagues, in the user's order; all leagues
     * until the user edits them), then one group per sport ("1" football, "2" basketball) with the
     * other leagues. Each league carries its sport as match_status, the group it returns to.
     */
    private JsonObject leagueEdit(String userName) {
        ServerState.Account user = state.account(userName);
        List<String> mine = new ArrayList<>();
        String saved;
        synchronized (state) {
            saved = user == null ? null : user.settings.get("leagues");
        }
        for (JsonElement e : data.leagues) {
            mine.add(DataSet.str(e.getAsJsonObject(), "id"));
        }
        if (saved != null) {
            mine = saved.isEmpty() ? new ArrayList<>() : new ArrayList<>(java.util.Arrays.asList(saved.split(",")));
        }
        JsonArray groups = new JsonArray();
        JsonArray wode = new JsonArray();
        for (String id : mine) {
            JsonObject league = DataSet.find(data.leagues, "id", id);
            if (league != null) {
                wode.add(leagueItem(league));
            }
        }
        groups.add(leagueGroup("wode", "我的赛事", wode));
        for (String sport : new String[]{"1", "2"}) {
            JsonArray others = new JsonArray();
            for (JsonElement e : data.leagues) {
                JsonObject league = e.getAsJsonObject();
                if (sport.equals(DataSet.str(league, "type")) && !mine.contains(DataSet.str(league, "id"))) {
                    others.add(leagueItem(league));
                }
            }
            groups.add(leagueGroup(sport, "1".equals(sport) ? "足球赛事" : "篮球赛事", others));
        }
        return AppRoutes.ok("0000", groups);
    }

    private static JsonObject leagueItem(JsonObject league) {
        JsonObject item = new JsonObject();
        item.addProperty("match_status", DataSet.str(league, "type"));
        item.addProperty("match_id", DataSet.str(league, "id"));
        item.addProperty("match_name", DataSet.str(league, "name"));
        return item;
    }

    private static JsonObject leagueGroup(String status, String name, JsonArray leagues) {
        JsonObject group = new JsonObject();
        group.addProperty("match_status", status);
        group.addProperty("match_name", name);
        group.add("match_list", leagues);
        return group;
    }

    /** Keeps the user's leagues in the order of mine ("wode_<league id>_<position>" joined by ';'). */
    private JsonObject editLeagues(String userName, String mine) {
        ServerState.Account user = state.account(userName);
        if (user == null) {
            return AppRoutes.status("0001", "请先登录");
        }
        Map<Integer, String> order = new java.util.TreeMap<>();
        for (String entry : mine.isEmpty() ? new String[0] : mine.split(";")) {
            String[] parts = entry.split("_");
            order.put(Integer.parseInt(parts[2]), parts[1]);
        }
        synchronized (state) {
            user.settings.put("leagues", String.join(",", order.values()));
        }
        return AppRoutes.status("0000", "保存成功");
    }
}
