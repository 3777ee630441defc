/*
 * Decodes a paged withdrawal history: total pages, current page and, only when the page count is
 * non-zero, a one-byte count followed by that many TiKuanRecord entries. Unlike the recharge list,
 * a record that fails to read is not kept and ends the loop, so records holds only fully read
 * entries. The response is non-null for any non-null stream.
 */
package com.sylevo.response;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.windo.common.io.DataReader;
import com.windo.common.util.log.DebugLog;

import java.io.DataInputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TiKuanListResponse implements Serializable{
	public short pageCount;//总页数
	public short currentPage;//当前页
	public short returnCount;//条数
	public List<TiKuanRecord> records = new ArrayList<TiKuanRecord>();
	
	public static TiKuanListResponse parse(DataInputStream dis, short id) {
		TiKuanListResponse response = null;
		if (dis == null) {
			response = null;
		} else {
			response = new TiKuanListResponse();
			try {
				if (id == 2404) {
					DebugLog.log("TiKuanList", "id:" + id);
					//系统时间
					String sysTime = DataReader.readString(dis);
					DebugLog.log("TiKuanList", "systemTime:" + sysTime);
					//总页数
					response.pageCount = dis.readShort();
					DebugLog.log("TiKuanList", "pageCount:" + response.pageCount);
					//当前页
					response.currentPage = dis.readShort();
					DebugLog.log("TiKuanList", "currentPage:" + response.currentPage);
					
					// With a zero page count no count byte is read, so returnCount stays 0 and
					// records stays empty.
					if(response.pageCount != 0){
					//条数
					response.returnCount = (short)dis.readByte();
					DebugLog.log("TiKuanList", "returnCount:" + response.returnCount);
					
					
					for(int i=0;i<response.returnCount;i++){
						// Errors inside a record are caught there and give null, so a failed
						// record is not added and the loop stops.
						TiKuanRecord record = TiKuanRecord.parse(dis);
						if (record == null) {
							break;
						}
						response.records.add(record);
					}
					}
				}else{
					// Other ids are only logged and return an object with zero counts and an empty
					// list.
					DebugLog.log("TiKuanList", "error id:" + id);
				}
			} catch (Exception e) {
				ThrowableExtension.printStackTrace(e);
			}
		}
		return response;
	}
	
	public static class TiKuanRecord implements Serializable{
		
		public String dealTime="";//处理时间
		public String withdrawAmount="";//提款金额
		public String withdrawType="";//提款方式
		public String withdrawState="";//提款状态
		public String orderNumber="";//提款订单号
		public String remark="";//备注
		public String bankName="";//银行
		/**
		 * Never read from the stream, so it always keeps its initial empty string.
		 */
		public String spare="";//备用
		
		/**
		 * Returns null for a null stream or for any read error, since the catch clears the record;
		 * the list loop depends on that null.
		 */
		public static  TiKuanRecord parse(DataInputStream dis){
			TiKuanRecord record = null;
			if(dis == null){
				record = null;
			}else{
				record = new TiKuanRecord();
				try{
				//处理时间
				record.dealTime = DataReader.readString(dis);
				DebugLog.log("TiKuan", "dealTime:" + record.dealTime);
				//提款金额
				record.withdrawAmount = DataReader.readString(dis);
				DebugLog.log("TiKuan", "tiKuanMoney:" + record.withdrawAmount);
				//提款方式
				record.withdrawType = DataReader.readString(dis);
				DebugLog.log("TiKuan", "tiKuanType:" + record.withdrawType);
				//提款状态
				record.withdrawState = DataReader.readString(dis);
				DebugLog.log("TiKuan", "tiKuanState:" + record.withdrawState);
				//提款流水号
				record.orderNumber = DataReader.readString(dis);
				DebugLog.log("TiKuan", "tiKuanOrderNumber:" + record.orderNumber);
				//备注
				record.remark = DataReader.readString(dis);
				DebugLog.log("TiKuan", "tiKuanRemark:" + record.remark);
				//银行
				record.bankName = DataReader.readString(dis);
				DebugLog.log("TiKuan", "tiKuanBank:" + record.bankName);
				}catch (Exception e) {
					ThrowableExtension.printStackTrace(e);
					record = null;
					}
			}
			return record;
		}
	}
}
