package com.sylevo.caibo.standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import com.sylevo.protocol.core.Packet;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The binary packets. ApiClient posts to LotteryService;jsessionid=SID and reads the reply under
 * the request code: the login packet (1560, the account name) opens a new session; every other
 * request needs a live session, else the reply is 3000 with retcode 1, on which the app logs in
 * again and resends. The old protocol stack (com.sylevo.protocol) posts to LotteryService with the
 * user id and name as the first values and reads the reply under the request code + 1000.
 * Payment requests create orders that stay unpaid.
 */
final class PacketRoutes {

    static final short LOGIN = 1560;

    /** The banks a card can be bound at, by the code the card requests carry. */
    private static final java.util.Map<String, String> BANKS = new java.util.HashMap<>();

    static {
        String[] codes = {"102", "103", "104", "105", "201", "202", "301", "302", "303", "304", "305", "306", "307", "308",
                "309", "310", "403"};
        String[] names = {"中国工商银行", "中国农业银行", "中国银行", "中国建设银行", "国家开发银行", "中国进出口银行", "交通银行",
                "中信银行", "中国光大银行", "华夏银行", "中国民生银行", "广东发展银行", "平安银行", "招商银行", "兴业银行",
                "上海浦东发展银行", "中国邮政储蓄银行"};
        for (int i = 0; i < codes.length; i++) {
            BANKS.put(codes[i], names[i]);
        }
    }

    private final DataSet data;
    private final ServerState state;

    PacketRoutes(StandInServer server) {
        this.data = server.data;
        this.state = server.state;
    }

    byte[] handle(String sessionId, PacketIO request) {
        if (request.code == LOGIN) {
            ServerState.Account a = state.account(request.value(0));
            if (a == null) {
                return error(0, "用户不存在");
            }
            return new PacketIO.Reply(LOGIN).string(now()).string(state.openSession(a)).toBytes();
        }
        ServerState.Account user = state.session(sessionId);
        if (user == null) {
            return error(1, "登录已过期，请重新登录");
        }
        switch (request.code) {
            case 2423:
                return new PacketIO.Reply(request.code).string(now()).string(user.balance.toPlainString()).toBytes();
            case 2658:
                return rechargeWays(request);
            case 2450:
                return alipayOrder(user, request);
            case 2616:
                return weixinOrder(user, request);
            case 2622:
            case 2660:
                return bankCard(user, request);
            default:
                return error(0, "不支持的请求 " + request.code);
        }
    }

    /** A request of the old protocol stack: (userId, userName, ...). */
    byte[] handleOld(PacketIO request) {
        if (request.code == 1105) {
            return changePassword(request);
        }
        if (request.code == 1103 || request.code == 1104) {
            return serviceTask(request);
        }
        if (request.code >= 1201 && request.code <= 1203) {
            return draws(request);
        }
        // The card and record requests (1621, 1404) name the user first, the others the user id.
        boolean nameFirst = request.code == 1621 || request.code == 1404;
        ServerState.Account user = state.account(request.value(nameFirst ? 0 : 1));
        if (user == null || !user.userId.equals(request.value(nameFirst ? 1 : 0))) {
            return error(1, "请先登录");
        }
        short reply = Packet.replyCode(request.code);
        switch (request.code) {
            case 1423:
                return new PacketIO.Reply(reply).string(now()).string(user.balance.toPlainString()).toBytes();
            case 1620:
                return cardList(user, new PacketIO.Reply(reply));
            case 1457:
                return new PacketIO.Reply(reply).string(now()).string(user.realName).string(user.idNumber).toBytes();
            case 1409:
                return boundCard(user, new PacketIO.Reply(reply));
            case 1410:
                return withdraw(user, request, new PacketIO.Reply(reply));
            case 1621:
                return addCard(user, request, new PacketIO.Reply(reply));
            case 1404:
                return withdrawals(user, request, new PacketIO.Reply(reply));
            default:
                return error(0, "不支持的请求 " + request.code);
        }
    }

    /**
     * (userId, sessionId, old, new) → 1 when the old password is the account's and the new one is
     * set, else 2. An account made by an SMS login has no password yet: any old one is refused.
     */
    private byte[] changePassword(PacketIO request) {
        ServerState.Account user = state.session(request.value(1));
        short reply = Packet.replyCode(request.code);
        if (user == null || !user.userId.equals(request.value(0))) {
            return error(1, "请先登录");
        }
        boolean ok;
        synchronized (state) {
            ok = user.password != null && user.password.equals(request.value(2)) && !request.value(3).isEmpty();
            if (ok) {
                user.password = request.value(3);
            }
        }
        return new PacketIO.Reply(reply).string(now()).byteValue(ok ? 1 : 2).toBytes();
    }

    /**
     * The services' tasks, by user id only: 1103 heartbeat (the data set's notice for a known user,
     * else ""), 1104 install check (userId, code, app version: "0" accepted for a known user, else
     * "1").
     */
    private byte[] serviceTask(PacketIO request) {
        ServerState.Account user = state.accountById(request.value(0));
        PacketIO.Reply r = new PacketIO.Reply(Packet.replyCode(request.code)).string(now());
        if (request.code == 1103) {
            return r.string(user == null ? "" : DataSet.str(data.app, "heartbeatNotice")).toBytes();
        }
        return r.string(user == null ? "1" : "0").toBytes();
    }

