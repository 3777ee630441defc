/*
 * Reads a 0x0A02 pay reply into an UmpPayResult. The object is created before the ID check, so any
 * non-null stream yields a non-null result. Another ID leaves every field at its default, and a
 * read that throws returns the fields filled so far. Only a null stream gives null, and the stream
 * is not closed here.
 */
package com.sylevo.response;

import com.windo.common.io.DataReader;
import com.windo.common.util.log.DebugLog;

import java.io.DataInputStream;
import java.io.Serializable;

public class UmpPayResult implements Serializable{
    public String merCustId; // 用户ID
    public String orderNo;// 订单号
    public byte payType;
    public byte retCode;
    public String errorMessage; // 错误返回
    public String realName; // 用户充值返回名字
    public String idCard; // 用户充值返回身份证

    public static UmpPayResult parseUmpPayResult(DataInputStream p_in, short ID) {
        UmpPayResult message = null;
        if (p_in != null) {
            try {
                message = new UmpPayResult();
                DebugLog.log("UMPParamData", "ID:" + ID);
                if (ID == (short) 0x0A02) {
                    DebugLog.log("UMPParamData", "id:" + ID);
                    DebugLog.log("UMPParamData", "systemTime:"
                            + DataReader.readString(p_in));
                    // The order on the wire differs from the order the fields are declared in:
                    // time, retCode byte, orderNo, payType byte, errorMessage, merCustId,
                    // realName, idCard. Reordering these reads would shift every later field.
                    message.retCode = p_in.readByte();
                    DebugLog.log("UMPParamData", "retCode:" + message.retCode);
                    message.orderNo = DataReader.readString(p_in);
                    DebugLog.log("UMPParamData", "orderNo:" + message.orderNo);
                    // payType is a signed byte read between two strings, and its position fixes
                    // where errorMessage begins.
                    message.payType = p_in.readByte();
                    DebugLog.log("UMPParamData", "payType:" + message.payType);
                    message.errorMessage = DataReader.readString(p_in);
                    DebugLog.log("UMPParamData", "errorMessage:" + message.errorMessage);
                    message.merCustId = DataReader.readString(p_in);
                    DebugLog.log("UMPParamData", "merCustId:" + message.merCustId);
                    message.realName = DataReader.readString(p_in);
                    DebugLog.log("UMPParamData", "realName:" + message.realName);
                    message.idCard = DataReader.readString(p_in);
                    DebugLog.log("UMPParamData", "idCard:" + message.idCard);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return message;
    }
}
