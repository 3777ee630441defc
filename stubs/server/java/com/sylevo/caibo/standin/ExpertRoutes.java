package com.sylevo.caibo.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The JSON API behind ExpertApiClient (zjtj.action): routed on serviceName and methodName, answered
 * in the expert beans' shape {resultCode ("0000" = ok), resultDesc, result}.
 */
final class ExpertRoutes {

    private final DataSet data;
    private final ServerState state;
    private final ExpertPlanRoutes planRoutes;
    final AccountRoutes accountRoutes;

    ExpertRoutes(StandInServer server) {
        this.data = server.data;
        this.state = server.state;
        this.planRoutes = new ExpertPlanRoutes(server, this);
        this.accountRoutes = new AccountRoutes(server, this);
    }

    JsonObject handle(String service, String method, JsonObject p) {
        switch (service + "," + method) {
            case "zjtjIndexService,getH5ExpertsPlanList":
                return planList(p);
            case "zjtjIndexService,focusExpert":
                return follow(p, true);
            case "zjtjIndexService,cancelFocusExpert":
                return follow(p, false);
            case "zjtjIndexService,getMyFocusExperts":
                return focusExperts(p);
            case "zjtjIndexService,getMyFocusExpertsPlanList":
                return focusPlanList(p);
            case "cmsPublishService,getHomeExpertsList":
                return homeExperts(p);
            case "commonExpertService,buyPlan":
                return buyPlan(p);
            case "zjtjUserVIPService,getUserVipInfo":
            case "zjtjUserVIPService,getMyUserVipGrade":
                return vipInfo(p);
            case "zjtjUserVIPService,openUserVIP":
                return openVip(p);
            case "expertService,getMyCouponList":
                return coupons(state.account(AppRoutes.str(p, "userName")), p, "");
            case "expertService,getMyBestCouponList":
                return coupons(state.account(AppRoutes.str(p, "userName")), p, AppRoutes.str(p, "erAgintOrderId"));
            case "erHdService,getExpireCouponByUserName": {
                JsonObject expiring = new JsonObject();
                expiring.addProperty("amount", String.valueOf(coupons(state.account(AppRoutes.str(p, "userName")), p, "").getAsJsonObject("result").getAsJsonObject("pageInfo").get("expiring").getAsInt()));
                return ok(expiring);
            }
            case "zjtjUserVIPService,getUserVipPrivilege": {
                JsonObject privilege = data.app.getAsJsonObject("vipPrivilege").deepCopy();
                return ok(privilege);
            }
            case "zjtjSetMealService,getSetMealList":
                return setMealList(p);
            case "zjtjSetMealService,paySetMeal":
                return paySetMeal(p);
            case "zjtjSetMealService,getSetMealUserList":
                return setMealUserList(p);
            case "zjtjSetMealService,payUseSetMealCart":
                return useSetMeal(p);
            case "erHdService,getMyRedPList":
                // the user's red-packet rounds, as the koi list has them
                return accountRoutes.handle("zjtjCouponOpenService", "couponLuckyList", p);
            case "zjtjUserVIPService,getUserRenew":
                return renew(p);
            case "zjtjUserVIPService,cancelRenew":
                return cancelRenew(p);
            default:
                JsonObject planReply = planRoutes.handle(service, method, p);
                return planReply != null ? planReply : accountRoutes.handle(service, method, p);
        }
    }

