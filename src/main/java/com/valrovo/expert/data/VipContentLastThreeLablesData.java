/*
 * Holds one parsed service reply as plain mutable beans: an envelope with method name, service
 * name, result code and description, and a Result carrying a prediction message, three flag
 * strings, an OddsBean, a LayOff with two DataBean lists, and lists of Betir and GoalFumble rows.
 * Values are filled only through setters, with no constructor logic, validation or conversion, so
 * callers read back exactly what was set. OddsBean is the one bean that substitutes a default: its
 * getters turn null or empty values into "0".
 */
package com.valrovo.expert.data;

import android.text.TextUtils;

import java.util.List;

/**
 * Any field whose setter never runs stays null, so getResult() and every nested getter outside
 * OddsBean can return null and must be checked before use.
 */
public class VipContentLastThreeLablesData {

    private String methodName;
    private String serviceName;
    /**
     * The code and description are stored as given; nothing here compares them to a success value,
     * so callers decide which codes make the Result usable.
     */
    private String resultCode;
    private String resultDesc;
    private Result result;

    public String getMethodName() {
        return methodName;
    }

    public String getServiceName() {
        return serviceName;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getResultDesc() {
        return resultDesc;
    }

    public Result getResult() {
        return result;
    }

    public void setMethodName(String methodName) {
        this.methodName = methodName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public void setResultDesc(String resultDesc) {
        this.resultDesc = resultDesc;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    /**
     * The three "is…" strings are kept raw and never read in this class, so nothing ties a flag to
     * whether its matching list or object was set.
     */
    public static class Result {

        private String isbetir;
        private String islayOff;
        private String isGoalFumble;
        private String code;
        private String message;
        private String predictMsg;
        /**
         * odds itself may be null even though OddsBean's getters never return null; the "0"
         * default applies only once an OddsBean exists.
         */
        private OddsBean odds;
        private LayOff layOff;
        /**
         * List setters store the caller's list reference and getters return that same reference,
         * so a change made through either side shows up in this bean; a list never set reads as
         * null, not empty.
         */
        private List<Betir> betir;
        private List<GoalFumble> goalFumble;

        public String getIsbetir() {
            return isbetir;
        }

        public String getIslayOff() {
            return islayOff;
        }

        public String getIsGoalFumble() {
            return isGoalFumble;
        }

        public String getCode() {
            return code;
        }

        public String getMessage() {
            return message;
        }

        public String getPredictMsg() {
            return predictMsg;
        }

        public OddsBean getOdds() {
            return odds;
        }

        public LayOff getLayOff() {
            return layOff;
        }

        public List<Betir> getBetir() {
            return betir;
        }

        public List<GoalFumble> getGoalFumble() {
            return goalFumble;
        }

        public void setIsbetir(String isbetir) {
            this.isbetir = isbetir;
        }

        public void setIslayOff(String islayOff) {
            this.islayOff = islayOff;
        }

        public void setIsGoalFumble(String isGoalFumble) {
            this.isGoalFumble = isGoalFumble;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public void setPredictMsg(String predictMsg) {
            this.predictMsg = predictMsg;
        }

        public void setOdds(OddsBean odds) {
            this.odds = odds;
        }

        public void setLayOff(LayOff layOff) {
            this.layOff = layOff;
        }

        public void setBetir(List<Betir> betir) {
            this.betir = betir;
        }

        public void setGoalFumble(List<GoalFumble> goalFumble) {
            this.goalFumble = goalFumble;
        }
    }

    /**
     * OddsBean's three getters share one rule: TextUtils.isEmpty counts both null and "" as empty,
     * so both read back as "0", while any other text, even " ", is returned unchanged.
     */
    public static class OddsBean {

        private String win;
        private String same;
        private String lost;

        /**
         * Example: after setWin(null) or setWin("") this gives "0"; after setWin("2.5") it gives
         * "2.5". The text is never checked to be numeric.
         */
        public String getWin() {
            return TextUtils.isEmpty(win) ? "0" : win;
        }

        public String getSame() {
            return TextUtils.isEmpty(same) ? "0" : same;
        }

        public String getLost() {
            return TextUtils.isEmpty(lost) ? "0" : lost;
        }

        /**
         * The raw value is stored, so the "0" default is applied on every read rather than once
         * when set.
         */
        public void setWin(String win) {
            this.win = win;
        }

        public void setSame(String same) {
            this.same = same;
        }

        public void setLost(String lost) {
            this.lost = lost;
        }
    }

    /**
     * Host and guest lists are independent: either may be null on its own, and they need not be
     * the same length.
     */
    public static class LayOff {
        private List<DataBean> host;
        private List<DataBean> guest;

        public List<DataBean> getHost() {
            return host;
        }

        public List<DataBean> getGuest() {
            return guest;
        }

        public void setHost(List<DataBean> host) {
            this.host = host;
        }

        public void setGuest(List<DataBean> guest) {
            this.guest = guest;
        }
    }

    /**
     * One entry of a LayOff list; all five fields are raw strings with no defaults, so position
     * and status are not parsed into numbers or states here.
     */
    public static class DataBean {

        private String departure;
        private String logo;
        private String name;
        private String position;
        private String status;

        public String getDeparture() {
            return departure;
        }

        public String getLogo() {
            return logo;
        }

        public String getName() {
            return name;
        }

        public String getPosition() {
            return position;
        }

        public String getStatus() {
            return status;
        }

        public void setDeparture(String departure) {
            this.departure = departure;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPosition(String position) {
            this.position = position;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }

    /**
     * One row of the Result's betir list; its transaction and index fields stay text, so any
     * arithmetic must parse them and handle null first.
     */
    public static class Betir {

        private String type;
        private String transaction_ratio;
        private String transaction_price;
        private String banker;
        private String transaction_number;
        private String cold_hot_index;

        public String getType() {
            return type;
        }

        public String getTransaction_ratio() {
            return transaction_ratio;
        }

        public String getTransaction_price() {
            return transaction_price;
        }

        public String getBanker() {
            return banker;
        }

        public String getTransaction_number() {
            return transaction_number;
        }

        public String getCold_hot_index() {
            return cold_hot_index;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setTransaction_ratio(String transaction_ratio) {
            this.transaction_ratio = transaction_ratio;
        }

        public void setTransaction_price(String transaction_price) {
            this.transaction_price = transaction_price;
        }

        public void setBanker(String banker) {
            this.banker = banker;
        }

        public void setTransaction_number(String transaction_number) {
            this.transaction_number = transaction_number;
        }

        public void setCold_hot_index(String cold_hot_index) {
            this.cold_hot_index = cold_hot_index;
        }
    }

    /**
     * One row of the goalFumble list, pairing a time string with host and guest values; each stays
     * a String and may be null.
     */
    public static class GoalFumble {

        private String guest_lost;
        private String guest_goin;
        private String time;
        private String host_goin;
        private String host_lost;

        public String getGuest_lost() {
            return guest_lost;
        }

        public String getGuest_goin() {
            return guest_goin;
        }

        public String getTime() {
            return time;
        }

        public String getHost_goin() {
            return host_goin;
        }

        public String getHost_lost() {
            return host_lost;
        }

        public void setGuest_lost(String guest_lost) {
            this.guest_lost = guest_lost;
        }

        public void setGuest_goin(String guest_goin) {
            this.guest_goin = guest_goin;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public void setHost_goin(String host_goin) {
            this.host_goin = host_goin;
        }

        public void setHost_lost(String host_lost) {
            this.host_lost = host_lost;
        }
    }
}
