package com.sylevo.caibo.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.windo.common.LotteryViewUtils;

import java.util.Map;

/**
 * The old JSON request stack (RequestSender, com.sylevo.caibo.request2): a form POSTed to
 * caiboService.action with the field "method" naming the call; JSON replies.
 */
final class OldRoutes {

    /** The key the app signs the device binding with (CaiboActivity). */
    static final String SIGN_KEY = "YOUR_SIGN_KEY";

    private final StandInServer server;
    private final DataSet data;
    private final ServerState state;

    OldRoutes(StandInServer server) {
        this.server = server;
        this.data = server.data;
        this.state = server.state;
    }

    JsonElement handle(String method, Map<String, String> f) {
        if ("bindDevice".equals(method)) {
            return bindDevice(f);
        }
        if ("bind".equals(method)) {
            return bind(get(f, "userId"), get(f, "true_name"), get(f, "id_number"));
        }
        if ("checkUpdate".equals(method)) {
            return checkUpdate(get(f, "version"));
        }
        if ("kaijiangHall".equals(method)) {
            return kaijiangHall();
        }
        if ("getAuthentication".equals(method)) {
            return authentication(get(f, "username"), get(f, "password"), get(f, "accountType"));
        }
        if ("startPic".equals(method)) {
            return startPic(get(f, "version"));
        }
        if ("kaijiangIssues".equals(method)) {
            return kaijiangIssues(get(f, "name"));
        }
        if ("kaijiangDetail".equals(method)) {
            return kaijiangDetail(get(f, "kind"), get(f, "issue"));
        }
        if ("lotteryList".equals(method)) {
            return lotteryList(get(f, "lotteryId"), get(f, "pageIndex"), get(f, "pageSize"));
        }
        if ("matchInfo".equals(method)) {
            return misses(get(f, "matchTime"), get(f, "matchType"), get(f, "matchScore"));
        }
        return null;
    }

    /** The real-name binding (CompleteInfoActivity): the name and ID number are kept on the account of that id. */
    private JsonObject bind(String userId, String trueName, String idNumber) {
        ServerState.Account a = state.accountById(userId);
        JsonObject r = new JsonObject();
        if (a == null) {
            r.addProperty("code", 1);
            r.addProperty("message", "用户不存在");
            return r;
        }
        synchronized (state) {
            a.realName = trueName;
            a.idNumber = idNumber;
        }
        r.addProperty("code", 0);
        r.addProperty("message", "绑定成功");
        return r;
    }

    /**
     * The device binding at start-up (HongBao): the sign must be md5(imsi + sid + time + platform +
     * key), made with the app's own md5; a device bound for the first time is offered the red packet
     * of the data set, a device bound before gets none.
     */
    private JsonObject bindDevice(Map<String, String> f) {
        String imsi = get(f, "imsi");
        String sid = get(f, "sid");
        String time = get(f, "time");
        String platform = get(f, "platform");
        JsonObject r = new JsonObject();
        if (!LotteryViewUtils.md5(imsi + sid + time + platform + SIGN_KEY).equals(get(f, "sign"))) {
            r.addProperty("result", "1");
            return r;
        }
        r.addProperty("result", "0");
        if (state.bindDevice(imsi + "|" + sid)) {
            JsonObject packet = data.app.getAsJsonObject("newDeviceRedPacket");
            for (String key : packet.keySet()) {
                r.add(key, packet.get(key));
            }
        }
        return r;
    }

    /**
     * The update check (UpdateVersonInfo): isUpdate "0" when version is the latest of the data set
     * or newer, "2" (forced) below its forceBelow, else "1".
     */
    private JsonObject checkUpdate(String version) {
        JsonObject latest = data.app.getAsJsonObject("latestVersion");
        String newest = DataSet.str(latest, "verson");
        JsonObject r = new JsonObject();
        r.addProperty("isUpdate", compare(version, newest) >= 0 ? "0"
                : compare(version, DataSet.str(latest, "forceBelow")) < 0 ? "2" : "1");
        r.addProperty("verson", newest);
        r.add("updateinfo", latest.get("updateinfo"));
        r.addProperty("update_type", DataSet.str(latest, "update_type"));
        r.addProperty("popup", DataSet.str(latest, "popup"));
        r.addProperty("Url", server.url(DataSet.str(latest, "url")));
        return r;
    }

