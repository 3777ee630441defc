package com.sylevo.caibo.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The account's extras behind ExpertApiClient and ApiClient: the expert profile saved at login, the
 * red-packet rounds (couponProcedure/couponOpen) and their koi summary, the VIP trial cards, price
 * cuts, more plans, and the QQ prize charge. Red-packet seats of invited friends open only when
 * friends help, which no request here does: a round is never completed, so nothing becomes
 * withdrawable; the data set issues no prizes. A price cut (orderCutApply, as the shared web page
 * starts one) runs for the data set's hours, at most until the plan closes; friends cut it on the
 * shared page, which is not served here, so its price stays the plan's price.
 */
final class AccountRoutes {

    /** One red-packet round of an account: seats shouchai, fenxiang, yaoqing1..3 (true = opened). */
    static final class Round {
        final String id;
        final long start;
        final long expire;
        final boolean[] opened = new boolean[5];

        Round(String id, long start, long expire) {
            this.id = id;
            this.start = start;
            this.expire = expire;
        }
    }

    /** A price cut of a plan applied for by an account; friends' cuts: nick name, image, amount each. */
    static final class Cut {
        final String id;
        final String userName;
        final String orderId;
        final long end;
        final List<String[]> helps = new ArrayList<>();

        Cut(String id, String userName, String orderId, long end) {
            this.id = id;
            this.userName = userName;
            this.orderId = orderId;
            this.end = end;
        }
    }

    private static final String[] SEATS = {"shouchai", "fenxiang", "yaoqing1", "yaoqing2", "yaoqing3"};

    private final DataSet data;
    private final ServerState state;
    private final ExpertRoutes expertRoutes;

    AccountRoutes(StandInServer server, ExpertRoutes expertRoutes) {
        this.data = server.data;
        this.state = server.state;
        this.expertRoutes = expertRoutes;
    }

    JsonObject handle(String service, String method, JsonObject p) {
        ServerState.Account user = state.account(AppRoutes.str(p, "userName"));
        switch (service + "," + method) {
            case "expertService,getExpertBaseInfo":
                return expertBaseInfo(AppRoutes.str(p, "expertsName"));
            case "zjtjCouponOpenService,couponProcedure":
                return procedure(user, "1".equals(AppRoutes.str(p, "type")));
            case "zjtjCouponOpenService,couponOpen":
                return open(user, AppRoutes.str(p, "openType"), AppRoutes.str(p, "couponId"));
            case "zjtjCouponOpenService,couponLucky":
                return lucky(user);
            case "zjtjCouponOpenService,couponLuckyList":
                return luckyList(user, AppRoutes.intParam(p, "curPage", 1), AppRoutes.intParam(p, "pageSize", 6));
            case "zjtjIndexService,eventToLotteryuser": {
                // Only amounts of completed rounds could be converted; none is completed here.
                JsonObject r = new JsonObject();
                r.addProperty("code", "0001");
                r.addProperty("message", "没有可转换的红包金额");
                return ExpertRoutes.ok(r);
            }
            case "zjtjIndexService,saveUserClassCodeRel": {
                // the app mode the user chose (ChangeModelActivity)
                if (user == null) {
                    return ExpertRoutes.failure("0001", "请先登录");
                }
                synchronized (state) {
                    user.settings.put("classCode", AppRoutes.str(p, "classCode"));
                }
                return ExpertRoutes.ok(new JsonObject());
            }
            case "cmsPublishService,getPayInfo":
                return ExpertRoutes.ok(data.account.getAsJsonObject("payInfo").deepCopy());
            case "zjtjUserVIPService,getVipTrialCart": {
                JsonObject r = new JsonObject();
                r.add("userTrialCartInfo", data.account.getAsJsonObject("vipTrialCard").deepCopy());
                return ExpertRoutes.ok(r);
            }
            case "zjtjUserVIPService,getViprialCartSendList":
                return trialCards(user);
            case "ZjtjOrderCutService,orderCutApply":
                return applyCut(user, AppRoutes.str(p, "erAgintOrderId"));
            case "ZjtjOrderCutService,getorderCutInfo":
                return cutInfo(AppRoutes.str(p, "cut_id"), AppRoutes.str(p, "erAgintOrderId"));
            case "ZjtjOrderCutService,getorderCutListById":
                return cutHelps(AppRoutes.str(p, "cut_id"), AppRoutes.str(p, "erAgintOrderId"));
            case "ZjtjOrderCutService,getOrderCutList":
                return cutList(user, AppRoutes.str(p, "cut_status"), AppRoutes.intParam(p, "curPage", 1), AppRoutes.intParam(p, "pageSize", 20));
            case "expertService,getLoginUserInfo":
                return balance(state.account(AppRoutes.str(p, "loginUserName")));
            case "zjtjSetMealService,getSetMealById":
                return setMeal(DataSet.find(data.app.getAsJsonArray("setMeals"), "id", AppRoutes.str(p, "setMeal_id")));
            case "zjtjSetMealService,useSetMealCartDetail":
                return setMealUses(user, AppRoutes.str(p, "pay_id"));
            case "zjtjIndexService,getMoreExpertsPlanList":
                return morePlans(user, AppRoutes.intParam(p, "curPage", 1), AppRoutes.intParam(p, "pageSize", 20));
            default:
                return null;
        }
    }

