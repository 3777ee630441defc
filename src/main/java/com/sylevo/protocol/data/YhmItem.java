package com.sylevo.protocol.data;

/**
 * One redeem code of the redeem code list.
 */
public class YhmItem {

    public String orderNo;
    public String lotteryType;
    public String merchantOrderNo;
    public String payTime;
    public String betTime;
    public String displayTime;
    public String verifyCode;
}
