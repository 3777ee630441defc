/*
 * Decodes a betting reply. parse always records the message id. For any id other than 3000 it also
 * reads the system time, a one-byte result code and four strings, in that order. For id 3000 only
 * id is set. parse never fills comNum, supplementNum or infoNum. A read error is logged and yields
 * null.
 */
package com.sylevo.cp365.caipiaodata;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.windo.common.util.log.DebugLog;
import com.windo.common.io.DataReader;
import com.valrovo.corelib.util.LogUtil;

import java.io.DataInputStream;

public class BettingResponseData {
	private static String TAG = LogUtil.getTag(BettingResponseData.class);

	public short id; // 返回消息的id
	public String systime;// 系统时间
	public short returnId; // 返回结果id
	public String prjId;// 方案编号
	public String opentime;// 开奖时间
	public String backtime;
	public String optType ;
	public byte comNum;
	public byte supplementNum;

	public int infoNum;

	public static BettingResponseData parse(DataInputStream dis, short id) {
		if (dis == null) {
			return null;
		}
		try {
			BettingResponseData data = new BettingResponseData();

			data.id = id;
			DebugLog.log(TAG, "返回消息id:" + data.id);
			if(id != 3000){
				data.systime = DataReader.readString(dis);
				DebugLog.log(TAG, "systime:" + data.systime);

				// The byte is sign-extended into the short, so returnId only spans -128 to 127.
				data.returnId = (byte)dis.readByte();
				DebugLog.log(TAG, "result id:" + data.returnId);

				data.prjId = DataReader.readString(dis);
				DebugLog.log(TAG, "prj id:" + data.prjId);

				data.opentime = DataReader.readString(dis);
				DebugLog.log(TAG, "opentime:" + data.opentime);

				data.backtime = DataReader.readString(dis);
				DebugLog.log(TAG, "backtime:" + data.backtime);

				data.optType = DataReader.readString(dis);
				DebugLog.log(TAG, "optType:" + data.optType);
			}

			return data;
		} catch (Exception e) {
			ThrowableExtension.printStackTrace(e);
		}
		return null;
	}

}
