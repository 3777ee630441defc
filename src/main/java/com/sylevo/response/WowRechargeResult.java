/*
 * Parses a 0x0A35 recharge reply: a time string, a one-byte code, and on code 0 a callback and an
 * order string, both kept as raw text. Any non-null stream yields a non-null object, with defaults
 * for another ID and partial fields after a failed read. Only a null stream gives null.
 */
package com.sylevo.response;

import com.windo.common.io.DataReader;
import com.windo.common.util.log.DebugLog;

import java.io.DataInputStream;
import java.io.Serializable;

public class WowRechargeResult implements Serializable{
    public String sysTime;    //系统时间
    public int code;    //返回码 code：0代表成功
    public String callback;     // 接口返回支付信息
    public String orderId;            // 订单信息

    public static WowRechargeResult parseWowRechargeResult(DataInputStream p_in, short ID) {
        WowRechargeResult message = null;
        if (p_in != null) {
            try {
                message = new WowRechargeResult();
                if (ID == (short) 0x0A35) {
                    message.sysTime = DataReader.readString(p_in);
                    DebugLog.log("ResponseTSK_WOWRECHARGE", "sysTime:" + message.sysTime);
                    message.code = p_in.readByte();
                    DebugLog.log("ResponseTSK_WOWRECHARGE", "code:" + message.code);
                    // A nonzero code leaves both callback and orderId null.
                    if (message.code == 0) {
                        message.callback = DataReader.readString(p_in);
                        DebugLog.log("ResponseTSK_WOWRECHARGE", "callback:" + message.callback);
                        message.orderId = DataReader.readString(p_in);
                        DebugLog.log("ResponseTSK_WOWRECHARGE", "orderid:" + message.orderId);
                    }
                    // The stream is closed only for a matching ID that reads through; for another
                    // ID it is left open.
                    p_in.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return message;
    }
}