    /** The results hall (Vector of LotteryHall): one group with each lottery's latest draw. */
    private JsonElement kaijiangHall() {
        JsonArray items = new JsonArray();
        for (JsonElement e : data.lotteries) {
            JsonObject lottery = e.getAsJsonObject();
            JsonObject latest = lottery.getAsJsonArray("issues").get(0).getAsJsonObject();
            JsonObject item = new JsonObject();
            item.addProperty("lotteryId", DataSet.str(lottery, "id"));
            item.addProperty("lotteryName", DataSet.str(lottery, "name"));
            item.addProperty("namePrefix", "");
            item.addProperty("issue", DataSet.str(latest, "issue"));
            item.addProperty("numbers", DataSet.str(latest, "numbers"));
            item.addProperty("time", DataSet.str(latest, "time"));
            items.add(item);
        }
        for (String id : data.kaijiang.keySet()) {
            JsonObject lottery = data.kaijiang.getAsJsonObject(id);
            JsonObject item = new JsonObject();
            item.addProperty("lotteryId", id);
            item.addProperty("lotteryName", DataSet.str(lottery, "name"));
            item.addProperty("namePrefix", "");
            item.addProperty("issue", DataSet.str(lottery.getAsJsonArray("issues").get(0).getAsJsonObject(), "issue"));
            items.add(item);
        }
        JsonObject hall = new JsonObject();
        hall.add("subLotteries", items);
        JsonArray halls = new JsonArray();
        halls.add(hall);
        return halls;
    }

    /**
     * The identity check before a withdrawal (AccountRequest 118): the account by user name, nick
     * name or mobile; with account type "0" the password must match (code "1" when it does not).
     * Code "2" when there is no such account.
     */
    private JsonObject authentication(String name, String password, String accountType) {
        ServerState.Account a = state.account(name);
        if (a == null) {
            a = state.accountByNickName(name);
        }
        JsonObject r = new JsonObject();
        if (a == null) {
            r.addProperty("code", "2");
            return r;
        }
        if ("0".equals(accountType) && !password.equals(a.password)) {
            r.addProperty("code", "1");
            return r;
        }
        String[] card = state.defaultCard(a);
        r.addProperty("code", "0");
        r.addProperty("true_name", a.realName);
        r.addProperty("user_id_card", a.idNumber);
        r.addProperty("mobile", a.mobile == null ? "" : a.mobile);
        r.addProperty("nick_name", a.nickName);
        r.addProperty("bankNo", card == null ? "" : card[0]);
        r.addProperty("bankName", card == null ? "" : card[1]);
        r.addProperty("bankBindStatus", card == null ? "0" : "1");
        r.addProperty("bank_address", card == null ? "" : card[2] + card[3]);
        return r;
    }

    /**
     * The start picture (StartPicResult): status "1" with the address of the picture zip while the
     * app's version of it is older than the data set's, else "0".
     */
    private JsonObject startPic(String version) {
        JsonObject pic = data.app.getAsJsonObject("startPic");
        JsonObject r = new JsonObject();
        boolean newer = compare(version, DataSet.str(pic, "version")) < 0;
        r.addProperty("status", newer ? "1" : "0");
        r.addProperty("picUrl", newer ? server.url(DataSet.str(pic, "zip")) : "");
        return r;
    }

    /** The issues (dates) of a match lottery ("201_kaijiang"), newest first and flagged "1". */
    private JsonElement kaijiangIssues(String name) {
        JsonArray r = new JsonArray();
        JsonObject lottery = data.kaijiang.getAsJsonObject(name.replace("_kaijiang", ""));
        if (lottery != null) {
            for (JsonElement e : lottery.getAsJsonArray("issues")) {
                JsonObject issue = new JsonObject();
                issue.addProperty("issue", DataSet.str(e.getAsJsonObject(), "issue"));
                issue.addProperty("firstDate", r.size() == 0 ? "1" : "0");
                r.add(issue);
            }
        }
        return r;
    }

