/*
 * Reads the reply to a withdrawal request. The time string is consumed for every ID. For ID 2410 a
 * one-byte code follows, and it is mapped to a fixed Chinese message. The result is never null:
 * another ID or a failed read leaves code 0 and message null, and the stream stays open.
 */
package com.sylevo.response;

import com.windo.common.io.DataReader;
import com.windo.common.util.log.DebugLog;

import java.io.DataInputStream;
import java.io.Serializable;

/**
 * 用户提现发送出去后，返回的状态
 */
public class WithdrawStatus implements Serializable {

    /**
     * This is a signed byte exactly as received. Only values 1 to 12 have a matching message.
     */
    public byte code;
    public String message;

    public static WithdrawStatus parseWithdrawStatus(DataInputStream dataInputStream, short messageId) {
        WithdrawStatus result = new WithdrawStatus();
        try {
            String sysTime = DataReader.readString(dataInputStream);
            DebugLog.log("TiXianList",
                    "sysTime " + sysTime);
            if (messageId == 2410) {
                // The raw code is kept even when no message matches it, so callers can still
                // branch on the number.
                result.code = dataInputStream.readByte();
                DebugLog.log("TiXianList", "userName "
                        + result.code);
                // Each code from 1 to 12 maps to one message; for example, 10 sets "余额不足". Any
                // other value, including 0 or a negative byte, matches no case and leaves message
                // null, so callers must allow for a null message.
                switch (result.code) {
                    case 1:
                        result.message = "待处理状态";
                        break;
                    case 2:
                        result.message = "取现失败";
                        break;
                    case 3:
                        result.message = "开卡银行为空";
                        break;
                    case 4:
                        result.message = "省份为空";
                        break;
                    case 5:
                        result.message = "城市为空";
                        break;
                    case 6:
                        result.message = "开户行名称为空";
                        break;
                    case 7:
                        result.message = "银行卡号为空";
                        break;
                    case 8:
                        result.message = "持卡人为空或者不符";
                        break;
                    case 9:
                        result.message = "提款金额小于等于零";
                        break;
                    case 10:
                        result.message = "余额不足";
                        break;
                    case 11:
                        result.message = "身份证验证失败";
                        break;
                    case 12:
                        result.message = "传入银行信息与库中信息不一致";
                        break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
