/*
 * Reads a 0x0A24 reply into a one-byte status and a message string after logging the time string.
 * A null stream, any other ID, or a read that throws gives null. The stream is not closed here,
 * and the two package-private fields are set only through the setters.
 */
package com.sylevo.response;

import com.windo.common.io.DataReader;
import com.windo.common.util.log.DebugLog;

import java.io.DataInputStream;

public class ChaseBetResult {
    byte status;
    String message;

    public static ChaseBetResult parseChaseBetResult(DataInputStream dis, short ID) {
        ChaseBetResult result = null;
        if (dis == null) {
            DebugLog.log("dis", "dis" + dis);
        } else {
            ChaseBetResult message = new ChaseBetResult();
            try {
                if (ID == (short) 0x0A24) {
                    DebugLog.log(
                            "ResponseTSK_ZHUIHAOCHEDAN",
                            "systemTime = "
                                    + DataReader.readString(dis));// 获取系统时间
                    // The time string has to be consumed first, and status and message follow in
                    // that order.
                    message.setStatus(dis.readByte());
                    message.setMessage(DataReader.readString(dis));
                    result = message;
                }
            } catch (Exception p_e) {
                p_e.printStackTrace();
            }
        }
        return result;
    }

    public void setStatus(byte status) {
        this.status = status;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
