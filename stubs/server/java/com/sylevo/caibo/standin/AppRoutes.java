package com.sylevo.caibo.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The JSON API behind ApiClient (mobileClientApi.action, service cp365Service): one method per
 * methodName, each answer computed from the request, the data set and the server state, in the
 * shape of the bean the app reads it into (code "0000" = ok for most beans, "0" for the login
 * beans).
 */
final class AppRoutes {

    private final StandInServer server;
    private final DataSet data;
    private final ServerState state;
    private final LiveRoutes live;

    AppRoutes(StandInServer server) {
        this.server = server;
        this.data = server.data;
        this.state = server.state;
        this.live = new LiveRoutes(server);
    }

    JsonObject handle(String method, JsonObject p) {
        switch (method) {
            case "getCastrate":
                return getCastrate(intParam(p, "flavorsNumber", 0));
            case "getLoadingPic":
                return getLoadingPic();
            case "getVerifyCode":
            case "getForgetPasswordVerifyCode":
                return getVerifyCode(str(p, "phone"), method.equals("getForgetPasswordVerifyCode"));
            case "fastLogin":
                return fastLogin(str(p, "phone"), str(p, "verifyCode"));
            case "resetPassword":
                return resetPassword(str(p, "phone"), str(p, "verifyCode"), str(p, "password"));
            case "login":
                return login(str(p, "loginName"), str(p, "password"));
            case "getUnLoginId":
                return getUnLoginId(str(p, "deviceId"));
            case "getBaseStatus":
            case "reportPlanView":
            case "getGoldCoinInfo":
                return status("0000", "成功");
            case "getIsAuditing":
                return data.app.getAsJsonObject("auditing").deepCopy();
            case "getMatchRefreshTime":
                return ok("0000", data.app.getAsJsonObject("matchRefreshTime").deepCopy());
            case "fetchLoginData":
                return fetchLoginData(str(p, "userName"));
            case "sendVerifyCode":
                return sendBindCode(str(p, "mobile"), str(p, "nickName"));
            case "bindMobile":
                return bindMobile(str(p, "verifyCode"), str(p, "nickName"));
            case "updateHeadImage":
                return updateHeadImage(str(p, "headImage"), str(p, "userId"));
            case "getDestroyHint":
                return destroyHint();
            case "destroyAccount":
                return destroyAccount(str(p, "userName"));
            case "getGoldFlow":
                return goldFlow(str(p, "userName"), str(p, "type"), str(p, "year"), str(p, "month"));
            case "updateTipRange":
                return updateUserSetting(str(p, "userName"), "tipRange", str(p, "tipRange"));
            case "getLotteryRoundList": {
                JsonObject rounds = status("0000", "成功");
                rounds.add("data", data.app.getAsJsonArray("lotteryRounds").deepCopy());
                return rounds;
            }
            case "getChangeGoldList":
                return goldBeans();
            case "redeemNow":
                return redeemGold(str(p, "userName"), DataSet.find(data.app.getAsJsonArray("goldBeans"), "bean_num", str(p, "num")), false);
            case "exchangeGold":
                return redeemGold(str(p, "userName"), DataSet.find(data.app.getAsJsonArray("goldBeans"), "id", str(p, "beanId")), true);
            case "getUserStatus":
                return userStatus(str(p, "userName"));
            case "updateUserSetting":
                return updateUserSetting(str(p, "userName"), str(p, "key"), str(p, "value"));
            case "getMyNewsList":
                return AccountRoutes.myNews(data, state, str(p, "userName"), "", false);
            case "getMyNewsDetail":
                return AccountRoutes.myNews(data, state, str(p, "userName"), str(p, "messageId"), false);
            case "ignoreMyNews":
                return AccountRoutes.myNews(data, state, str(p, "userName"), "", true);
            case "getTreasureRecord":
                return treasureRecord(str(p, "userName"));
            case "getAccountDetailDate":
                return accountDetailDate(str(p, "userName"));
            case "saveInvitedPhone":
                return saveInvitedPhone(str(p, "userName"), str(p, "phone"), str(p, "type"));
            case "getSportsHomeInfo":
                return news(str(p, "channelId"), str(p, "postId"), intParam(p, "pageIndex", 1), intParam(p, "pageSize", 20));
            case "getQQChargeStatus":
                return AccountRoutes.qqChargeStatus(str(p, "issue"));
            case "getCrystalList":
                return AccountRoutes.crystalList(data, intParam(p, "pageNo", 1), intParam(p, "pageSize", 20));
            case "getBonusHint": {
                // The stand-in offers no recharge bonus.
                JsonObject hint = new JsonObject();
                hint.addProperty("isShow", "0");
                return ok("0000", hint);
            }
            case "chargeQQ":
                return AccountRoutes.chargeQQ(str(p, "issue"));
            default:
                return live.handle(method, p);
        }
    }

