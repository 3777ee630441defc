/*
 * Reads two strings, systemTime then sessionId, whatever the message id; the id argument is
 * unused. Every exception is caught, so the returned object may have one or both fields null.
 */
package com.sylevo.cp365.caipiaodata;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.windo.common.io.DataReader;

import java.io.DataInputStream;
import java.io.Serializable;

/** 服务器时间*/
public class SystemTimeData implements Serializable{
	/**系统时间*/
	public String	systemTime;
	/**网络会话ID*/
	public String	sessionId;
	public static SystemTimeData parse(DataInputStream dis, short id) {
		SystemTimeData retObj = new SystemTimeData();
		try {
			retObj.systemTime = DataReader.readString(dis);
			retObj.sessionId = DataReader.readString(dis);
		} catch (Exception e) {
			ThrowableExtension.printStackTrace(e);
		}
		return retObj;
	}
}
