/*
 * Builds the requests of the results and start screens, each a factory that names a server method,
 * its fields and how the reply is read. Most take the callback type from the caller;
 * createFromInfo takes it from the MatchInfo. Numbers are turned into decimal text before sending.
 * Replies with no result type reach the callback as raw text.
 */
package com.sylevo.caibo.request2;

import com.google.gson.reflect.TypeToken;
import com.sylevo.caibo.db.LotteryHall;
import com.sylevo.caibo.db.LotteryList;
import com.sylevo.caibo.entity.StartPicResult;
import com.sylevo.caibo.model.MatchInfo;
import com.windo.common.request.ResponseHandler;

import java.util.Vector;

/**
 * Requests of the results and start screens: the start picture (a StartPicResult), the results
 * hall (type 352, a JSON array of LotteryHall), a page of drawn issues (type 354, a LotteryList),
 * a detailed list and a match query (the reply text).
 */
public class CommandRequest extends BaseRequest {

    private CommandRequest(ResponseHandler dispatcher, int type) {
        super(dispatcher, type);
    }

    public static CommandRequest createPicRequest(ResponseHandler dispatcher, int type, String version, String platform, String screen) {
        CommandRequest request = new CommandRequest(dispatcher, type);
        request.setForm(StartPicResult.class, "startPic", "version", version, "platform", platform, "screen", screen);
        return request;
    }

    public static CommandRequest createFromInfo(ResponseHandler dispatcher, MatchInfo info) {
        // The callback type is read from the MatchInfo rather than passed in.
        CommandRequest request = new CommandRequest(dispatcher, info.getType());
        request.setForm(null, "matchInfo", "matchName", info.getMatchName(), "matchTime", info.getMatchTime(),
                "matchType", String.valueOf(info.getMatchType()), "matchScore", info.getMatchScore());
        return request;
    }

    public static CommandRequest createWithRange(ResponseHandler dispatcher, int type, String lotteryId, int pageIndex, int pageSize) {
        CommandRequest request = new CommandRequest(dispatcher, type);
        // Example: pageIndex 2 and pageSize 20 go out as pageIndex=2&pageSize=20 after lotteryId,
        // and the reply is read into one LotteryList.
        request.setForm(LotteryList.class, "lotteryList", "lotteryId", lotteryId, "pageIndex", String.valueOf(pageIndex),
                "pageSize", String.valueOf(pageSize));
        return request;
    }

    public static CommandRequest createDetailed(ResponseHandler dispatcher, int type, String userId, String beginTime, String endTime,
                                                int pageIndex, int pageSize, String matchCode) {
        CommandRequest request = new CommandRequest(dispatcher, type);
        // matchCode is appended last; a null value is sent as an empty field.
        request.setForm(null, "detailList", "userId", userId, "beginTime", beginTime, "endTime", endTime,
                "pageIndex", String.valueOf(pageIndex), "pageSize", String.valueOf(pageSize), "matchCode", matchCode);
        return request;
    }

    public static CommandRequest createSimple(ResponseHandler dispatcher, int type) {
        CommandRequest request = new CommandRequest(dispatcher, type);
        // The anonymous TypeToken keeps the element type Vector<LotteryHall> past erasure, so Gson
        // builds LotteryHall objects from the JSON array rather than untyped maps.
        request.setForm(new TypeToken<Vector<LotteryHall>>() {
        }.getType(), "kaijiangHall");
        return request;
    }
}
