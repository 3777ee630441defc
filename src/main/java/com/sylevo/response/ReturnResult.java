/*
 * For a 0x0A12 reply, reads four strings in this order: time, return code, return content and
 * detail. Other IDs still produce a non-null ReturnResult with all fields null. Only a null stream
 * or a read that throws gives null, and the stream stays open.
 */
package com.sylevo.response;

import com.windo.common.io.DataReader;
import com.windo.common.util.log.DebugLog;

import java.io.DataInputStream;

public class ReturnResult {
    String returnCode;     //返回码
    String returnContent;  //返回内容
    String detail;         //详细信息

    public static ReturnResult parseReturnResult(DataInputStream p_in, short ID) {
        ReturnResult result = null;
        if (p_in == null){
            DebugLog.log("dis","dis"+p_in);
        } else {
            try {
                ReturnResult message = new ReturnResult();
                if (ID == (short) 0x0A12) {
                    // The time is kept in a local variable and only logged, never stored on the
                    // result.
                    String sysTime = DataReader.readString(p_in); // 系统时间
                    message.returnCode = DataReader.readString(p_in); // 返回码
                    message.returnContent = DataReader.readString(p_in); // 返回内容
                    message.detail = DataReader.readString(p_in);// 详细信息
                    DebugLog.log("系统时间","" + sysTime);
                    DebugLog.log("返回码","" + message.returnCode);
                    DebugLog.log("返回内容","" + message.returnContent);
                }
                result = message;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }
}
