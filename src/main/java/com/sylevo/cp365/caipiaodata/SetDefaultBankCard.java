/*
 * Parses a reply that, for message id 2622, carries a system time string, a one-byte code and two
 * message strings, read in that order. For any other id the stream is closed and an object with
 * unset fields is returned. A null stream or a failed read returns null.
 */
package com.sylevo.cp365.caipiaodata;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.windo.common.io.DataReader;
import com.valrovo.corelib.util.LogUtil;

import java.io.DataInputStream;

/** 设置默认卡 */
public class SetDefaultBankCard {
	private static final String TAG = LogUtil.getTag(SetDefaultBankCard.class);
	/**系统时间*/
	public String systemTime;
	public byte code;
	/**附加消息1*/
	public String msg1;
	/**附加消息2*/
	public String msg2;
	
	public static SetDefaultBankCard parse(DataInputStream dis, short id) {
		try {
			if (dis == null) {
				return null;
			}
			SetDefaultBankCard retObj = new SetDefaultBankCard();
			if(id == 2622){
				com.windo.common.util.log.DebugLog.log(TAG," return id " + id);
				retObj.systemTime = DataReader.readString(dis);
				com.windo.common.util.log.DebugLog.log(TAG,"系统时间：" + retObj.systemTime);
				
				// code is a signed byte, so its values run from -128 to 127.
				retObj.code = dis.readByte();
				com.windo.common.util.log.DebugLog.log(TAG,"code:" + retObj.code);
				
				retObj.msg1 = DataReader.readString(dis);
				com.windo.common.util.log.DebugLog.log(TAG,"附加消息1:" + retObj.msg1);
				
				retObj.msg2 = DataReader.readString(dis);
				com.windo.common.util.log.DebugLog.log(TAG,"附加消息2:" + retObj.msg2);
			}
			dis.close();
			return retObj;
		} catch (Exception e) {
			ThrowableExtension.printStackTrace(e);
		}
		return null;
	}
}
