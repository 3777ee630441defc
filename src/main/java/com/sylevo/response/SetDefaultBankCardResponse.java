/*
 * Decodes the reply to a default bank card change: after a skipped system time it reads a return
 * code byte, a message and a resume string.
 */
package com.sylevo.response;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.windo.common.io.DataReader;
import com.windo.common.util.log.DebugLog;

import java.io.DataInputStream;
import java.io.Serializable;

public class SetDefaultBankCardResponse implements Serializable {

    public byte type;//返回码
    public String callbackInfo;//返回内容
    public String resume;//续传字段

    public static SetDefaultBankCardResponse parse(DataInputStream dis, short id) {
        // Created before any check, so the result is never null; an unmatched id or a read error
        // gives an object with type 0 and null or partly filled strings.
        SetDefaultBankCardResponse response = new SetDefaultBankCardResponse();
        if (id == 2622) {
            try {
                // 系统时间
                String date = DataReader.readString(dis);
                DebugLog.log("setdefaultbankcard", "sysTime " + date);
                //返回码
                response.type = dis.readByte();
                DebugLog.log("setdefaultbankcard", "type " + response.type);
                //返回码信息
                response.callbackInfo = DataReader.readString(dis);
                DebugLog.log("setdefaultbankcard", "callbackinfo " + response.callbackInfo);

                //续传字段
                response.resume = DataReader.readString(dis);
                DebugLog.log("setdefaultbankcard", "resuem " + response.resume);
            } catch (Exception e) {
                ThrowableExtension.printStackTrace(e);
            }
        }
        return response;
    }
}
