package com.sylevo.caibo.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * The expert pages and plan screens' part of the JSON API behind ExpertApiClient: an expert's
 * lottery tabs, profile with on-sale and past plans, a plan's detail (its picks and explanation
 * only for an account that bought it or for a free plan), the plans an account bought, expert
 * search, the hit-rate ranking and the expert list. Answers come from DataSet and ServerState.
 */
final class ExpertPlanRoutes {

    private final DataSet data;
    private final ServerState state;
    private final ExpertRoutes routes;

    ExpertPlanRoutes(StandInServer server, ExpertRoutes routes) {
        this.data = server.data;
        this.state = server.state;
        this.routes = routes;
    }

    JsonObject handle(String service, String method, JsonObject p) {
        switch (service + "," + method) {
            case "zjtjIndexService,getShowLabel":
                return showLabel(p);
            case "erHdService,getRedPlatExpertInfo":
                return expertDetail(p);
            case "erHdService,getRedFreePlanInfo":
                return planDetail(p);
            case "zjtjIndexService,getMyBuyPlanList":
                return boughtPlans(p);
            case "zjtjIndexService,serchExpertsList":
                return expertList(AppRoutes.str(p, "keywords"), "", p);
            case "zjtjIndexService,getMoreExpertsList":
                // the more-experts tabs: expertType 0 all, 1 football, 2 basketball, 3 number experts
                return expertList("", AppRoutes.str(p, "expertType"), p);
            case "zjtjIndexService,getExpertsHitRateRankList":
                return rankList(p);
            case "expertService,getSMGPublishedNewPlanList":
                return releasedPlans(p, true);
            case "expertService,getSMGPublishedHisPlanList":
                return releasedPlans(p, false);
            case "expertService,getDigitalPublishedNewPlanList":
                return releasedNumberPlans(p, true);
            case "expertService,getDigitalPublishedHisPlanList":
                return releasedNumberPlans(p, false);
            case "erHdService,getMonthSalesSummary":
                return monthSales(p, true);
            case "erHdService,getMonthProfitDetail":
                return monthSales(p, false);
            case "zjtjIndexService,getMorePlanListByType":
                return plansByType(p);
            case "cmsPublishService,getHomePageInfo":
                return homeCategories(p);
            case "zjtjIndexService,getSalePlanList":
                return planRows(p, true);
            case "erHdService,getRedFreeExpertsPlanList":
                return planRows(p, false);
            case "erHdService,getExpertMatch":
                return matchDistribution(p);
            case "zjtjSubscribeService,getSubscribeExpertsByUserCount":
                return subscriptionCount(p);
            case "zjtjSubscribeService,getSubscribeExpertsList":
                return subscribeExperts(p);
            case "zjtjSubscribeService,getSubscribeExpertsListByUser":
                return subscribedExperts(p);
            case "zjtjIndexService,getSubExpertsOrders":
                return subscribedPlans(p);
            case "zjtjSubscribeService,subscribeExpertsPayList":
                return subscribePrices(p);
            case "zjtjIndexService,buyExertsSubscribe":
                return subscribe(p);
            case "expertService,checkPublishResidueTimes":
                return publishRemain(p);
            case "expertService,checkPublishInfo":
                return publishInfo(p);
            case "sMGExpertService,deleteOrderByEragintOrderId":
                return deletePlan(p);
            case "erDgqService,findPlanDetailList":
                return bagDetail(p);
            default:
                return null;
        }
    }

    /** The lottery class codes of the expert's plans, in the order the data set lists them. */
    private JsonObject showLabel(JsonObject p) {
        Set<String> codes = new LinkedHashSet<>();
        for (JsonObject plan : plansOf(AppRoutes.str(p, "expertsName"), "")) {
            codes.add(DataSet.str(plan, "lotteryClassCode"));
        }
        JsonArray result = new JsonArray();
        codes.forEach(result::add);
        JsonObject r = ok();
        r.add("result", result);
        return r;
    }

    /**
     * A ball expert's page: profile (follow state of loginUserName, fans counted from the
     * follows), on-sale plans (not yet decided) and past plans of lotteryClassCode.
     */
    private JsonObject expertDetail(JsonObject p) {
        String name = AppRoutes.str(p, "expertsName");
        JsonObject expert = DataSet.find(data.experts, "name", name);
        if (expert == null) {
            return ExpertRoutes.failure("0002", "专家不存在");
        }
        ServerState.Account user = state.account(AppRoutes.str(p, "loginUserName"));
        JsonObject info = new JsonObject();
        info.addProperty("expertsName", name);
        info.addProperty("expertsNickName", DataSet.str(expert, "nickName"));
        info.addProperty("headPortrait", DataSet.str(expert, "head"));
        info.addProperty("expertsIntroduction", DataSet.str(expert, "introduction"));
        info.addProperty("expertDes", DataSet.str(expert, "introduction"));
        info.addProperty("totalFans", String.valueOf(state.followers(name)));
        info.addProperty("focusStatus", user != null && user.followedExperts.contains(name) ? "1" : "0");
        if ("002".equals(DataSet.str(expert, "classCode"))) {
            return figureDetail(expert, info, user);
        }
        info.addProperty("evenRedVisible", true);
        JsonArray leagues = new JsonArray();
        for (JsonElement l : expert.getAsJsonArray("labels")) {
            leagues.add(l);
        }
        info.add("expertMatch", leagues);
        info.add("expertTag", new JsonArray());
        JsonArray newPlans = new JsonArray();
        JsonArray history = new JsonArray();
        for (JsonObject plan : plansOf(name, AppRoutes.str(p, "lotteryClassCode"))) {
            boolean open = "0".equals(DataSet.str(plan, "hitStatus"));
            JsonObject row = new JsonObject();
            row.addProperty("erAgintOrderId", DataSet.str(plan, "orderId"));
            row.addProperty("recommendTitle", DataSet.str(plan, "title"));
            row.addProperty(open ? "lotteryClassCode" : "lottery_class_code", DataSet.str(plan, "lotteryClassCode"));
            row.addProperty("DATE_BEFORE", DataSet.str(plan, "closeTime"));
            JsonObject m = matchPair(plan, open);
            JsonArray matchs = new JsonArray();
            matchs.add(m);
            row.add("matchs", matchs);
            if (open) {
                row.addProperty("closeTime", DataSet.str(plan, "closeTime"));
                row.addProperty("discountPrice", DataSet.str(plan, "price"));
                row.addProperty("buy_status", user != null && user.boughtPlans.contains(DataSet.str(plan, "orderId")) ? "1" : "0");
                newPlans.add(row);
            } else {
                row.addProperty("isHit", DataSet.str(plan, "hitStatus"));
                history.add(row);
            }
        }
        JsonObject result = new JsonObject();
        result.add("expertBaseInfo", info);
        result.add("newPlanList", newPlans);
        result.add("historyPlanList", history);
        result.add("dynamicInfo", new JsonArray());
        JsonObject r = ok();
        r.add("result", result);
        return r;
    }

