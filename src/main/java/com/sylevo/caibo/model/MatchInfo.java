/*
 * Carries the type, name, time and score of one match on top of a RequestHolder, which receives
 * the handler and thread count. The setters store values as given and the getters return them
 * unchanged.
 */
package com.sylevo.caibo.model;

import com.sylevo.caibo.activity.ActivityHandler;
import com.sylevo.caibo.request.RequestHolder;

public class MatchInfo extends RequestHolder {

    /**
     * Until their setters run, matchType stays 0 and the strings stay null; nothing here checks
     * the values.
     */
    int matchType;
    String matchName;
    String matchTime;
    String matchScore;

    /**
     * Both arguments go straight to RequestHolder, and the match fields keep their defaults.
     */
    public MatchInfo(ActivityHandler handler, int threadCount) {
        super(handler, threadCount);
    }

    /**
     * 设置联赛类型
     *
     * @param type
     */
    public void setType(int type) {
        this.matchType = type;
    }

    /**
     * 设置联赛名称
     *
     * @param matchName
     */
    public void setMatchName(String matchName) {
        this.matchName = matchName;
    }

    /**
     * 设置联赛时间
     *
     * @param matchTime
     */
    public void setMatchTime(String matchTime) {
        this.matchTime = matchTime;
    }

    /**
     * 获取 联赛名称
     *
     * @return
     */
    public String getMatchName() {
        return matchName;
    }

    /**
     * 设置 联赛 比分
     *
     * @param score
     */
    public void setMatchScore(String score) {
        this.matchScore = score;
    }

    /**
     * 获取 联赛时间
     *
     * @return
     */
    public String getMatchTime() {
        return matchTime;
    }

    /**
     * 获取联赛类型
     *
     * @return
     */
    public int getMatchType() {
        return matchType;
    }

    /**
     * 获取 联赛比分
     *
     * @return
     */
    public String getMatchScore() {
        return matchScore;
    }
}
