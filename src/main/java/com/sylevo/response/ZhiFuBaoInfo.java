/*
 * Reads one of two replies into a ZhiFuBaoInfo after consuming a time string. ID 0x0992 fills
 * userName, lotteryId, orderId and a long-text callbackInfo. ID 0x0993 fills only the result byte,
 * and any other ID reads nothing more. The stream is then closed. An object comes back in every
 * case, holding whatever was read before any failure.
 */
package com.sylevo.response;

import com.windo.common.io.DataReader;
import com.windo.common.util.log.DebugLog;

import java.io.DataInputStream;
import java.io.Serializable;

public class ZhiFuBaoInfo implements Serializable {
    public String userName; // 用户名
    public String lotteryId;//彩种Id
    public String orderId;
    public String callbackInfo ;
    public byte result;   //请求响应码

    public static ZhiFuBaoInfo parseZhiFuBaoInfo(DataInputStream p_in, short ID) {
        ZhiFuBaoInfo message = new ZhiFuBaoInfo();
        try {
            DebugLog.log("ZhiFuBaoInfo",
                    "return date id is " + ID);
            // The time is read before the ID check, so it is consumed even for an ID that reads
            // nothing else.
            String sysTime = DataReader.readString(p_in);
            DebugLog.log("ZhiFuBaoInfo",
                    "sysTime " + sysTime);
            if (ID == (short) 0x0992) {
                message.userName = DataReader.readString(p_in);
                DebugLog.log("ZhiFuBaoInfo", "userName "
                        + message.userName);
                message.lotteryId = DataReader.readString(p_in);
                DebugLog.log("ZhiFuBaoInfo", "return lottery id is "
                        + message.lotteryId);
                message.orderId = DataReader.readString(p_in);
                DebugLog.log("ZhiFuBaoInfo", "return lottery id is "
                        + message.orderId);
                // callbackInfo is read with readLongText, unlike the three strings before it.
                message.callbackInfo = DataReader.readLongText(p_in);
                DebugLog.log("ZhiFuBaoInfo", "return lottery id is "
                        + message.callbackInfo);
            }else if (ID == (short) 0x0993){
                // result is a signed byte. Under 0x0993 the string fields all stay null, and under
                // 0x0992 result stays 0.
                message.result = p_in.readByte();
                DebugLog.log("ZhiFuBaoInfo", "result "
                        + message.result);
            }
            p_in.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return message;
    }
}
