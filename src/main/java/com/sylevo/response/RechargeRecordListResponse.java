/*
 * Decodes a paged recharge history. After the system time it reads total pages, the current page
 * (logged, not kept) and a one-byte record count, then that many RechargeRecord entries from the
 * same stream. Each record holds a time, two amounts, a method, a state byte with its text, an
 * order number and a record state. The response object is created before any read, so a non-null
 * stream always yields a non-null result holding whatever was parsed before an error.
 */
package com.sylevo.response;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.windo.common.io.DataReader;
import com.windo.common.util.log.DebugLog;

import java.io.DataInputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class RechargeRecordListResponse {

	public short pageCount;// 总页数
	public short returnCount;// 条数
	public List<RechargeRecord> records = new ArrayList<RechargeRecord>();

	public static RechargeRecordListResponse parse(DataInputStream dis, short id) {
		RechargeRecordListResponse response = null;
		if (dis == null) {
			response = null;
		} else {
			response = new RechargeRecordListResponse();
			try {
				if (id == 2425) {
					DebugLog.log("RechargeRecordList", "id:" + id);
					// 系统时间
					String sysTime = DataReader.readString(dis);
					DebugLog.log("RechargeRecordList", "systemTime:" + sysTime);

					response.pageCount = dis.readShort();
					DebugLog.log("RechargeRecordList", "pageCount:" + response.pageCount);

					// Must still be read to move the stream past it, even though only the log uses
					// it.
					short currentPage = dis.readShort();
					DebugLog.log("RechargeRecordList", "currentPage:" + currentPage);

					// The signed byte is widened to short, so a byte above 127 becomes negative
					// and the loop below reads no records.
					response.returnCount = (short) dis.readByte();
					DebugLog.log("RechargeRecordList", "returnCount:"
							+ response.returnCount);

					for (int i = 0; i < response.returnCount; i++) {
						// Record errors are caught inside RechargeRecord.parse, so a record that
						// failed part way is still added and later records read from the shifted
						// position.
						RechargeRecord record = RechargeRecord.parse(dis);
						response.records.add(record);
					}

				}else{
					// Other ids leave pageCount and returnCount at zero and records empty.
					DebugLog.log("RechargeRecordList", "error id:" + id);
				}
			} catch (Exception e) {
				ThrowableExtension.printStackTrace(e);
			}
		}
		return response;
	}

	public static class RechargeRecord implements Serializable {

		/**
		 * String fields start empty, so any field not reached before a read error stays "" rather
		 * than null.
		 */
		public String rechargeTime = "";// 充值时间
		public String rechargeMoney = "";// 充值金额
		public String arrivedMoney = "";// 到账金额
		public String rechargeWay = "";// 充值方式
		public byte rechargeState;// 充值状态
		public String rechargeStateInfo = "";// 充值状态说明
		public String orderNumber = "";// 充值订单号
		public String recordState = "";// 记录状态

		public static RechargeRecord parse(DataInputStream dis) {
			RechargeRecord record = null;
			if (dis == null) {
				record = null;
			} else {
				record = new RechargeRecord();
				try {
					record.rechargeTime = DataReader.readString(dis);
					DebugLog.log("RechargeRecord", "rechargeTime:" + record.rechargeTime);
					record.rechargeMoney = DataReader.readString(dis);
					DebugLog.log("RechargeRecord", "rechargeMoney:"
							+ record.rechargeMoney);
					record.arrivedMoney = DataReader.readString(dis);
					DebugLog.log("RechargeRecord", "daozhangMoney:"
							+ record.arrivedMoney);
					record.rechargeWay = DataReader.readString(dis);
					DebugLog.log("RechargeRecord", "rechargeWay:" + record.rechargeWay);
					record.rechargeState = dis.readByte();
					DebugLog.log("RechargeRecord", "rechargeState:"
							+ record.rechargeState);
					record.rechargeStateInfo = DataReader.readString(dis);
					DebugLog.log("RechargeRecord", "rechargeStateInfo:"
							+ record.rechargeStateInfo);
					record.orderNumber = DataReader.readString(dis);
					DebugLog.log("RechargeRecord", "orderNumber:" + record.orderNumber);
					record.recordState = DataReader.readString(dis);
					DebugLog.log("RechargeRecord", "state:" + record.recordState);
				} catch (Exception e) {
					ThrowableExtension.printStackTrace(e);
				}
			}
			return record;
		}
	}
}
