/*
 * Turns a timestamp string into the time elapsed until now, written as one or two whole units with
 * unit suffixes. The private helpers convert milliseconds by integer division, each building on
 * the one before. A month counts as 30 days and a year as 365 days.
 */
package com.sylevo.cp365.helper;

import android.text.format.DateUtils;

import com.valrovo.corelib.util.LogUtil;

import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeAgoFormatter {

	private static long toSeconds(long date) {
		return date / 1000L;
	}

	private static long toMinutes(long date) {
		return toSeconds(date) / 60L;
	}

	private static long toHours(long date) {
		return toMinutes(date) / 60L;
	}

	private static long toDays(long date) {
		return toHours(date) / 24L;
	}

	private static long toMonths(long date) {
		return toDays(date) / 30L;
	}

	private static long toYears(long date) {
		return toDays(date) / 365L;
	}

	/**
	 * Any parse failure, including null input, yields a fixed fallback label. Each bucket shows
	 * the larger unit plus the remainder in the next unit, and a zero value is shown as 1. For
	 * example, 90 seconds gives 1 minute 30 seconds, and exactly 2 minutes gives 2 minutes 1
	 * second. A time in the future has a negative difference, so it falls in the first bucket and
	 * shows 1 second.
	 */
	public static String formatTimeAgo(String softTime) {
		String result = "";
		try {
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

			Date date = sdf.parse(softTime);
			Date nowDate = new Date();
			long diff = nowDate.getTime() - date.getTime();

			// < 1分钟 ?秒
			// < 1小时 ?分?秒
			// < 1天 ?时?分
			// < 1个月 ?天?时
			// < 48周 ?月?天
			// 其余 ?年

			if(diff < DateUtils.MINUTE_IN_MILLIS) {
				long seconds = toSeconds(diff);
				result = (seconds <= 0 ? 1 : seconds) + "秒";

			} else if(diff < DateUtils.HOUR_IN_MILLIS) {
				long minutes = toMinutes(diff);
				long seconds = toSeconds(diff - (minutes <= 0 ? 1 : minutes) * 60 * 1000);
				result = (minutes <= 0 ? 1 : minutes) + "分" + (seconds <= 0 ? 1 : seconds) + "秒";

			} else if(diff < DateUtils.DAY_IN_MILLIS) {
				long hours = toHours(diff);
				long minutes = toMinutes(diff - (hours <= 0 ? 1 : hours) * 60 * 60 * 1000);

				result = (hours <= 0 ? 1 : hours) + "时" + (minutes <= 0 ? 1 : minutes) + "分";

			} else if(diff < 30 * DateUtils.DAY_IN_MILLIS) {
				long days = toDays(diff);
				long hours = toHours(diff - (days <= 0 ? 1 : days) * 24 * 60 * 60 * 1000);

				result = (days <= 0 ? 1 : days) + "天" + (hours <= 0 ? 1 : hours) + "时";

			} else if(diff < 29030400000L) {
				long months = toMonths(diff);
				long days = toDays(diff - (months <= 0 ? 1 : months) * 30 * DateUtils.DAY_IN_MILLIS);

				result = (months <= 0 ? 1 : months) + "月" + (days <= 0 ? 1 : days) + "天";
			} else {
				long years = toYears(diff);
				result = (years <= 0 ? 1 : years) + "年";
			}
		} catch(Exception e) {
			LogUtil.logVerbose("日期异常");
			result = "初赔";
		}
		return result;
	}

}
