/*
 * Only message id 2586 produces an object. parse skips a leading string, reads a one-byte code,
 * and reads the callback long text only when the code is 0. Other ids, a null stream or a failed
 * read return null.
 */
package com.sylevo.cp365.caipiaodata;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.windo.common.io.DataReader;
import com.windo.common.util.log.DebugLog;

import java.io.DataInputStream;

public  class UnionPayNoCard {

	private static final String TAG = "AccountSkimInfo";
	public int code;
	public String callback;


	public static UnionPayNoCard parse(DataInputStream dis, short id) {
		if (dis == null) {
			return null;
		}
		UnionPayNoCard retObj = new UnionPayNoCard();

		if (id == 2586) {
			try {
				DataReader.readString(dis);

				retObj.code = dis.readByte();
				DebugLog.log(TAG, "code:" + retObj.code);

				if (retObj.code == 0) {
					retObj.callback = DataReader.readLongText(dis);
					DebugLog.log(TAG, "callback:" + retObj.callback);
				}

				dis.close();
				return retObj;
			} catch (Exception e) {
				ThrowableExtension.printStackTrace(e);
			}
		}
		return null;
	}

}
