/*
 * Decodes an account reply from a binary stream into one object of String fields plus a status
 * byte. parse reads only when the message id is 2423: first the system time, then the status byte,
 * and then six more strings in a fixed order, but only if that byte is 0. Any other id yields an
 * object whose strings are null and whose status is 0. A read error is logged and gives null.
 */
package com.sylevo.cp365.caipiaodata;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.windo.common.util.log.DebugLog;
import com.windo.common.io.DataReader;
import com.valrovo.corelib.util.LogUtil;

import java.io.DataInputStream;

public class AccountInfoData {

    private static final String TAG = LogUtil.getTag(AccountInfoData.class);

    public String systemTime;// 系统时间
    public byte dataStatus; // 数据状态
    public String accountBalance; // 账户余额
    public String cash; // 现金
    public String reward; // 奖励账户余额
    public String withdrawCash; // 可提现金额
    public String freezeCash; // 已冻结
    public String isBuy; // 是否购买过彩金宝

    public static AccountInfoData parse(DataInputStream dis, short id) {
        if (dis != null) {
            try {
                AccountInfoData data = new AccountInfoData();

                if (id == 2423) {
                    DebugLog.log(TAG, " return id " + id);
                    data.systemTime = DataReader.readString(dis);// 系统时间
                    DebugLog.log(TAG, "系统时间：" + data.systemTime);

                    data.dataStatus = dis.readByte();
                    DebugLog.log(TAG, "数据状态：" + data.dataStatus);

                    // A non-zero status means the balance strings are never read, so they stay
                    // null. Callers must check dataStatus before using them.
                    if (data.dataStatus == 0) {
                        data.accountBalance = DataReader.readString(dis);
                        DebugLog.log(TAG, "账户余额：" + data.accountBalance);

                        data.cash = DataReader.readString(dis);
                        DebugLog.log(TAG, "现金：" + data.cash);

                        data.reward = DataReader.readString(dis);
                        DebugLog.log(TAG, "奖励账户余额：" + data.reward);

                        data.withdrawCash = DataReader.readString(dis);
                        DebugLog.log(TAG, "可提现金：" + data.withdrawCash);

                        data.freezeCash = DataReader.readString(dis);
                        DebugLog.log(TAG, "已冻结资金：" + data.freezeCash);

                        data.isBuy = DataReader.readString(dis);
                        DebugLog.log(TAG, "是否购买过彩金宝 ：" + data.isBuy);
                    }
                }
                // Closed only on the success path, so the stream cannot be read again after parse
                // returns.
                dis.close();
                return data;
            } catch (Exception e) {
                ThrowableExtension.printStackTrace(e);
            }
        }

        return null;
    }
}