    /**
     * A number expert's page (expertsClassCode "002"): profile and the on-sale plans of each
     * number lottery (001 双色球, 113 大乐透, 002 福彩3D, 108 排列三) and its last ten decided plans,
     * each pick counted against its issue's draw (lotteries.json).
     */
    private JsonObject figureDetail(JsonObject expert, JsonObject info, ServerState.Account user) {
        String[][] lists = {{"001", "shuangSeQiu"}, {"113", "daLeTou"}, {"002", "3D"}, {"108", "PaiLie3"}};
        JsonObject result = new JsonObject();
        result.add("expertBaseInfo", info);
        for (String[] list : lists) {
            JsonArray open = new JsonArray();
            JsonArray decided = new JsonArray();
            for (JsonObject plan : plansOf(DataSet.str(expert, "name"), list[0])) {
                if (!"0".equals(DataSet.str(plan, "hitStatus"))) {
                    if (decided.size() < 10) {
                        decided.add(pickHits(plan, list[0]));
                    }
                    continue;
                }
                JsonObject row = new JsonObject();
                row.addProperty("erAgintOrderId", DataSet.str(plan, "orderId"));
                row.addProperty("recommendTitle", DataSet.str(plan, "title"));
                row.addProperty("closeTime", DataSet.str(plan, "closeTime"));
                row.addProperty("discountPrice", DataSet.str(plan, "price"));
                row.addProperty("erIssue", DataSet.str(plan, "issue"));
                row.addProperty("buy_status", user != null && user.boughtPlans.contains(DataSet.str(plan, "orderId")) ? "1" : "0");
                open.add(row);
            }
            result.add("newPlanList_" + list[1], open);
            result.add("leastTenPlanList_" + list[1], decided);
        }
        JsonObject r = ok();
        r.add("result", result);
        return r;
    }

    /**
     * A decided number plan's row of the last-ten table: per pick, "0" for a miss, else the drawn
     * numbers it caught (the head or tail ball for 龙头/凤尾; for a kill, the numbers killed when
     * none of them was drawn); a compound (FU_SHI) "Y" when it wins a prize, else "N". Red/front
     * picks go against the first zone of the draw, blue/back picks (LAN_QIU, HOU_QU, after "*" in
     * a compound) against the second.
     */
    private JsonObject pickHits(JsonObject plan, String code) {
        JsonObject row = new JsonObject();
        row.addProperty("ER_AGINT_ORDER_ID", DataSet.str(plan, "orderId"));
        row.addProperty("erIssue", DataSet.str(plan, "issue"));
        JsonObject drawn = DataSet.find(DataSet.find(data.lotteries, "id", code).getAsJsonArray("issues"), "issue", DataSet.str(plan, "issue"));
        String[] zones = DataSet.str(drawn, "numbers").split("#");
        for (java.util.Map.Entry<String, JsonElement> pick : plan.getAsJsonObject("numbers").entrySet()) {
            String key = pick.getKey();
            String[] parts = pick.getValue().getAsString().split("[*]");
            int hits = 0;
            int[] zoneHits = new int[2];
            for (int i = 0; i < parts.length; i++) {
                int zone = i > 0 || key.startsWith("LAN_QIU") || key.startsWith("HOU_QU") ? 1 : 0;
                List<String> balls = zone < zones.length ? java.util.Arrays.asList(zones[zone].split(",")) : new ArrayList<>();
                List<String> picked = java.util.Arrays.asList(parts[i].split(","));
                if (key.equals("LONG_TOU") || key.equals("FENG_WEI")) {
                    hits += picked.contains(balls.get(key.equals("LONG_TOU") ? 0 : balls.size() - 1)) ? 1 : 0;
                } else if (key.contains("SHA_")) {
                    hits += java.util.Collections.disjoint(picked, balls) ? picked.size() : 0;
                } else {
                    zoneHits[zone] = (int) picked.stream().filter(balls::contains).count();
                    hits += zoneHits[zone];
                }
            }
            // a compound is "Y" when it wins a prize: 双色球 4 red or the blue; 大乐透 3 front, both back or 3 in all
            boolean prize = "113".equals(code) ? zoneHits[0] >= 3 || zoneHits[1] == 2 || hits >= 3 : zoneHits[0] >= 4 || zoneHits[1] > 0;
            row.addProperty(key, key.startsWith("FU_SHI") ? prize ? "Y" : "N" : String.valueOf(hits));
        }
        return row;
    }

    /** The plan's first two matches in the expert page rows' field names. */
    private JsonObject matchPair(JsonObject plan, boolean open) {
        JsonObject m = new JsonObject();
        JsonArray ids = plan.getAsJsonArray("matches");
        for (int i = 0; i < 2; i++) {
            // a second match's fields stay empty (not absent) for a one-match plan: the rows read them by lottery
            JsonObject match = i < ids.size() ? DataSet.find(data.matches, "playId", ids.get(i).getAsString()) : null;
            JsonObject league = DataSet.find(data.leagues, "id", DataSet.str(match, "leagueId"));
            String n = i == 0 ? "" : "2";
            m.addProperty("matchesId" + n, DataSet.str(match, "playId"));
            m.addProperty("homeName" + n, DataSet.str(match, "home"));
            m.addProperty("awayName" + n, DataSet.str(match, "away"));
            m.addProperty("leagueName" + n, DataSet.str(league, "name"));
            m.addProperty("matchTime" + n, DataSet.str(match, "time"));
            m.addProperty("playTypeCode" + n, match == null ? "" : playType(plan, i));
        }
        // item type "2" is a basketball row
        m.addProperty(open ? "itmeType1" : "itmeType", "204".equals(DataSet.str(plan, "lotteryClassCode")) ? "2" : "1");
        return m;
    }

    /**
     * A plan's detail. Its picks (recommendContent, isMain) and explanation go only to an account
     * that bought it, to its expert, or for a free plan (price 0); anyone else gets the price. A plan
     * refused by review (orderStatus "3") is shown to its expert alone, with the reason.
     */
    private JsonObject planDetail(JsonObject p) {
        JsonObject plan = DataSet.find(data.allPlans, "orderId", AppRoutes.str(p, "erAgintOrderId"));
        String orderStatus = plan != null && plan.has("orderStatus") ? DataSet.str(plan, "orderStatus") : "2";
        if (plan == null || plan.has("bag") || "3".equals(orderStatus) && !AppRoutes.str(p, "loginUserName").equals(DataSet.str(plan, "expert"))) {
            return ExpertRoutes.failure("9999", "方案不存在");
        }
        ServerState.Account user = state.account(AppRoutes.str(p, "loginUserName"));
        JsonObject expert = DataSet.find(data.experts, "name", DataSet.str(plan, "expert"));
        boolean free = new java.math.BigDecimal(DataSet.str(plan, "price")).signum() == 0;
        boolean bought = user != null && user.boughtPlans.contains(DataSet.str(plan, "orderId"));
        boolean open = free || bought || AppRoutes.str(p, "loginUserName").equals(DataSet.str(plan, "expert"));
        JsonObject info = new JsonObject();
        info.addProperty("expertsName", DataSet.str(expert, "name"));
        info.addProperty("expertsNickName", DataSet.str(expert, "nickName"));
        info.addProperty("headPortrait", DataSet.str(expert, "head"));
        info.addProperty("expertsIntroduction", DataSet.str(expert, "introduction"));
        info.addProperty("expertDes", DataSet.str(expert, "introduction"));
        info.addProperty("totalFans", String.valueOf(state.followers(DataSet.str(expert, "name"))));
        info.addProperty("focusStatus", user != null && user.followedExperts.contains(DataSet.str(expert, "name")) ? "1" : "0");
        info.addProperty("evenRedVisible", true);
        JsonObject planInfo = new JsonObject();
        planInfo.addProperty("recommendTitle", DataSet.str(plan, "title"));
        planInfo.addProperty("closeTime", DataSet.str(plan, "closeTime"));
        planInfo.addProperty("discountPrice", DataSet.str(plan, "price"));
        planInfo.addProperty("isBuy", bought ? "1" : "0");
        planInfo.addProperty("free", free);
        planInfo.addProperty("orderStatus", orderStatus);
        planInfo.addProperty("deny_reason", DataSet.str(plan, "denyReason"));
        // as the released lists: "1" on sale (not decided)
        planInfo.addProperty("closeStatus", "0".equals(DataSet.str(plan, "hitStatus")) ? "1" : "0");
        planInfo.addProperty("erIssue", DataSet.str(plan, "issue"));
        if (plan.has("numbers")) {
            // a number plan (SchemeDetailNumberData): its picks are one object of named fields
            planInfo.addProperty("erAgintOrderId", DataSet.str(plan, "orderId"));
            planInfo.addProperty("lotteryClassCode", DataSet.str(plan, "lotteryClassCode"));
            planInfo.add("contentInfo", open ? plan.getAsJsonObject("numbers") : new JsonObject());
            return planResult(info, planInfo, plan, expert, user);
        }
        if (open) {
            planInfo.addProperty("recommendExplain", DataSet.str(plan, "explain"));
        }
        planInfo.add("contentInfo", content(plan, open));
        return planResult(info, planInfo, plan, expert, user);
    }

