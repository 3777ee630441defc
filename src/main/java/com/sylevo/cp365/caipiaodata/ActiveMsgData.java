/*
 * Decodes a list of deal records from message 2551. parse logs and discards the system time, then
 * reads a record count written as decimal text. It then calls ActiveMsg.parse that many times, and
 * each call reads five strings in turn. Both levels catch their own errors and return what they
 * built so far instead of null.
 */
package com.sylevo.cp365.caipiaodata;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.windo.common.util.log.DebugLog;
import com.windo.common.io.DataReader;

import java.io.DataInputStream;
import java.io.Serializable;
import java.util.ArrayList;

public class ActiveMsgData implements Serializable {

    private static final long serialVersionUID = 7100153688776885818L;
    public int count;
    public ArrayList<ActiveMsg> activeMsgs = new ArrayList<ActiveMsg>();

    public static ActiveMsgData parse(DataInputStream dis, short id) {
        if (dis == null) {
            return null;
        }
        ActiveMsgData data = new ActiveMsgData();
        try {
            DebugLog.log("BetRecordList", "ID:" + id);
            if (id == 2551) {
                DebugLog.log("BetRecordList", "id:" + id);
                DebugLog.log("BetRecordList", "systemTime:" + DataReader.readString(dis));
                // For example, "3" reads three records. If the count text is not a number,
                // parseInt throws before count is set, so count stays 0 and the list stays empty.
                data.count = Integer.parseInt(DataReader.readString(dis));
                for (int i = 0; i < data.count; i++) {
                    ActiveMsg activeMsg = ActiveMsg.parse(dis);
                    data.activeMsgs.add(activeMsg);
                }
            }

        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
        return data;
    }

    public static class ActiveMsg implements Serializable {
        public String dealtime;
        public String username;
        public String dealtype;
        public String money;
        public String unknown;

        /**
         * A failed read leaves the later fields null but still returns the record. The outer loop
         * adds it and keeps reading until count records are in the list.
         */
        public static ActiveMsg parse(DataInputStream dis) {
            ActiveMsg activeMsg = new ActiveMsg();

            try {
                activeMsg.dealtime = DataReader.readString(dis);
                // 用户名
                activeMsg.username = DataReader.readString(dis);
                activeMsg.dealtype = DataReader.readString(dis);
                activeMsg.money = DataReader.readString(dis);
                activeMsg.unknown = DataReader.readString(dis);

            } catch (Exception e) {
                ThrowableExtension.printStackTrace(e);
            }

            return activeMsg;
        }

        @Override
        public String toString() {
            return dealtime + " " + username + " " + dealtype + " " + money;
        }
    }
}
