/*
 * Decodes a raffle status reply: draw count, points, cost per draw, an exchange flag and a
 * '&'-joined prize string that is turned into exactly eight prize names. When the id does not
 * match, the constructor defaults keep the numbers at zero and the two strings at "0".
 */
package com.sylevo.response;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.windo.common.io.DataReader;
import com.windo.common.util.log.DebugLog;

import java.io.DataInputStream;
import java.util.ArrayList;

public class RaffleCountResponse {
	public int canDrawCount;// 可抽奖次数
	public int userPoints;// 用户当前积分
	public String costPerDraw;// 抽奖一次消耗积分
	public String canExchangeGold;// 是否可兑换彩金
	public ArrayList<String> prizeList;// 8个奖品名称

	public RaffleCountResponse() {
		canDrawCount = 0;
		userPoints = 0;
		costPerDraw = "0";
		canExchangeGold = "0";
	}

	public static RaffleCountResponse parse(DataInputStream dis, short id) {
		RaffleCountResponse response = null;
		if (dis != null) {
			try {
				// 解析失败时返回 null
				RaffleCountResponse parsed = new RaffleCountResponse();
				// For other ids prizeList stays null, but a non-null object is still returned.
				if (id == 2601) {
					DebugLog.log("ResponseTSK_RAFFLECOUNT", " return id " + id);
					// 系统时间
					String sysTime = DataReader.readString(dis);
					DebugLog.log("ResponseTSK_RAFFLECOUNT", "系统时间：" + sysTime);
					// 可抽奖次数
					parsed.canDrawCount = (int) dis.readByte();
					DebugLog.log("ResponseTSK_RAFFLECOUNT", "可抽奖次数：" + parsed.canDrawCount);
					// 用户当前积分
					parsed.userPoints = Integer.parseInt(DataReader.readString(dis));
					DebugLog.log("ResponseTSK_RAFFLECOUNT", "用户积分：" + parsed.userPoints);
					// 抽奖一次消耗积分
					parsed.costPerDraw = DataReader.readString(dis);
					DebugLog.log("ResponseTSK_RAFFLECOUNT", "抽奖一次消耗积分：" + parsed.costPerDraw);
					// 是否可兑换彩金
					parsed.canExchangeGold = DataReader.readString(dis);
					DebugLog.log("ResponseTSK_RAFFLECOUNT", "是否可兑换彩金：" + parsed.canExchangeGold);
					parsed.prizeList = new ArrayList<String>();
					// 8个奖品名称
					String allPrize = DataReader.readLongString(dis);
					DebugLog.log("ResponseTSK_RAFFLECOUNT", "所有奖品：" + allPrize);

					// Each entry is expected as key-name, so "1-A&2-B&C" yields A, B, then 谢谢参与
					// for C (no dash) and five more fillers to reach eight.
					String[] allList = allPrize.split("&");
					if (allList.length >= 8) {// 只取前8个
						for (int i = 0; i < 8; i++) {
							// Entries with two or more dashes, such as "1-A-B", split into three
							// parts and also become the filler.
							if (allList[i].split("-").length == 2) {
								parsed.prizeList.add(i, allList[i]
										.split("-")[1]);
							} else {
								parsed.prizeList.add(i, "谢谢参与");
							}
						}
					} else {// 小于8 就填充“谢谢参与”
						for (int i = 0; i < allList.length; i++) {
							if (allList[i].split("-").length == 2) {
								parsed.prizeList.add(i, allList[i]
										.split("-")[1]);
							} else {
								parsed.prizeList.add(i, "谢谢参与");
							}
						}
						for (int i = allList.length; i < 8; i++) {
							parsed.prizeList.add(i, "谢谢参与");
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
}