    /** The plan's matches as the detail rows read them, with the picks when open. */
    private JsonArray content(JsonObject plan, boolean open) {
        JsonArray content = new JsonArray();
        JsonArray ids = plan.getAsJsonArray("matches");
        JsonArray picks = plan.has("picks") ? plan.getAsJsonArray("picks") : new JsonArray();
        for (int i = 0; i < ids.size(); i++) {
            JsonObject match = DataSet.find(data.matches, "playId", ids.get(i).getAsString());
            JsonObject league = DataSet.find(data.leagues, "id", DataSet.str(match, "leagueId"));
            JsonObject odds = match.getAsJsonObject("odds");
            JsonObject c = new JsonObject();
            c.addProperty("matchesId", DataSet.str(match, "playId"));
            c.addProperty("homeName", DataSet.str(match, "home"));
            c.addProperty("awayName", DataSet.str(match, "away"));
            c.addProperty("leagueName", DataSet.str(league, "name"));
            c.addProperty("matchTime", DataSet.str(match, "time"));
            c.addProperty("home_score", DataSet.str(match, "homeScore"));
            c.addProperty("away_score", DataSet.str(match, "awayScore"));
            c.addProperty("playTypeCode", playType(plan, i));
            c.addProperty("itemType", "1");
            String home = DataSet.str(match, "homeScore");
            String away = DataSet.str(match, "awayScore");
            if (!home.isEmpty() && !away.isEmpty()) {
                int diff = Integer.compare(Integer.parseInt(home), Integer.parseInt(away));
                c.addProperty("matchResult", diff > 0 ? "胜" : diff == 0 ? "平" : "负");
            }
            // a basketball handicap row reads the away (主负) then the home (主胜) odds
            String oddsText = "204".equals(DataSet.str(plan, "lotteryClassCode")) ? DataSet.str(odds, "lose") + " " + DataSet.str(odds, "win")
                    : (DataSet.str(odds, "win") + " " + DataSet.str(odds, "draw") + " " + DataSet.str(odds, "lose")).trim();
            c.addProperty("odds", oddsText);
            c.addProperty("rqOdds", oddsText);
            c.addProperty("rqs", DataSet.str(plan, "rqs"));
            // the plan screen splits the content on spaces and reads the picks from its last token,
            // an any-nine row shows its picks as they are; a locked plan's content is empty
            String pick = open && i < picks.size() ? picks.get(i).getAsString() : "";
            c.addProperty("recommendContent", pick.isEmpty() || "205".equals(DataSet.str(plan, "lotteryClassCode")) ? pick
                    : DataSet.str(match, "playId") + " " + playType(plan, i) + " " + pick);
            if (open && i < picks.size()) {
                c.addProperty("isMain", i == 0 ? "1" : "0");
            }
            content.add(c);
        }
        return content;
    }

    /** The play type of the plan's i-th match ("10,10": one per match of a parlay). */
    private static String playType(JsonObject plan, int i) {
        String[] types = DataSet.str(plan, "playTypeCode").split(",");
        return types[Math.min(i, types.length - 1)];
    }

    /** The plan detail's answer: expert, plan and the expert's other plans. */
    private JsonObject planResult(JsonObject info, JsonObject planInfo, JsonObject plan, JsonObject expert, ServerState.Account user) {
        JsonArray others = new JsonArray();
        for (JsonObject other : plansOf(DataSet.str(expert, "name"), "")) {
            if (!DataSet.str(other, "orderId").equals(DataSet.str(plan, "orderId"))) {
                others.add(routes.planRow(other, user));
            }
        }
        JsonObject result = new JsonObject();
        result.add("expertInfo", info);
        result.add("planInfo", planInfo);
        result.add("otherOrderList", others);
        // VIP as the account's membership; a plan on sale may be cut (order_cut_status, the price now under the user's cut)
        synchronized (state) {
            result.addProperty("is_vip", user != null && user.vip() ? "1" : "0");
        }
        result.addProperty("vip_pric", DataSet.str(plan, "price"));
        result.addProperty("vip_minus_price", "0");
        String[] cut = routes.accountRoutes.cutStatus(user, plan);
        result.addProperty("order_cut_status", cut[0]);
        result.addProperty("more_price", cut[1]);
        // a locked plan offers a set meal card of the user's with uses left (the ball detail reads it in planInfo)
        boolean locked = "0".equals(DataSet.str(planInfo, "isBuy")) && !planInfo.get("free").getAsBoolean()
                && (user == null || !user.userName.equals(DataSet.str(expert, "name")));
        String card = locked && user != null ? routes.usableCard(user, "", DataSet.str(expert, "classCode")) : null;
        if (card != null) {
            JsonObject meal;
            int left;
            synchronized (state) {
                meal = DataSet.find(data.app.getAsJsonArray("setMeals"), "id", user.boughtSetMeals.get(card));
                left = Integer.parseInt(DataSet.str(meal, "num")) - user.setMealUsed.getOrDefault(card, 0);
            }
            JsonObject target = plan.has("numbers") ? result : planInfo;
            target.addProperty("setMeal_type", DataSet.str(meal, "type"));
            target.addProperty("setMeal_num", String.valueOf(left));
            target.addProperty("setMeal_id", DataSet.str(meal, "id"));
            target.addProperty("setMeal_name", DataSet.str(meal, "name"));
        }
        JsonObject r = ok();
        r.add("result", result);
        return r;
    }

