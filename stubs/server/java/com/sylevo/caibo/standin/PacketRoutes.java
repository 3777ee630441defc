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
        ServerState.Account user = state.account(request.value(1));
        if (user == null || !user.userId.equals(request.value(0))) {
            return error(1, "请先登录");
        }
        short reply = Packet.replyCode(request.code);
        switch (request.code) {
            case 1423:
                return new PacketIO.Reply(reply).string(now()).string(user.balance.toPlainString()).toBytes();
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
