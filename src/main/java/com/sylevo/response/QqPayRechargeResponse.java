/*
 * Decodes one server reply into five public string fields, read from the stream one after another
 * in a fixed order and logged as each arrives.
 */
package com.sylevo.response;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.windo.common.io.DataReader;
import com.windo.common.util.log.DebugLog;

import java.io.DataInputStream;
import java.io.Serializable;

public class QqPayRechargeResponse implements Serializable {
	public String sysTime;
	public String username;
	public String money;
	public String transactionNo;
	public String tokenId;

	/**
	 * Returns null only for a null stream; read errors are printed rather than thrown, and the
	 * partly filled object is still returned.
	 */
	public static QqPayRechargeResponse parse(DataInputStream dis, short id) {
		QqPayRechargeResponse response = null;
		if (dis == null) {
			response = null;
		} else {
			response = new QqPayRechargeResponse();
			// Any other id returns an object with every field null, and the stream is neither read
			// nor closed.
			if (id == 2627) {
				try {
					// 系统时间
					response.sysTime = DataReader.readString(dis);
					DebugLog.log("ResponseTSK_QQPAYRECHARGE", "sysTime:" + response.sysTime);

					response.username = DataReader.readString(dis);
					DebugLog.log("ResponseTSK_QQPAYRECHARGE", "username:" + response.username);

					response.money = DataReader.readString(dis);
					DebugLog.log("ResponseTSK_QQPAYRECHARGE", "money:" + response.money);

					response.transactionNo = DataReader.readString(dis);
					DebugLog.log("ResponseTSK_QQPAYRECHARGE", "transaction_no:" + response.transactionNo);

					response.tokenId = DataReader.readString(dis);
					// 不记录令牌明文
					DebugLog.log("ResponseTSK_QQPAYRECHARGE", "token_id:" + (response.tokenId == null ? "null" : "***"));
					// The stream is closed only after all five reads succeed; on an exception it
					// stays open and the fields read so far are kept.
					dis.close();
				} catch (Exception e) {
					ThrowableExtension.printStackTrace(e);
				}
			}
		}
		return response;
	}
}