    /**
     * The plans userName bought, of the lottery class codes listed (comma separated; all when
     * empty), in the order bought, paged.
     */
    private JsonObject boughtPlans(JsonObject p) {
        ServerState.Account user = state.account(AppRoutes.str(p, "userName"));
        if (user == null) {
            return ExpertRoutes.failure("0001", "请先登录");
        }
        String codes = AppRoutes.str(p, "lotteryClassCode");
        List<String> bought;
        synchronized (state) {
            bought = new ArrayList<>(user.boughtPlans);
        }
        JsonArray all = new JsonArray();
        for (String orderId : bought) {
            JsonObject plan = DataSet.find(data.plans, "orderId", orderId);
            String code = DataSet.str(plan, "lotteryClassCode");
            // bought any-nine plans and flavoring bags have their own list (plansByType)
            if (plan == null || !codes.isEmpty() && !("," + codes + ",").contains("," + code + ",")) {
                continue;
            }
            JsonObject expert = DataSet.find(data.experts, "name", DataSet.str(plan, "expert"));
            JsonObject row = new JsonObject();
            row.addProperty("ER_AGINT_ORDER_ID", orderId);
            row.addProperty("LOTTEY_CLASS_CODE", code);
            row.addProperty("PLAY_TYPE_CODE", DataSet.str(plan, "playTypeCode"));
            row.addProperty("AMOUNT", DataSet.str(plan, "price"));
            row.addProperty("EXPERTS_NICK_NAME", DataSet.str(expert, "nickName"));
            row.addProperty("HEAD_PORTRAIT", DataSet.str(expert, "head"));
            row.addProperty("HIT_STATUS", Integer.parseInt(DataSet.str(plan, "hitStatus")));
            row.addProperty("CLOSE_STATUS", "0".equals(DataSet.str(plan, "hitStatus")) ? 0 : 1);
            row.addProperty("FREE_STATUS", 0);
            row.addProperty("SD_STATUS", 0);
            row.addProperty("ASIAN_RESULT_STATUS", 0);
            row.addProperty("CREATE_TIME", DataSet.str(plan, "closeTime"));
            row.addProperty("itemType", plan.getAsJsonArray("matches").size() > 1 ? "2" : "1");
            JsonArray ids = plan.getAsJsonArray("matches");
            for (int i = 0; i < ids.size() && i < 2; i++) {
                JsonObject match = DataSet.find(data.matches, "playId", ids.get(i).getAsString());
                JsonObject league = DataSet.find(data.leagues, "id", DataSet.str(match, "leagueId"));
                String n = i == 0 ? "" : "2";
                row.addProperty("MATCHES_ID" + n, DataSet.str(match, "playId"));
                row.addProperty("LEAGUE_NAME" + n, DataSet.str(league, "name"));
                row.addProperty("MATCH_TIME" + n, DataSet.str(match, "time"));
                row.addProperty("HOME_NAME" + n, DataSet.str(match, "home"));
                row.addProperty("AWAY_NAME" + n, DataSet.str(match, "away"));
            }
            all.add(row);
        }
        return pagedResult(all, p);
    }

    /**
     * Experts whose name or nick name holds keywords (all when empty) and, when given, of the
     * expert type (1 football, 2 basketball, 3 number); fans counted from the follows.
     */
    private JsonObject expertList(String keywords, String type, JsonObject p) {
        JsonArray all = new JsonArray();
        for (JsonElement e : data.experts) {
            JsonObject expert = e.getAsJsonObject();
            String name = DataSet.str(expert, "name");
            if (!keywords.isEmpty() && !name.contains(keywords) && !DataSet.str(expert, "nickName").contains(keywords)) {
                continue;
            }
            List<JsonObject> plans = plansOf(name, "");
            int open = 0;
            boolean basketball = false;
            for (JsonObject plan : plans) {
                if ("0".equals(DataSet.str(plan, "hitStatus"))) {
                    open++;
                }
                basketball |= "200".equals(DataSet.str(plan, "lotteryClassCode")) || "204".equals(DataSet.str(plan, "lotteryClassCode"));
            }
            boolean number = "002".equals(DataSet.str(expert, "classCode"));
            if ("1".equals(type) && (number || basketball) || "2".equals(type) && !basketball || "3".equals(type) && !number) {
                continue;
            }
            JsonObject row = new JsonObject();
            row.addProperty("expertName", name);
            row.addProperty("EXPERTS_NICK_NAME", DataSet.str(expert, "nickName"));
            row.addProperty("expertClassCode", DataSet.str(expert, "classCode"));
            row.addProperty("lotteryClassCode", plans.isEmpty() ? "" : DataSet.str(plans.get(0), "lotteryClassCode"));
            row.addProperty("HEAD_PORTRAIT", DataSet.str(expert, "head"));
            row.addProperty("EXPERTS_INTRODUCTION", DataSet.str(expert, "introduction"));
            row.addProperty("ALLFANSCOUNT", String.valueOf(state.followers(name)));
            row.addProperty("totalFans", String.valueOf(state.followers(name)));
            row.addProperty("NEW_RECOMMEND_NUM", String.valueOf(open));
            row.addProperty("saleing_amount", String.valueOf(open));
            all.add(row);
        }
        JsonObject result = new JsonObject();
        result.add("data", AppRoutes.page(all, AppRoutes.intParam(p, "curPage", 1), AppRoutes.intParam(p, "pageSize", 20)));
        JsonObject r = ok();
        r.add("result", result);
        return r;
    }

