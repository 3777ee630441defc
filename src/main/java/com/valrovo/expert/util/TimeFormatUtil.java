/*
 * Converts between millisecond counts, Date objects and date strings with SimpleDateFormat in the
 * default locale and time zone, and turns a yyyy-MM-dd string into Chinese month/day text or a
 * weekday name. Each method builds its own formatter, so none share state. Failures are swallowed
 * after printing the stack trace, each method falling back to its own value: 0, null, "" or the
 * input unchanged.
 */
package com.valrovo.expert.util;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class TimeFormatUtil {
    /**
     * Hours are not wrapped at 24: 90,061,000 ms is 90,061 s, giving "25"; %02d only pads, so 100
     * hours prints three digits.
     */
    public static String formatHours(long msec) {
        int sec = (int) (msec / 1000L);
        int hours = sec / 3600;
        return String.format("%02d", hours);
    }

    /**
     * The same input gives 1,501 total minutes, and 1501 % 60 leaves "01", the minutes past the
     * whole hour.
     */
    public static String formatMinutes(long msec) {
        int sec = (int) (msec / 1000L);
        int totalMinutes = sec / 60;
        int minutes = totalMinutes % 60;
        return String.format("%02d", minutes);
    }

    public static String formatSeconds(long msec) {
        int sec = (int) (msec / 1000L);
        int seconds = sec % 60;
        return String.format("%02d", seconds);
    }

    /**
     * Combines the three pieces above: 90,061,000 ms becomes "25:01:01". The int cast means this
     * holds only while the second count fits in an int.
     */
    public static String formatDuration(long msec) {
        int sec = (int) (msec / 1000L);
        int seconds = sec % 60;
        int totalMinutes = sec / 60;
        int minutes = totalMinutes % 60;
        int hours = totalMinutes / 60;

        return String.format("%02d:%02d:%02d", hours, minutes, seconds);
    }

    public static long toMillis(Date datetime) {
        return datetime.getTime();
    }

    /**
     * DateFormat.parse reads only the leading yyyy-MM-dd, so any time of day after it is ignored
     * and the result is whole days in the default zone; dates two days apart give 172,800,000
     * unless a clock change falls between them. End before begin gives a negative value; a parse
     * failure leaves 0.
     */
    public static long millisBetween(String beginTime, String endTime) {
        long interval = 0;

        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

        try {
            Date beginDate = dateFormat.parse(beginTime);
            Date endDate = dateFormat.parse(endTime);
            interval = endDate.getTime() - beginDate.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return interval;
    }

    /**
     * Returns null when s does not match pattern, so callers must check before using the Date.
     */
    public static Date parseDate(String s, String pattern) {
        SimpleDateFormat dateFormat = new SimpleDateFormat(pattern);

        Date date = null;
        try {
            date = dateFormat.parse(s);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return date;
    }

    /**
     * A parse failure maps to 0, which cannot be told apart from a string that really names the
     * epoch.
     */
    public static long parseMillis(String s, String pattern) {
        Date date = parseDate(s, pattern);
        long millis = 0;

        if (null != date) {
            millis = toMillis(date);
        }

        return millis;
    }

    public static String formatDateTime(long millis) {
        String datetime = "";
        Date date = new Date(millis);

        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        datetime = dateFormat.format(date);

        return datetime;
    }

    /**
     * Only a 19-character value, the length of "yyyy-MM-dd HH:mm:ss", is shortened to "MM-dd
     * HH:mm"; other lengths come back unchanged, and null or empty gives "". A 19-character value
     * that fails to parse gives "" through convertDate.
     */
    public static String toShortDateTime(String datetime) {
        String shortDatetime = datetime;

        if (TextUtils.isEmpty(datetime)) {
            shortDatetime = "";
        } else if (19 == datetime.length()) {
            shortDatetime = convertDate(datetime, "yyyy-MM-dd HH:mm:ss", "MM-dd HH:mm");
        }

        return shortDatetime;
    }

    /**
     * Catches every Exception, so a bad pattern as well as an unparsable date yields "".
     */
    public static String convertDate(String oringinDate, String oringinRule, String newRule) {
        String newDate = "";
        try {
            SimpleDateFormat oringinDateFormat = new SimpleDateFormat(oringinRule);
            Date orinDate = oringinDateFormat.parse(oringinDate);
            SimpleDateFormat newDateFormat = new SimpleDateFormat(newRule);
            newDate = newDateFormat.format(orinDate);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return newDate;
    }

    /**
     * Unlike convertDateTime, a parse failure returns the input untouched, and only ParseException
     * is caught, so an invalid format pattern still throws.
     */
    public static String reformatDateTime(String oldDateTime, String format) {
        String newDateTime = oldDateTime;

        try {
            SimpleDateFormat oldFmt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

            Date oldDate = oldFmt.parse(oldDateTime);

            SimpleDateFormat newFmt = new SimpleDateFormat(format);
            newDateTime = newFmt.format(oldDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return newDateTime;
    }

    public static String convertDateTime(String datetime, String format) {
        String str = "";
        try {
            SimpleDateFormat formatter1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date date = formatter1.parse(datetime);
            SimpleDateFormat formatter2 = new SimpleDateFormat(format);
            str = formatter2.format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return str;
    }


    /**
     * Calendar months start at 0, hence the +1; numbers are not padded, so the third month's fifth
     * day reads "3月5日".
     */
    public static String formatChineseDate(String date) {

        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        Calendar calendar = Calendar.getInstance();

        try {
            calendar.setTime(df.parse(date));
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }

        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        String chineseDate = month + "月" + day + "日";
        return chineseDate;
    }


    /**
     * Like reformatDateTime but with the caller's source pattern; a parse failure returns the
     * original string.
     */
    public static String reformatDate(String date, String oldPattern, String newPattern) {
        String newFormatDate = date;

        try {
            SimpleDateFormat oldFmt = new SimpleDateFormat(oldPattern);
            Date oldDate = oldFmt.parse(date);
            SimpleDateFormat newFmt = new SimpleDateFormat(newPattern);
            newFormatDate = newFmt.format(oldDate);

        } catch (ParseException e) {
            e.printStackTrace();
        }

        return newFormatDate;
    }

    public static String weekdayName(String date) {
        String weekday = "";
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        Calendar calendar = Calendar.getInstance();

        try {
            calendar.setTime(df.parse(date));
        } catch (ParseException e) {

            e.printStackTrace();
            return "";
        }

        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so exactly one of these branches
        // appends.
        if (calendar.get(calendar.DAY_OF_WEEK) == 1) {
            weekday += "星期日";
        }

        if (calendar.get(calendar.DAY_OF_WEEK) == 2) {
            weekday += "星期一";
        }

        if (calendar.get(calendar.DAY_OF_WEEK) == 3) {
            weekday += "星期二";
        }

        if (calendar.get(calendar.DAY_OF_WEEK) == 4) {
            weekday += "星期三";
        }

        if (calendar.get(calendar.DAY_OF_WEEK) == 5) {
            weekday += "星期四";
        }

        if (calendar.get(calendar.DAY_OF_WEEK) == 6) {
            weekday += "星期五";
        }

        if (calendar.get(calendar.DAY_OF_WEEK) == 7) {
            weekday += "星期六";
        }
        return weekday;
    }

    /**
     * Same parsing and branching as weekdayName, with the shorter weekday labels; a parse failure
     * also returns "".
     */
    public static String chineseWeekday(String date) {
        String weekday = "";
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        Calendar calendar = Calendar.getInstance();

        try {
            calendar.setTime(df.parse(date));
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }

        if (calendar.get(calendar.DAY_OF_WEEK) == 1) {
            weekday += "周日";
        }

        if (calendar.get(calendar.DAY_OF_WEEK) == 2) {
            weekday += "周一";
        }

        if (calendar.get(calendar.DAY_OF_WEEK) == 3) {
            weekday += "周二";
        }

        if (calendar.get(calendar.DAY_OF_WEEK) == 4) {
            weekday += "周三";
        }

        if (calendar.get(calendar.DAY_OF_WEEK) == 5) {
            weekday += "周四";
        }

        if (calendar.get(calendar.DAY_OF_WEEK) == 6) {
            weekday += "周五";
        }

        if (calendar.get(calendar.DAY_OF_WEEK) == 7) {
            weekday += "周六";
        }

        return weekday;
    }
}
