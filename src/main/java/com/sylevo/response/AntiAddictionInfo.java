/*
 * Reads a 0x0A3F reply into code, callbackInfo and count after logging the leading time string.
 * This parser never returns null. Another ID gives an object with default fields, and a failed
 * read returns whatever was filled before the failure. The stream is left open.
 */
package com.sylevo.response;

import com.windo.common.io.DataReader;
import com.windo.common.util.log.DebugLog;

import java.io.DataInputStream;
import java.io.Serializable;

public class AntiAddictionInfo implements Serializable {
    public String code;
    public String callbackInfo;
    public byte count;

    public static AntiAddictionInfo parseAntiAddictionInfo(DataInputStream p_in, short ID) {
        AntiAddictionInfo message = new AntiAddictionInfo();
        if (ID == (short) 0x0A3F) {
            try {
                DebugLog.log("antiaddiction",
                        "sysTime " + DataReader.readString(p_in));
                // code arrives as a string, not as a byte as in the payment replies.
                message.code = DataReader.readString(p_in);
                DebugLog.log("antiaddiction", "code "
                        + message.code);
                message.callbackInfo = DataReader.readText(p_in);
                DebugLog.log("antiaddiction", "callbackinfo "
                        + message.callbackInfo);
                // This is a signed byte, so count lies in -128..127.
                message.count = p_in.readByte();
                DebugLog.log("antiaddiction", "count "
                        + message.count);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return message;
    }
}