    /** Experts with plans of lotteryClassCode, best hit rate first; isAttention for userName. */
    private JsonObject rankList(JsonObject p) {
        String code = AppRoutes.str(p, "lotteryClassCode");
        ServerState.Account user = state.account(AppRoutes.str(p, "userName"));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : data.experts) {
            JsonObject expert = e.getAsJsonObject();
            String name = DataSet.str(expert, "name");
            List<JsonObject> plans = plansOf(name, code);
            if (plans.isEmpty()) {
                continue;
            }
            int open = 0;
            for (JsonObject plan : plans) {
                if ("0".equals(DataSet.str(plan, "hitStatus"))) {
                    open++;
                }
            }
            JsonObject row = new JsonObject();
            row.addProperty("EXPERTS_NAME", name);
            row.addProperty("EXPERTS_NICK_NAME", DataSet.str(expert, "nickName"));
            row.addProperty("EXPERTS_CLASS_CODE", DataSet.str(expert, "classCode"));
            row.addProperty("HEAD_PORTRAIT", DataSet.str(expert, "head"));
            // the ranking sends the rate as a fraction ("0.75"), the data set holds percent
            row.addProperty("LAST_SEVEN_HIT_RATE", new java.math.BigDecimal(DataSet.str(expert, "hitRate")).movePointLeft(2).toPlainString());
            row.addProperty("LOTTERY_CLASS_CODE", DataSet.str(plans.get(0), "lotteryClassCode"));
            row.addProperty("SALEING_AMOUNT", String.valueOf(open));
            row.addProperty("isAttention", user != null && user.followedExperts.contains(name) ? "1" : "0");
            rows.add(row);
        }
        rows.sort((a, b) -> new java.math.BigDecimal(DataSet.str(b, "LAST_SEVEN_HIT_RATE"))
                .compareTo(new java.math.BigDecimal(DataSet.str(a, "LAST_SEVEN_HIT_RATE"))));
        JsonArray all = new JsonArray();
        for (int i = 0; i < rows.size(); i++) {
            rows.get(i).addProperty("NUM", String.valueOf(i + 1));
            all.add(rows.get(i));
        }
        JsonObject result = new JsonObject();
        result.add("data", AppRoutes.page(all, AppRoutes.intParam(p, "curPage", 1), AppRoutes.intParam(p, "pageSize", 20)));
        JsonObject r = ok();
        r.add("result", result);
        return r;
    }

    /**
     * The plans expertsName released, of lotteryClassCode: on sale (not decided, closeStatus "1")
     * or past, passed by review (orderStatus "2") or refused ("3"), less those deleted.
     */
    private JsonObject releasedPlans(JsonObject p, boolean onSale) {
        JsonArray all = new JsonArray();
        for (JsonObject plan : plansOf(data.allPlans, AppRoutes.str(p, "expertsName"), AppRoutes.str(p, "lotteryClassCode"))) {
            String hit = DataSet.str(plan, "hitStatus");
            // searchType: 1 not decided, 2 hit, 3 missed, 4 refused by review (0 or empty: all)
            String type = AppRoutes.str(p, "searchType");
            boolean refused = "3".equals(DataSet.str(plan, "orderStatus"));
            synchronized (state) {
                if ("0".equals(hit) != onSale || state.deletedPlans.contains(DataSet.str(plan, "orderId"))
                        || "1".equals(type) && (refused || !"0".equals(hit)) || "2".equals(type) && !"1".equals(hit)
                        || "3".equals(type) && ("0".equals(hit) || "1".equals(hit)) || "4".equals(type) && !refused) {
                    continue;
                }
            }
            JsonObject row = new JsonObject();
            row.addProperty("erAgintOrderId", DataSet.str(plan, "orderId"));
            row.addProperty("recommend_title", DataSet.str(plan, "title"));
            row.addProperty("discountPrice", DataSet.str(plan, "price"));
            row.addProperty("hitStatus", hit);
            row.addProperty("closeStatus", onSale ? "1" : "0");
            row.addProperty("orderStatus", plan.has("orderStatus") ? DataSet.str(plan, "orderStatus") : "2");
            row.addProperty("er_issue", DataSet.str(plan, "issue"));
            JsonArray ids = plan.getAsJsonArray("matches");
            // item type "2" is a basketball row, "1" one match; a parlay's or any-nine's row goes by its lottery
            row.addProperty("itemType", "204".equals(DataSet.str(plan, "lotteryClassCode")) ? "2" : ids.size() == 1 ? "1" : "");
            JsonObject m = new JsonObject();
            for (int i = 0; i < ids.size() && i < 2; i++) {
                JsonObject match = DataSet.find(data.matches, "playId", ids.get(i).getAsString());
                String n = i == 0 ? "" : "2";
                m.addProperty("matchesId" + n, DataSet.str(match, "playId"));
                m.addProperty("homeName" + n, DataSet.str(match, "home"));
                m.addProperty("awayName" + n, DataSet.str(match, "away"));
                m.addProperty("homeScore" + n, DataSet.str(match, "homeScore"));
                m.addProperty("awayScore" + n, DataSet.str(match, "awayScore"));
                m.addProperty("leagueName" + n, DataSet.str(DataSet.find(data.leagues, "id", DataSet.str(match, "leagueId")), "name"));
                m.addProperty("matchTime" + n, DataSet.str(match, "time"));
            }
            m.addProperty("playTypeCode", DataSet.str(plan, "playTypeCode"));
            JsonArray matchs = new JsonArray();
            matchs.add(m);
            row.add("matchsList", matchs);
            all.add(row);
        }
        JsonObject result = new JsonObject();
        result.add("data", AppRoutes.page(all, AppRoutes.intParam(p, "currPage", 1), AppRoutes.intParam(p, "pageSize", 20)));
        JsonObject r = ok();
        r.add("result", result);
        return r;
    }

    /** The plan categories of the recommendation pages of the app mode (those without a classCode in every mode), from the data set's app settings. */
    private JsonObject homeCategories(JsonObject p) {
        JsonArray categories = new JsonArray();
        for (JsonElement c : data.app.getAsJsonArray("homeCategories")) {
            String classCode = DataSet.str(c.getAsJsonObject(), "classCode");
            if (classCode.isEmpty() || ExpertRoutes.inMode(p, classCode)) {
                categories.add(c);
            }
        }
        JsonObject r = ok();
        r.add("result", categories);
        return r;
    }

    /**
     * Plans as list rows, newest close time first, paged: those on sale (not decided), or all
     * plans of the experts of expertsClassCode (all experts when empty); of the app mode's experts.
     */
    private JsonObject planRows(JsonObject p, boolean onSale) {
        ServerState.Account user = state.account(AppRoutes.str(p, "loginUserName"));
        String classCode = AppRoutes.str(p, "expertsClassCode");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : data.plans) {
            JsonObject plan = e.getAsJsonObject();
            JsonObject expert = DataSet.find(data.experts, "name", DataSet.str(plan, "expert"));
            if (onSale && !"0".equals(DataSet.str(plan, "hitStatus"))
                    || !classCode.isEmpty() && !classCode.equals(DataSet.str(expert, "classCode"))
                    || !ExpertRoutes.inMode(p, DataSet.str(expert, "classCode"))) {
                continue;
            }
            rows.add(routes.planRow(plan, user));
        }
        rows.sort((a, b) -> DataSet.str(b, "CLOSE_TIME").compareTo(DataSet.str(a, "CLOSE_TIME")));
        JsonArray all = new JsonArray();
        if (onSale) {
            // the on-sale list pages entries of one expert each, whose plans are in data_order
            java.util.Map<String, JsonArray> byExpert = new java.util.LinkedHashMap<>();
            rows.forEach(row -> byExpert.computeIfAbsent(DataSet.str(row, "EXPERTS_NAME"), k -> new JsonArray()).add(row));
            byExpert.forEach((name, orders) -> {
                JsonObject entry = new JsonObject();
                entry.addProperty("EXPERTS_NAME", name);
                entry.add("data_order", orders);
                all.add(entry);
            });
        } else {
            rows.forEach(all::add);
        }
        int pageNo = AppRoutes.intParam(p, onSale ? "currPage" : "curPage", 1);
        JsonObject result = new JsonObject();
        result.add("data", AppRoutes.page(all, pageNo, AppRoutes.intParam(p, "pageSize", 20)));
        JsonObject r = ok();
        r.add("result", result);
        return r;
    }

    /** The number plans expertsName released, of lotteryClassCode: on sale or past, paged. */
    private JsonObject releasedNumberPlans(JsonObject p, boolean onSale) {
        JsonArray all = new JsonArray();
        for (JsonObject plan : plansOf(AppRoutes.str(p, "expertsName"), AppRoutes.str(p, "lotteryClassCode"))) {
            String hit = DataSet.str(plan, "hitStatus");
            if (!plan.has("numbers") || "0".equals(hit) != onSale) {
                continue;
            }
            JsonObject row = new JsonObject();
            row.addProperty("erAgintOrderId", DataSet.str(plan, "orderId"));
            row.addProperty("lotteryClassCode", DataSet.str(plan, "lotteryClassCode"));
            row.addProperty("erIssue", DataSet.str(plan, "issue"));
            row.addProperty("price", DataSet.str(plan, "price"));
            // the rows show price × discount; the data set's prices are not discounted
            row.addProperty("discount", "1");
            row.addProperty("createTime", DataSet.str(plan, "closeTime"));
            row.addProperty("closeStatus", onSale ? "1" : "0");
            // the plans listed passed review
            row.addProperty("orderStatus", "2");
            row.addProperty("hitStatus", hit);
            all.add(row);
        }
        JsonObject page = new JsonObject();
        page.addProperty("pageSize", AppRoutes.str(p, "pageSize"));
        page.addProperty("curPage", AppRoutes.str(p, "currPage"));
        return pagedResult(all, page);
    }

    /**
     * An expert's sales in year/month (by the plans' close time), counted from the accounts that
     * bought them: the month's orders and income, or the plans sold with their income, paged.
     */
    private JsonObject monthSales(JsonObject p, boolean summary) {
        String month = AppRoutes.str(p, "year") + "-" + String.format("%02d", AppRoutes.intParam(p, "month", 0));
        int orders = 0;
        java.math.BigDecimal income = java.math.BigDecimal.ZERO;
        JsonArray rows = new JsonArray();
        for (JsonObject plan : plansOf(AppRoutes.str(p, "expertName"), "")) {
            int buyers = state.buyers(DataSet.str(plan, "orderId"));
            if (buyers == 0 || !DataSet.str(plan, "closeTime").startsWith(month)) {
                continue;
            }
            java.math.BigDecimal amount = new java.math.BigDecimal(DataSet.str(plan, "price")).multiply(new java.math.BigDecimal(buyers));
            orders += buyers;
            income = income.add(amount);
            JsonObject row = new JsonObject();
            row.addProperty("DAY_NAME", DataSet.str(plan, "closeTime").substring(0, 10));
            row.addProperty("EXPERTS_CLASS_CODE", DataSet.str(DataSet.find(data.experts, "name", DataSet.str(plan, "expert")), "classCode"));
            row.addProperty("LOTTERY_CLASS_CODE", DataSet.str(plan, "lotteryClassCode"));
            row.addProperty("LOTTERY_CLASS_NAME", DataSet.str(data.app.getAsJsonObject("lotteryClassNames"), DataSet.str(plan, "lotteryClassCode")));
            // a match plan's line is its matches, "home VS away" each, split by "|"
            List<String> games = new ArrayList<>();
            for (JsonElement id : plan.getAsJsonArray("matches")) {
                JsonObject match = DataSet.find(data.matches, "playId", id.getAsString());
                games.add(DataSet.str(match, "home") + " VS " + DataSet.str(match, "away"));
            }
            row.addProperty("ORDER_INFO", games.isEmpty() ? DataSet.str(plan, "title") : String.join("|", games));
            row.addProperty("ER_ISSUE", DataSet.str(plan, "issue"));
            row.addProperty("PRICE", DataSet.str(plan, "price"));
            row.addProperty("PROFIT_AMOUNT", amount.toPlainString());
            rows.add(row);
        }
        JsonObject result = new JsonObject();
        if (summary) {
            result.addProperty("MONTH_ORDER_NUM", String.valueOf(orders));
            result.addProperty("MONTH_PROFIT", income.toPlainString());
        } else {
            result.add("data", AppRoutes.page(rows, AppRoutes.intParam(p, "curPage", 1), AppRoutes.intParam(p, "pageSize", 20)));
        }
        JsonObject r = ok();
        r.add("result", result);
        return r;
    }

    /**
     * The expert's decided plans of lotteryClassCode per league: plans (num), hit rate in percent
     * (hit) and return in percent (huibao: the odds of the first pick of each hit plan, summed,
     * per plan); order_type "0" most plans first, "1" best hit rate, "2" best return.
     */
    private JsonObject matchDistribution(JsonObject p) {
        java.util.Map<String, int[]> counts = new java.util.LinkedHashMap<>();
        java.util.Map<String, java.math.BigDecimal> returns = new java.util.HashMap<>();
        for (JsonObject plan : plansOf(AppRoutes.str(p, "expertsName"), AppRoutes.str(p, "lotteryClassCode"))) {
            String hit = DataSet.str(plan, "hitStatus");
            if ("0".equals(hit) || plan.getAsJsonArray("matches").size() == 0) {
                continue;
            }
            JsonObject match = DataSet.find(data.matches, "playId", plan.getAsJsonArray("matches").get(0).getAsString());
            String league = DataSet.str(DataSet.find(data.leagues, "id", DataSet.str(match, "leagueId")), "name");
            int[] c = counts.computeIfAbsent(league, k -> new int[2]);
            c[0]++;
            java.math.BigDecimal back = returns.getOrDefault(league, java.math.BigDecimal.ZERO);
            if ("1".equals(hit)) {
                c[1]++;
                String pick = plan.has("picks") ? plan.getAsJsonArray("picks").get(0).getAsString() : "";
                String odds = DataSet.str(match.getAsJsonObject("odds"), "胜".equals(pick) ? "win" : "平".equals(pick) ? "draw" : "lose");
                back = back.add(odds.isEmpty() ? java.math.BigDecimal.ZERO : new java.math.BigDecimal(odds));
            }
            returns.put(league, back);
        }
        List<JsonObject> rows = new ArrayList<>();
        for (java.util.Map.Entry<String, int[]> e : counts.entrySet()) {
            JsonObject row = new JsonObject();
            row.addProperty("league_name", e.getKey());
            row.addProperty("num", String.valueOf(e.getValue()[0]));
            row.addProperty("hit", String.valueOf(e.getValue()[1] * 100 / e.getValue()[0]));
            row.addProperty("huibao", returns.get(e.getKey()).multiply(new java.math.BigDecimal(100))
                    .divide(new java.math.BigDecimal(e.getValue()[0]), 0, java.math.RoundingMode.HALF_UP).toPlainString());
            rows.add(row);
        }
        String key = "1".equals(AppRoutes.str(p, "order_type")) ? "hit" : "2".equals(AppRoutes.str(p, "order_type")) ? "huibao" : "num";
        rows.sort((a, b) -> Integer.compare(Integer.parseInt(DataSet.str(b, key)), Integer.parseInt(DataSet.str(a, key))));
        JsonArray all = new JsonArray();
        rows.forEach(all::add);
        JsonObject result = new JsonObject();
        result.add("data", all);
        JsonObject r = ok();
        r.add("result", result);
        return r;
    }

    /** Status "1" when userName holds a subscription to an expert, else "0". */
    private JsonObject subscriptionCount(JsonObject p) {
        ServerState.Account user = state.account(AppRoutes.str(p, "userName"));
        JsonObject result = new JsonObject();
        synchronized (state) {
            result.addProperty("status", user == null || user.subscriptions.isEmpty() ? "0" : "1");
        }
        JsonObject r = ok();
        r.add("result", result);
        return r;
    }

    /** The experts one can subscribe to (the general take list). */
    private JsonObject subscribeExperts(JsonObject p) {
        JsonArray all = new JsonArray();
        for (JsonElement e : data.experts) {
            JsonObject expert = e.getAsJsonObject();
            List<JsonObject> plans = plansOf(DataSet.str(expert, "name"), "");
            JsonObject row = new JsonObject();
            row.addProperty("EXPERTS_NAME", DataSet.str(expert, "name"));
            row.addProperty("EXPERTS_NICK_NAME", DataSet.str(expert, "nickName"));
            row.addProperty("EXPERTS_CLASS_CODE", DataSet.str(expert, "classCode"));
            row.addProperty("EXPERTS_INTRODUCTION", DataSet.str(expert, "introduction"));
            row.addProperty("HEAD_PORTRAIT", DataSet.str(expert, "head"));
            row.addProperty("HIT_RATE", DataSet.str(expert, "hitRate"));
            row.addProperty("LOTTERY_CLASS_CODE", plans.isEmpty() ? "" : DataSet.str(plans.get(0), "lotteryClassCode"));
            all.add(row);
        }
        JsonObject result = new JsonObject();
        result.add("data", AppRoutes.page(all, AppRoutes.intParam(p, "curPage", 1), AppRoutes.intParam(p, "pageSize", 20)));
        JsonObject r = ok();
        r.add("result", result);
        return r;
    }

    /** The experts the user subscribes to: type "1" those running, "2" those expired, with their expiry. */
    private JsonObject subscribedExperts(JsonObject p) {
        ServerState.Account user = state.account(AppRoutes.str(p, "userName"));
        if (user == null) {
            return ExpertRoutes.failure("0001", "请先登录");
        }
        String today = java.time.LocalDate.now().toString();
        String week = java.time.LocalDate.now().plusDays(7).toString();
        JsonArray all = new JsonArray();
        synchronized (state) {
            for (java.util.Map.Entry<String, String> sub : user.subscriptions.entrySet()) {
                if (sub.getValue().compareTo(today) >= 0 != "1".equals(AppRoutes.str(p, "type"))) {
                    continue;
                }
                JsonObject expert = DataSet.find(data.experts, "name", sub.getKey());
                List<JsonObject> plans = plansOf(sub.getKey(), "");
                JsonObject row = new JsonObject();
                row.addProperty("EXPERTS_NAME", sub.getKey());
                row.addProperty("EXPERTS_NICK_NAME", DataSet.str(expert, "nickName"));
                row.addProperty("EXPERTS_CLASS_CODE", DataSet.str(expert, "classCode"));
                row.addProperty("EXPERTS_INTRODUCTION", DataSet.str(expert, "introduction"));
                row.addProperty("HEAD_PORTRAIT", DataSet.str(expert, "head"));
                row.addProperty("HIT_RATE", DataSet.str(expert, "hitRate"));
                row.addProperty("LOTTERY_CLASS_CODE", plans.isEmpty() ? "" : DataSet.str(plans.get(0), "lotteryClassCode"));
                row.addProperty("EXPIRE_TIME", sub.getValue());
                row.addProperty("isSeven", sub.getValue().compareTo(week) <= 0 ? "1" : "0");
                row.addProperty("go_subscription", "0");
                all.add(row);
            }
        }
        return pagedResult(all, p);
    }

    /** The plans of the experts the user subscribes to now, newest close time first. */
    private JsonObject subscribedPlans(JsonObject p) {
        ServerState.Account user = state.account(AppRoutes.str(p, "userName"));
        if (user == null) {
            return ExpertRoutes.failure("0001", "请先登录");
        }
        String today = java.time.LocalDate.now().toString();
        List<JsonObject> rows = new ArrayList<>();
        synchronized (state) {
            for (JsonElement e : data.plans) {
                String expiry = user.subscriptions.get(DataSet.str(e.getAsJsonObject(), "expert"));
                if (expiry != null && expiry.compareTo(today) >= 0) {
                    rows.add(routes.planRow(e.getAsJsonObject(), user));
                }
            }
        }
        rows.sort((a, b) -> DataSet.str(b, "CLOSE_TIME").compareTo(DataSet.str(a, "CLOSE_TIME")));
        JsonArray all = new JsonArray();
        rows.forEach(all::add);
        return pagedResult(all, p);
    }

    /** An expert's subscription prices (the data set's, the same for every expert). */
    private JsonObject subscribePrices(JsonObject p) {
        JsonObject expert = DataSet.find(data.experts, "name", AppRoutes.str(p, "expertName"));
        if (expert == null) {
            return ExpertRoutes.failure("0002", "专家不存在");
        }
        JsonObject result = new JsonObject();
        result.addProperty("EXPERTS_NICK_NAME", DataSet.str(expert, "nickName"));
        result.add("data", data.account.getAsJsonArray("subscribePrices").deepCopy());
        return ExpertRoutes.ok(result);
    }

    /**
     * Subscribes to an expert for the chosen price (priceInfo) from the balance: code "0301" when
     * the balance is short; a running subscription is extended.
     */
    private JsonObject subscribe(JsonObject p) {
        ServerState.Account user = state.account(AppRoutes.str(p, "userName"));
        String name = AppRoutes.str(p, "expertsName");
        JsonObject price = DataSet.find(data.account.getAsJsonArray("subscribePrices"), "subscribeParam", AppRoutes.str(p, "priceInfo"));
        JsonObject result = new JsonObject();
        if (user == null || price == null || DataSet.find(data.experts, "name", name) == null) {
            result.addProperty("code", "0001");
            result.addProperty("message", user == null ? "请先登录" : "订阅不存在");
            return ExpertRoutes.ok(result);
        }
        synchronized (state) {
            java.math.BigDecimal amount = new java.math.BigDecimal(DataSet.str(price, "price"));
            if (user.balance.compareTo(amount) < 0) {
                result.addProperty("code", "0301");
                result.addProperty("message", "余额不足，请充值");
            } else {
                user.balance = user.balance.subtract(amount);
                java.time.LocalDate from = java.time.LocalDate.now();
                String running = user.subscriptions.getOrDefault(name, "");
                if (running.compareTo(from.toString()) > 0) {
                    from = java.time.LocalDate.parse(running);
                }
                user.subscriptions.put(name, from.plusDays(Long.parseLong(DataSet.str(price, "time"))).toString());
                user.flows.add(new String[]{"订阅专家" + DataSet.str(price, "text"), AppRoutes.now(), "-" + amount.toPlainString()});
                result.addProperty("code", "0000");
                result.addProperty("message", "订阅成功");
            }
        }
        return ExpertRoutes.ok(result);
    }

    /**
     * The plans expertsName may still publish today per kind (jcSingle -201, jcCombine 201,
     * basketBall 204): the daily limit of the app settings less the plans of that kind closing
     * today; "9999" for an account that is no expert.
     */
    private JsonObject publishRemain(JsonObject p) {
        String name = AppRoutes.str(p, "expertsName");
        if (DataSet.find(data.experts, "name", name) == null) {
            return ExpertRoutes.failure("9999", "您还不是专家");
        }
        String today = java.time.LocalDate.now().toString();
        JsonObject limits = data.app.getAsJsonObject("publishLimit");
        JsonObject result = new JsonObject();
        String[][] kinds = {{"jcSingle", "-201"}, {"jcCombine", "201"}, {"basketBall", "204"}};
        for (String[] kind : kinds) {
            int left = Integer.parseInt(DataSet.str(limits, kind[0]));
            for (JsonObject plan : plansOf(data.allPlans, name, kind[1])) {
                synchronized (state) {
                    if (DataSet.str(plan, "closeTime").startsWith(today) && !state.deletedPlans.contains(DataSet.str(plan, "orderId"))) {
                        left--;
                    }
                }
            }
            result.addProperty(kind[0], String.valueOf(Math.max(0, left)));
        }
        JsonObject r = ok();
        r.add("result", result);
        return r;
    }

    /**
     * Whether the number expert may publish per number lottery: "0" when free to, "1" when a plan
     * of that lottery is already on sale (one per issue); "9999" for an account that is no expert.
     */
    private JsonObject publishInfo(JsonObject p) {
        String name = AppRoutes.str(p, "expertsName");
        if (DataSet.find(data.experts, "name", name) == null) {
            return ExpertRoutes.failure("9999", "您还不是专家");
        }
        String[][] lotteries = {{"publish_SHUANGSEQIU", "001"}, {"publish_DALETOU", "113"}, {"publish_SanD", "002"}, {"publish_PaiLieSan", "108"}};
        JsonObject result = new JsonObject();
        for (String[] lottery : lotteries) {
            boolean onSale = false;
            for (JsonObject plan : plansOf(data.allPlans, name, lottery[1])) {
                onSale |= "0".equals(DataSet.str(plan, "hitStatus"));
            }
            result.addProperty(lottery[0], onSale ? "1" : "0");
        }
        JsonObject r = ok();
        r.add("result", result);
        return r;
    }

    /** Deletes a released plan that review refused (orderStatus "3"); others stay. */
    private JsonObject deletePlan(JsonObject p) {
        JsonObject plan = DataSet.find(data.allPlans, "orderId", AppRoutes.str(p, "orderId"));
        synchronized (state) {
            if (plan == null || !"3".equals(DataSet.str(plan, "orderStatus")) || !state.deletedPlans.add(DataSet.str(plan, "orderId"))) {
                return ExpertRoutes.failure("0002", "方案不能删除");
            }
        }
        return ok();
    }

    /**
     * A flavoring bag's detail (a plan of lottery_class_code holding the plans listed in its
     * "bag"): its experts and plans, the picks and reasons only once loginUserName bought it.
     */
    private JsonObject bagDetail(JsonObject p) {
        JsonObject bag = DataSet.find(data.typePlans, "orderId", AppRoutes.str(p, "erAgintOrderId"));
        if (bag == null || !bag.has("bag") || !DataSet.str(bag, "lotteryClassCode").equals(AppRoutes.str(p, "lottery_class_code"))) {
            return ExpertRoutes.failure("9999", "调味包不存在");
        }
        ServerState.Account user = state.account(AppRoutes.str(p, "loginUserName"));
        boolean open = user != null && user.boughtPlans.contains(DataSet.str(bag, "orderId"));
        JsonArray plans = new JsonArray();
        JsonArray experts = new JsonArray();
        for (JsonElement id : bag.getAsJsonArray("bag")) {
            JsonObject plan = DataSet.find(data.plans, "orderId", id.getAsString());
            JsonObject expert = DataSet.find(data.experts, "name", DataSet.str(plan, "expert"));
            JsonObject e = new JsonObject();
            e.addProperty("expertsName", DataSet.str(expert, "name"));
            e.addProperty("expertsNickName", DataSet.str(expert, "nickName"));
            e.addProperty("headPortrait", DataSet.str(expert, "head"));
            experts.add(e);
            JsonArray content = content(plan, open);
            for (JsonElement c : content) {
                // the bag rows read the match time in milliseconds
                JsonObject row = c.getAsJsonObject();
                row.addProperty("matchTime", String.valueOf(java.sql.Timestamp.valueOf(DataSet.str(row, "matchTime")).getTime()));
            }
            JsonObject info = new JsonObject();
            info.add("contentInfo", content);
            info.addProperty("recommendExplain", open ? DataSet.str(plan, "explain") : "");
            plans.add(info);
        }
        JsonObject result = new JsonObject();
        result.addProperty("content", open ? DataSet.str(bag, "explain") : "");
        result.add("expertInfo", experts);
        result.add("planInfo", plans);
        JsonObject r = ok();
        r.add("result", result);
        return r;
    }

    /**
     * The any-nine plans (type 1) or flavoring bags (type 2), paged: findType 1 those on sale (not
     * decided), 2 those userName bought, 3 those userName bought not decided yet.
     */
    private JsonObject plansByType(JsonObject p) {
        String code = "2".equals(AppRoutes.str(p, "type")) ? "206" : "205";
        String find = AppRoutes.str(p, "findType");
        ServerState.Account user = state.account(AppRoutes.str(p, "userName"));
        JsonArray all = new JsonArray();
        for (JsonElement e : data.typePlans) {
            JsonObject plan = e.getAsJsonObject();
            boolean open = "0".equals(DataSet.str(plan, "hitStatus"));
            boolean bought = user != null && user.boughtPlans.contains(DataSet.str(plan, "orderId"));
            if (!code.equals(DataSet.str(plan, "lotteryClassCode")) || "1".equals(find) && !open
                    || "2".equals(find) && !bought || "3".equals(find) && !(bought && open)) {
                continue;
            }
            JsonObject row;
            if (plan.has("bag")) {
                // a bag row (FlavoringBagData): its plans' experts, its price as discount
                row = new JsonObject();
                JsonArray experts = new JsonArray();
                for (JsonElement id : plan.getAsJsonArray("bag")) {
                    JsonObject expert = DataSet.find(data.experts, "name", DataSet.str(DataSet.find(data.plans, "orderId", id.getAsString()), "expert"));
                    JsonObject x = new JsonObject();
                    x.addProperty("experts_name", DataSet.str(expert, "name"));
                    x.addProperty("head_portrait", DataSet.str(expert, "head"));
                    experts.add(x);
                }
                row.addProperty("sauce_id", DataSet.str(plan, "orderId"));
                row.addProperty("title", DataSet.str(plan, "title"));
                row.addProperty("content", DataSet.str(plan, "intro"));
                row.addProperty("discount", DataSet.str(plan, "price"));
                row.addProperty("order_count", String.valueOf(plan.getAsJsonArray("bag").size()));
                row.add("expertList", experts);
            } else {
                // an any-nine row: the list row's fields and those the any-nine rows read
                row = routes.planRow(plan, user);
                row.addProperty("LOTTERYCLASSCODE", DataSet.str(plan, "lotteryClassCode"));
                row.addProperty("RECOMMENDTITLE", DataSet.str(plan, "title"));
                row.addProperty("ALLFANSCOUNT", String.valueOf(state.followers(DataSet.str(plan, "expert"))));
            }
            row.addProperty("buy_status", bought ? "1" : "0");
            all.add(row);
        }
        return pagedResult(all, p);
    }

    /** The plans of an expert, of lotteryClassCode when given (comma separated codes allowed). */
    private List<JsonObject> plansOf(String expertName, String codes) {
        return plansOf(data.plans, expertName, codes);
    }

    private static List<JsonObject> plansOf(JsonArray plans, String expertName, String codes) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : plans) {
            JsonObject plan = e.getAsJsonObject();
            if (expertName.equals(DataSet.str(plan, "expert")) && (codes.isEmpty()
                    || ("," + codes + ",").contains("," + DataSet.str(plan, "lotteryClassCode") + ","))) {
                out.add(plan);
            }
        }
        return out;
    }

    private static JsonObject pagedResult(JsonArray all, JsonObject p) {
        int size = AppRoutes.intParam(p, "pageSize", 20);
        JsonObject pageInfo = new JsonObject();
        pageInfo.addProperty("totalPage", Math.max(1, (all.size() + size - 1) / size));
        JsonObject result = new JsonObject();
        result.add("data", AppRoutes.page(all, AppRoutes.intParam(p, "curPage", 1), size));
        result.add("pageInfo", pageInfo);
        JsonObject r = ok();
        r.add("result", result);
        return r;
    }

    private static JsonObject ok() {
        JsonObject r = new JsonObject();
        r.addProperty("resultCode", "0000");
        r.addProperty("resultDesc", "成功");
        return r;
    }
}