    /** The recharge amounts offered, paged. */
    static JsonObject crystalList(DataSet data, int pageNo, int pageSize) {
        JsonObject crystal = new JsonObject();
        crystal.add("crystal", AppRoutes.page(data.account.getAsJsonArray("crystal"), pageNo, pageSize));
        return AppRoutes.ok("0000", crystal);
    }

    /** The QQ prize charge of a draw issue: no prize is recorded, so none is charged (isPay "0"). */
    static JsonObject qqChargeStatus(String issue) {
        JsonObject r = AppRoutes.status("0000", "成功");
        r.addProperty("isPay", "0");
        return r;
    }

    /** Charging a QQ prize needs the user's win of that issue; the stand-in records none. */
    static JsonObject chargeQQ(String issue) {
        return AppRoutes.status("0002", "没有第" + issue + "期的中奖记录");
    }

    /**
     * The profile ExpertLoginIntentService saves: an expert of the data set with his class code,
     * else the account as a plain user (no class code).
     */
    private JsonObject expertBaseInfo(String name) {
        JsonObject expert = DataSet.find(data.experts, "name", name);
        ServerState.Account user = state.account(name);
        if (expert == null && user == null) {
            return ExpertRoutes.failure("0002", "用户不存在");
        }
        JsonObject r = new JsonObject();
        r.addProperty("expertsName", name);
        if (expert != null) {
            r.addProperty("expertsNickName", DataSet.str(expert, "nickName"));
            r.addProperty("expertsCodeArray", DataSet.str(expert, "classCode"));
            r.addProperty("headPortrait", DataSet.str(expert, "head"));
            r.addProperty("expertsIntroduction", DataSet.str(expert, "introduction"));
            r.addProperty("expertsStatus", "1");
            r.addProperty("totalFans", String.valueOf(state.followers(name)));
        } else {
            synchronized (state) {
                r.addProperty("expertsNickName", user.nickName);
                r.addProperty("headPortrait", user.headImage);
                r.addProperty("mobile", user.mobile);
            }
            r.addProperty("expertsCodeArray", "");
        }
        return ExpertRoutes.ok(r);
    }

    /**
     * The current round (the first one is opened on the first visit, its own seat open); next
     * starts a new round once the current one has ended.
     */
    private JsonObject procedure(ServerState.Account user, boolean next) {
        if (user == null) {
            return ExpertRoutes.failure("0001", "请先登录");
        }
        synchronized (state) {
            Round round = current(user);
            if (round == null || next && !"0".equals(status(round))) {
                long now = System.currentTimeMillis();
                round = new Round(state.nextId("R"), now, now + data.account.getAsJsonObject("redpacket").get("hours").getAsLong() * 3600_000L);
                round.opened[0] = true;
                user.redpackets.add(round);
            }
            return ExpertRoutes.ok(detail(user, round, null));
        }
    }

