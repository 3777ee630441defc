/*
 * Parses a bet-list reply. For message id 2049 it reads a leading string, a short count, that many
 * long texts into betList, then timeStamp, a flag byte and two strings. Every path returns the
 * object, even after a failed read, so callers get whatever fields were filled before the error.
 */
package com.sylevo.cp365.caipiaodata;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.windo.common.io.DataReader;
import com.valrovo.corelib.util.LogUtil;

import java.io.DataInputStream;
import java.util.ArrayList;

/**
 * 注单列表
 */

public class JCBetList {
	
	public static final String TAG = LogUtil.getTag(JCBetList.class);
	
	public short id;
	
	/** 注单count */
	public short count;
	
	/** 注单详细信息 */
	public ArrayList<String> betList = new ArrayList<String>();
	
	/** 刷新时间戳 */
	public String timeStamp;
	
	/** 是否更新 */
	public boolean haveNew;
	
	/** 出票时间说明 */
	public String outTicketTime;
	
	/** Tips */
	public String tipsInfo;

	public static JCBetList parse(DataInputStream dis, short id) {
		JCBetList retObj = new JCBetList();
		retObj.id = id;
		if (id == 2049) {
			try {
				// The leading string is read only to move the stream past it; its value is not
				// kept.
				DataReader.readString(dis);
				retObj.count = dis.readShort();
				if (retObj.count > 0) {
					for (int i = 0; i < retObj.count; i++) {
						retObj.betList.add(DataReader.readLongText(dis));
					}
				}
				retObj.timeStamp = DataReader.readString(dis);
				// Any nonzero byte sets haveNew to true.
				retObj.haveNew = (dis.readByte() != 0);
				retObj.outTicketTime = DataReader.readString(dis);
				retObj.tipsInfo = DataReader.readString(dis);
				return retObj;
			} catch (Exception e) {
				ThrowableExtension.printStackTrace(e);
				return retObj;
			}
		}
		return retObj;
	}
}
