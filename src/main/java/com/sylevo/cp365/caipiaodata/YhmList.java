/*
 * For message id 2635, parse reads a logged system time, an entry count and a total count. It then
 * reads seven strings per entry into a YouHuiMaListBean, in field order from status to resume.
 * Other ids return an object whose yhmBean is still null, so callers must check it. A null stream
 * or any failed read returns null, dropping entries already read.
 */
package com.sylevo.cp365.caipiaodata;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.windo.common.io.DataReader;
import com.windo.common.util.log.DebugLog;

import java.io.DataInputStream;
import java.util.ArrayList;

/** 优惠码列表信息 */
public class YhmList {
	private static final String TAG = "ResponseTSK_YHMLIST";
	/** 优惠码数组*/
	public ArrayList<YouHuiMaListBean> yhmBean;
	public int totalNum = 0;
	public static class YouHuiMaListBean{
		/** 状态*/
		public String status;
		/** 提示信息*/
		public String info;
		/** 使用时间*/
		public String useTime;
		/** 优惠码*/
		public String yhmCode;
		/** 充值金额*/
		public String czMoney;
		/** 优惠金额*/
		public String yhmMoney;
		/** 是否可以保留*/
		public String resume;
		public String getCzMoney() {
			return czMoney;
		}
		public String getInfo() {
			return info;
		}
		public String getResume() {
			return resume;
		}
		public String getStatus() {
			return status;
		}
		public String getUseTime() {
			return useTime;
		}
		public String getYhmCode() {
			return yhmCode;
		}
		public String getYhmMoney() {
			return yhmMoney;
		}
		public void setCzMoney(String czMoney) {
			this.czMoney = czMoney;
		}
		public void setInfo(String info) {
			this.info = info;
		}
		public void setResume(String resume) {
			this.resume = resume;
		}
		public void setStatus(String status) {
			this.status = status;
		}
		public void setUseTime(String useTime) {
			this.useTime = useTime;
		}
		public void setYhmCode(String yhmCode) {
			this.yhmCode = yhmCode;
		}
		public void setYhmMoney(String yhmMoney) {
			this.yhmMoney = yhmMoney;
		}
	}

	public static YhmList parse(DataInputStream dis, short id) {
		if (dis == null) {
			return null;
		}
		YhmList retObj = new YhmList();
		try {
			if (id == 2635) {
				DebugLog.log(TAG," return id " + id);
				// The time string is read inside the log call, so this line also advances the
				// stream; removing the log would break every later read.
				DebugLog.log(TAG,"系统时间：" + DataReader.readString(dis));

				retObj.yhmBean = new ArrayList<YouHuiMaListBean>();
				// jsonLen sets how many entries the loop reads; totalNum is kept but does not
				// control reading. With jsonLen 2 and totalNum 10, two beans are read.
				short jsonLen = dis.readShort();
				retObj.totalNum = dis.readShort();
				DebugLog.log(TAG,"数组长度：" + jsonLen);
				for(int i = 0; i < jsonLen; i++){
					YouHuiMaListBean bean = new YouHuiMaListBean();
					bean.status = DataReader.readString(dis);
					bean.info= DataReader.readString(dis);
					bean.useTime= DataReader.readString(dis);
					bean.yhmCode= DataReader.readString(dis);
					bean.czMoney= DataReader.readString(dis);
					bean.yhmMoney= DataReader.readString(dis);
					bean.resume= DataReader.readString(dis);
					retObj.yhmBean.add(bean);
				}
			}
			dis.close();
			return retObj;
		} catch (Exception e) {
			ThrowableExtension.printStackTrace(e);
			return null;
		}
	}
}
