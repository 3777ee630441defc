/*
 * Parses a 0x0A38 recharge reply: a time string, a one-byte code, and on code 0 a callback string
 * and an order string. The order string is split on '|' into tradeNo, payAmount, payTime,
 * payerName, bankCode, channel and an optional extra. A non-null stream always yields a non-null
 * object, even for another ID or a failed read, while a null stream gives null.
 */
package com.sylevo.response;

import com.windo.common.io.DataReader;
import com.windo.common.util.log.DebugLog;

import java.io.DataInputStream;
import java.io.Serializable;

public class WeixinRechargeResult implements Serializable{
    public String sysTime;    //系统时间
    public int code;    //返回码 code：0代表成功
    public String callback;     // 接口返回支付信息
    public String orderId;            // 订单信息
    public String tradeNo;    //商户订单号
    public String payAmount;   //交易金额
    public String payTime;     //支付完成时间
    public String payerName;    //付款人完整名称
    public String bankCode;    //银行编码
    public String channel;     //支付渠道
    public String extra;     //透传参数 可选

    public static WeixinRechargeResult parseWeixinRechargeResult(DataInputStream p_in, short ID) {
        WeixinRechargeResult message = null;
        if (p_in != null) {
            try {
                message = new WeixinRechargeResult();
                if (ID == (short) 0x0A38) {
                    message.sysTime = DataReader.readString(p_in);
                    DebugLog.log("ResponseTSK_WEIXINRECHARGE", "sysTime:" + message.sysTime);
                    message.code = p_in.readByte();
                    DebugLog.log("ResponseTSK_WEIXINRECHARGE", "code:" + message.code);
                    if (message.code == 0) {
                        message.callback = DataReader.readString(p_in);
                        DebugLog.log("ResponseTSK_WEIXINRECHARGE", "callback:" + message.callback);
                        message.orderId = DataReader.readString(p_in);
                        DebugLog.log("ResponseTSK_WEIXINRECHARGE", "orderid:" + message.orderId);
                        if (message.orderId != null) {
                            // The pipe is escaped because split takes a regex. With no limit,
                            // trailing empty parts are dropped: "T|9|t|n|B|C|" gives 6 parts and
                            // extra stays null, while "T|9|t|n|B|C|X" gives 7 parts and extra is
                            // "X". Fewer than 6 parts throws at a missing index. That exception is
                            // caught, later fields stay null, and the stream is not closed.
                            String[] sStr = message.orderId.split("\\|");
                            message.tradeNo = sStr[0];
                            message.payAmount = sStr[1];
                            message.payTime = sStr[2];
                            message.payerName = sStr[3];
                            message.bankCode = sStr[4];
                            message.channel = sStr[5];
                            // extra is set only when there are exactly 7 parts; with 8 or more it
                            // stays null.
                            if (sStr.length == 7) {
                                message.extra = sStr[6];
                            }
                        }
                    }
                    // The stream is closed for any 0x0A38 reply that reads through, whatever the
                    // code.
                    p_in.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return message;
    }
}
