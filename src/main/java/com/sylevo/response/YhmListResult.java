/*
 * Reads a 0x0A4B reply into a list of YhmItem records, each made of seven strings, plus a count.
 * Another ID yields an object with count 0 and yhmItems null. A null stream or a read that throws
 * yields null. The stream is closed after any pass that does not throw.
 */
package com.sylevo.response;

import com.sylevo.protocol.data.YhmItem;
import com.windo.common.io.DataReader;
import com.windo.common.util.log.DebugLog;

import java.io.DataInputStream;
import java.util.ArrayList;

public class YhmListResult {
    public int count = 0;
    public ArrayList<YhmItem> yhmItems;

    public static YhmListResult parseYhmListResult(DataInputStream dis, short ID) {
        YhmListResult result = null;
        if (dis != null) {
            try {
                YhmListResult message = new YhmListResult();
                if (ID == (short) 0x0A4B) {
                    DebugLog.log("ResponseTSK_YHMLIST", " return id " + ID);
                    String sysTime = DataReader.readString(dis);
                    DebugLog.log("ResponseTSK_YHMLIST", "系统时间：" + sysTime);
                    YhmItem yhmItem;
                    // The list is created only for a matching ID, so callers must handle a null
                    // yhmItems for other IDs.
                    message.yhmItems = new ArrayList<YhmItem>();
                    // Two shorts follow the time. The first is the number of items to read. The
                    // second is stored in count and does not drive the loop. Both are signed, so a
                    // negative length reads no items.
                    short length = (short) dis.readShort();
                    message.count = dis.readShort();
                    DebugLog.log("ResponseTSK_YHMLIST", "数组长度：" + length);
                    for (int i = 0; i < length; i++) {
                        yhmItem = new YhmItem();
                        // The seven strings are read in this order: order number, lottery type,
                        // merchant order number, pay time, bet time, display time, verify code.
                        yhmItem.orderNo = DataReader.readString(dis);
                        yhmItem.lotteryType = DataReader.readString(dis);
                        yhmItem.merchantOrderNo = DataReader.readString(dis);
                        yhmItem.payTime = DataReader.readString(dis);
                        yhmItem.betTime = DataReader.readString(dis);
                        yhmItem.displayTime = DataReader.readString(dis);
                        yhmItem.verifyCode = DataReader.readString(dis);
                        message.yhmItems.add(yhmItem);
                    }
                }
                dis.close();
                result = message;

            } catch (Exception p_e) {
                p_e.printStackTrace();
            }

        }
        return result;
    }
}
