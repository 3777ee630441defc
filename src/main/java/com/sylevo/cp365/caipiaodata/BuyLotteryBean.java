/*
 * Holds one lottery entry and builds its status line. lastTime drives the logic: a value above 0
 * marks a number lottery, and exactly 600 marks a high-frequency one. getJiezhiOrslogan converts
 * leftTime, an H:M:S string, into seconds through getLeftTimeMills. When those seconds fall to
 * lastTime or below, it returns an HTML countdown with the issue number shortened according to
 * lotteryId. Otherwise it returns the slogan.
 */
package com.sylevo.cp365.caipiaodata;

import android.text.TextUtils;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.google.common.base.Optional;
import com.windo.common.LotteryViewUtils;

public class BuyLotteryBean {
    public String lotteryName;
    public String lotteryId;
    public String issue;
    public String lastKaijiang;
    public String leftTime;
    public String status;
    public String cycle;//开奖周期
    public String activeImgUrl;
    public String activeMsg;
    public String slogan;
    public String lotteryIconUrl;
    public String lotteryWebUrl;

    /**
     * Threshold in seconds that is compared with the remaining time. A value of 0 or less means
     * the entry is not a number lottery, so getJiezhiOrslogan always returns the slogan.
     */
    public int lastTime; //封盘时间，单位秒

    public int lotteryRec;

    /**
     * 将剩余时间转成秒数
     *
     * @return
     */
    public long getLeftTimeMills() {
        if (!TextUtils.isEmpty(leftTime)) {
            String[] array = leftTime.split(":");
            if (array.length >= 3) {
                long timeLong = Long.parseLong(array[0]) * 60 * 60 + Long.parseLong(array[1]) * 60 + Long.parseLong(array[2]);
                return timeLong;
            }
        }
        return 0;
    }

    public boolean isHighFrequency() {//是否是高频彩
        return lastTime == 600;
    }

    public boolean isNumLottery() {//是否是数字彩
        return lastTime > 0;
    }

    public String getJiezhiOrslogan() {
        // An empty or malformed leftTime yields 0 seconds, which passes this check. That is why
        // the branch below guards against it again and returns an empty string.
        if (isNumLottery() && getLeftTimeMills() <= lastTime) {//截止显示
            if (TextUtils.isEmpty(leftTime)) {
                return "";
            } else {
                String[] array = leftTime.split(":");
                if (array.length < 3) {
                    return "";
                }
                int hour = Integer.parseInt(array[0]);
                int min = Integer.parseInt(array[1]);
                int second = Integer.parseInt(array[2]);
                StringBuilder sb = new StringBuilder();
                // High-frequency lotteries show seconds at every level. Others show hours and
                // minutes, or minutes only, and an empty countdown when less than a minute
                // remains.
                if (hour != 0) {//说明是xx小时xx分xx秒，或者是xx小时xx分
                    if (isHighFrequency()) {
                        sb.append("<font color='red'>")
                                .append(hour)
                                .append("</font>小时")
                                .append("<font color='red'>")
                                .append(min)
                                .append("</font>分")
                                .append("<font color='red'>")
                                .append(second)
                                .append("</font>秒");
                    } else {
                        sb.append("<font color='red'>")
                                .append(hour)
                                .append("</font>小时")
                                .append("<font color='red'>")
                                .append(min)
                                .append("</font>分");
                    }
                } else {//要么是xx分xx秒，要么是xx秒，要么是已截止状态
                    if (min != 0) {//要么是xx分xx秒
                        if (isHighFrequency()) {
                            sb.append("<font color='red'>")
                                    .append(min)
                                    .append("</font>分")
                                    .append("<font color='red'>")
                                    .append(second)
                                    .append("</font>秒");
                        } else {
                            sb.append("<font color='red'>")
                                    .append(min)
                                    .append("</font>分");
                        }
                    } else {//要么是xx秒，要么是已截止
                        // All three parts being zero means the countdown has run out, so this
                        // fixed message replaces the issue line.
                        if (second == 0) {//本期已停售
                            return "本期已停售";
                        } else {//要么是xx秒
                            if (isHighFrequency()) {
                                sb.append("<font color='red'>")
                                        .append(second)
                                        .append("</font>秒");
                            }
                        }
                    }
                }
                // Keeps the last 2 characters of issue when containsString matches lotteryId
                // against the first list, the last 3 for the second list, and the last 5
                // otherwise. For example, 1234567 becomes 67, 567 or 34567. Shorter issues stay
                // whole, and any exception leaves issu as the full issue.
                String issu = issue;
                try {
                    if (LotteryViewUtils.containsString(lotteryId, new String[]{"121", "107", "119", "124", "122",
                            "012", "013", "019", "018", "020"})) {
                        if (this.issue.length() > 2) {
                            issu = this.issue.substring(this.issue.length() - 2);
                        }
                    } else if (LotteryViewUtils.containsString(lotteryId, new String[]{"011", "006", "014"})) {
                        if (this.issue.length() > 3) {
                            issu = this.issue.substring(this.issue.length() - 3);
                        }
                    } else {
                        if (this.issue.length() > 5) {
                            issu = this.issue.substring(this.issue.length() - 5);
                        }
                    }
                } catch (Exception e) {
                    ThrowableExtension.printStackTrace(e);
                }
                // Example: with lastTime 600, leftTime "00:05:30" is 330 seconds. The result is
                // 今日, then the short issue, then 期 投注截止, then a red 5 分 30 秒.
                if (isHighFrequency()) {//剩余不足8小时显示“今日”，否则显示“预售”
                    if ((hour * 60 * 60 + min * 60 + second) < (8 * 60 * 60)) {
                        return "今日" + issu + "期 投注截止 " + sb;
                    } else {
                        return "预售" + issu + "期 投注截止 " + sb;
                    }
                } else {
                    return "距" + issu + "期截止 " + sb;
                }
            }
        } else {//否则显示slogan
            return Optional.fromNullable(slogan).or("");
        }
    }

    @Override
    public String toString() {
        return "BuyLotteryBean{" +
                "lotteryName='" + lotteryName + '\'' +
                ", lotteryId='" + lotteryId + '\'' +
                ", issue='" + issue + '\'' +
                ", lastKaijiang='" + lastKaijiang + '\'' +
                ", leftTime='" + leftTime + '\'' +
                ", status='" + status + '\'' +
                ", cycle='" + cycle + '\'' +
                ", activeImgUrl='" + activeImgUrl + '\'' +
                ", activeMsg='" + activeMsg + '\'' +
                ", slogan='" + slogan + '\'' +
                ", lotteryIconUrl='" + lotteryIconUrl + '\'' +
                ", lotteryWebUrl='" + lotteryWebUrl + '\'' +
                '}';
    }

    public int getLotteryRec() {
        return lotteryRec;
    }
}