    /** The matches of one issue of the match lottery of that kind (4 football, 5 basketball, 2 single). */
    private JsonElement kaijiangDetail(String kind, String issue) {
        for (String id : data.kaijiang.keySet()) {
            JsonObject lottery = data.kaijiang.getAsJsonObject(id);
            if (kind.equals(DataSet.str(lottery, "kind"))) {
                JsonObject found = DataSet.find(lottery.getAsJsonArray("issues"), "issue", issue);
                return found == null ? new JsonArray() : found.getAsJsonArray("matches");
            }
        }
        return new JsonArray();
    }

    /** The drawn issues of one lottery (LotteryList), newest first, paged. */
    private JsonElement lotteryList(String lotteryId, String pageIndex, String pageSize) {
        JsonObject lottery = DataSet.find(data.lotteries, "id", lotteryId);
        JsonObject r = new JsonObject();
        JsonArray all = lottery == null ? new JsonArray() : lottery.getAsJsonArray("issues");
        r.add("lotteryByIssues", AppRoutes.page(all, part(new String[]{pageIndex}, 0), part(new String[]{pageSize}, 0)));
        return r;
    }

    /**
     * The miss values of a number lottery (type 805 from the bet screens: user id, lottery id, issue
     * count, play kind): one text per zone, for each ball in order how many of the last draws passed
     * since it was drawn (all of them when it was not). Zones: the parts of the draw (red/blue,
     * front/back); for the digit lotteries kind 0 the three positions, 1 any position, 2 the sum.
     */
    private JsonElement misses(String lotteryId, String count, String kind) {
        JsonObject lottery = DataSet.find(data.lotteries, "id", lotteryId);
        JsonArray r = new JsonArray();
        if (lottery == null) {
            return r;
        }
        JsonArray draws = lottery.getAsJsonArray("issues");
        int n = Math.min(draws.size(), part(new String[]{count}, 0));
        boolean digits = !DataSet.str(draws.get(0).getAsJsonObject(), "numbers").contains("#");
        int play = part(new String[]{kind}, 0);
        int zones = !digits ? 2 : play == 0 ? 3 : 1;
        for (int z = 0; z < zones; z++) {
            int low = digits ? 0 : 1;
            int high = digits ? (play == 2 ? 27 : 9) : "001".equals(lotteryId) ? (z == 0 ? 33 : 16) : (z == 0 ? 35 : 12);
            StringBuilder text = new StringBuilder();
            for (int ball = low; ball <= high; ball++) {
                int miss = n;
                for (int i = 0; i < n && miss == n; i++) {
                    String numbers = DataSet.str(draws.get(i).getAsJsonObject(), "numbers");
                    String[] values = (digits ? numbers : numbers.split("#")[z]).split(",");
                    int sum = 0;
                    for (int v = 0; v < values.length; v++) {
                        int value = Integer.parseInt(values[v]);
                        sum += value;
                        if (value == ball && (!digits || play == 1 || (play == 0 && v == z))) {
                            miss = i;
                        }
                    }
                    if (digits && play == 2 && sum == ball) {
                        miss = i;
                    }
                }
                text.append(ball == low ? "" : ",").append(miss);
            }
            r.add(text.toString());
        }
        return r;
    }

    /** Compares dotted version numbers part by part; what is not a number counts as 0. */
    static int compare(String a, String b) {
        String[] x = a.replaceAll("[^0-9.]", "").split("\\.");
        String[] y = b.replaceAll("[^0-9.]", "").split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int c = Integer.compare(part(x, i), part(y, i));
            if (c != 0) {
                return c;
            }
        }
        return 0;
    }

    private static int part(String[] parts, int i) {
        try {
            return i < parts.length ? Integer.parseInt(parts[i]) : 0;
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String get(Map<String, String> f, String key) {
        String v = f.get(key);
        return v == null ? "" : v;
    }
}
