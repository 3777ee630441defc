/*
 * Decodes reply 2608 into one object of raw text fields. parse reads the values in a fixed order,
 * mixing readString and readText calls in the order the stream holds them, and drops the system
 * time and one unnamed string. Each value goes in through a setter whose name may differ from its
 * field, such as setMatchNum for matchNo. Team lists and odds stay as single unparsed strings.
 */
package com.sylevo.cp365.caipiaodata;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.windo.common.util.log.DebugLog;
import com.windo.common.io.DataReader;

import java.io.DataInputStream;

public class ChampionMatchData {
    /**
     * These fields are package-private, so code outside the package reaches them only through the
     * accessors below.
     */
    String deadLine;
    String gameName;
    String teamInfo;
    String teamNum;
    String unSaleTeams;
    String matchNo;
    String matchId;
    String odds;

    public String getDeadLine() {
        return deadLine;
    }

    public String getGameName() {
        return gameName;
    }

    public String getTeamInfoList() {
        return teamInfo;
    }

    public String getTeamNum() {
        return teamNum;
    }

    public String getUnSaleTeam() {
        return unSaleTeams;
    }

    public String getMatchNum() {
        return matchNo;
    }

    public String getOdds() {
        return odds;
    }

    public String getMatchId() {
        return matchId;
    }

    public void setDeadLine(String deadLine) {
        this.deadLine = deadLine;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    public void setTeamInfoList(String teamInfo) {
        this.teamInfo = teamInfo;
    }

    public void setTeamNum(String teamNum) {
        this.teamNum = teamNum;
    }

    public void setUnSaleTeam(String unSaleTeams) {
        this.unSaleTeams = unSaleTeams;
    }

    public void setMatchNum(String matchNo) {
        this.matchNo = matchNo;
    }

    public void setOdds(String odds) {
        this.odds = odds;
    }

    public void setMatchId(String matchId) {
        this.matchId = matchId;
    }

    /**
     * Unlike CurrentLotteryInfo.parse, this returns null for a null stream, for any id other than
     * 2608 and on any read error. Callers therefore get either a fully read object or null.
     */
    public static ChampionMatchData parse(DataInputStream dis, short id) {
        if (dis == null) {
            DebugLog.log("dis", "dis" + dis);
            return null;
        }
        ChampionMatchData championMatchData = new ChampionMatchData();
        try {
            if (id == 2608) {
                String systemTime = DataReader.readString(dis);
                DebugLog.log("ChampionMatchData", "systemTime = " + systemTime);

                //截至日期
                String deadLine = DataReader.readString(dis);
                championMatchData.setDeadLine(deadLine);
                //比赛种类
                String matchCategory = DataReader.readString(dis);
                championMatchData.setGameName(matchCategory);
                // The fourth value is stored as teamInfo and the fifth as teamNum, whatever the
                // local variable names suggest.
                String teamNums = DataReader.readText(dis);
                championMatchData.setTeamInfoList(teamNums);
                String oddColum = DataReader.readText(dis);
                championMatchData.setTeamNum(oddColum);

                String unSaleTeam = DataReader.readText(dis);
                //未出球队
                championMatchData.setUnSaleTeam(unSaleTeam);
                String matchNo = DataReader.readString(dis);
                championMatchData.setMatchNum(matchNo);
                //未知
                DataReader.readString(dis);
                String matchId = DataReader.readString(dis);
                championMatchData.setMatchId(matchId);

                // This is the last value read, and the stream is left open for the caller.
                String part_nums = DataReader.readText(dis);
                //各个球队的赔率
                championMatchData.setOdds(part_nums);
                return championMatchData;
            }
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
        return null;
    }

    @Override
    public String toString() {
        return "ChampionMatchData{" +
                "deadLine='" + deadLine + '\'' +
                ", gameName='" + gameName + '\'' +
                ", teamInfo='" + teamInfo + '\'' +
                ", teamNum='" + teamNum + '\'' +
                ", unSaleTeams='" + unSaleTeams + '\'' +
                ", matchNo='" + matchNo + '\'' +
                ", matchId='" + matchId + '\'' +
                ", odds='" + odds + '\'' +
                '}';
    }
}
