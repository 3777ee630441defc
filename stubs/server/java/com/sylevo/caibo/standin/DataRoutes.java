package com.sylevo.caibo.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The data tab, news and article requests: leagues, seasons, rounds, tables and scorers computed
 * from the matches of the data set (matches.json, and charts.json for past rounds), news channels,
 * videos, post comments and replies with praise (kept in ServerState), and the knowledge articles
 * with the VIP status (VIP while the account's membership has not expired).
 */
final class DataRoutes {

    private final StandInServer server;
    private final DataSet data;
    private final ServerState state;
    private final JsonObject charts = JsonParser.parseString(
            new String(DataSet.file("charts.json"), StandardCharsets.UTF_8)).getAsJsonObject();

    DataRoutes(StandInServer server) {
        this.server = server;
        this.data = server.data;
        this.state = server.state;
    }

    JsonObject handle(String service, String method, JsonObject p) {
        switch (service + "," + method) {
            case "zjtjSubscribeService,getKnowledgePaymentList":
                return expertOk(AppRoutes.page(charts.getAsJsonObject("knowledge").getAsJsonArray("articles"),
                        AppRoutes.intParam(p, "curPage", 1), AppRoutes.intParam(p, "pageSize", 20)));
            case "zjtjSubscribeService,getKnowledgePaymentHead": {
                JsonObject head = charts.getAsJsonObject("knowledge").getAsJsonObject("head").deepCopy();
                head.addProperty("showImage", server.url(DataSet.str(head, "showImage")));
                return expertOk(head);
            }
            case "zjtjSubscribeService,getKnowledgePaymentById":
                return expertOk(DataSet.find(charts.getAsJsonObject("knowledge").getAsJsonArray("articles"), "articleID", str(p, "ArticleID")));
            case "zjtjUserVIPService,getisUserVip": {
                ServerState.Account user = state.account(str(p, "userName"));
                JsonObject r = new JsonObject();
                synchronized (state) {
                    r.addProperty("isvip", user != null && user.vip() ? "1" : "0");
                }
                r.addProperty("button_text", "开通会员");
                r.addProperty("button_text_one", "开通会员 查看全部文章");
                return expertOk(r);
            }
            default:
                break;
        }
        switch (method) {
            case "getLeagueChannel":
                return leagueChannel();
            case "getLeagueSeasons":
                return seasons(str(p, "leagueId"));
            case "getLeagueMatches":
                return leagueMatches(str(p, "round"), str(p, "seasonId"), str(p, "eventTag"));
            case "getScoreRank":
                return scoreRank(str(p, "seasonId"));
            case "getShooterRank":
                return shooters(str(p, "season"), str(p, "round"));
            case "getChartLeft":
                return list("data", charts.getAsJsonObject("categories").getAsJsonArray(str(p, "matchId")));
            case "getChartMember":
                return chartMember(str(p, "season"), str(p, "type"), str(p, "leftId"));
            case "getChartMatchBasketball":
                return basketballMatches(str(p, "season"), str(p, "type"), AppRoutes.intParam(p, "pageNo", 1), AppRoutes.intParam(p, "pageSize", 20));
            case "getInfoChannelList": {
                JsonObject d = new JsonObject();
                d.add("show", charts.getAsJsonArray("channels"));
                return AppRoutes.ok("0000", d);
            }
            case "getWorldCupNewsMatches":
                return newsMatches();
            case "getWorldCupVideoList":
                return videos(AppRoutes.intParam(p, "pageIndex", 1), AppRoutes.intParam(p, "pageSize", 10));
            case "getCrazyState":
                return list("data", new JsonArray());
            case "getDetailsCss": {
                JsonArray css = new JsonArray();
                css.add(charts.get("detailsCss"));
                return list("data", css);
            }
            case "getCommentList":
                return comments(str(p, "postId"), str(p, "userName"), AppRoutes.intParam(p, "pageIndex", 1), AppRoutes.intParam(p, "pageSize", 20));
            case "addComment":
                return addComment(str(p, "userName"), str(p, "targetId"), str(p, "content"), str(p, "type"), str(p, "replyNickName"), str(p, "replyContent"));
            case "praise":
                synchronized (state) {
                    state.praises.computeIfAbsent(str(p, "targetId"), k -> new java.util.LinkedHashSet<>()).add(str(p, "userName"));
                }
                return AppRoutes.status("0000", "点赞成功");
            case "loadEvaluationDetail":
                return evaluationDetail(str(p, "evaluationId"), str(p, "userName"), AppRoutes.intParam(p, "pageIndex", 1), AppRoutes.intParam(p, "pageSize", 10));
            default:
                return null;
        }
    }

    /** The page of a news post: its title, author, time and text; null for an unknown id. */
    byte[] newsPage(String id) {
        JsonObject n = DataSet.find(data.news, "id", id);
        if (n == null) {
            return null;
        }
        String html = "<html><head><meta charset=\"utf-8\"></head><body><h3>" + DataSet.str(n, "title") + "</h3><p>"
                + DataSet.str(n, "author") + " " + DataSet.str(n, "time") + "</p><p>" + DataSet.str(n, "summary") + "</p></body></html>";
        return html.getBytes(StandardCharsets.UTF_8);
    }

    /** The page of a finished match's written report (live.json's report: title and text); null when it has none. */
    byte[] reportPage(String playId) {
        JsonObject r = data.live.has(playId) ? data.live.getAsJsonObject(playId).getAsJsonObject("report") : null;
        if (r == null) {
            return null;
        }
        String html = "<html><head><meta charset=\"utf-8\"></head><body><h3>" + DataSet.str(r, "title") + "</h3><p>"
                + DataSet.str(r, "text") + "</p></body></html>";
        return html.getBytes(StandardCharsets.UTF_8);
    }

    private static String str(JsonObject p, String key) {
        return DataSet.str(p, key);
    }

    private static JsonObject expertOk(JsonElement result) {
        JsonObject r = new JsonObject();
        r.addProperty("resultCode", result != null ? "0000" : "0001");
        r.addProperty("resultDesc", result != null ? "成功" : "没有该文章");
        r.add("result", result);
        return r;
    }

    private static JsonObject list(String key, JsonElement items) {
        JsonObject r = AppRoutes.status("0000", "成功");
        r.add(key, items != null ? items : new JsonArray());
        return r;
    }

    /** A season in either form the app sends ("2026-2027" or, for the basketball leagues, "26-27"). */
    private static boolean sameSeason(String a, String b) {
        return a.equals(b) || a.length() == 9 && (a.substring(2, 5) + a.substring(7)).equals(b);
    }

    private JsonObject seasonsOf(String leagueId) {
        return charts.getAsJsonObject("seasons").getAsJsonObject(leagueId);
    }

    /**
     * The matches of a league in a season: charts.json's past rounds, and matches.json's matches,
     * which play in the league's current season and round.
     */
    private List<JsonObject> matches(String leagueId, String season) {
        List<JsonObject> out = new ArrayList<>();
        JsonObject s = seasonsOf(leagueId);
        for (JsonElement e : data.matches) {
            JsonObject m = e.getAsJsonObject().deepCopy();
            if (s != null && leagueId.equals(DataSet.str(m, "leagueId")) && sameSeason(DataSet.str(s, "current"), season)) {
                m.addProperty("round", DataSet.str(s, "currentRound"));
                out.add(m);
            }
        }
        for (JsonElement e : charts.getAsJsonArray("matches")) {
            JsonObject m = e.getAsJsonObject();
            if (leagueId.equals(DataSet.str(m, "leagueId")) && sameSeason(DataSet.str(m, "season"), season)) {
                out.add(m);
            }
        }
        out.sort((a, b) -> DataSet.str(a, "time").compareTo(DataSet.str(b, "time")));
        return out;
    }

    private JsonObject leagueChannel() {
        JsonArray d = new JsonArray();
        for (JsonElement e : data.leagues) {
            JsonObject l = e.getAsJsonObject();
            JsonObject row = new JsonObject();
            row.addProperty("league_id", DataSet.str(l, "id"));
            row.addProperty("league_name", DataSet.str(l, "name"));
            // "1": score table, scorers, schedule; "0": score table, players, teams, schedule, where
            // charts.json has player categories for the league's kind ("1" football, "3" basketball)
            String members = "2".equals(DataSet.str(l, "type")) ? "3" : "1";
            row.addProperty("tag_flag", charts.getAsJsonObject("categories").has(members) ? "0" : "1");
            d.add(row);
        }
        return list("data", d);
    }

    private JsonObject seasons(String leagueId) {
        JsonObject s = seasonsOf(leagueId);
        JsonObject r = AppRoutes.status("0000", "成功");
        if (s == null) {
            return r;
        }
        JsonObject cur = new JsonObject();
        cur.addProperty("currSeason", DataSet.str(s, "current"));
        cur.addProperty("currRoundReal", DataSet.str(s, "currentRound"));
        r.add("curSeason", cur);
        JsonArray all = new JsonArray();
        for (JsonElement e : s.getAsJsonArray("seasons")) {
            JsonObject row = new JsonObject();
            row.add("season", e.getAsJsonObject().get("season"));
            row.add("roundsNew", e.getAsJsonObject().get("rounds"));
            all.add(row);
        }
        r.add("seasons", all);
        return r;
    }

    private JsonObject leagueMatches(String round, String season, String leagueId) {
        JsonArray rows = new JsonArray();
        for (JsonObject m : matches(leagueId, season)) {
            if (!round.equals(DataSet.str(m, "round"))) {
                continue;
            }
            JsonObject row = new JsonObject();
            row.addProperty("playId", DataSet.str(m, "playId"));
            row.addProperty("matchDate", DataSet.str(m, "time"));
            row.addProperty("matchStatus", "4".equals(DataSet.str(m, "status")) ? "4" : "0");
            row.addProperty("hostGoal", DataSet.str(m, "homeScore"));
            row.addProperty("guestGoal", DataSet.str(m, "awayScore"));
            row.addProperty("hostName", DataSet.str(m, "home"));
            row.addProperty("guestName", DataSet.str(m, "away"));
            row.addProperty("hostTeamMsgUrl", server.teamUrl(DataSet.str(m, "home")));
            row.addProperty("guestTeamMsgUrl", server.teamUrl(DataSet.str(m, "away")));
            row.addProperty("hostImage", "");
            row.addProperty("guestImage", "");
            rows.add(row);
        }
        JsonArray groups = new JsonArray();
        if (rows.size() > 0) {
            JsonObject g = new JsonObject();
            g.add("matchArray", rows);
            groups.add(g);
        }
        return list("matches", groups);
    }

    /**
     * The finished matches' table of the league and season the given match plays in: 3 points a
     * win, 1 a draw; a basketball table (type "2") goes by wins, then win percentage (its score
     * column), then points difference.
     */
    private JsonObject scoreRank(String playId) {
        JsonObject match = DataSet.find(data.matches, "playId", playId);
        String season = match != null && seasonsOf(DataSet.str(match, "leagueId")) != null
                ? DataSet.str(seasonsOf(DataSet.str(match, "leagueId")), "current") : "";
        if (match == null) {
            match = DataSet.find(charts.getAsJsonArray("matches"), "playId", playId);
            season = DataSet.str(match, "season");
        }
        JsonObject r = AppRoutes.status("0000", "成功");
        JsonObject datas = new JsonObject();
        r.add("datas", datas);
        if (match == null) {
            return r;
        }
        Map<String, int[]> table = new LinkedHashMap<>(); // played, won, drawn, lost, scored, conceded
        for (JsonObject m : matches(DataSet.str(match, "leagueId"), season)) {
            if (!"4".equals(DataSet.str(m, "status"))) {
                continue;
            }
            int hs = Integer.parseInt(DataSet.str(m, "homeScore"));
            int as = Integer.parseInt(DataSet.str(m, "awayScore"));
            record(table.computeIfAbsent(DataSet.str(m, "home"), k -> new int[6]), hs, as);
            record(table.computeIfAbsent(DataSet.str(m, "away"), k -> new int[6]), as, hs);
        }
        boolean basketball = "2".equals(DataSet.str(match, "type"));
        List<Map.Entry<String, int[]>> rows = new ArrayList<>(table.entrySet());
        rows.sort((a, b) -> {
            int pa = basketball ? a.getValue()[1] : a.getValue()[1] * 3 + a.getValue()[2];
            int pb = basketball ? b.getValue()[1] : b.getValue()[1] * 3 + b.getValue()[2];
            int rate = Double.compare((double) b.getValue()[1] / b.getValue()[0], (double) a.getValue()[1] / a.getValue()[0]);
            return pa != pb ? pb - pa : basketball && rate != 0 ? rate : (b.getValue()[4] - b.getValue()[5]) - (a.getValue()[4] - a.getValue()[5]);
        });
        JsonArray league = new JsonArray();
        int n = 1;
        for (Map.Entry<String, int[]> e : rows) {
            int[] t = e.getValue();
            JsonObject row = new JsonObject();
            row.addProperty("num", String.valueOf(n++));
            row.addProperty("team_name", e.getKey());
            row.addProperty("sai", String.valueOf(t[0]));
            row.addProperty("win", String.valueOf(t[1]));
            row.addProperty("same", String.valueOf(t[2]));
            row.addProperty("lost", String.valueOf(t[3]));
            row.addProperty("score", basketball ? Math.round(100f * t[1] / t[0]) + "%" : String.valueOf(t[1] * 3 + t[2]));
            row.addProperty("totalGoal", String.valueOf(t[4]));
            row.addProperty("totalFumble", String.valueOf(t[5]));
            league.add(row);
        }
        datas.add("league", league);
        return r;
    }

    private static void record(int[] t, int scored, int conceded) {
        t[0]++;
        t[scored > conceded ? 1 : scored == conceded ? 2 : 3]++;
        t[4] += scored;
        t[5] += conceded;
    }

    private List<JsonObject> players(String leagueId, String season, String stat) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : charts.getAsJsonArray("players")) {
            JsonObject pl = e.getAsJsonObject();
            if (leagueId.equals(DataSet.str(pl, "leagueId")) && sameSeason(DataSet.str(pl, "season"), season) && pl.has(stat)) {
                out.add(pl);
            }
        }
        out.sort((a, b) -> Double.compare(Double.parseDouble(DataSet.str(b, stat)), Double.parseDouble(DataSet.str(a, stat))));
        return out;
    }

    private JsonObject shooters(String season, String leagueId) {
        JsonArray rows = new JsonArray();
        for (JsonObject pl : players(leagueId, season, "goals")) {
            JsonObject row = new JsonObject();
            row.addProperty("playerName", DataSet.str(pl, "name"));
            row.addProperty("teamName", DataSet.str(pl, "team"));
            row.addProperty("totalGoal", DataSet.str(pl, "goals"));
            rows.add(row);
        }
        return list("shooters", rows);
    }

    /** Players ranked by a player category, or teams by a team category (team_*) computed from the matches. */
    private JsonObject chartMember(String season, String leagueId, String stat) {
        JsonArray rows = new JsonArray();
        if (stat.startsWith("team_")) {
            Map<String, int[]> teams = new LinkedHashMap<>(); // wins, draws, scored
            for (JsonObject m : matches(leagueId, season)) {
                if ("4".equals(DataSet.str(m, "status"))) {
                    int hs = Integer.parseInt(DataSet.str(m, "homeScore")), as = Integer.parseInt(DataSet.str(m, "awayScore"));
                    int[] h = teams.computeIfAbsent(DataSet.str(m, "home"), k -> new int[3]);
                    int[] a = teams.computeIfAbsent(DataSet.str(m, "away"), k -> new int[3]);
                    h[hs > as ? 0 : hs == as ? 1 : 2] += hs > as || hs == as ? 1 : 0;
                    a[as > hs ? 0 : hs == as ? 1 : 2] += as > hs || hs == as ? 1 : 0;
                    h[2] += hs;
                    a[2] += as;
                }
            }
            List<Map.Entry<String, int[]>> list = new ArrayList<>(teams.entrySet());
            java.util.function.ToIntFunction<int[]> value = "team_scored".equals(stat) ? t -> t[2]
                    : "team_wins".equals(stat) ? t -> t[0] : t -> t[0] * 3 + t[1];
            list.sort((a, b) -> value.applyAsInt(b.getValue()) - value.applyAsInt(a.getValue()));
            for (Map.Entry<String, int[]> e : list) {
                rows.add(memberRow(rows.size() + 1, "", e.getKey(), String.valueOf(value.applyAsInt(e.getValue()))));
            }
        } else {
            for (JsonObject pl : players(leagueId, season, stat)) {
                rows.add(memberRow(rows.size() + 1, DataSet.str(pl, "name"), DataSet.str(pl, "team"), DataSet.str(pl, stat)));
            }
        }
        return list("data", rows);
    }

    /** A row with the pages of its player (a team's row: its team) and of its team (memberPage). */
    private JsonObject memberRow(int n, String name, String team, String record) {
        JsonObject row = new JsonObject();
        row.addProperty("ROWNUM", String.valueOf(n));
        row.addProperty("PLAYER_NAME_SHORT", name);
        row.addProperty("TEAM_NAME_CH", team);
        row.addProperty("RECORD", record);
        row.addProperty("PLAYER_PHOTO", "");
        String teamUrl = server.teamUrl(team);
        row.addProperty("REDRICT_URL", name.isEmpty() ? teamUrl : server.url("player/" + java.net.URLEncoder.encode(name, StandardCharsets.UTF_8)));
        row.addProperty("REDRICT_TEAM_URL", teamUrl);
        return row;
    }

    /** The page of a player (or of a team: its players) with the numbers charts.json gives them; null for an unknown player. */
    byte[] memberPage(boolean team, String name) {
        Map<String, String> labels = new LinkedHashMap<>();
        for (Map.Entry<String, JsonElement> list : charts.getAsJsonObject("categories").entrySet()) {
            for (JsonElement c : list.getValue().getAsJsonArray()) {
                labels.put(DataSet.str(c.getAsJsonObject(), "value"), DataSet.str(c.getAsJsonObject(), "name"));
            }
        }
        StringBuilder rows = new StringBuilder();
        for (JsonElement e : charts.getAsJsonArray("players")) {
            JsonObject pl = e.getAsJsonObject();
            if (name.equals(DataSet.str(pl, team ? "team" : "name"))) {
                rows.append("<p>").append(DataSet.str(pl, "name")).append(' ').append(DataSet.str(pl, "team")).append(' ').append(DataSet.str(pl, "season"));
                for (String key : pl.keySet()) {
                    if (labels.containsKey(key)) {
                        rows.append(' ').append(labels.get(key)).append(' ').append(DataSet.str(pl, key));
                    }
                }
                rows.append("</p>");
            }
        }
        if (!team && rows.length() == 0) {
            return null;
        }
        return ("<html><head><meta charset=\"utf-8\"></head><body><h3>" + name + "</h3>" + rows + "</body></html>").getBytes(StandardCharsets.UTF_8);
    }

    private JsonObject basketballMatches(String season, String leagueId, int pageNo, int pageSize) {
        JsonArray rows = new JsonArray();
        for (JsonObject m : matches(leagueId, season)) {
            JsonObject row = new JsonObject();
            row.addProperty("ID", DataSet.str(m, "playId"));
            row.addProperty("HOST_TEAM_NAME", DataSet.str(m, "home"));
            row.addProperty("GUEST_TEAM_NAME", DataSet.str(m, "away"));
            row.addProperty("MATCH_TIME", DataSet.str(m, "time"));
            row.addProperty("MATCH_STATUS", DataSet.str(m, "status"));
            row.addProperty("HOST_SCORE", DataSet.str(m, "homeScore"));
            row.addProperty("GUEST_SCORE", DataSet.str(m, "awayScore"));
            row.addProperty("HOST_LOGO", "");
            row.addProperty("GUEST_LOGO", "");
            row.addProperty("redirct_host_url", server.teamUrl(DataSet.str(m, "home")));
            row.addProperty("redirct_guest_url", server.teamUrl(DataSet.str(m, "away")));
            rows.add(row);
        }
        return list("data", AppRoutes.page(rows, pageNo, pageSize));
    }

    private JsonObject newsMatches() {
        JsonArray rows = new JsonArray();
        for (JsonElement e : data.matches) {
            JsonObject m = e.getAsJsonObject();
            if (rows.size() == 4) {
                break;
            }
            JsonObject row = new JsonObject();
            row.addProperty("boll_type", DataSet.str(m, "type"));
            row.addProperty("playId", DataSet.str(m, "playId"));
            row.addProperty("hostName", DataSet.str(m, "home"));
            row.addProperty("guestName", DataSet.str(m, "away"));
            row.addProperty("group", DataSet.str(DataSet.find(data.leagues, "id", DataSet.str(m, "leagueId")), "name"));
            row.addProperty("match_time", DataSet.str(m, "time"));
            row.addProperty("match_status", DataSet.str(m, "status"));
            row.addProperty("match_status_name", "4".equals(DataSet.str(m, "status")) ? "完场" : "未开始");
            // the label of the match's video: highlights once finished, else the live broadcast
            row.addProperty("liveUrl", "4".equals(DataSet.str(m, "status")) ? "集锦" : "直播");
            row.addProperty("hostScore", DataSet.str(m, "homeScore"));
            row.addProperty("guestScore", DataSet.str(m, "awayScore"));
            rows.add(row);
        }
        return list("data", rows);
    }

    private JsonObject videos(int pageIndex, int pageSize) {
        JsonArray rows = new JsonArray();
        for (JsonElement e : charts.getAsJsonArray("videos")) {
            JsonObject row = e.getAsJsonObject().deepCopy();
            row.addProperty("pic", "");
            row.addProperty("isInner", "1");
            rows.add(row);
        }
        return list("data", AppRoutes.page(rows, pageIndex, pageSize));
    }

    private String nickName(String userName) {
        ServerState.Account a = state.account(userName);
        return a != null ? a.nickName : userName;
    }

    private int praiseCount(String id) {
        return state.praises.getOrDefault(id, java.util.Collections.emptySet()).size();
    }

    private boolean praised(String id, String userName) {
        return state.praises.getOrDefault(id, java.util.Collections.emptySet()).contains(userName);
    }

    /** Marks a served copy of a comment or reply isOwn for the user and drops the author's user name. */
    private static void markOwn(JsonObject row, String userName) {
        row.addProperty("isOwn", DataSet.str(row, "userName").equals(userName) ? "1" : "0");
        row.remove("userName");
    }

    /** The comments of a post, newest first, each with its replies (isOwn marks the user's own). */
    private JsonObject comments(String postId, String userName, int pageIndex, int pageSize) {
        JsonArray rows = new JsonArray();
        synchronized (state) {
            List<JsonObject> list = postComments(postId);
            for (int i = list.size() - 1; i >= 0; i--) {
                JsonObject c = list.get(i);
                JsonObject row = c.deepCopy();
                markOwn(row, userName);
                row.addProperty("praiseNum", String.valueOf(praiseCount(DataSet.str(c, "id"))));
                row.addProperty("praiseStatus", praised(DataSet.str(c, "id"), userName) ? 1 : 0);
                row.addProperty("reply", String.valueOf(c.getAsJsonArray("replyContent").size()));
                row.addProperty("star", 0);
                row.addProperty("folder", false);
                for (JsonElement e : row.getAsJsonArray("replyContent")) {
                    markOwn(e.getAsJsonObject(), userName);
                }
                rows.add(row);
            }
            JsonObject d = new JsonObject();
            d.add("evaluation", AppRoutes.page(rows, pageIndex, pageSize));
            JsonObject r = AppRoutes.ok("0000", d);
            r.addProperty("praiseNum", String.valueOf(praiseCount(postId)));
            r.addProperty("evaluationCount", String.valueOf(rows.size()));
            r.addProperty("praiseStatus", praised(postId, userName) ? 1 : 0);
            return r;
        }
    }

    /** type "1" comments on a post, "2" replies to a comment. */
    private JsonObject addComment(String userName, String targetId, String content, String type, String replyNickName, String replyContent) {
        if (content.isEmpty()) {
            return AppRoutes.status("0001", "评论内容不能为空");
        }
        synchronized (state) {
            JsonObject c = new JsonObject();
            c.addProperty("id", "C" + (state.commentCount++ + 1));
            c.addProperty("userName", userName);
            c.addProperty("nickName", nickName(userName));
            c.addProperty("head", "");
            c.addProperty("content", content);
            c.addProperty("createTime", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.US).format(new java.util.Date()));
            if ("2".equals(type)) {
                JsonObject parent = comment(targetId);
                if (parent == null) {
                    return AppRoutes.status("0002", "评论不存在");
                }
                c.addProperty("remarks", replyNickName);
                c.addProperty("remarks1", replyContent);
                parent.getAsJsonArray("replyContent").add(c);
            } else {
                c.add("replyContent", new JsonArray());
                postComments(targetId).add(c);
            }
        }
        return AppRoutes.status("0000", "评论成功");
    }

    /** A post's comments: at first those of the data set (news.json's "comments"), then as users add them. */
    private List<JsonObject> postComments(String postId) {
        return state.comments.computeIfAbsent(postId, k -> {
            List<JsonObject> list = new ArrayList<>();
            JsonObject n = DataSet.find(data.news, "id", postId);
            if (n != null && n.has("comments")) {
                n.getAsJsonArray("comments").forEach(e -> list.add(e.getAsJsonObject().deepCopy()));
            }
            return list;
        });
    }

    private JsonObject comment(String id) {
        data.news.forEach(n -> postComments(DataSet.str(n.getAsJsonObject(), "id")));
        for (List<JsonObject> list : state.comments.values()) {
            for (JsonObject c : list) {
                if (id.equals(DataSet.str(c, "id"))) {
                    return c;
                }
            }
        }
        return null;
    }

    private JsonObject evaluationDetail(String evaluationId, String userName, int pageIndex, int pageSize) {
        synchronized (state) {
            JsonObject c = comment(evaluationId);
            if (c == null) {
                return AppRoutes.status("0001", "评论不存在");
            }
            JsonObject d = c.deepCopy();
            d.addProperty("isOwn", DataSet.str(c, "userName").equals(userName) ? "1" : "0");
            d.addProperty("praiseNum", String.valueOf(praiseCount(evaluationId)));
            d.addProperty("praiseStatus", praised(evaluationId, userName) ? "1" : "0");
            JsonArray replies = new JsonArray();
            for (JsonElement e : c.getAsJsonArray("replyContent")) {
                JsonObject rep = e.getAsJsonObject().deepCopy();
                String id = DataSet.str(rep, "id");
                markOwn(rep, userName);
                rep.addProperty("praiseNum", String.valueOf(praiseCount(id)));
                rep.addProperty("praiseStatus", praised(id, userName) ? "1" : "0");
                replies.add(rep);
            }
            d.add("replyContent", AppRoutes.page(replies, pageIndex, pageSize));
            return AppRoutes.ok("0000", d);
        }
    }
}
