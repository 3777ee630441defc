package com.sylevo.protocol.request;

import com.sylevo.caibo.db.BangDing_YanZhengList;
import com.sylevo.caibo.db.NewAccountSkimInfo;
import com.sylevo.protocol.params.StandardTaskRequest;
import com.sylevo.protocol.response.CommonResult;
import com.sylevo.protocol.task.RequestTask;
import com.sylevo.response.AccountInfo;
import com.sylevo.response.BindResult;
import com.sylevo.response.ChangePswResult;
import com.sylevo.response.DrawTexts;
import com.sylevo.response.TiKuanListResponse;
import com.sylevo.response.WithdrawBean;
import com.sylevo.response.WithdrawStatus;
import com.windo.common.task.TaskListener;

/**
 * The packet requests of the old screens, one factory per request. The request code is the type
 * that the screen's callbacks receive; the reply code is the type + 1000.
 */
public class ChangePswRequest {

    public static final int TYPE_CHANGE_PASSWORD = 1105;
    public static final int TYPE_ISSUE_QUERY = 1201;
    public static final int TYPE_DRAW_HISTORY = 1202;
    public static final int TYPE_CURRENT_ISSUE = 1203;
    public static final int TYPE_WITHDRAW_LIST = 1404;
    public static final int TYPE_BIND_INFO = 1409;
    public static final int TYPE_WITHDRAW = 1410;
    public static final int TYPE_ACCOUNT_SKIM = 1423;
    public static final int TYPE_BINDING_VERIFY = 1457;
    public static final int TYPE_BANK_DATA = 1619;
    public static final int TYPE_CARD_LIST = 1620;
    public static final int TYPE_ADD_BANK_CARD = 1621;

    /** Changes the login password; the reply is a ChangePswResult. */
    public static HttpRequest create(String userId, String sessionId, String oldPassword, String newPassword) {
        return new HttpRequest(TYPE_CHANGE_PASSWORD, ChangePswResult::parse, userId, sessionId, oldPassword, newPassword);
    }

    /** Whether a bank card is bound; the reply is a BindResult. */
    public static HttpRequest bankDataRequest(String userId, String userName, String sessionKey) {
        return new HttpRequest(TYPE_BANK_DATA, BindResult::parse, userId, userName, sessionKey);
    }

    /** The account balance; the reply is a NewAccountSkimInfo. */
    public static HttpRequest accountSkimRequest(String userId, String userName, String type, String extra) {
        return new HttpRequest(TYPE_ACCOUNT_SKIM, NewAccountSkimInfo::parse, userId, userName, type, extra);
    }

    /** The verified identity of the user; the reply is a BangDing_YanZhengList. */
    public static HttpRequest bindingVerifyRequest(String userId, String userName, String state, String first, String second) {
        return new HttpRequest(TYPE_BINDING_VERIFY, BangDing_YanZhengList::parse, userId, userName, state, first, second);
    }

    /** The bound card; the reply is a WithdrawBean. */
    public static HttpRequest bindInfoRequest(String userId, String userName) {
        return new HttpRequest(TYPE_BIND_INFO, WithdrawBean::parseWithdrawBean, userId, userName);
    }

    /** A withdrawal to a card; the reply is a WithdrawStatus. */
    public static HttpRequest withdrawRequest(String userId, String userName, String bankCode, String province, String city,
                                              String bankFullName, String cardNumber, String realName, String amount) {
        return new HttpRequest(TYPE_WITHDRAW, WithdrawStatus::parseWithdrawStatus, userId, userName, bankCode, province, city,
                bankFullName, cardNumber, realName, amount);
    }

    /** Balances and bound cards; the reply is an AccountInfo. */
    public static HttpRequest cardListRequest(String userId, String userName, String type, String extra) {
        return new HttpRequest(TYPE_CARD_LIST, AccountInfo::parse, userId, userName, type, extra);
    }

    /** Binds a new card; the reply is a CommonResult. */
    public static HttpRequest createAddBankCardRequest(String userName, String userId, String realName, String idType,
                                                       String idNumber, String cardNumber, String province, String city,
                                                       String bankCode, String bankFullName, String extra) {
        return new HttpRequest(TYPE_ADD_BANK_CARD, CommonResult::parse, userName, userId, realName, idType, idNumber,
                cardNumber, province, city, bankCode, bankFullName, extra);
    }

    /** One page of the withdrawal records; the reply is a TiKuanListResponse. */
    public static HttpRequest createWithdrawListRequest(String userName, String userId, int type, int state, String beginTime,
                                                        String endTime, String orderNo, String order, int pageSize, int pageIndex) {
        return new HttpRequest(TYPE_WITHDRAW_LIST, TiKuanListResponse::parse, userName, userId, String.valueOf(type),
                String.valueOf(state), beginTime, endTime, orderNo, order, String.valueOf(pageSize), String.valueOf(pageIndex));
    }

    /** The issues of a lottery; no screen reads the reply. */
    public static HttpRequest buildQuery(String userId, String sessionId, String lotteryId) {
        return new HttpRequest(TYPE_ISSUE_QUERY, null, userId, sessionId, lotteryId);
    }

    /** The last draws of a lottery, count given; the reply is a DrawTexts ("issue|numbers", newest first). */
    public static HttpRequest buildRequest(String userId, String sessionId, String lotteryId, byte count) {
        return new HttpRequest(TYPE_DRAW_HISTORY, DrawTexts::parse, userId, sessionId, lotteryId, String.valueOf(count));
    }

    /** The current issue of a lottery; the reply is a DrawTexts (issue, stop time, prize pool). */
    public static HttpRequest buildDefaultRequest(String userId, String sessionId, String lotteryId) {
        return new HttpRequest(TYPE_CURRENT_ISSUE, DrawTexts::parse, userId, sessionId, lotteryId);
    }

    /** Reports an installed download; the reply is an InstallCheckResult. */
    public static StandardTaskRequest createInstallCheck(TaskListener listener, String userId, String code, String appString) {
        return new StandardTaskRequest(RequestTask.TASK_INSTALL_CHECK, listener, userId, code, appString);
    }
}
