/*
 * Reads a 0x0A28 reply into a page number and a list of winning raffle items. Each item is a user
 * name, a prize name and a win time string. Another ID gives an object with no items, while a null
 * stream or a read that throws gives null. The stream is closed after any pass that does not
 * throw, whether or not the ID matches.
 */
package com.sylevo.response;

import com.sylevo.protocol.data.WinRaffleItem;
import com.windo.common.io.DataReader;
import com.windo.common.util.log.DebugLog;

import java.io.DataInputStream;
import java.util.ArrayList;

public class WinRaffleList {
    // 中奖抽奖列表
    byte page;
    ArrayList<WinRaffleItem> items;

    public static WinRaffleList parseWinRaffleList(DataInputStream dis, short ID) {
        WinRaffleList result = null;
        if (dis != null) {
            try {
                WinRaffleList message = new WinRaffleList();
                if (ID == (short) 0x0A28) {
                    DebugLog.log("ResponseTSK_WINRAFFLE", " return id " + ID);
                    String sysTime = DataReader.readString(dis);
                    DebugLog.log("ResponseTSK_WINRAFFLE", "系统时间：" + sysTime);
                    message.setPage(dis.readByte());
                    DebugLog.log("ResponseTSK_WINRAFFLE", "当前页数：" + message.getPage());
                    // This is a signed byte, so a count of 128 or more on the wire reads as
                    // negative and the loop adds no items.
                    byte size = (byte) dis.readByte();
                    DebugLog.log("ResponseTSK_WINRAFFLE", "当前页数据数：" + size);
                    for (int i = 0; i < size; i++) {
                        WinRaffleItem item = new WinRaffleItem();
                        item.setUserName(DataReader.readString(dis));
                        item.setPrizeName(DataReader.readString(dis));
                        item.setWinTime(DataReader.readString(dis));
                        // Each item is added through getItems, which creates the list on the first
                        // add.
                        message.getItems().add(item);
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

    public byte getPage() {
        return page;
    }

    public void setPage(byte page) {
        this.page = page;
    }

    /**
     * The list is created lazily, so callers always get a non-null list, which is empty when the
     * reply had no items or a different ID.
     */
    public ArrayList<WinRaffleItem> getItems() {
        if (items == null) {
            items = new ArrayList<>();
        }
        return items;
    }

}
