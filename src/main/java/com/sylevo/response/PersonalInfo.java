/*
 * Wraps a reply in a PersonalInfo carrying its message ID. For every ID except 0x0BB8 it also
 * reads the time string and session id that lead the payload. Only a null stream or a read that
 * throws gives null. The stream is left open, positioned after the session id.
 */
package com.sylevo.response;

import com.windo.common.io.DataReader;
import com.windo.common.util.log.DebugLog;

import java.io.DataInputStream;

public class PersonalInfo {
    private static String TAG = "PersonalResponse";
    public short messageId;// 消息id
    public String sysTime; // 系统时间
    public String sessionId; // 用户session id

    public static PersonalInfo parsePersonalInfo(DataInputStream p_in, short ID) {
        PersonalInfo result = null;
        if (p_in == null) {
            DebugLog.log("dis", "dis" + p_in);
        } else {
            try {
                PersonalInfo message = new PersonalInfo();
                // The ID is set before any read, so a 0x0BB8 reply yields an object holding only
                // the ID, with sysTime and sessionId null.
                message.messageId = ID;
                DebugLog.log(TAG, "返回消息id11:" + message.messageId);
                if (ID != (short) 0x0BB8) {
                    message.sysTime = DataReader.readString(p_in);
                    DebugLog.log(TAG, "systime11:" + message.sysTime);
                    message.sessionId = DataReader.readString(p_in);
                    // the session id is a credential, so only its presence is logged
                    DebugLog.log(TAG, " sessionid:" + (message.sessionId == null ? "null" : "***"));
                }
                result = message;
            } catch (Exception p_e) {
                p_e.printStackTrace();
            }
        }
        return result;
    }
}