    /** openType "2": the user has shared the round; the sharing seat opens while the round runs. */
    private JsonObject open(ServerState.Account user, String openType, String couponId) {
        if (user == null) {
            return ExpertRoutes.failure("0001", "请先登录");
        }
        synchronized (state) {
            Round round = current(user);
            if (round == null || !round.id.equals(couponId)) {
                return ExpertRoutes.failure("0002", "红包不存在");
            }
            JsonObject frame = null;
            if ("2".equals(openType) && "0".equals(status(round)) && !round.opened[1]) {
                round.opened[1] = true;
                frame = new JsonObject();
                frame.addProperty("button_type", "1");
                frame.addProperty("message_one", "分享成功");
                frame.addProperty("message_two", "拆得" + seat(1) + "元");
                frame.addProperty("button_message", "继续邀请好友");
            }
            return ExpertRoutes.ok(detail(user, round, frame));
        }
    }

    private JsonObject detail(ServerState.Account user, Round round, JsonObject frame) {
        JsonObject packet = data.account.getAsJsonObject("redpacket");
        String status = status(round);
        BigDecimal opened = openedAmount(round);
        JsonObject procedure = new JsonObject();
        procedure.addProperty("id", round.id);
        procedure.addProperty("amount", total().toPlainString());
        procedure.addProperty("expire_time", time(round.expire));
        procedure.addProperty("head", user.headImage);
        procedure.addProperty("nick_name", user.nickName);
        procedure.addProperty("procedure", opened.multiply(new BigDecimal(100)).divide(total(), 1, RoundingMode.DOWN).toPlainString());
        procedure.addProperty("status", status);
        procedure.addProperty("meaasge", "0".equals(status) ? "后红包失效" : "1".equals(status) ? "红包已拆完" : "红包已失效");
        procedure.addProperty("meaasge_one", "已拆" + opened.toPlainString() + "元");
        JsonObject seats = new JsonObject();
        JsonArray records = new JsonArray();
        for (int i = 0; i < SEATS.length; i++) {
            JsonObject seat = new JsonObject();
            seat.addProperty("amount", seat(i));
            seat.addProperty("status", round.opened[i] ? "1" : "0");
            seat.addProperty("is_new_user", "0");
            seats.add(SEATS[i], seat);
            if (round.opened[i]) {
                JsonObject record = new JsonObject();
                record.addProperty("amount", seat(i));
                record.addProperty("head", user.headImage);
                record.addProperty("nick_name", user.nickName);
                record.addProperty("is_new_user", "0");
                records.add(record);
            }
        }
        JsonObject r = new JsonObject();
        r.add("procedure", procedure);
        r.add("seat", seats);
        r.add("record", records);
        if (frame != null) {
            r.add("frame", frame);
        }
        for (String key : new String[]{"rule", "shareTitle", "shareTitle1", "SMSMessage"}) {
            r.addProperty(key, DataSet.str(packet, key));
        }
        return r;
    }

    /** What the rounds gave: completed rounds only (none here), all of it still withdrawable. */
    private JsonObject lucky(ServerState.Account user) {
        if (user == null) {
            return ExpertRoutes.failure("0001", "请先登录");
        }
        BigDecimal gained = BigDecimal.ZERO;
        List<String> ids = new ArrayList<>();
        synchronized (state) {
            for (Round round : user.redpackets) {
                if ("1".equals(status(round))) {
                    gained = gained.add(total());
                    ids.add(round.id);
                }
            }
        }
        JsonObject packet = data.account.getAsJsonObject("redpacket");
        JsonObject r = new JsonObject();
        r.addProperty("gainAmount", gained.toPlainString());
        r.addProperty("withdrawAmount", gained.toPlainString());
        r.addProperty("withdrawDatailsId", String.join(",", ids));
        r.addProperty("rule", DataSet.str(packet, "rule"));
        r.addProperty("SMSmessage", DataSet.str(packet, "SMSMessage"));
        return ExpertRoutes.ok(r);
    }