    /**
     * The user's usable coupons (a used one is gone, an expired one left out), soonest expiry
     * first; for an order (erAgintOrderId) those of its expert's class that its price reaches,
     * largest first. pageInfo.expiring counts those that expire within three days.
     */
    private JsonObject coupons(ServerState.Account user, JsonObject p, String orderId) {
        JsonObject plan = data.plan(orderId);
        String now = AppRoutes.now();
        String soon = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.US).format(new java.util.Date(System.currentTimeMillis() + 72 * 3600_000L));
        List<JsonObject> rows = new ArrayList<>();
        int expiring = 0;
        synchronized (state) {
            for (java.util.Map.Entry<String, String[]> c : user == null ? java.util.Collections.<String, String[]>emptyMap().entrySet() : user.coupons.entrySet()) {
                String[] v = c.getValue();
                if (v[3].compareTo(now) < 0 || !orderId.isEmpty() && (plan == null || accountRoutes.price(user, plan).compareTo(new java.math.BigDecimal(v[1])) < 0
                        || !v[2].equals(DataSet.str(DataSet.find(data.experts, "name", DataSet.str(plan, "expert")), "classCode")))) {
                    continue;
                }
                expiring += v[3].compareTo(soon) <= 0 ? 1 : 0;
                JsonObject row = new JsonObject();
                row.addProperty("COUPON_ID", c.getKey());
                row.addProperty("TYPE", "2");
                row.addProperty("AMOUNT", v[0]);
                row.addProperty("TYPE_AMOUNT_DESC", v[0]);
                row.addProperty("START_AMOUNT_DESC", v[1]);
                row.addProperty("CLASS_CODE", v[2]);
                row.addProperty("OVERDUE_TIME", v[3].substring(0, 16));
                row.addProperty("INFO_DESC", DataSet.str(data.account.getAsJsonObject("newUserCoupon"), "info"));
                row.addProperty("NOTE", "");
                rows.add(row);
            }
        }
        rows.sort(orderId.isEmpty() ? (a, b) -> DataSet.str(a, "OVERDUE_TIME").compareTo(DataSet.str(b, "OVERDUE_TIME"))
                : (a, b) -> new java.math.BigDecimal(DataSet.str(b, "AMOUNT")).compareTo(new java.math.BigDecimal(DataSet.str(a, "AMOUNT"))));
        JsonArray all = new JsonArray();
        rows.forEach(all::add);
        JsonObject pageInfo = new JsonObject();
        pageInfo.addProperty("expiring", expiring);
        JsonObject result = new JsonObject();
        result.add("data", AppRoutes.page(all, AppRoutes.intParam(p, "curPage", 1), AppRoutes.intParam(p, "pageSize", 20)));
        result.add("pageInfo", pageInfo);
        return ok(result);
    }

    /** Plans filtered by lottery (one of the comma-joined codes), play type, league, match and the app mode, newest close time first, paged. */
    private JsonObject planList(JsonObject p) {
        String lottery = AppRoutes.str(p, "lotteryClassCode");
        String playType = AppRoutes.str(p, "playType");
        String league = AppRoutes.str(p, "leagueName");
        String playId = AppRoutes.str(p, "playId");
        ServerState.Account user = state.account(AppRoutes.str(p, "userName"));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : data.plans) {
            JsonObject plan = e.getAsJsonObject();
            JsonObject row = planRow(plan, user);
            if (!lottery.isEmpty() && !java.util.Arrays.asList(lottery.split(",")).contains(DataSet.str(plan, "lotteryClassCode"))
                    || !playType.isEmpty() && !playType.equals(DataSet.str(plan, "playTypeCode"))
                    || !league.isEmpty() && !league.equals(DataSet.str(row, "LEAGUE_NAME1"))
                    && !league.equals(DataSet.str(row, "LEAGUE_NAME2"))
                    || !playId.isEmpty() && !plan.getAsJsonArray("matches").contains(new com.google.gson.JsonPrimitive(playId))
                    || !inMode(p, DataSet.str(row, "EXPERTS_CLASS_CODE"))) {
                continue;
            }
            rows.add(row);
        }
        rows.sort((a, b) -> DataSet.str(b, "CLOSE_TIME").compareTo(DataSet.str(a, "CLOSE_TIME")));
        JsonArray all = new JsonArray();
        rows.forEach(all::add);
        JsonObject result = new JsonObject();
        result.add("data", AppRoutes.page(all, AppRoutes.intParam(p, "curPage", 1), AppRoutes.intParam(p, "pageSize", 20)));
        return ok(result);
    }

    /** Whether the request's app mode (classCode: 001 竞技彩, 002 数字彩; 000 or none all) takes the expert class code. */
    static boolean inMode(JsonObject p, String classCode) {
        String mode = AppRoutes.str(p, "classCode");
        return mode.isEmpty() || "000".equals(mode) || mode.equals(classCode);
    }

    /** One plan as the list rows read it: the plan joined with its expert and its matches. */
    JsonObject planRow(JsonObject plan, ServerState.Account user) {
        JsonObject expert = DataSet.find(data.experts, "name", DataSet.str(plan, "expert"));
        JsonObject row = new JsonObject();
        row.addProperty("ER_AGINT_ORDER_ID", DataSet.str(plan, "orderId"));
        row.addProperty("LOTTEY_CLASS_CODE", DataSet.str(plan, "lotteryClassCode"));
        row.addProperty("PLAY_TYPE_CODE", DataSet.str(plan, "playTypeCode"));
        row.addProperty("RECOMMEND_TITLE", DataSet.str(plan, "title"));
        row.addProperty("PRICE", DataSet.str(plan, "price"));
        row.addProperty("CLOSE_TIME", DataSet.str(plan, "closeTime"));
        row.addProperty("DATE_BEFORE", DataSet.str(plan, "closeTime"));
        // item type "2" is a basketball row
        row.addProperty("ITEM_TYPE1", "204".equals(DataSet.str(plan, "lotteryClassCode")) ? "2" : "1");
        row.addProperty("ER_ISSUE", DataSet.str(plan, "issue"));
        row.addProperty("HIT_STATUS", DataSet.str(plan, "hitStatus"));
        row.addProperty("EXPERTS_NAME", DataSet.str(expert, "name"));
        row.addProperty("EXPERTS_NICK_NAME", DataSet.str(expert, "nickName"));
        row.addProperty("EXPERTS_CLASS_CODE", DataSet.str(expert, "classCode"));
        row.addProperty("HEAD_PORTRAIT", DataSet.str(expert, "head"));
        row.addProperty("HIT_RATE", DataSet.str(expert, "hitRate"));
        row.addProperty("expertDes", DataSet.str(expert, "introduction"));
        row.addProperty("buy_status", user != null && user.boughtPlans.contains(DataSet.str(plan, "orderId")) ? "1" : "0");
        JsonArray matches = plan.getAsJsonArray("matches");
        for (int i = 0; i < 2; i++) {
            // a one-match plan's second match stays empty (not absent): the rows of a parlay read it
            JsonObject m = i < matches.size() ? DataSet.find(data.matches, "playId", matches.get(i).getAsString()) : null;
            JsonObject league = DataSet.find(data.leagues, "id", DataSet.str(m, "leagueId"));
            String n = String.valueOf(i + 1);
            row.addProperty("MATCHES_ID" + n, DataSet.str(m, "playId"));
            row.addProperty("HOME_NAME" + n, DataSet.str(m, "home"));
            row.addProperty("AWAY_NAME" + n, DataSet.str(m, "away"));
            row.addProperty("LEAGUE_NAME" + n, DataSet.str(league, "name"));
            row.addProperty("MATCH_DATA_TIME" + n, DataSet.str(m, "time"));
        }
        return row;
    }

    private JsonObject follow(JsonObject p, boolean on) {
        ServerState.Account user = state.account(AppRoutes.str(p, "userName"));
        String expertName = AppRoutes.str(p, "expertName");
        if (user == null) {
            return failure("0001", "请先登录");
        }
        if (DataSet.find(data.experts, "name", expertName) == null) {
            return failure("0002", "专家不存在");
        }
        synchronized (state) {
            if (on) {
                user.followedExperts.add(expertName);
            } else {
                user.followedExperts.remove(expertName);
            }
        }
        JsonObject r = new JsonObject();
        r.addProperty("resultCode", "0000");
        r.addProperty("resultDesc", on ? "关注成功" : "取消关注成功");
        return r;
    }

    /** Plans of the experts the user (sent as expertsName) follows, newest close time first, paged. */
    private JsonObject focusPlanList(JsonObject p) {
        ServerState.Account user = state.account(AppRoutes.str(p, "expertsName"));
        if (user == null) {
            return failure("0001", "请先登录");
        }
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : data.plans) {
            JsonObject plan = e.getAsJsonObject();
            synchronized (state) {
                if (!user.followedExperts.contains(DataSet.str(plan, "expert"))) {
                    continue;
                }
            }
            rows.add(planRow(plan, user));
        }
        rows.sort((a, b) -> DataSet.str(b, "CLOSE_TIME").compareTo(DataSet.str(a, "CLOSE_TIME")));
        JsonArray all = new JsonArray();
        rows.forEach(all::add);
        JsonObject result = new JsonObject();
        result.add("data", AppRoutes.page(all, AppRoutes.intParam(p, "currentPage", 1), AppRoutes.intParam(p, "pageSize", 20)));
        return ok(result);
    }

    /** The experts userName follows (of expertClassCode when given), in the order followed, paged. */
    private JsonObject focusExperts(JsonObject p) {
        ServerState.Account user = state.account(AppRoutes.str(p, "userName"));
        if (user == null) {
            return failure("0001", "请先登录");
        }
        String classCode = AppRoutes.str(p, "expertClassCode");
        JsonArray all = new JsonArray();
        List<String> followed;
        synchronized (state) {
            followed = new ArrayList<>(user.followedExperts);
        }
        for (String name : followed) {
            JsonObject expert = DataSet.find(data.experts, "name", name);
            if (!classCode.isEmpty() && !classCode.equals(DataSet.str(expert, "classCode"))) {
                continue;
            }
            JsonObject row = new JsonObject();
            row.addProperty("EXPERTS_NAME", name);
            row.addProperty("EXPERTS_NICK_NAME", DataSet.str(expert, "nickName"));
            row.addProperty("EXPERTS_CLASS_CODE", DataSet.str(expert, "classCode"));
            row.addProperty("HEAD_PORTRAIT", DataSet.str(expert, "head"));
            row.addProperty("SMALLPICURL", DataSet.str(expert, "head"));
            row.addProperty("expertDes", DataSet.str(expert, "introduction"));
            row.addProperty("EXPERTS_INTRODUCTION", DataSet.str(expert, "introduction"));
            row.addProperty("ALLFANSCOUNT", String.valueOf(state.followers(name)));
            int open = 0;
            for (JsonElement e : data.plans) {
                if (name.equals(DataSet.str(e.getAsJsonObject(), "expert"))
                        && "0".equals(DataSet.str(e.getAsJsonObject(), "hitStatus"))) {
                    open++;
                }
            }
            row.addProperty("NEW_RECOMMEND_NUM", String.valueOf(open));
            all.add(row);
        }
        // How many experts the user follows, carried by every row.
        for (JsonElement row : all) {
            row.getAsJsonObject().addProperty("attentionCount", String.valueOf(all.size()));
        }
        JsonObject result = new JsonObject();
        result.add("data", AppRoutes.page(all, AppRoutes.intParam(p, "curPage", 1), AppRoutes.intParam(p, "pageSize", 20)));
        return ok(result);
    }

    /**
     * The experts of the home page, best hit rate first; sportsType "1" keeps those with football
     * plans (201), "2" those with basketball plans (204), of the app mode (classCode); redNum counts
     * their hit plans. Paged.
     */
    private JsonObject homeExperts(JsonObject p) {
        String sports = AppRoutes.str(p, "sportsType");
        String wanted = "1".equals(sports) ? "201" : "2".equals(sports) ? "204" : "";
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : data.experts) {
            JsonObject expert = e.getAsJsonObject();
            String name = DataSet.str(expert, "name");
            String lottery = "";
            int red = 0;
            boolean match = wanted.isEmpty();
            for (JsonElement pe : data.plans) {
                JsonObject plan = pe.getAsJsonObject();
                if (!name.equals(DataSet.str(plan, "expert"))) {
                    continue;
                }
                if (lottery.isEmpty()) {
                    lottery = DataSet.str(plan, "lotteryClassCode");
                }
                match |= wanted.equals(DataSet.str(plan, "lotteryClassCode"));
                if ("1".equals(DataSet.str(plan, "hitStatus"))) {
                    red++;
                }
            }
            if (!match || !inMode(p, DataSet.str(expert, "classCode"))) {
                continue;
            }
            JsonObject row = new JsonObject();
            row.addProperty("experts_name", name);
            row.addProperty("experts_nick_name", DataSet.str(expert, "nickName"));
            row.addProperty("expertsClassCode", DataSet.str(expert, "classCode"));
            row.addProperty("head_portrait", DataSet.str(expert, "head"));
            row.addProperty("lotteryClassCode", lottery);
            row.addProperty("redNum", String.valueOf(red));
            row.addProperty("hitRate", DataSet.str(expert, "hitRate"));
            rows.add(row);
        }
        rows.sort((a, b) -> Integer.compare(Integer.parseInt(DataSet.str(b, "hitRate")), Integer.parseInt(DataSet.str(a, "hitRate"))));
        JsonArray all = new JsonArray();
        for (JsonObject row : rows) {
            row.remove("hitRate");
            all.add(row);
        }
        JsonObject result = new JsonObject();
        result.add("data", AppRoutes.page(all, AppRoutes.intParam(p, "curPage", 1), AppRoutes.intParam(p, "pageSize", 20)));
        return ok(result);
    }

    /**
     * Buys a plan with the account's balance: inner code "0301" when the balance is short, "0000"
     * when bought (or bought before: no second charge).
     */
    private JsonObject buyPlan(JsonObject p) {
        ServerState.Account user = state.account(AppRoutes.str(p, "loginUserName"));
        JsonObject plan = data.plan(AppRoutes.str(p, "erAgintOrderId"));
        if (user == null) {
            return failure("0001", "请先登录");
        }
        if (plan == null) {
            return failure("0002", "方案不存在");
        }
        JsonObject result = new JsonObject();
        // a coupon (coupon_id) the order may take lowers the price by its amount, and is used up
        String couponId = AppRoutes.str(p, "coupon_id");
        boolean couponFits = false;
        for (JsonElement c : coupons(user, p, DataSet.str(plan, "orderId")).getAsJsonObject("result").getAsJsonArray("data")) {
            couponFits |= couponId.equals(DataSet.str(c.getAsJsonObject(), "COUPON_ID"));
        }
        synchronized (state) {
            java.math.BigDecimal price = accountRoutes.price(user, plan);
            String[] coupon = couponFits ? user.coupons.get(couponId) : null;
            if (coupon != null) {
                price = price.subtract(new java.math.BigDecimal(coupon[0])).max(java.math.BigDecimal.ZERO);
            }
            if (user.boughtPlans.contains(DataSet.str(plan, "orderId"))) {
                result.addProperty("code", "0000");
                result.addProperty("info", "已购买");
            } else if (user.balance.compareTo(price) < 0) {
                result.addProperty("code", "0301");
                result.addProperty("info", "余额不足，请充值");
            } else {
                user.balance = user.balance.subtract(price);
                user.boughtPlans.add(DataSet.str(plan, "orderId"));
                user.flows.add(new String[]{"购买方案" + DataSet.str(plan, "title"), AppRoutes.now(), "-" + price.toPlainString()});
                if (coupon != null) {
                    user.coupons.remove(couponId);
                }
                result.addProperty("code", "0000");
                result.addProperty("info", "购买成功");
            }
        }
        return ok(result);
    }

    /** The set meals of a class code, paged; is_pay "1" for the ones the user holds with uses left. */
    private JsonObject setMealList(JsonObject p) {
        ServerState.Account user = state.account(AppRoutes.str(p, "userName"));
        String classCode = AppRoutes.str(p, "class_code");
        JsonArray all = new JsonArray();
        for (JsonElement e : data.app.getAsJsonArray("setMeals")) {
            JsonObject meal = e.getAsJsonObject();
            if (!classCode.isEmpty() && !classCode.equals(DataSet.str(meal, "classCode"))) {
                continue;
            }
            JsonObject row = new JsonObject();
            row.addProperty("setMeal_id", DataSet.str(meal, "id"));
            row.addProperty("setMeal_name", DataSet.str(meal, "name"));
            row.addProperty("setMeal_name_pay", DataSet.str(meal, "name"));
            row.addProperty("setMeal_content", DataSet.str(meal, "content"));
            row.addProperty("setMeal_price", DataSet.str(meal, "price"));
            row.addProperty("setMeal_num", DataSet.str(meal, "num"));
            row.addProperty("setMeal_type", DataSet.str(meal, "type"));
            row.addProperty("logo", "");
            row.addProperty("is_pay", user != null && usableCard(user, DataSet.str(meal, "id"), DataSet.str(meal, "classCode")) != null ? "1" : "0");
            all.add(row);
        }
        JsonObject result = new JsonObject();
        result.add("data", AppRoutes.page(all, AppRoutes.intParam(p, "curPage", 1), AppRoutes.intParam(p, "pageSize", 20)));
        return ok(result);
    }

    /**
     * Buys a set meal from the balance (pay_type "1"): granted only when the balance covers the set
     * meal's own price; a redeem code (pay_type "2") that test code registered grants its set meal once.
     */
    private JsonObject paySetMeal(JsonObject p) {
        ServerState.Account user = state.account(AppRoutes.str(p, "userName"));
        JsonObject meal = DataSet.find(data.app.getAsJsonArray("setMeals"), "id", AppRoutes.str(p, "setMeal_id"));
        JsonObject result = new JsonObject();
        result.addProperty("classCode", DataSet.str(meal, "classCode"));
        if (user == null) {
            result.addProperty("resultCode", "0001");
            result.addProperty("resultDesc", "请先登录");
        } else if ("2".equals(AppRoutes.str(p, "pay_type"))) {
            synchronized (state) {
                String setMeal = state.redeemCodes.remove(AppRoutes.str(p, "redeem_code"));
                boolean fresh = setMeal != null;
                if (fresh) {
                    user.boughtSetMeals.put(state.nextId("P"), setMeal);
                }
                result.addProperty("classCode", DataSet.str(DataSet.find(data.app.getAsJsonArray("setMeals"), "id", setMeal), "classCode"));
                result.addProperty("resultCode", fresh ? "0000" : "0002");
                result.addProperty("resultDesc", fresh ? "兑换成功" : "兑换码无效");
            }
        } else if (!"1".equals(AppRoutes.str(p, "pay_type")) || meal == null) {
            result.addProperty("resultCode", "0002");
            result.addProperty("resultDesc", "兑换码无效");
        } else {
            synchronized (state) {
                java.math.BigDecimal price = new java.math.BigDecimal(DataSet.str(meal, "price"));
                if (user.balance.compareTo(price) < 0) {
                    result.addProperty("resultCode", "0301");
                    result.addProperty("resultDesc", "余额不足，请充值");
                } else {
                    user.balance = user.balance.subtract(price);
                    user.boughtSetMeals.put(state.nextId("P"), DataSet.str(meal, "id"));
                    user.flows.add(new String[]{"购买" + DataSet.str(meal, "name"), AppRoutes.now(), "-" + price.toPlainString()});
                    result.addProperty("resultCode", "0000");
                    result.addProperty("resultDesc", "购买成功");
                }
            }
        }
        return ok(result);
    }

    /**
     * The set meal card of the user (a bought setMeal_id) with uses left for the experts of
     * classCode: its pay id, or null.
     */
    String usableCard(ServerState.Account user, String mealId, String classCode) {
        synchronized (state) {
            for (java.util.Map.Entry<String, String> bought : user.boughtSetMeals.entrySet()) {
                JsonObject meal = DataSet.find(data.app.getAsJsonArray("setMeals"), "id", bought.getValue());
                if ((mealId.isEmpty() || mealId.equals(bought.getValue())) && classCode.equals(DataSet.str(meal, "classCode"))
                        && user.setMealUsed.getOrDefault(bought.getKey(), 0) < Integer.parseInt(DataSet.str(meal, "num"))) {
                    return bought.getKey();
                }
            }
        }
        return null;
    }

    /**
     * Opens a plan with one use of a set meal card the user holds (setMeal_id, for the plan
     * expert's class): "0000" when opened (or bought before: no use spent).
     */
    private JsonObject useSetMeal(JsonObject p) {
        ServerState.Account user = state.account(AppRoutes.str(p, "userName"));
        JsonObject plan = DataSet.find(data.plans, "orderId", AppRoutes.str(p, "erAgintOrderId"));
        JsonObject expert = DataSet.find(data.experts, "name", DataSet.str(plan, "expert"));
        JsonObject result = new JsonObject();
        String card = user == null || plan == null ? null : usableCard(user, AppRoutes.str(p, "setMeal_id"), DataSet.str(expert, "classCode"));
        synchronized (state) {
            if (user != null && plan != null && user.boughtPlans.contains(DataSet.str(plan, "orderId"))) {
                result.addProperty("resultCode", "0000");
                result.addProperty("resultDesc", "已购买");
            } else if (card == null) {
                result.addProperty("resultCode", "0002");
                result.addProperty("resultDesc", user == null ? "请先登录" : plan == null ? "方案不存在" : "没有可用的套餐");
            } else {
                user.setMealUsed.merge(card, 1, Integer::sum);
                user.setMealUses.add(new String[]{card, DataSet.str(plan, "orderId"), AppRoutes.now()});
                user.boughtPlans.add(DataSet.str(plan, "orderId"));
                result.addProperty("resultCode", "0000");
                result.addProperty("resultDesc", "解锁成功");
            }
        }
        return ok(result);
    }

    /** The set meals the user has bought: type "1" those with uses left, type "2" (history) those used up. */
    private JsonObject setMealUserList(JsonObject p) {
        ServerState.Account user = state.account(AppRoutes.str(p, "userName"));
        JsonArray all = new JsonArray();
        if (user != null) {
            synchronized (state) {
                for (java.util.Map.Entry<String, String> bought : user.boughtSetMeals.entrySet()) {
                    JsonObject meal = DataSet.find(data.app.getAsJsonArray("setMeals"), "id", bought.getValue());
                    boolean usedUp = user.setMealUsed.getOrDefault(bought.getKey(), 0) >= Integer.parseInt(DataSet.str(meal, "num"));
                    if (usedUp != "2".equals(AppRoutes.str(p, "type"))) {
                        continue;
                    }
                    JsonObject row = new JsonObject();
                    row.addProperty("pay_id", bought.getKey());
                    row.addProperty("setMeal_name", DataSet.str(meal, "name"));
                    row.addProperty("setMeal_content", DataSet.str(meal, "content"));
                    row.addProperty("setMeal_values", DataSet.str(meal, "num"));
                    row.addProperty("league_id", DataSet.str(meal, "leagueId"));
                    row.addProperty("logo_bought", "");
                    all.add(row);
                }
            }
        }
        JsonObject result = new JsonObject();
        result.add("data", AppRoutes.page(all, AppRoutes.intParam(p, "curPage", 1), AppRoutes.intParam(p, "pageSize", 20)));
        return ok(result);
    }

    /** The user's VIP state and the VIP prices of the data set. */
    private JsonObject vipInfo(JsonObject p) {
        ServerState.Account user = state.account(AppRoutes.str(p, "userName"));
        JsonObject result = new JsonObject();
        String expire;
        synchronized (state) {
            expire = user == null ? "" : user.vipExpire;
            result.addProperty("user_auto_vip", user != null && user.autoRenew ? "1" : "0");
            result.addProperty("user_vip", user != null && user.vip() ? "1" : "0");
        }
        result.addProperty("user_free", "0");
        result.addProperty("expire_time", expire);
        result.addProperty("grade", expire.isEmpty() ? "0" : "1");
        result.addProperty("text", "");
        result.addProperty("buttonText", "立即开通");
        result.addProperty("auto_text", "");
        result.addProperty("auto_buttonText", "");
        result.add("vip_price", data.app.getAsJsonArray("vipPrices").deepCopy());
        result.add("auto_vip_price", new JsonArray());
        return ok(result);
    }

    /** Opens VIP for the chosen price from the balance: code 1009 when the balance is short. */
    private JsonObject openVip(JsonObject p) {
        ServerState.Account user = state.account(AppRoutes.str(p, "userName"));
        JsonObject price = DataSet.find(data.app.getAsJsonArray("vipPrices"), "subscribeParam", AppRoutes.str(p, "priceInfo"));
        JsonObject result = new JsonObject();
        if (user == null || price == null) {
            result.addProperty("code", "0001");
            result.addProperty("message", user == null ? "请先登录" : "价格不存在");
            return ok(result);
        }
        synchronized (state) {
            java.math.BigDecimal amount = new java.math.BigDecimal(DataSet.str(price, "price"));
            if (user.balance.compareTo(amount) < 0) {
                result.addProperty("code", "1009");
                result.addProperty("message", "余额不足");
            } else {
                user.balance = user.balance.subtract(amount);
                java.util.Calendar until = java.util.Calendar.getInstance();
                until.add(java.util.Calendar.DAY_OF_MONTH, Integer.parseInt(DataSet.str(price, "time")));
                user.vipExpire = new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.US).format(until.getTime());
                user.flows.add(new String[]{"开通会员" + DataSet.str(price, "text"), AppRoutes.now(), "-" + amount.toPlainString()});
                result.addProperty("code", "0000");
                result.addProperty("message", "开通成功");
            }
        }
        return ok(result);
    }

    /** The user's VIP renewal: auto-renew is on only once paid for (which only test code sets). */
    private JsonObject renew(JsonObject p) {
        ServerState.Account user = state.account(AppRoutes.str(p, "userName"));
        if (user == null) {
            return failure("0001", "请先登录");
        }
        JsonObject result = new JsonObject();
        synchronized (state) {
            result.addProperty("user_auto_vip", user.autoRenew ? "1" : "0");
            result.addProperty("expire_time", user.vipExpire);
        }
        return ok(result);
    }

    /** Turns auto-renew off: code "0000" when it was on. */
    private JsonObject cancelRenew(JsonObject p) {
        ServerState.Account user = state.account(AppRoutes.str(p, "userName"));
        JsonObject result = new JsonObject();
        synchronized (state) {
            boolean on = user != null && user.autoRenew;
            if (on) {
                user.autoRenew = false;
            }
            result.addProperty("code", on ? "0000" : "0001");
            result.addProperty("message", on ? "已取消自动续费" : "未开通自动续费");
        }
        return ok(result);
    }

    static JsonObject ok(JsonObject result) {
        JsonObject r = new JsonObject();
        r.addProperty("resultCode", "0000");
        r.addProperty("resultDesc", "成功");
        r.add("result", result);
        return r;
    }

    static JsonObject failure(String code, String desc) {
        JsonObject r = new JsonObject();
        r.addProperty("resultCode", code);
        r.addProperty("resultDesc", desc);
        return r;
    }
}
