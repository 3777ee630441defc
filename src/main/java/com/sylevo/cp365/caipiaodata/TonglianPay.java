/*
 * For message ids 2661 and 2662, parse reads five fields in order: system time, user name, amount
 * and order id as strings, then payData as a long text. Other ids return an empty object. Only a
 * null stream gives null. A failed read is caught and the object is returned with the fields read
 * so far, so check each field. The stream is not closed here.
 */
package com.sylevo.cp365.caipiaodata;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.windo.common.io.DataReader;
import com.valrovo.corelib.util.LogUtil;

import java.io.DataInputStream;

/** 通联支付 */
public class TonglianPay {
	public static final String TAG = LogUtil.getTag(TonglianPay.class);
	/**系统时间*/
	public String	systemTime;
	/**用户名*/
	public String	userName;
	/**金额*/
	public String	money;
	/**订单号*/
	public String	orderId;
	/**提交信息内容*/
	public String	payData;
	public static TonglianPay parse(DataInputStream dis, short id) {
		if (dis == null) {
			return null;
		}
		TonglianPay retObj = new TonglianPay();
		try {
			if (id == 2661 || id == 2662) {
				com.windo.common.util.log.DebugLog.log(TAG," return id " + id);
				retObj.systemTime = DataReader.readString(dis);
				com.windo.common.util.log.DebugLog.log(TAG,"系统时间：" + retObj.systemTime);

				retObj.userName= DataReader.readString(dis);
				com.windo.common.util.log.DebugLog.log(TAG,"用户名:" + retObj.userName);

				retObj.money = DataReader.readString(dis);
				com.windo.common.util.log.DebugLog.log(TAG,"金额:" + retObj.money);

				retObj.orderId = DataReader.readString(dis);
				com.windo.common.util.log.DebugLog.log(TAG,"订单号:" + retObj.orderId);
				
				retObj.payData = DataReader.readLongText(dis);
				com.windo.common.util.log.DebugLog.log(TAG,"提交内容:" + retObj.payData);
			}
		} catch (Exception e) {
			ThrowableExtension.printStackTrace(e);
		}
		return retObj;
	}
}
