/*
 * Decodes a recharge configuration reply in two parts. A header of status code, description,
 * activity text, type switch, fee text, coupon mode and a redirect flag is followed by a short
 * count and that many RechargeControlItem records, read back to back from the same stream. The
 * header fields are package-private and set only through the setters, and items is the one public
 * list. A null stream or an exception in the header returns null, while an unmatched id returns an
 * object with an empty items list.
 */
package com.sylevo.response;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.windo.common.io.DataReader;
import com.windo.common.util.log.DebugLog;

import java.io.DataInputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class RechargeControlResponse implements Serializable {
	String statusCode;// 返回码
	String statusDesc;// 返回状态说明
	String rechargeActivity;// 充值活动内容
	String rechargeTypeSwitch;// 充值类型开关
	String freeFeeText;// 免手续费文字内容
	String useCouponRecharge;// 使用优惠码充值方式
	String wapRedirect;// 是否跳转wap
	short itemCount;// 条数
	/**
	 * Initialised on construction, so callers get an empty list rather than null when there are no
	 * items or the id does not match.
	 */
	public List<RechargeControlItem> items = new ArrayList<RechargeControlItem>();// 总信息

	public static RechargeControlResponse parse(DataInputStream dis, short id) {
		RechargeControlResponse response = null;
		if (dis != null) {
			try {
				// 解析失败时返回 null
				RechargeControlResponse parsed = new RechargeControlResponse();
				if (id == 2658) {
					DebugLog.log("ResponseTSK_RECHARGE_CONTROL", " return id 2658");
					// 系统时间
					String sysTime = DataReader.readString(dis);
					DebugLog.log("ResponseTSK_RECHARGE_CONTROL", "系统时间：" + sysTime);
					// 返回状态码
					parsed.setStatusCode(DataReader.readString(dis));
					DebugLog.log("ResponseTSK_RECHARGE_CONTROL", "返回状态值:"
							+ parsed.statusCode);
					// 返回状态描述
					parsed.setStatusDesc(DataReader.readString(dis));
					DebugLog.log("ResponseTSK_RECHARGE_CONTROL", "返回状态描述:"
							+ parsed.statusDesc);
					// 充值活动文字内容
					parsed.setRechargeActivity(DataReader.readLongString(dis));
					DebugLog.log("ResponseTSK_RECHARGE_CONTROL", "充值活动内容:"
							+ parsed.rechargeActivity);
					// 充值类型开关
					parsed.setRechargeTypeSwitch(DataReader.readString(dis));
					DebugLog.log("ResponseTSK_RECHARGE_CONTROL", "充值类型开关:"
							+ parsed.rechargeTypeSwitch);
					// 免手续费文字内容
					parsed.setFreeFeeText(DataReader.readLongString(dis));
					DebugLog.log("ResponseTSK_RECHARGE_CONTROL", "免手续费文字内容:"
							+ parsed.freeFeeText);
					// 使用优惠码充值方式
					parsed.setUseCouponRecharge(DataReader.readString(dis));
					DebugLog.log("ResponseTSK_RECHARGE_CONTROL", "使用优惠码充值方式:"
							+ parsed.useCouponRecharge);
					// 是否跳转wap
					parsed.setWapRedirect(DataReader.readRawString(dis));
					DebugLog.log("ResponseTSK_RECHARGE_CONTROL", "wap跳转:"
							+ parsed.wapRedirect);
					// 条数
					parsed.setItemCount(dis.readShort());
					DebugLog.log("ResponseTSK_RECHARGE_CONTROL", "信息条数:"
							+ parsed.itemCount);
					// A negative count from readShort also skips the loop, because 0 is never less
					// than a negative count.
					if (parsed.itemCount != 0) {
						for (int i = 0; i < parsed.itemCount; i++) {
							// Item parsing catches its own errors, so a failed item is still
							// added, partly filled, and the next item starts wherever the failed
							// read left the stream.
							RechargeControlItem item = RechargeControlItem
									.parse(dis);
							parsed.items.add(item);
						}
					}
				}
				dis.close();
				response = parsed;
			} catch (Exception e) {
				ThrowableExtension.printStackTrace(e);
			}
		}
		return response;
	}

	public void setWapRedirect(String wapRedirect) {
		this.wapRedirect = wapRedirect;
	}

	public void setItemCount(short s) {
		this.itemCount = s;
	}

	public void setRechargeActivity(String rechargeActivity) {
		this.rechargeActivity = rechargeActivity;
	}

	public void setStatusCode(String statusCode) {
		this.statusCode = statusCode;
	}

	public void setStatusDesc(String statusDesc) {
		this.statusDesc = statusDesc;
	}

	public void setRechargeTypeSwitch(String rechargeTypeSwitch) {
		this.rechargeTypeSwitch = rechargeTypeSwitch;
	}

	public void setFreeFeeText(String freeFeeText) {
		this.freeFeeText = freeFeeText;
	}

	public void setUseCouponRecharge(String useCouponRecharge) {
		this.useCouponRecharge = useCouponRecharge;
	}

	/**
	 * One recharge method entry of nine strings, read in declaration order.
	 */
	public static class RechargeControlItem {
		public String rechargeCode;// 充值code
		public String rechargeLogo;// 充值方式logo
		public String rechargeName;// 充值方式名称
		public String rechargeActivity;// 充值活动内容
		public String freeFeeContent;// 免手续费内容
		public String useCoupon;// 使用优惠码
		public String wapJump;// 是否跳转wap
		public String reserved1;// 预留1
		public String reserved2;// 预留2

		/**
		 * Returns null only for a null stream; otherwise a new item is returned even if reading
		 * stopped part way, with the unread fields left null.
		 */
		public static RechargeControlItem parse(DataInputStream dis) {
			RechargeControlItem item = null;
			if (dis == null) {
				item = null;
			} else {
				item = new RechargeControlItem();
				try {
					item.rechargeCode = DataReader.readString(dis);
					DebugLog.log("RechargeControl", "充值code" + item.rechargeCode);
					item.rechargeLogo = DataReader.readString(dis);
					DebugLog.log("RechargeControl", "充值logo:" + item.rechargeLogo);
					item.rechargeName = DataReader.readString(dis);
					DebugLog.log("RechargeControl", "充值名称:" + item.rechargeName);
					item.rechargeActivity = DataReader.readString(dis);
					DebugLog.log("RechargeControl", "充值活动内容:" + item.rechargeActivity);
					item.freeFeeContent = DataReader.readString(dis);
					DebugLog.log("RechargeControl", "免手续费内容:" + item.freeFeeContent);
					item.useCoupon = DataReader.readString(dis);
					DebugLog.log("RechargeControl", "是否使用优惠码:" + item.useCoupon);
					item.wapJump = DataReader.readString(dis);
					DebugLog.log("RechargeControl", "是否跳转wap:" + item.wapJump);
					// The two trailing fields are still read and logged, which keeps the stream
					// aligned for the next item.
					item.reserved1 = DataReader.readString(dis);
					DebugLog.log("RechargeControl", "yuliu1:" + item.reserved1);
					item.reserved2 = DataReader.readString(dis);
					DebugLog.log("RechargeControl", "yuliu2:" + item.reserved2);
				} catch (Exception e) {
					ThrowableExtension.printStackTrace(e);
				}
			}
			return item;
		}
	}
}
