/*
 * Decodes a short status reply (system time, status code, message and two extra strings) into
 * package-private fields, for id 2572 only.
 */
package com.sylevo.response;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.windo.common.io.DataReader;
import com.windo.common.util.log.DebugLog;

import java.io.DataInputStream;

public class ResponseResult {
	String statusCode;
	String statusMessage;
	String extraInfo;
	String extraInfo2;

	public static ResponseResult parse(DataInputStream dis, short id) {
		ResponseResult response = null;
		if (dis == null) {
			// A null stream is only logged, and null is returned.
			DebugLog.log("dis", "dis" + dis);
		} else {
			try {
				// 解析失败时返回 null
				ResponseResult parsed = new ResponseResult();
				if (id == 2572) {

					// 系统时间
					String sysTime = DataReader.readString(dis);
					// 返回码
					parsed.statusCode = DataReader.readString(dis);
					// 返回内容
					parsed.statusMessage = DataReader.readString(dis);
					// 扩展字段
					parsed.extraInfo = DataReader.readString(dis);
					// 扩展字段2
					parsed.extraInfo2 = DataReader.readString(dis);

					DebugLog.log("系统时间", sysTime + "");
					DebugLog.log("返回码", parsed.statusCode + "");
					DebugLog.log("返回内容", parsed.statusMessage + "");
				}
				// Reached for any id, so an unmatched id gives an object with all fields null; the
				// stream is not closed here.
				response = parsed;
			} catch (Exception e) {
				ThrowableExtension.printStackTrace(e);
			}
		}
		return response;
	}
}
