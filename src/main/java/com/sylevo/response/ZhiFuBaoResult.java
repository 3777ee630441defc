/*
 * Performs the same parse as ZhiFuBaoInfo, under the same log tag, into a type that is not
 * serializable. The time string comes first. ID 0x0992 then reads userName, lotteryId, orderId and
 * a long-text callbackInfo, ID 0x0993 reads one result byte, and any other ID reads nothing. It
 * always returns an object and closes the stream unless a read throws.
 */
package com.sylevo.response;

import com.windo.common.io.DataReader;
import com.windo.common.util.log.DebugLog;

import java.io.DataInputStream;

public class ZhiFuBaoResult {

    public String userName; // 用户名
    public String lotteryId;//彩种Id
    public String orderId;
    public String callbackInfo ;
    public byte result;   //请求响应码

    public static ZhiFuBaoResult parseZhiFuBaoResult(DataInputStream p_in, short ID) {
        ZhiFuBaoResult message = new ZhiFuBaoResult();
        try {
            DebugLog.log("ZhiFuBaoInfo",
                    "return date id is " + ID);
            // The time is consumed for every ID before the branch is chosen.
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
                // callbackInfo uses readLongText, while the other strings use readString.
                message.callbackInfo = DataReader.readLongText(p_in);
                DebugLog.log("ZhiFuBaoInfo", "return lottery id is "
                        + message.callbackInfo);
            }else if (ID == (short) 0x0993){
                message.result = p_in.readByte();
                DebugLog.log("ZhiFuBaoInfo", "result "
                        + message.result);
            }
            // The stream is closed for every ID, so it cannot be reused after this call. If a read
            // throws, it stays open.
            p_in.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return message;
    }
}
