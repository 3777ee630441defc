/*
 * Turns a 0x09FD reply into an AccountSkimInfo. It reads and drops a leading time string, then
 * reads a one-byte result code. On code 0 it reads a long-text callback whose '&'-separated fields
 * fill the remaining values. A null stream, any other ID, or any read or split failure gives null.
 */
package com.sylevo.response;

import com.windo.common.io.DataReader;
import com.windo.common.util.log.DebugLog;

import java.io.DataInputStream;
import java.io.Serializable;

public class AccountSkimInfo implements Serializable{
    public int code;               //结果 code：0代表成功
    public String callback;        //返回支付信息
    public String merchantId;      //商户ID
    public String version;         //版本
    public String amount;          //金额
    public String transferId;      //交易流水号
    public String remark;          //备注

    public static AccountSkimInfo parseAccountSkimInfo(DataInputStream p_in, short ID) {
        // This is set only after every read and the split succeed, so a caller never receives a
        // half-filled object.
        AccountSkimInfo result = null;
        if (p_in != null) {
            AccountSkimInfo message = new AccountSkimInfo();
            if (ID == (short)0x09FD){
                try {
                    DataReader.readString(p_in); // 系统时间
                    // readByte is signed, so after widening to int, code lies in -128..127.
                    message.code = p_in.readByte();
                    DebugLog.log("AccountSkimInfo","code:"+message.code);
                    if (message.code == 0){
                        message.callback = DataReader.readLongText(p_in);
                        DebugLog.log("AccountSkimInfo","callback:"+message.callback);
                    }
                    // With a nonzero code no callback is read, so version, merchantId, amount,
                    // transferId and remark all stay null.
                    if (message.callback != null){
                            // Fields are taken by position after splitting on '&': 0 version, 2
                            // merchantId, 6 amount, 7 transferId, 13 remark. split keeps trailing
                            // empty parts. Fewer than 14 parts throws, and the result is null.
                            String[] sStr = message.callback.split("&", -1); //解析字符串
                            message.version = sStr[0];
                            message.merchantId = sStr[2];
                            message.amount = sStr[6];
                            message.transferId = sStr[7];
                            message.remark = sStr[13];
                    }
                    // The stream is closed only on the success path, so the caller must not read
                    // from it afterwards.
                    p_in.close();
                    result = message;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return result;
    }
}
