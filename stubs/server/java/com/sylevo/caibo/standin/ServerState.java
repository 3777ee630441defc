package com.sylevo.caibo.standin;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * What the stand-in server keeps in memory while it runs: accounts (registered with a verify code,
 * password checked at login), sessions, verify codes sent, follows of experts and matches, plans
 * bought, price cuts, recharge orders and balances, bound bank cards and withdrawals, numbers invited by SMS,
 * coupons, expert subscriptions, set-meal uses, reports made and the redeem codes not yet used.
 * Every balance starts at zero and no request marks an
 * order paid: only a test's own code may credit an account (credit) or register a redeem code (addRedeemCode).
 */
public final class ServerState {

    /** One account. */
    public static final class Account {
        public final String userId;
        public final String userName;
        public String password;
        public String nickName;
        public String mobile;
        public BigDecimal balance = BigDecimal.ZERO;
        final Set<String> followedExperts = new LinkedHashSet<>();
        final Set<String> followedMatches = new LinkedHashSet<>();
        final Set<String> boughtPlans = new LinkedHashSet<>();
        /** Set meals bought, by pay id: the set meal's id. */
        final Map<String, String> boughtSetMeals = new LinkedHashMap<>();
        /** Plans opened with each set meal, by pay id. */
        final Map<String, Integer> setMealUsed = new LinkedHashMap<>();
        /** Each use of a set meal, oldest first: pay id, plan order id, time (yyyy-MM-dd HH:mm:ss). */
        final List<String[]> setMealUses = new ArrayList<>();
        /** The user's settings (key → value, e.g. new_info_status), the VIP expiry (yyyy-MM-dd, "" = none; test code may set a past one). */
        final Map<String, String> settings = new LinkedHashMap<>();
        public String vipExpire = "";

        /** VIP while the membership's expiry is today or later. */
        boolean vip() {
            return vipExpire.compareTo(AppRoutes.now().substring(0, 10)) >= 0;
        }
        /** Coupons held and not used, by id: amount, least price, expert class code, expiry (yyyy-MM-dd HH:mm:ss). */
        final Map<String, String[]> coupons = new LinkedHashMap<>();
        /** Experts subscribed to: expert name → expiry (yyyy-MM-dd). */
        final Map<String, String> subscriptions = new LinkedHashMap<>();
        /** VIP renews itself at expiry (paid by a signed payment, which only test code may set). */
        public boolean autoRenew;
        /** The number a bind code was last sent to for this account. */
        String pendingMobile = "";
        String headImage = "";
        /** Balance changes (purchases, credits, withdrawals): description, time (yyyy-MM-dd HH:mm:ss), amount. */
        final List<String[]> flows = new ArrayList<>();
        /** Gold beans bought. */
        int gold;
        /** Gold-bean changes, as flows. */
        final List<String[]> goldFlows = new ArrayList<>();
        /** Bound cards by card id: card number, bank code, province, city, branch full name. */
        final Map<String, String[]> bankCards = new LinkedHashMap<>();
        /** The verified identity (kept by the real-name binding; test code may set it). */
        public String realName = "";
        public String idNumber = "";
        /** Withdrawals, newest last. */
        public final List<Withdrawal> withdrawals = new ArrayList<>();
        /** Numbers invited by SMS, with how each was invited. */
        public final Map<String, String> invitedPhones = new LinkedHashMap<>();
        String defaultCard = "";
        /** Ids of the system messages read. */
        final Set<String> readMessages = new LinkedHashSet<>();
        /** Red-packet rounds, the last one current. */
        final List<AccountRoutes.Round> redpackets = new ArrayList<>();
        /** Price cuts applied for, in the order applied. */
        final List<AccountRoutes.Cut> cuts = new ArrayList<>();
        /** Reports made (a chat user or a comment: its id and content), oldest first. */
        public final List<String[]> reports = new ArrayList<>();

        Account(String userId, String userName) {
            this.userId = userId;
            this.userName = userName;
            this.nickName = userName;
        }
    }

    /** A withdrawal to a bound card; it waits for the payout (state "待处理"). */
    public static final class Withdrawal {
        public final String orderNo;
        public final String time;
        public final String amount;
        public final String bankName;
        public String state = "待处理";

        Withdrawal(String orderNo, String time, String amount, String bankName) {
            this.orderNo = orderNo;
            this.time = time;
            this.amount = amount;
            this.bankName = bankName;
        }
    }

    /** A recharge order; paid stays false unless a test sets it. */
    public static final class Order {
        public final String orderId;
        public final String userName;
        public final String amount;
        public final String channel;
        public boolean paid;

        Order(String orderId, String userName, String amount, String channel) {
            this.orderId = orderId;
            this.userName = userName;
            this.amount = amount;
            this.channel = channel;
        }
    }

    private final AtomicInteger counter = new AtomicInteger(1000);
    private final Map<String, Account> accounts = new LinkedHashMap<>();
    private final Map<String, String> sessions = new LinkedHashMap<>();
    private final Map<String, String> verifyCodes = new LinkedHashMap<>();
    private final List<Order> orders = new ArrayList<>();
    private final Set<String> devices = new LinkedHashSet<>();
    private final Map<String, String> unLoginIds = new LinkedHashMap<>();
    private final Set<String> follows = new LinkedHashSet<>();
    /** Comments by post id (each with its replies), praising user names by praised id, the comment counter. */
    final Map<String, List<com.google.gson.JsonObject>> comments = new LinkedHashMap<>();
    final Map<String, Set<String>> praises = new LinkedHashMap<>();
    int commentCount;
    /** Released plans their expert deleted (only plans refused by review can be). */
    final Set<String> deletedPlans = new LinkedHashSet<>();
    /** Redeem codes not yet used: code → set meal id (each grants its set meal once). */
    final Map<String, String> redeemCodes = new LinkedHashMap<>();
    /** When the matches being played stood at their live.json minute (a fresh server: now); test code may set it earlier. */
    public volatile long liveSince = System.currentTimeMillis();

