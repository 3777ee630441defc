package com.sylevo.caibo.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * The stand-in server's own small data set, read from the JSON files in stubs/server/data/standin
 * (on the test class path): leagues, matches with scores and odds (live details in live.json), experts, plans, lotteries with
 * draw results, news, recharge ways, and the app settings (switches, loading pictures, config
 * texts). Read once; the server never changes it (what changes lives in ServerState).
 */
final class DataSet {

    final JsonObject app = load("app.json").getAsJsonObject();
    final JsonArray leagues = load("leagues.json").getAsJsonArray();
    final JsonArray matches = load("matches.json").getAsJsonArray();
    final JsonArray experts = load("experts.json").getAsJsonArray();
    /** Every plan, those refused by review (orderStatus "3") too: the expert's own lists show them. */
    final JsonArray allPlans = load("plans.json").getAsJsonArray();
    /** The plans passed by review, less any-nine plans (205) and flavoring bags (206): what every other list shows. */
    final JsonArray plans = passed(allPlans, false);
    /** The any-nine plans and flavoring bags (a "bag" of plan ids) passed by review: their own list, detail and buy. */
    final JsonArray typePlans = passed(allPlans, true);
    final JsonArray lotteries = load("lotteries.json").getAsJsonArray();
    final JsonArray news = load("news.json").getAsJsonArray();
    /** The results by issue of the match lotteries (201, 200, 400): matches with result and odds per play. */
    final JsonObject kaijiang = load("kaijiang.json").getAsJsonObject();
    final JsonArray rechargeWays = load("recharge_ways.json").getAsJsonArray();
    /** Per play id: live status and score, stats, events, commentary, lineups, odds companies. */
    final JsonObject live = load("live.json").getAsJsonObject();
    /** The red-packet round (seat amounts, hours, texts), the VIP trial card, recharge amounts and notice. */
    final JsonObject account = load("account.json").getAsJsonObject();

    {
        // The match and close times are served moved by whole days, so that the first match or
        // close time still to come is later today (else tomorrow); ids keep their dates. Each odds
        // change is served at its lead before the kick-off, or before now while that is to come.
        int days = shiftDays();
        shift(matches, "time", days * 86400L);
        shift(allPlans, "closeTime", days * 86400L);
        java.time.LocalDateTime now = java.time.LocalDateTime.now();
        for (String playId : live.keySet()) {
            JsonObject odds = live.getAsJsonObject(playId).getAsJsonObject("odds");
            java.time.LocalDateTime kickOff = java.time.LocalDateTime.parse(str(find(matches, "playId", playId), "time"), TIME);
            long moved = days * 86400L + java.time.Duration.between(kickOff, kickOff.isBefore(now) ? kickOff : now).getSeconds();
            for (String kind : odds == null ? new java.util.HashSet<String>() : odds.keySet()) {
                for (JsonElement row : odds.getAsJsonArray(kind)) {
                    shift(row.getAsJsonObject().getAsJsonArray("change"), "change_date", moved);
                }
            }
        }
    }

    private static final java.time.format.DateTimeFormatter TIME = java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private static JsonArray passed(JsonArray all, boolean typed) {
        JsonArray out = new JsonArray();
        for (JsonElement e : all) {
            String code = str(e.getAsJsonObject(), "lotteryClassCode");
            if (!"3".equals(str(e.getAsJsonObject(), "orderStatus")) && typed == ("205".equals(code) || "206".equals(code))) {
                out.add(e);
            }
        }
        return out;
    }

    /** Days from the earliest time of a match not started or a plan not decided to today (or tomorrow). */
    private int shiftDays() {
        java.time.LocalDateTime first = null;
        for (JsonArray rows : new JsonArray[]{matches, allPlans}) {
            for (JsonElement e : rows) {
                JsonObject o = e.getAsJsonObject();
                String time = o.has("closeTime") ? str(o, "closeTime") : str(o, "time");
                if ("0".equals(str(o, o.has("closeTime") ? "hitStatus" : "status"))
                        && (first == null || java.time.LocalDateTime.parse(time, TIME).isBefore(first))) {
                    first = java.time.LocalDateTime.parse(time, TIME);
                }
            }
        }
        int days = (int) java.time.temporal.ChronoUnit.DAYS.between(first.toLocalDate(), java.time.LocalDate.now());
        return first.plusDays(days).isAfter(java.time.LocalDateTime.now()) ? days : days + 1;
    }

    private static void shift(JsonArray rows, String key, long seconds) {
        for (JsonElement e : rows) {
            JsonObject o = e.getAsJsonObject();
            o.addProperty(key, java.time.LocalDateTime.parse(str(o, key), TIME).plusSeconds(seconds).format(TIME));
        }
    }

    /** The plan of orderId passed by review (any-nine plans and flavoring bags too), or null. */
    JsonObject plan(String orderId) {
        JsonObject plan = find(plans, "orderId", orderId);
        return plan != null ? plan : find(typePlans, "orderId", orderId);
    }

    /** A file under standin/ on the class path, or null. */
    static byte[] file(String name) {
        try (InputStream in = DataSet.class.getClassLoader().getResourceAsStream("standin/" + name)) {
            if (in == null) {
                return null;
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static JsonElement load(String name) {
        byte[] bytes = file(name);
        if (bytes == null) {
            throw new IllegalStateException("stand-in data missing: standin/" + name);
        }
        return JsonParser.parseString(new String(bytes, StandardCharsets.UTF_8));
    }

    /** The element of array whose field key equals value, or null. */
    static JsonObject find(JsonArray array, String key, String value) {
        for (JsonElement e : array) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(key) && o.get(key).getAsString().equals(value)) {
                return o;
            }
        }
        return null;
    }

    static String str(JsonObject o, String key) {
        return o != null && o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }
}
