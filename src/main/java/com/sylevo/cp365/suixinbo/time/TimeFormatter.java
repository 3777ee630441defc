/*
 * Turns a timestamp in seconds into a Chinese display string whose detail depends on how far back
 * it lies. A time now or in the future gets the date only. Earlier today gets the time only,
 * yesterday gets "昨天" plus the time, and earlier this year gets month, day and time. Anything
 * older gets the full date and time.
 */
package com.sylevo.cp365.suixinbo.time;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class TimeFormatter {

    /**
     * 格式化相对时间
     * @param timestamp 时间戳，单位为秒，需要换算一下 * 1000
     * @return 格式化后的时间，时间戳为 0 时返回空字符串
     */
    public static String formatRelativeTime(long timestamp) {
        String time;

        if (timestamp == 0) {
            time = "";
        } else {
            Calendar c = Calendar.getInstance();
            // Multiplying by 1000 converts seconds to the milliseconds that Calendar expects.
            c.setTimeInMillis(timestamp * 1000);
            Date t = c.getTime();
            Calendar now = Calendar.getInstance();
            if (!now.after(c)) { // 时间不早于当前时间，只显示日期
                // 2018年03月05日
                return new SimpleDateFormat("yyyy年MM月dd日").format(t);
            }

            // Truncates now to midnight of today, so the next test asks whether the stamp falls
            // after today's midnight. A stamp exactly at midnight falls through to the yesterday
            // branch.
            now.set(Calendar.HOUR_OF_DAY, 0);
            now.set(Calendar.MINUTE, 0);
            now.set(Calendar.SECOND, 0);
            now.set(Calendar.MILLISECOND, 0);

            if (now.before(c)) { // 在今天（零点整不算）
                // 10:00
                return new SimpleDateFormat("HH:mm").format(t);
            }

            // Moves back to yesterday's midnight. If now is 10:00 and the stamp is 09:30 on the
            // previous day, the stamp is before today's midnight but after this point, so the
            // result is "昨天 09:30".
            now.add(Calendar.DATE, -1);
            if (now.before(c)) {  // 需要使用昨天的格式
                // 昨天 09:30
                return "昨天 " + new SimpleDateFormat("HH:mm").format(t);
            }

            // Undoes the one-day step, then moves to the 1st of January at midnight. This makes
            // the next test mean "after the start of the current year".
            now.add(Calendar.DATE, 1);
            now.set(Calendar.DAY_OF_MONTH, 1);
            now.set(Calendar.MONTH, Calendar.JANUARY);

            if (now.before(c)) { // 今年
                // M月d日 09:30
                return new SimpleDateFormat("M月d日 HH:mm").format(t);
            } else {
                // yyyy年MM月dd日 09:30
                return new SimpleDateFormat("yyyy年MM月dd日 HH:mm").format(t);
            }
        }

        return time;
    }
}
