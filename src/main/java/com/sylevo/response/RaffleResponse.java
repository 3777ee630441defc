/*
 * Decodes a raffle draw result. It skips a system time, then reads win status, win info, prize
 * name, all prizes, a physical type byte, remaining points as a numeric string and remaining draws
 * as a byte. Values are stored through the setters and logged through the getters. A null stream
 * or any read or parse failure yields null, and an unmatched id yields an object with default
 * fields.
 */
package com.sylevo.response;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.windo.common.io.DataReader;
import com.windo.common.util.log.DebugLog;

import java.io.DataInputStream;

public class RaffleResponse {
	public String winStatus; // 中奖状态
	public String winInfo; // 中奖信息
	public String productName; // 奖品名称
	public String allPrizes;// 所有奖品
	public byte physicalType;// 实物类型
	public int remainingPoints; // 剩余积分
	public int remainingTimes;// 剩余次数

	public static RaffleResponse parse(DataInputStream dis, short id) {
		RaffleResponse response = null;
		if (dis != null) {
			try {
				// 解析失败时返回 null
				RaffleResponse parsed = new RaffleResponse();
				// The reads must follow this exact order, because each field starts where the
				// previous one ended.
				if (id == 2598) {
					DebugLog.log("ResponseTSK_RAFFLE", " return id " + id);
					// 系统时间
					String sysTime = DataReader.readString(dis);
					DebugLog.log("ResponseTSK_RAFFLE", "系统时间：" + sysTime);

					// 返回用户中奖状态
					parsed.setWinStatus(DataReader.readString(dis));
					DebugLog.log("ResponseTSK_RAFFLE", "中奖状态：" + parsed.getWinStatus());

					// 返回用户中奖信息
					parsed.setWinInfo(DataReader.readString(dis));
					DebugLog.log("ResponseTSK_RAFFLE", "中奖信息：" + parsed.getWinInfo());

					// 返回奖品名称
					parsed.setProductName(DataReader.readString(dis));
					DebugLog.log("ResponseTSK_RAFFLE", "奖品名称：" + parsed.getProductName());

					// 返回所有奖品
					parsed.setAllPrizes(DataReader.readString(dis));
					DebugLog.log("ResponseTSK_RAFFLE", "所有奖品：" + parsed.getAllPrizes());

					// 返回实物奖品类型
					parsed.setPhysicalType(dis.readByte());
					DebugLog.log("ResponseTSK_RAFFLE", "实物类型：" + parsed.getPhysicalType());

					// 返回剩余积分
					parsed.setRemainingPoints(Integer
							.parseInt(DataReader.readString(dis)));
					DebugLog.log("ResponseTSK_RAFFLE", "剩余积分：" + parsed.getRemainingPoints());

					// 返回剩余抽奖次数
					parsed.setRemainingTimes((int) dis.readByte());
					DebugLog.log("ResponseTSK_RAFFLE", "剩余次数：" + parsed.getRemainingTimes());
				}
				// Closing happens only on the success path; the catch leaves the stream open.
				dis.close();
				response = parsed;
			} catch (Exception e) {
				ThrowableExtension.printStackTrace(e);
			}
		}
		return response;
	}

	public int getRemainingPoints() {
		return remainingPoints;
	}

	public void setPhysicalType(byte physicalType) {
		this.physicalType = physicalType;
	}

	public void setRemainingPoints(int i) {
		this.remainingPoints = i;
	}

	public void setWinStatus(String winStatus) {
		this.winStatus = winStatus;
	}

	public int getRemainingTimes() {
		return remainingTimes;
	}

	public void setRemainingTimes(int remainingTimes) {
		this.remainingTimes = remainingTimes;
	}

	public void setWinInfo(String winInfo) {
		this.winInfo = winInfo;
	}

	public String getWinStatus() {
		return winStatus;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	public String getWinInfo() {
		return winInfo;
	}

	public void setAllPrizes(String allPrizes) {
		this.allPrizes = allPrizes;
	}

	public String getProductName() {
		return productName;
	}

	public String getAllPrizes() {
		return allPrizes;
	}

	public byte getPhysicalType() {
		return physicalType;
	}
}