    /** Records a number the user invited by SMS. */
    private JsonObject saveInvitedPhone(String userName, String phone, String type) {
        ServerState.Account a = state.account(userName);
        if (a == null) {
            return status("0001", "用户不存在");
        }
        a.invitedPhones.put(phone, type);
        return status("0000", "成功");
    }

    /**
     * The app counts its launches in flavorsNumber; while it is below countLaunches the server asks
     * it to keep counting (isCount "1"). The switches ("0" hides its part) come from the data set.
     */
    private JsonObject getCastrate(int flavorsNumber) {
        JsonObject castrate = data.app.getAsJsonObject("castrate");
        JsonObject d = castrate.getAsJsonObject("switches").deepCopy();
        d.addProperty("isCount", flavorsNumber < castrate.get("countLaunches").getAsInt() ? "1" : "0");
        return ok("0000", d);
    }

    /**
     * The first loading picture whose time window holds now, with its target; "0001" when none does.
     */
    private JsonObject getLoadingPic() {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        Date now = new Date();
        for (JsonElement e : data.app.getAsJsonArray("loadingPics")) {
            JsonObject pic = e.getAsJsonObject();
            try {
                if (now.before(f.parse(DataSet.str(pic, "from"))) || now.after(f.parse(DataSet.str(pic, "to")))) {
                    continue;
                }
            } catch (ParseException ex) {
                continue;
            }
            JsonObject d = new JsonObject();
            d.addProperty("image", server.url(DataSet.str(pic, "image")));
            for (String key : new String[]{"type", "url", "match_type", "lottery_class_code", "post_id", "play_id",
                    "expert_id", "agint_order_id"}) {
                d.addProperty(key, DataSet.str(pic, key));
            }
            // A picture that names a plan leads to it: its lottery and expert come from the plan.
            JsonObject plan = DataSet.find(data.plans, "orderId", DataSet.str(pic, "agint_order_id"));
            if (plan != null) {
                d.addProperty("lottery_class_code", DataSet.str(plan, "lotteryClassCode"));
                d.addProperty("expert_id", DataSet.str(plan, "expert"));
            }
            return ok("0000", d);
        }
        JsonObject none = new JsonObject();
        none.addProperty("code", "0001");
        none.addProperty("message", "no loading picture");
        return none;
    }

    private JsonObject getVerifyCode(String phone, boolean forReset) {
        JsonObject r = new JsonObject();
        if (!phone.matches("1\\d{10}")) {
            r.addProperty("status", "0001");
            r.addProperty("message", "手机号码格式不正确");
        } else if (forReset && state.account(phone) == null) {
            r.addProperty("status", "0002");
            r.addProperty("message", "该手机号未注册");
        } else {
            state.sendVerifyCode(phone);
            r.addProperty("status", "0000");
            r.addProperty("message", "验证码已发送");
        }
        return r;
    }

