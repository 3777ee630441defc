/*
 * Builds an ExpertBonus from a message stream. parse stores the message id, and reads three
 * strings only for ids 2558, 2535 and 2618, in the order systemtime, maxJine, minJine. Any other
 * id gives an object with only comId set. A null stream or a failed read gives null.
 */
package com.sylevo.cp365.caipiaodata;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.windo.common.io.DataReader;
import com.valrovo.corelib.util.LogUtil;

import java.io.DataInputStream;

public class ExpertBonus {

	public short comId;
	public String maxJine;
	public String minJine;
	public String systemtime;
	private static String TAG = LogUtil.getTag(ExpertBonus.class);

	public static ExpertBonus parse(DataInputStream dis, short id) {
		if (dis == null) {
			com.windo.common.util.log.DebugLog.log("dis", "dis" + dis);
			return null;
		}
		try {
			ExpertBonus retObj = new ExpertBonus();
			retObj.comId = id;
			// For other ids the three strings stay null, so callers should check comId before
			// using them.
			if (retObj.comId == 2558 || retObj.comId == 2535 || retObj.comId == 2618) {
				com.windo.common.util.log.DebugLog.log(TAG, "返回消息id11:" + retObj.comId);
				if (id != 3000) {
					retObj.systemtime = DataReader.readString(dis);
					com.windo.common.util.log.DebugLog.log(TAG, "系统时间:" + retObj.systemtime);
					retObj.maxJine = DataReader.readString(dis);
					com.windo.common.util.log.DebugLog.log(TAG, "最大金额:" + retObj.maxJine);
					retObj.minJine = DataReader.readString(dis);
					com.windo.common.util.log.DebugLog.log(TAG, "最小金额:" + retObj.minJine);
				}
			}
			return retObj;
		} catch (Exception e) {
			ThrowableExtension.printStackTrace(e);
			return null;
		}
	}
}
