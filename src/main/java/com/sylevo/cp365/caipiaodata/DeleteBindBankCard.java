/*
 * Decodes reply 2660 into a system time, a status byte and two message strings, read in that
 * order. Other ids give an object with null strings and code 0, and a read error is logged and
 * gives null.
 */
package com.sylevo.cp365.caipiaodata;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.windo.common.util.log.DebugLog;
import com.windo.common.io.DataReader;
import com.valrovo.corelib.util.LogUtil;

import java.io.DataInputStream;

public class DeleteBindBankCard {

    private static final String TAG = LogUtil.getTag(DeleteBindBankCard.class);

    public String systemTime;// 系统时间
    public byte code; // 状态
    public String msg1; // 附加消息1
    public String msg2; // 附加消息2

    public static DeleteBindBankCard parse(DataInputStream dis, short id) {
        if (dis != null) {
            try {
                DeleteBindBankCard data = new DeleteBindBankCard();

                if (id == 2660) {
                    DebugLog.log(TAG, " return id " + id);
                    data.systemTime = DataReader.readString(dis);// 系统时间
                    DebugLog.log(TAG, "系统时间：" + data.systemTime);

                    data.code = dis.readByte();
                    DebugLog.log(TAG, "code:" + data.code);

                    data.msg1 = DataReader.readString(dis);
                    DebugLog.log(TAG, "附加消息1:" + data.msg1);

                    data.msg2 = DataReader.readString(dis);
                    DebugLog.log(TAG, "附加消息2:" + data.msg2);
                }
                // The stream is closed once decoding ends, even when the id did not match and
                // nothing was read. A read error skips the close.
                dis.close();
                return data;
            } catch (Exception e) {
                ThrowableExtension.printStackTrace(e);
            }
        }

        return null;
    }
}