    /** A login with an SMS code; a new number is registered on the way. */
    private JsonObject fastLogin(String phone, String code) {
        if (!state.useVerifyCode(phone, code)) {
            return loginFailure("验证码错误");
        }
        ServerState.Account a = state.account(phone);
        if (a == null) {
            a = state.register(phone);
            // the new-user red packet the splash announces
            JsonObject c = data.account.getAsJsonObject("newUserCoupon");
            String expiry = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date(System.currentTimeMillis() + c.get("hours").getAsLong() * 3600_000L));
            synchronized (state) {
                a.coupons.put(state.nextId("C"), new String[]{str(c, "amount"), str(c, "startAmount"), str(c, "classCode"), expiry});
            }
        }
        JsonObject r = loginSuccess(a);
        r.addProperty("activityGold", "0");
        return r;
    }

    private JsonObject resetPassword(String phone, String code, String password) {
        ServerState.Account a = state.account(phone);
        if (a == null || !state.useVerifyCode(phone, code)) {
            return loginFailure("验证码错误");
        }
        a.password = password;
        return loginSuccess(a);
    }

    private JsonObject login(String loginName, String password) {
        ServerState.Account a = state.account(loginName);
        if (a == null || a.password == null || !a.password.equals(password)) {
            return loginFailure("用户名或密码错误");
        }
        return loginSuccess(a);
    }

    /** A visitor id per device: the same device keeps its id. */
    private JsonObject getUnLoginId(String deviceId) {
        JsonObject r = new JsonObject();
        if (deviceId.isEmpty()) {
            r.addProperty("code", "0");
            return r;
        }
        r.addProperty("code", "1");
        r.addProperty("unloginid", state.unLoginId(deviceId));
        return r;
    }

    /** The login state of an account: user_status "1" active; a fresh access token. */
    private JsonObject fetchLoginData(String userName) {
        ServerState.Account a = state.account(userName);
        JsonObject r = new JsonObject();
        if (a == null) {
            return r;
        }
        r.addProperty("user_status", "1");
        r.addProperty("isO2OVersion", "0");
        r.addProperty("addictSwitch", "0");
        r.addProperty("accesstoken", "T" + state.openSession(a));
        return r;
    }

    /** A code to bind mobile to the account of nickName (result 0 = sent). */
    private JsonObject sendBindCode(String mobile, String nickName) {
        ServerState.Account a = state.account(nickName);
        JsonObject r = new JsonObject();
        if (a == null || !mobile.matches("1\\d{10}")) {
            r.addProperty("result", 1);
            r.addProperty("msg", a == null ? "请先登录" : "手机号码格式不正确");
        } else if (state.account(mobile) != null) {
            r.addProperty("result", 1);
            r.addProperty("msg", "该手机号已绑定");
        } else {
            synchronized (state) {
                a.pendingMobile = mobile;
            }
            state.sendVerifyCode(mobile);
            r.addProperty("result", 0);
            r.addProperty("msg", "验证码已发送");
        }
        return r;
    }

    /** Binds the number the code was sent to, when the code is that number's. */
    private JsonObject bindMobile(String code, String nickName) {
        ServerState.Account a = state.account(nickName);
        JsonObject r = new JsonObject();
        if (a != null && !a.pendingMobile.isEmpty() && state.useVerifyCode(a.pendingMobile, code)) {
            synchronized (state) {
                a.mobile = a.pendingMobile;
                a.pendingMobile = "";
            }
            r.addProperty("result", 0);
            r.addProperty("msg", "绑定成功");
        } else {
            r.addProperty("result", 1);
            r.addProperty("msg", "验证码错误");
        }
        return r;
    }

    private JsonObject updateHeadImage(String headImage, String userId) {
        ServerState.Account a = state.accountById(userId);
        JsonObject r = new JsonObject();
        if (a == null) {
            r.addProperty("result", "fail");
            return r;
        }
        synchronized (state) {
            a.headImage = headImage;
        }
        r.addProperty("result", "succ");
        return r;
    }

    /** What deleting an account means, and the service contacts (from the data set). */
    private JsonObject destroyHint() {
        JsonObject hint = data.app.getAsJsonObject("destroyHint");
        JsonObject d = new JsonObject();
        d.add("destroy_list", hint.getAsJsonArray("list").deepCopy());
        d.addProperty("destroy_hd_phone", DataSet.str(hint, "phone"));
        d.addProperty("destroy_hd_weixin", DataSet.str(hint, "weixin"));
        return ok("0000", d);
    }

    private JsonObject destroyAccount(String userName) {
        ServerState.Account a = state.account(userName);
        if (a == null) {
            return status("0001", "请先登录");
        }
        state.remove(a);
        return status("0000", "账号已注销，相关数据已删除");
    }

    /** The account's flows of the type ("1" cash, "" gold beans, else both) in the month, newest first. */
    private JsonObject goldFlow(String userName, String type, String year, String month) {
        ServerState.Account a = state.account(userName);
        JsonArray list = new JsonArray();
        if (a != null) {
            String prefix = year + "-" + (month.length() == 1 ? "0" + month : month);
            synchronized (state) {
                java.util.List<String[]> flows = flows(a, type);
                for (int i = flows.size() - 1; i >= 0; i--) {
                    String[] flow = flows.get(i);
                    if (year.isEmpty() || flow[1].startsWith(prefix)) {
                        JsonObject row = new JsonObject();
                        row.addProperty("remark", flow[0]);
                        row.addProperty("opt_type3_info", flow[0]);
                        row.addProperty("create_time", flow[1]);
                        row.addProperty("goal_amount", flow[2]);
                        list.add(row);
                    }
                }
            }
        }
        JsonObject r = new JsonObject();
        r.add("integralList", list);
        return r;
    }

    /** The account's flows of the type ("1" cash, "" gold beans, else both), oldest first. */
    private static java.util.List<String[]> flows(ServerState.Account a, String type) {
        java.util.List<String[]> flows = new java.util.ArrayList<>(type.isEmpty() ? a.goldFlows : a.flows);
        if (!type.isEmpty() && !type.equals("1")) {
            flows.addAll(a.goldFlows);
            flows.sort(java.util.Comparator.comparing(flow -> flow[1]));
        }
        return flows;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
    }

    private JsonObject goldBeans() {
        JsonObject r = status("0000", "成功");
        r.addProperty("text", "金豆兑换");
        r.add("data", data.app.getAsJsonArray("goldBeans").deepCopy());
        return r;
    }

    /**
     * Gold beans for money from the balance: redeemNow only checks that the balance covers the
     * price ("0205" when it does not), exchangeGold then takes it and adds the beans.
     */
    private JsonObject redeemGold(String userName, JsonObject bean, boolean take) {
        ServerState.Account a = state.account(userName);
        if (a == null) {
            return status("0001", "请先登录");
        }
        if (bean == null) {
            return status("0002", "兑换项不存在");
        }
        java.math.BigDecimal money = new java.math.BigDecimal(DataSet.str(bean, "money"));
        synchronized (state) {
            if (a.balance.compareTo(money) < 0) {
                return status("0205", "余额不足，请先充值");
            }
            if (!take) {
                return status("0000", "请确认支付");
            }
            a.balance = a.balance.subtract(money);
            String beans = DataSet.str(bean, "bean_num");
            String time = now();
            a.gold += Integer.parseInt(beans);
            a.flows.add(new String[]{"兑换" + beans + "金豆", time, "-" + money.toPlainString()});
            a.goldFlows.add(new String[]{"兑换" + beans + "金豆", time, "+" + beans + "金豆"});
        }
        return status("0000", "兑换成功");
    }

    /** The user's message switch, new_info_status ("1" on, the default). */
    private JsonObject userStatus(String userName) {
        ServerState.Account a = state.account(userName);
        if (a == null) {
            return status("0001", "请先登录");
        }
        JsonObject d = new JsonObject();
        synchronized (state) {
            d.addProperty("new_info_status", a.settings.getOrDefault("new_info_status", "1"));
        }
        return ok("0000", d);
    }

    private JsonObject updateUserSetting(String userName, String key, String value) {
        ServerState.Account a = state.account(userName);
        if (a == null || key.isEmpty()) {
            return status("0001", "请先登录");
        }
        synchronized (state) {
            a.settings.put(key, value);
        }
        return status("0000", "设置成功");
    }

    /**
     * The user's exchange records of the lucky draw. The draw runs on the lucky-wheel web page, which
     * this server does not serve, so no account has any.
     */
    private JsonObject treasureRecord(String userName) {
        if (state.account(userName) == null) {
            return status("0001", "请先登录");
        }
        return ok("0000", new JsonArray());
    }

    /** The months the statement can show, newest first: those with flows of each type (none: no months). */
    private JsonObject accountDetailDate(String userName) {
        JsonObject d = new JsonObject();
        ServerState.Account a = state.account(userName);
        if (a != null) {
            String[][] types = {{"allDateMap", "0"}, {"xianjinDateMap", "1"}, {"goldDateMap", ""}};
            for (String[] type : types) {
                java.util.Map<String, java.util.TreeSet<String>> months = new java.util.TreeMap<>(java.util.Comparator.reverseOrder());
                synchronized (state) {
                    for (String[] flow : flows(a, type[1])) {
                        months.computeIfAbsent(flow[1].substring(0, 4), y -> new java.util.TreeSet<>(java.util.Comparator.reverseOrder()))
                                .add(flow[1].substring(5, 7));
                    }
                }
                JsonArray list = new JsonArray();
                months.forEach((year, inYear) -> {
                    JsonObject month = new JsonObject();
                    month.addProperty("year", year);
                    JsonArray names = new JsonArray();
                    inYear.forEach(names::add);
                    month.add("month", names);
                    list.add(month);
                });
                d.add(type[0], list);
            }
        }
        JsonObject r = new JsonObject();
        r.add("data", d);
        return r;
    }

    /**
     * The news of a channel, newest first, paged; with postId, that post alone (the post screen
     * asks for its post so).
     */
    private JsonObject news(String channelId, String postId, int pageIndex, int pageSize) {
        java.util.List<JsonObject> items = new java.util.ArrayList<>();
        for (JsonElement e : data.news) {
            if (channelId.isEmpty() || channelId.equals(DataSet.str(e.getAsJsonObject(), "channelId"))) {
                items.add(e.getAsJsonObject());
            }
        }
        items.sort((a, b) -> DataSet.str(b, "time").compareTo(DataSet.str(a, "time")));
        JsonArray all = new JsonArray();
        for (JsonObject n : items) {
            if (!postId.isEmpty() && !postId.equals(DataSet.str(n, "id"))) {
                continue;
            }
            JsonObject row = new JsonObject();
            row.addProperty("post_id", DataSet.str(n, "id"));
            row.addProperty("post_type", "1");
            row.addProperty("type_flag", 0);
            row.addProperty("title", DataSet.str(n, "title"));
            row.addProperty("content", DataSet.str(n, "summary"));
            row.addProperty("create_time_f", DataSet.str(n, "time"));
            row.addProperty("nick_name", DataSet.str(n, "author"));
            row.addProperty("user_name", DataSet.str(n, "author"));
            row.add("pic", new JsonArray());
            row.addProperty("isTop", "0");
            row.addProperty("show_url", server.url("news/" + DataSet.str(n, "id")));
            all.add(row);
        }
        JsonObject r = status("0000", "成功");
        r.add("data", page(all, pageIndex, pageSize));
        return r;
    }

    static JsonObject status(String code, String message) {
        JsonObject r = new JsonObject();
        r.addProperty("code", code);
        r.addProperty("message", message);
        return r;
    }

    private JsonObject loginSuccess(ServerState.Account a) {
        JsonObject r = new JsonObject();
        r.addProperty("code", "0");
        r.addProperty("msg", "登录成功");
        String sid = state.openSession(a);
        r.addProperty("sessionId", sid);
        r.addProperty("accesstoken", "T" + sid);
        JsonObject u = new JsonObject();
        u.addProperty("id", a.userId);
        u.addProperty("user_name", a.userName);
        u.addProperty("nick_name", a.nickName);
        u.addProperty("mobile", a.mobile);
        u.addProperty("isbindmobile", a.mobile != null ? "1" : "0");
        // "0" = real name verified (the app masks the verified name and ID number it then fetches).
        u.addProperty("authentication", a.realName.isEmpty() ? "1" : "0");
        u.addProperty("true_name", a.realName);
        u.addProperty("id_number", a.idNumber);
        u.addProperty("image", "");
        u.addProperty("big_image", "");
        u.addProperty("mid_image", "");
        u.addProperty("sma_image", "");
        u.addProperty("unionStatus", "0");
        u.addProperty("register_source", "171");
        r.add("userInfo", u);
        return r;
    }

    private static JsonObject loginFailure(String msg) {
        JsonObject r = new JsonObject();
        r.addProperty("code", "1");
        r.addProperty("msg", msg);
        return r;
    }

    static JsonObject ok(String code, JsonElement d) {
        JsonObject r = new JsonObject();
        r.addProperty("code", code);
        r.addProperty("message", "成功");
        r.add("data", d);
        return r;
    }

    static String str(JsonObject p, String key) {
        return DataSet.str(p, key);
    }

    static int intParam(JsonObject p, String key, int fallback) {
        try {
            return Integer.parseInt(str(p, key));
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /** Items pageNo (from 1) of pageSize; an empty array past the end. */
    static JsonArray page(JsonArray all, int pageNo, int pageSize) {
        JsonArray out = new JsonArray();
        int from = Math.max(0, (pageNo - 1) * pageSize);
        for (int i = from; i < all.size() && i < from + pageSize; i++) {
            out.add(all.get(i));
        }
        return out;
    }
}
