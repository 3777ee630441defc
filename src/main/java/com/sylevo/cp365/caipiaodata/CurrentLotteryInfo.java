/*
 * Reads a lottery's current-issue summary from message 2583 as nine strings in a fixed order.
 * parse always returns an object. For any other id all fields stay null. If a read fails partway,
 * the fields read so far are kept and the rest stay null. The stream is not closed here.
 */
package com.sylevo.cp365.caipiaodata;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.windo.common.io.DataReader;

import java.io.DataInputStream;

public class CurrentLotteryInfo {

    public String systemTime;//系统时间
    public String lotteryName;//彩种名字
    public String issue;//当前期号
    public String lastKaijiang;//最后开奖日期
    public String deadline;//截至时间
    public String leftTime;//剩余时间
    public String lotteryId;//彩种id
    public String status;//状态
    public String luckyBlueBall;//蓝幸运号码

    public static CurrentLotteryInfo parse(DataInputStream dis, short id) {
        CurrentLotteryInfo data = new CurrentLotteryInfo();
        if (id == 2583) {
            try {
                data.systemTime = DataReader.readString(dis);//系统时间
                data.lotteryName = DataReader.readString(dis);//彩种名字
                data.issue = DataReader.readString(dis);//当前期号
                data.lastKaijiang = DataReader.readString(dis);
                data.deadline = DataReader.readString(dis);
                data.leftTime = DataReader.readString(dis);
                data.lotteryId = DataReader.readString(dis);
                data.status = DataReader.readString(dis);
                data.luckyBlueBall = DataReader.readString(dis);
            } catch (Exception e) {
                ThrowableExtension.printStackTrace(e);
            }
        }
        return data;
    }
}