    /**
     * The number lottery bet screens, no login needed (userId, sessionId, lotteryId[, count]): 1201 the
     * issues (the open one, then the drawn ones), 1202 the last count draws as "issue|numbers" (front
     * and back joined by "+"), 1203 the open issue, its stop time and the prize pool.
     */
    private byte[] draws(PacketIO request) {
        PacketIO.Reply r = new PacketIO.Reply(Packet.replyCode(request.code)).string(now());
        JsonObject lottery = DataSet.find(data.lotteries, "id", request.value(2));
        if (lottery == null) {
            return r.toBytes();
        }
        JsonObject next = lottery.getAsJsonObject("next");
        if (request.code == 1203) {
            return r.string(DataSet.str(next, "issue")).string(DataSet.str(next, "stopTime")).string(DataSet.str(next, "pool"))
                    .toBytes();
        }
        if (request.code == 1201) {
            r.string(DataSet.str(next, "issue"));
        }
        int count = request.code == 1202 ? Integer.parseInt(request.value(3)) : Integer.MAX_VALUE;
        com.google.gson.JsonArray issues = lottery.getAsJsonArray("issues");
        for (int i = 0; i < issues.size() && i < count; i++) {
            JsonObject draw = issues.get(i).getAsJsonObject();
            r.string(request.code == 1201 ? DataSet.str(draw, "issue")
                    : DataSet.str(draw, "issue") + "|" + DataSet.str(draw, "numbers").replace('#', '+'));
        }
        return r.toBytes();
    }

    /** 1620 → balance, withdrawable balance, free money, then the bound cards. */
    private byte[] cardList(ServerState.Account user, PacketIO.Reply r) {
        synchronized (state) {
            r.string(now()).string(user.balance.toPlainString()).string(user.balance.toPlainString()).string("0.00")
                    .shortValue(user.bankCards.size());
            for (java.util.Map.Entry<String, String[]> card : user.bankCards.entrySet()) {
                r.string(card.getKey());
                for (String field : card.getValue()) {
                    r.string(field);
                }
            }
        }
        return r.toBytes();
    }

    /**
     * 1409 → the card withdrawals go to (the default card, else the first), in the order the screen
     * reads it: order id, status, bank name, card number, province, city, branch full name, free
     * money; "-" for each when no card is bound.
     */
    private byte[] boundCard(ServerState.Account user, PacketIO.Reply r) {
        String[] card = state.defaultCard(user);
        r.string(now()).string("").byteValue(0);
        if (card == null) {
            return r.string("-").string("-").string("-").string("-").text("-").string("0.00").toBytes();
        }
        return r.string(BANKS.get(card[1])).string(card[0]).string(card[2]).string(card[3]).text(card[4]).string("0.00")
                .toBytes();
    }

    /**
     * 1410 (userId, userName, bankCode, province, city, bankFullName, cardNumber, realName, amount):
     * code 1 (pending) records the withdrawal and takes the amount from the balance; otherwise the
     * code of what is wrong (7 no such card, 8 holder, 9 amount, 10 balance).
     */
    private byte[] withdraw(ServerState.Account user, PacketIO request, PacketIO.Reply r) {
        r.string(now());
        BigDecimal amount = amount(request.value(8));
        synchronized (state) {
            String bank = null;
            for (String[] card : user.bankCards.values()) {
                if (card[0].equals(request.value(6))) {
                    bank = BANKS.get(card[1]);
                }
            }
            if (bank == null) {
                return r.byteValue(7).toBytes();
            }
            if (user.realName.isEmpty() || !user.realName.equals(request.value(7))) {
                return r.byteValue(8).toBytes();
            }
            if (amount == null) {
                return r.byteValue(9).toBytes();
            }
            if (user.balance.compareTo(amount) < 0) {
                return r.byteValue(10).toBytes();
            }
            user.balance = user.balance.subtract(amount);
            user.withdrawals.add(new ServerState.Withdrawal(state.nextId("W"), now(), amount.toPlainString(), bank));
            user.flows.add(new String[]{"提现", now(), "-" + amount.toPlainString()});
        }
        return r.byteValue(1).toBytes();
    }

    /**
     * 1621 (userName, userId, realName, idType, idNumber, cardNumber, province, city, bankCode,
     * bankFullName, extra): binds the card for the verified holder; code 0 when bound.
     */
    private byte[] addCard(ServerState.Account user, PacketIO request, PacketIO.Reply r) {
        r.string(now());
        synchronized (state) {
            if (user.realName.isEmpty() || !user.realName.equals(request.value(2))
                    || !user.idNumber.equals(request.value(4))) {
                return r.byteValue(1).string("持卡人与实名信息不符").toBytes();
            }
            if (!BANKS.containsKey(request.value(8))) {
                return r.byteValue(4).string("不支持的银行").toBytes();
            }
            if (!request.value(5).matches("\\d{12,19}")) {
                return r.byteValue(2).string("银行卡号不正确").toBytes();
            }
            if (user.bankCards.size() >= 5) {
                return r.byteValue(3).string("最多绑定5张银行卡").toBytes();
            }
            String cardId = state.nextId("C");
            user.bankCards.put(cardId, new String[]{request.value(5), request.value(8), request.value(6), request.value(7),
                    request.value(9)});
            if (user.defaultCard.isEmpty()) {
                user.defaultCard = cardId;
            }
        }
        return r.byteValue(0).string("添加成功").toBytes();
    }

