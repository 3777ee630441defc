/*
 * Reads a 0x0A1A reply: a discarded time string, a one-byte result code, and on code 0 a long-text
 * callback kept as raw text without splitting. A null stream, another ID or a read that throws
 * gives null.
 */
package com.sylevo.response;

import com.windo.common.io.DataReader;
import com.windo.common.util.log.DebugLog;

import java.io.DataInputStream;

public class AccountSkimResult {
    public int code;               //结果 code：0代表成功
    public String callback;        //返回查询信息

    public static AccountSkimResult parseAccountSkimResult(DataInputStream p_in,short ID){
        AccountSkimResult result = null;
        if (p_in != null) {
            AccountSkimResult message = new AccountSkimResult();
            if (ID == (short)0x0A1A){
                try {
                    DataReader.readString(p_in); // 系统时间
                    message.code = p_in.readByte();
                    DebugLog.log("AccountSkimInfo","code:"+message.code);
                    // A nonzero code leaves callback null, so callers should check code before
                    // using it.
                    if (message.code == 0){
                        message.callback = DataReader.readLongText(p_in);
                        DebugLog.log("AccountSkimInfo","callback:"+message.callback);
                    }
                    // After a successful parse the stream is closed here and cannot be read again.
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