    /** Forgets everything kept (a fresh server). */
    public synchronized void clear() {
        accounts.clear();
        sessions.clear();
        verifyCodes.clear();
        orders.clear();
        devices.clear();
        unLoginIds.clear();
        follows.clear();
        comments.clear();
        praises.clear();
        deletedPlans.clear();
        redeemCodes.clear();
        liveSince = System.currentTimeMillis();
    }

    /** Follows (on) or unfollows a match for a user id; true when that changed anything. */
    synchronized boolean follow(String userId, String playId, boolean on) {
        return on ? follows.add(userId + "/" + playId) : follows.remove(userId + "/" + playId);
    }

    synchronized boolean follows(String userId, String playId) {
        return follows.contains(userId + "/" + playId);
    }

    /** Whether any user follows the match. */
    synchronized boolean followed(String playId) {
        return follows.stream().anyMatch(f -> f.endsWith("/" + playId));
    }

    synchronized String nextId(String prefix) {
        return prefix + counter.incrementAndGet();
    }

    /** The account registered under a user name or a mobile number, or null. */
    public synchronized Account account(String nameOrMobile) {
        if (nameOrMobile == null) {
            return null;
        }
        Account a = accounts.get(nameOrMobile);
        if (a != null) {
            return a;
        }
        for (Account each : accounts.values()) {
            if (nameOrMobile.equals(each.mobile)) {
                return each;
            }
        }
        return null;
    }

    synchronized Account accountByNickName(String nickName) {
        for (Account each : accounts.values()) {
            if (each.nickName != null && each.nickName.equals(nickName)) {
                return each;
            }
        }
        return null;
    }

    /** The price cut of an id, whoever applied for it, or null. */
    synchronized AccountRoutes.Cut cut(String cutId) {
        for (Account each : accounts.values()) {
            for (AccountRoutes.Cut cut : each.cuts) {
                if (cut.id.equals(cutId)) {
                    return cut;
                }
            }
        }
        return null;
    }

    /** The default card of the account (else its first), or null when none is bound. */
    synchronized String[] defaultCard(Account a) {
        String[] card = a.bankCards.get(a.defaultCard);
        return card != null || a.bankCards.isEmpty() ? card : a.bankCards.values().iterator().next();
    }

    synchronized Account accountById(String userId) {
        for (Account each : accounts.values()) {
            if (each.userId.equals(userId)) {
                return each;
            }
        }
        return null;
    }

    synchronized String unLoginId(String deviceId) {
        return unLoginIds.computeIfAbsent(deviceId, d -> nextId("V"));
    }

    /** True when the device was not bound before. */
    synchronized boolean bindDevice(String device) {
        return devices.add(device);
    }

    public synchronized Account register(String mobile) {
        Account a = new Account(nextId("U"), "m" + mobile);
        a.mobile = mobile;
        accounts.put(a.userName, a);
        return a;
    }

    synchronized String sendVerifyCode(String mobile) {
        String code = String.format("%06d", Math.abs((mobile + counter.incrementAndGet()).hashCode()) % 1000000);
        verifyCodes.put(mobile, code);
        return code;
    }

    /** The verify code last sent to mobile (what the user would read in the SMS), or null. */
    public synchronized String verifyCode(String mobile) {
        return verifyCodes.get(mobile);
    }

    /** True once: a used code is gone. */
    synchronized boolean useVerifyCode(String mobile, String code) {
        if (code != null && code.equals(verifyCodes.get(mobile))) {
            verifyCodes.remove(mobile);
            return true;
        }
        return false;
    }

    synchronized String openSession(Account a) {
        String sid = nextId("S" + Integer.toHexString(a.userName.hashCode()) + "x");
        sessions.put(sid, a.userName);
        return sid;
    }

    /** The account of a session id, or null when the session is unknown or closed. */
    public synchronized Account session(String sid) {
        String name = sid == null ? null : sessions.get(sid);
        return name == null ? null : accounts.get(name);
    }

    /** Closes every session (as a server restart would); the app must log in again. */
    public synchronized void expireSessions() {
        sessions.clear();
    }

    /** How many accounts follow the expert. */
    synchronized int followers(String expertName) {
        int n = 0;
        for (Account a : accounts.values()) {
            if (a.followedExperts.contains(expertName)) {
                n++;
            }
        }
        return n;
    }

    /** How many accounts bought the plan. */
    synchronized int buyers(String orderId) {
        int n = 0;
        for (Account a : accounts.values()) {
            if (a.boughtPlans.contains(orderId)) {
                n++;
            }
        }
        return n;
    }

    synchronized Order newOrder(String userName, String amount, String channel) {
        Order o = new Order(nextId("R"), userName, amount, channel);
        orders.add(o);
        return o;
    }

    public synchronized List<Order> orders() {
        return new ArrayList<>(orders);
    }

    /** Deletes an account and its sessions. */
    synchronized void remove(Account a) {
        accounts.remove(a.userName);
        sessions.values().removeIf(a.userName::equals);
    }

    /** Test code only: credits an account. */
    public synchronized void credit(String userName, BigDecimal amount) {
        accounts.get(userName).balance = accounts.get(userName).balance.add(amount);
        accounts.get(userName).flows.add(new String[]{"充值", AppRoutes.now(), "+" + amount.toPlainString()});
    }

    /** Test code only: registers a redeem code for a set meal (as a paid code would be issued). */
    public synchronized void addRedeemCode(String code, String setMealId) {
        redeemCodes.put(code, setMealId);
    }
}
