/*
 * Travels between Android components as a Parcelable. The sender builds it with the empty
 * constructor and setters, writeToParcel flattens it, and the receiving side gets a new object
 * through CREATOR, which calls the Parcel constructor. The two methods share one format: nineteen
 * Strings in a fixed order, then one byte for buyByVIP.
 */
package com.valrovo.expert.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The plan that DoBuyActivity is to pay for, handed to it as the "plan_bean" extra.
 */
public class BuyModel implements Parcelable {

    private String expertClassCode;
    private String lotteryClassCode;
    private String orderId;
    private String price;
    private String deadline;
    private String expertNickname;
    private String recommendTitle;
    private String issue;
    private String vipPrice;
    private String leagueInfo1;
    private String hostName1;
    private String guestName1;
    private String hostLogo1;
    private String guestLogo1;
    private String leagueInfo2;
    private String hostName2;
    private String guestName2;
    private String hostLogo2;
    private String guestLogo2;
    /**
     * The only non-String field; it is sent as a single byte after all nineteen Strings.
     */
    private boolean buyByVIP;

    /**
     * Leaves every String null and buyByVIP false until setters run; a null String still
     * round-trips, because Parcel.writeString and readString both carry null.
     */
    public BuyModel() {
    }

    /**
     * Reads in exactly the order writeToParcel wrote; a Parcel holds no field names, so swapping
     * two lines in either method silently puts one value, for example price, into another field
     * such as orderId instead of failing. A new field must go at the same position in both
     * methods.
     */
    protected BuyModel(Parcel in) {
        expertClassCode = in.readString();
        lotteryClassCode = in.readString();
        orderId = in.readString();
        price = in.readString();
        deadline = in.readString();
        expertNickname = in.readString();
        recommendTitle = in.readString();
        issue = in.readString();
        vipPrice = in.readString();
        leagueInfo1 = in.readString();
        hostName1 = in.readString();
        guestName1 = in.readString();
        hostLogo1 = in.readString();
        guestLogo1 = in.readString();
        leagueInfo2 = in.readString();
        hostName2 = in.readString();
        guestName2 = in.readString();
        hostLogo2 = in.readString();
        guestLogo2 = in.readString();
        // Any nonzero byte reads back as true; writeToParcel only writes 1 or 0.
        buyByVIP = in.readByte() != 0;
    }

    /**
     * The Parcelable contract needs this public static field named CREATOR; without it the
     * receiving side cannot rebuild the object.
     */
    public static final Creator<BuyModel> CREATOR = new Creator<BuyModel>() {
        @Override
        public BuyModel createFromParcel(Parcel in) {
            return new BuyModel(in);
        }

        @Override
        public BuyModel[] newArray(int size) {
            // Returns an array of nulls of the requested size, for when an array of these objects
            // is read from a parcel.
            return new BuyModel[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 declares that the parcel holds no file descriptors, which holds while every field is a
        // String or the flag byte.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the format the Parcel constructor mirrors; flags is not read, as every
        // field is written the same way.
        dest.writeString(expertClassCode);
        dest.writeString(lotteryClassCode);
        dest.writeString(orderId);
        dest.writeString(price);
        dest.writeString(deadline);
        dest.writeString(expertNickname);
        dest.writeString(recommendTitle);
        dest.writeString(issue);
        dest.writeString(vipPrice);
        dest.writeString(leagueInfo1);
        dest.writeString(hostName1);
        dest.writeString(guestName1);
        dest.writeString(hostLogo1);
        dest.writeString(guestLogo1);
        dest.writeString(leagueInfo2);
        dest.writeString(hostName2);
        dest.writeString(guestName2);
        dest.writeString(hostLogo2);
        dest.writeString(guestLogo2);
        dest.writeByte((byte) (buyByVIP ? 1 : 0));
    }

    public String getExpertClassCode() {
        return expertClassCode;
    }

    public String getLotteryClassCode() {
        return lotteryClassCode;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getPrice() {
        return price;
    }

    public boolean isBuyByVIP() {
        return buyByVIP;
    }

    /**
     * Must be set before the object is written, since writeToParcel reads it at that moment; a
     * later change is not carried along.
     */
    public void setBuyByVIP(boolean buyByVIP) {
        this.buyByVIP = buyByVIP;
    }

    public void setExpertClassCode(String expertClassCode) {
        this.expertClassCode = expertClassCode;
    }

    public void setLotteryClassCode(String lotteryClassCode) {
        this.lotteryClassCode = lotteryClassCode;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setDeadline(String deadline) {
        this.deadline = deadline;
    }

    public void setExpertNickname(String expertNickname) {
        this.expertNickname = expertNickname;
    }

    public void setRecommendTitle(String recommendTitle) {
        this.recommendTitle = recommendTitle;
    }

    public void setIssue(String issue) {
        this.issue = issue;
    }

    public void setVipPrice(String vipPrice) {
        this.vipPrice = vipPrice;
    }

    public void setLeagueInfo1(String leagueInfo1) {
        this.leagueInfo1 = leagueInfo1;
    }

    public void setHostName1(String hostName1) {
        this.hostName1 = hostName1;
    }

    public void setGuestName1(String guestName1) {
        this.guestName1 = guestName1;
    }

    public void setHostLogo1(String hostLogo1) {
        this.hostLogo1 = hostLogo1;
    }

    public void setGuestLogo1(String guestLogo1) {
        this.guestLogo1 = guestLogo1;
    }

    public void setLeagueInfo2(String leagueInfo2) {
        this.leagueInfo2 = leagueInfo2;
    }

    public void setHostName2(String hostName2) {
        this.hostName2 = hostName2;
    }

    public void setGuestName2(String guestName2) {
        this.guestName2 = guestName2;
    }

    public void setHostLogo2(String hostLogo2) {
        this.hostLogo2 = hostLogo2;
    }

    public void setGuestLogo2(String guestLogo2) {
        this.guestLogo2 = guestLogo2;
    }
}
