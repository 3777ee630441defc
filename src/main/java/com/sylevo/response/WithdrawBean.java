/*
 * Reads a withdrawal record into a WithdrawBean. The time string is consumed for every ID. Only ID
 * 2409 then reads orderId, a status byte, userName, bankName, cardNumber, province, city and
 * remark, in that order. A non-null object always comes back, holding whatever was read before any
 * failure, and the stream is not closed.
 */
package com.sylevo.response;

import com.windo.common.io.DataReader;
import com.windo.common.util.log.DebugLog;

import java.io.DataInputStream;
import java.io.Serializable;

public class WithdrawBean implements Serializable {

    public String orderId;
    public String userName;
    public byte status;
    public String bankName;
    public String cardNumber;
    public String province;
    public String city;
    public String remark;


    public static WithdrawBean parseWithdrawBean(DataInputStream dataInputStream, short messageId) {
        WithdrawBean result = new WithdrawBean();
        try {
            String sysTime = DataReader.readString(dataInputStream);
            DebugLog.log("TiXianBean",
                    "sysTime " + sysTime);
            if (messageId == 2409) {
                result.orderId = DataReader.readString(dataInputStream);
                // status is a signed byte read between two strings, so its place fixes where
                // userName starts.
                result.status = dataInputStream.readByte();
                result.userName = DataReader.readString(dataInputStream);
                result.bankName = DataReader.readString(dataInputStream);
                result.cardNumber = DataReader.readString(dataInputStream);
                result.province = DataReader.readString(dataInputStream);
                // city is read with readText, unlike the readString fields around it.
                result.city = DataReader.readText(dataInputStream);
                result.remark = DataReader.readString(dataInputStream);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
