/*
 * Decodes a status reply of system time, return code, content and one extra string into
 * package-private fields. It differs from ResponseResult only in its id and in having one extra
 * field instead of two.
 */
package com.sylevo.response;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.windo.common.io.DataReader;
import com.windo.common.util.log.DebugLog;

import java.io.DataInputStream;

public class ResponseStatus {
	String returnCode;
	String returnContent;
	String extra;


	public static ResponseStatus parse(DataInputStream dis, short id) {
		ResponseStatus response = null;
		if (dis == null) {
			DebugLog.log("dis", "dis" + dis);
		} else {
			try {
				// 解析失败时返回 null
				ResponseStatus parsed = new ResponseStatus();
				if (id == 2574) {

					// 系统时间
					String sysTime = DataReader.readString(dis);
					// 返回码
					parsed.returnCode = DataReader.readString(dis);
					// 返回内容
					parsed.returnContent = DataReader.readString(dis);
					// 扩展字段
					parsed.extra = DataReader.readString(dis);

					DebugLog.log("系统时间", sysTime + "");
					DebugLog.log("返回码", parsed.returnCode + "");
					DebugLog.log("返回内容", parsed.returnContent + "");
				}
				// Set for any id, so a non-matching id returns an object with null fields; an
				// exception before this line leaves the result null.
				response = parsed;
			} catch (Exception e) {
				ThrowableExtension.printStackTrace(e);
			}
		}
		return response;
	}
}