    /** The user's rounds, newest first, paged. */
    private JsonObject luckyList(ServerState.Account user, int page, int size) {
        if (user == null) {
            return ExpertRoutes.failure("0001", "请先登录");
        }
        JsonArray all = new JsonArray();
        synchronized (state) {
            for (int i = user.redpackets.size() - 1; i >= 0; i--) {
                Round round = user.redpackets.get(i);
                String status = status(round);
                JsonObject row = new JsonObject();
                row.addProperty("amount", openedAmount(round).toPlainString());
                row.addProperty("time", time(round.start));
                row.addProperty("head", user.headImage);
                row.addProperty("mobile", user.mobile == null ? user.userName : user.mobile.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2"));
                row.addProperty("status", status);
                row.addProperty("statusText", "0".equals(status) ? "拆红包中" : "1".equals(status) ? "已拆完" : "已失效");
                all.add(row);
            }
        }
        JsonObject pageInfo = new JsonObject();
        pageInfo.addProperty("totalPage", String.valueOf((all.size() + size - 1) / size));
        JsonObject r = new JsonObject();
        r.add("data", AppRoutes.page(all, page, size));
        r.add("pageInfo", pageInfo);
        return ExpertRoutes.ok(r);
    }

    /** A VIP has the data set's number of trial cards to give; none is marked sent (no taker here). */
    private JsonObject trialCards(ServerState.Account user) {
        JsonArray cards = new JsonArray();
        synchronized (state) {
            if (user != null && user.vip()) {
                int count = data.account.getAsJsonObject("vipTrialCard").get("cards").getAsInt();
                for (int i = 1; i <= count; i++) {
                    JsonObject card = new JsonObject();
                    card.addProperty("id", user.userId + "-" + i);
                    card.addProperty("status", "0");
                    card.addProperty("head", "");
                    card.addProperty("moblie", "");
                    cards.add(card);
                }
            }
        }
        JsonObject r = new JsonObject();
        r.add("me", cards);
        r.addProperty("number", String.valueOf(cards.size()));
        return ExpertRoutes.ok(r);
    }

    /** The account's balance (what it may spend). */
    private JsonObject balance(ServerState.Account user) {
        if (user == null) {
            return ExpertRoutes.failure("0001", "请先登录");
        }
        JsonObject r = new JsonObject();
        synchronized (state) {
            r.addProperty("userValidFee", user.balance.toPlainString());
        }
        return ExpertRoutes.ok(r);
    }

    /** One set meal of the data set, in the reply's own result code. */
    private static JsonObject setMeal(JsonObject meal) {
        JsonObject r = new JsonObject();
        if (meal == null) {
            r.addProperty("resultCode", "0002");
            r.addProperty("resultDesc", "套餐不存在");
            return ExpertRoutes.ok(r);
        }
        JsonObject d = new JsonObject();
        d.addProperty("setMeal_id", DataSet.str(meal, "id"));
        d.addProperty("setMeal_name", DataSet.str(meal, "name"));
        d.addProperty("setMeal_content", DataSet.str(meal, "content"));
        d.addProperty("setMeal_price", DataSet.str(meal, "price"));
        d.addProperty("setMeal_type", DataSet.str(meal, "type"));
        d.addProperty("class_code", DataSet.str(meal, "classCode"));
        d.addProperty("logo", "");
        r.add("data", d);
        r.addProperty("resultCode", "0000");
        r.addProperty("resultDesc", "成功");
        return ExpertRoutes.ok(r);
    }

    /** The plans unlocked with a bought set meal (payUseSetMealCart), newest first, with the uses left after each. */
    private JsonObject setMealUses(ServerState.Account user, String payId) {
        JsonArray all = new JsonArray();
        synchronized (state) {
            if (user == null || !user.boughtSetMeals.containsKey(payId)) {
                return ExpertRoutes.failure("0002", "没有该套餐的购买记录");
            }
            int left = Integer.parseInt(DataSet.str(DataSet.find(data.app.getAsJsonArray("setMeals"), "id", user.boughtSetMeals.get(payId)), "num"));
            for (String[] use : user.setMealUses) {
                if (!use[0].equals(payId)) {
                    continue;
                }
                JsonObject plan = DataSet.find(data.plans, "orderId", use[1]);
                String code = DataSet.str(plan, "lotteryClassCode");
                JsonObject lottery = DataSet.find(data.lotteries, "id", code);
                JsonObject row = new JsonObject();
                row.addProperty("agint_order_id", use[1]);
                row.addProperty("class_code", code);
                String name = DataSet.str(lottery != null ? lottery : data.kaijiang.getAsJsonObject(code), "name");
                row.addProperty("class_code_name", name.isEmpty() ? DataSet.str(data.app.getAsJsonObject("lotteryClassNames"), code) : name);
                row.addProperty("create_time", use[2].substring(0, 16));
                row.addProperty("nick_name", DataSet.str(DataSet.find(data.experts, "name", DataSet.str(plan, "expert")), "nickName"));
                row.addProperty("num", String.valueOf(--left));
                all.add(row);
            }
        }
        JsonArray newest = new JsonArray();
        for (int i = all.size() - 1; i >= 0; i--) {
            newest.add(all.get(i));
        }
        JsonObject r = new JsonObject();
        r.add("data", newest);
        return ExpertRoutes.ok(r);
    }

    /** The system messages every account gets (from the data set), newest first; is_read is "1" while unread, as the list reads it. */
    static JsonObject myNews(DataSet data, ServerState state, String userName, String messageId, boolean readAll) {
        ServerState.Account user = state.account(userName);
        if (user == null) {
            return AppRoutes.status("0001", "请先登录");
        }
        JsonArray list = new JsonArray();
        synchronized (state) {
            for (JsonElement e : data.account.getAsJsonArray("messages")) {
                JsonObject m = e.getAsJsonObject().deepCopy();
                String id = DataSet.str(m, "message_id");
                if (readAll || id.equals(messageId)) {
                    user.readMessages.add(id);
                    if (id.equals(messageId)) {
                        return AppRoutes.ok("0000", m);
                    }
                }
                m.addProperty("is_read", user.readMessages.contains(id) ? "0" : "1");
                list.add(m);
            }
        }
        return messageId.isEmpty() ? AppRoutes.ok("0000", list) : AppRoutes.status("0002", "消息不存在");
    }

    /** The plans still on sale (not yet decided), newest close time first, paged. */
    private JsonObject morePlans(ServerState.Account user, int page, int size) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : data.plans) {
            if ("0".equals(DataSet.str(e.getAsJsonObject(), "hitStatus"))) {
                rows.add(expertRoutes.planRow(e.getAsJsonObject(), user));
            }
        }
        rows.sort((a, b) -> DataSet.str(b, "CLOSE_TIME").compareTo(DataSet.str(a, "CLOSE_TIME")));
        JsonArray all = new JsonArray();
        rows.forEach(all::add);
        JsonObject r = new JsonObject();
        r.add("data", AppRoutes.page(all, page, size));
        return ExpertRoutes.ok(r);
    }

    /**
     * Starts a price cut of a plan on sale (not free, not bought) for the user, or answers his
     * cut of it already started.
     */
    private JsonObject applyCut(ServerState.Account user, String orderId) {
        JsonObject plan = data.plan(orderId);
        if (user == null) {
            return cutReply("0001", "请先登录", null);
        }
        String now = time(System.currentTimeMillis());
        if (plan == null || !"0".equals(DataSet.str(plan, "hitStatus")) || DataSet.str(plan, "closeTime").compareTo(now) <= 0) {
            return cutReply("0002", "方案已截止", null);
        }
        if (new BigDecimal(DataSet.str(plan, "price")).signum() == 0) {
            return cutReply("0002", "免费方案无需砍价", null);
        }
        synchronized (state) {
            if (user.boughtPlans.contains(orderId)) {
                return cutReply("0002", "您已购买该方案", null);
            }
            for (Cut cut : user.cuts) {
                if (cut.orderId.equals(orderId)) {
                    return cutReply("0000", "成功", cut.id);
                }
            }
            long end = System.currentTimeMillis() + data.account.getAsJsonObject("priceCut").get("hours").getAsLong() * 3600_000L;
            long close = java.time.LocalDateTime.parse(DataSet.str(plan, "closeTime"), java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"))
                    .atZone(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli();
            Cut cut = new Cut(state.nextId("C"), user.userName, orderId, Math.min(end, close));
            user.cuts.add(cut);
            return cutReply("0000", "成功", cut.id);
        }
    }

    /** A cut with its plan, for anyone holding its id (the owner and the friends he shared it with). */
    private JsonObject cutInfo(String cutId, String orderId) {
        Cut cut = state.cut(cutId);
        if (cut == null || !cut.orderId.equals(orderId)) {
            return cutReply("0002", "砍价不存在", null);
        }
        JsonObject r = cutReply("0000", "成功", null);
        r.getAsJsonObject("result").add("data", cutRow(cut));
        return r;
    }

    /** The friends' cuts of a cut, in the order made. */
    private JsonObject cutHelps(String cutId, String orderId) {
        Cut cut = state.cut(cutId);
        if (cut == null || !cut.orderId.equals(orderId)) {
            return ExpertRoutes.failure("0002", "砍价不存在");
        }
        JsonArray helps = new JsonArray();
        synchronized (state) {
            for (String[] help : cut.helps) {
                JsonObject row = new JsonObject();
                row.addProperty("nick_name", help[0]);
                row.addProperty("image", help[1]);
                row.addProperty("cut_price", help[2]);
                helps.add(row);
            }
        }
        JsonObject r = new JsonObject();
        r.add("data", helps);
        return ExpertRoutes.ok(r);
    }

    /** The user's cuts of a status ("0" all), newest first, paged. */
    private JsonObject cutList(ServerState.Account user, String status, int page, int size) {
        if (user == null) {
            return ExpertRoutes.failure("0001", "请先登录");
        }
        JsonArray all = new JsonArray();
        synchronized (state) {
            for (int i = user.cuts.size() - 1; i >= 0; i--) {
                JsonObject row = cutRow(user.cuts.get(i));
                if ("0".equals(status) || status.equals(DataSet.str(row, "CUT_STATUS"))) {
                    all.add(row);
                }
            }
        }
        JsonObject r = new JsonObject();
        r.add("data", AppRoutes.page(all, page, size));
        return ExpertRoutes.ok(r);
    }

    /**
     * The cut's plan row with its state: "1" running, "2" ended while the plan is still on sale
     * (waits for the purchase), "3" the plan bought, "4" ended with the plan closed; the price
     * cut so far (total_price), the price now (more_price: what may still be cut, to free) and
     * its share of the plan's price (DISCOUNT).
     */
    private JsonObject cutRow(Cut cut) {
        JsonObject plan = data.plan(cut.orderId);
        synchronized (state) {
            ServerState.Account owner = state.account(cut.userName);
            JsonObject row = expertRoutes.planRow(plan, owner);
            BigDecimal price = new BigDecimal(DataSet.str(plan, "price"));
            BigDecimal cutSoFar = BigDecimal.ZERO;
            for (String[] help : cut.helps) {
                cutSoFar = cutSoFar.add(new BigDecimal(help[2]));
            }
            BigDecimal now = price.subtract(cutSoFar);
            String status = owner.boughtPlans.contains(cut.orderId) ? "3"
                    : System.currentTimeMillis() < cut.end ? "1"
                    : DataSet.str(plan, "closeTime").compareTo(time(System.currentTimeMillis())) > 0 ? "2" : "4";
            row.addProperty("CUT_ID", cut.id);
            row.addProperty("CUT_STATUS", status);
            row.addProperty("cut_status", status);
            row.addProperty("endTime", time(cut.end));
            row.addProperty("total_price", cutSoFar.toPlainString());
            row.addProperty("more_price", now.toPlainString());
            row.addProperty("MORE_PRICE", now.toPlainString());
            row.addProperty("DISCOUNT", now.divide(price, 4, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString());
            row.addProperty("cut_price_ratio", cutSoFar.multiply(new BigDecimal(100)).divide(price, 1, RoundingMode.DOWN).toPlainString());
            return row;
        }
    }

    /** What the user pays for a plan: its price now under his cut of it while that runs or waits, else its price. */
    BigDecimal price(ServerState.Account user, JsonObject plan) {
        synchronized (state) {
            for (Cut cut : user.cuts) {
                if (cut.orderId.equals(DataSet.str(plan, "orderId"))) {
                    JsonObject row = cutRow(cut);
                    if ("1".equals(DataSet.str(row, "CUT_STATUS")) || "2".equals(DataSet.str(row, "CUT_STATUS"))) {
                        return new BigDecimal(DataSet.str(row, "more_price"));
                    }
                }
            }
        }
        return new BigDecimal(DataSet.str(plan, "price"));
    }

    /**
     * The plan detail's cut state for the user: "2" with the price now while his cut of it runs
     * or waits, "0" while a cut may be applied for (on sale, not free, not bought), else "1"
     * (sale price only).
     */
    String[] cutStatus(ServerState.Account user, JsonObject plan) {
        synchronized (state) {
            if (user != null) {
                for (Cut cut : user.cuts) {
                    if (cut.orderId.equals(DataSet.str(plan, "orderId"))) {
                        JsonObject row = cutRow(cut);
                        String status = DataSet.str(row, "CUT_STATUS");
                        return "1".equals(status) || "2".equals(status)
                                ? new String[]{"2", DataSet.str(row, "more_price")} : new String[]{"1", null};
                    }
                }
            }
            boolean open = "0".equals(DataSet.str(plan, "hitStatus"))
                    && DataSet.str(plan, "closeTime").compareTo(time(System.currentTimeMillis())) > 0
                    && new BigDecimal(DataSet.str(plan, "price")).signum() != 0
                    && (user == null || !user.boughtPlans.contains(DataSet.str(plan, "orderId")));
            return new String[]{open ? "0" : "1", null};
        }
    }

    /** The cut replies carry their own result code (and the new cut's id) in the result. */
    private static JsonObject cutReply(String code, String desc, String cutId) {
        JsonObject r = new JsonObject();
        r.addProperty("resultCode", code);
        r.addProperty("resultDesc", desc);
        if (cutId != null) {
            r.addProperty("cutId", cutId);
        }
        return ExpertRoutes.ok(r);
    }

    private static Round current(ServerState.Account user) {
        return user.redpackets.isEmpty() ? null : user.redpackets.get(user.redpackets.size() - 1);
    }

    /** "1" all seats opened, "2" expired, else "0" running. */
    private static String status(Round round) {
        boolean all = true;
        for (boolean o : round.opened) {
            all &= o;
        }
        return all ? "1" : System.currentTimeMillis() > round.expire ? "2" : "0";
    }

    private BigDecimal openedAmount(Round round) {
        BigDecimal sum = BigDecimal.ZERO;
        for (int i = 0; i < SEATS.length; i++) {
            if (round.opened[i]) {
                sum = sum.add(new BigDecimal(seat(i)));
            }
        }
        return sum;
    }

    private String seat(int i) {
        return data.account.getAsJsonObject("redpacket").getAsJsonArray("seats").get(i).getAsString();
    }

    private BigDecimal total() {
        BigDecimal sum = BigDecimal.ZERO;
        for (int i = 0; i < SEATS.length; i++) {
            sum = sum.add(new BigDecimal(seat(i)));
        }
        return sum;
    }

    private static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date(millis));
    }

}