    /**
     * 1404 (userName, userId, type, state, begin, end, orderNo, order, pageSize, pageIndex): one page
     * of the withdrawals, newest first ("desc"); no page count and no rows when there are none.
     */
    private byte[] withdrawals(ServerState.Account user, PacketIO request, PacketIO.Reply r) {
        int size = Math.max(1, intValue(request.value(8), 10));
        int page = Math.max(1, intValue(request.value(9), 1));
        java.util.List<ServerState.Withdrawal> all;
        synchronized (state) {
            all = new java.util.ArrayList<>(user.withdrawals);
        }
        if (!"asc".equals(request.value(7))) {
            java.util.Collections.reverse(all);
        }
        int pages = (all.size() + size - 1) / size;
        r.string(now()).shortValue(pages).shortValue(page);
        if (pages == 0) {
            return r.toBytes();
        }
        int from = Math.min(all.size(), (page - 1) * size);
        int to = Math.min(all.size(), from + size);
        r.byteValue(to - from);
        for (ServerState.Withdrawal w : all.subList(from, to)) {
            r.string(w.time).string(w.amount).string("银行卡").string(w.state).string(w.orderNo).string("").string(w.bankName);
        }
        return r.toBytes();
    }

    private static int intValue(String s, int fallback) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /** (userName, stateKey, control) → the recharge ways of the data set; state key "-" would mean none. */
    private byte[] rechargeWays(PacketIO request) {
        PacketIO.Reply r = new PacketIO.Reply(request.code).string(now())
                .string(request.value(1).isEmpty() ? "0" : request.value(1)).string("")
                .text("").string(request.value(2)).text("").string("0").longText("")
                .shortValue(data.rechargeWays.size());
        for (JsonElement e : data.rechargeWays) {
            JsonObject way = e.getAsJsonObject();
            for (String key : new String[]{"code", "logoUrl", "name", "content", "freeContent", "isYouhui", "isWap",
                    "yuliu1", "yuliu2"}) {
                r.string(DataSet.str(way, key));
            }
        }
        return r.toBytes();
    }

    /** (userName, amount, customerId) → a new unpaid order and the text handed to the Alipay SDK. */
    private byte[] alipayOrder(ServerState.Account user, PacketIO request) {
        BigDecimal amount = amount(request.value(1));
        if (amount == null) {
            return error(0, "充值金额不正确");
        }
        ServerState.Order o = state.newOrder(user.userName, amount.toPlainString(), "alipay");
        String info = "out_trade_no=\"" + o.orderId + "\"&subject=\"充值\"&total_fee=\"" + o.amount + "\"";
        return new PacketIO.Reply(request.code).string(now()).string(user.userName).string("")
                .string(o.orderId).longText(info).toBytes();
    }

    /** (amount, userName, optMode, payMode, source) → a new unpaid order for WeChat Pay. */
    private byte[] weixinOrder(ServerState.Account user, PacketIO request) {
        BigDecimal amount = amount(request.value(0));
        PacketIO.Reply r = new PacketIO.Reply(request.code).string(now());
        if (amount == null) {
            return r.byteValue(1).toBytes();
        }
        ServerState.Order o = state.newOrder(user.userName, amount.toPlainString(), "weixin");
        return r.byteValue(0).string("weixin")
                .string(o.orderId + "|" + o.amount + "|" + now() + "|" + user.userName + "|wx|weixin").toBytes();
    }

    /** 2622 (bindId, userType, setDefault) sets the default card; 2660 (cardId) deletes one. */
    private byte[] bankCard(ServerState.Account user, PacketIO request) {
        String cardId = request.value(0);
        PacketIO.Reply r = new PacketIO.Reply(request.code).string(now());
        synchronized (state) {
            if (!user.bankCards.containsKey(cardId)) {
                return r.byteValue(1).string("银行卡不存在").string("").toBytes();
            }
            if (request.code == 2622) {
                user.defaultCard = cardId;
                return r.byteValue(0).string("设置成功").string(cardId).toBytes();
            }
            user.bankCards.remove(cardId);
            if (cardId.equals(user.defaultCard)) {
                user.defaultCard = "";
            }
            return r.byteValue(0).string("删除成功").string(cardId).toBytes();
        }
    }

    static byte[] error(int retcode, String message) {
        return new PacketIO.Reply(Packet.ERROR_CODE).string(now()).byteValue(retcode).string(message).toBytes();
    }

    private static BigDecimal amount(String s) {
        try {
            BigDecimal a = new BigDecimal(s.trim());
            return a.signum() > 0 ? a : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
    }
}
