/*
 * Network task that owns one Connection and turns its reply into a result object chosen by the
 * task id. The static factories differ only in which ConnectionFactory method builds the
 * connection, and each stores the user name. After BaseTask has read the message id, parseBody
 * switches on the task id rather than the message id, runs the matching parser and dispatches its
 * result with first argument 0. Task ids not listed produce no result. Tasks 1559 and 1603 also
 * read the public listKey and orderBy fields while parsing. release closes the connection, and
 * onError reports a fixed network message as 701.
 */
package com.sylevo.task;

import com.sylevo.protocol.data.Data1228;
import com.sylevo.protocol.data.Data1546;
import com.sylevo.protocol.data.Data1550;
import com.sylevo.protocol.data.Data1555;
import com.sylevo.protocol.data.Data1561;
import com.sylevo.protocol.data.Data1563;
import com.sylevo.protocol.data.Data1566;
import com.sylevo.protocol.model.Model1332;
import com.sylevo.protocol.model.Model1559;
import com.sylevo.protocol.model.Model1603;
import com.sylevo.protocol.model.Model1650;
import com.sylevo.protocol.model.RequestContext;
import com.sylevo.protocol.request.ConnectionFactory;
import com.sylevo.response.ChaseBetResult;
import com.sylevo.response.PersonalInfo;
import com.sylevo.response.RaffleCountResponse;
import com.sylevo.response.RaffleResponse;
import com.sylevo.protocol.response.Response1049;
import com.sylevo.protocol.response.Response1446;
import com.sylevo.protocol.response.Response1455;
import com.sylevo.protocol.response.Response1535;
import com.sylevo.protocol.response.Response1544;
import com.sylevo.protocol.response.Response1548;
import com.sylevo.protocol.response.Response1549;
import com.sylevo.protocol.response.Response1569;
import com.sylevo.protocol.response.Response1573;
import com.sylevo.protocol.response.Response1579;
import com.sylevo.protocol.response.Response1581;
import com.sylevo.protocol.response.Response1583;
import com.sylevo.protocol.response.Response1584;
import com.sylevo.protocol.response.Response1588;
import com.sylevo.protocol.response.Response1594;
import com.sylevo.protocol.response.Response1595;
import com.sylevo.protocol.response.Response1602;
import com.sylevo.protocol.response.Response1605;
import com.sylevo.protocol.response.Response1606;
import com.sylevo.protocol.response.Response1610;
import com.sylevo.protocol.response.Response1611;
import com.sylevo.protocol.response.Response1612;
import com.sylevo.protocol.response.Response1626;
import com.sylevo.protocol.response.Response1637;
import com.sylevo.protocol.response.Response1638;
import com.sylevo.protocol.response.Response1639;
import com.sylevo.protocol.response.Response1640;
import com.sylevo.protocol.response.Response1641;
import com.sylevo.protocol.response.Response1643;
import com.sylevo.protocol.response.Response1644;
import com.sylevo.protocol.response.Response1645;
import com.sylevo.protocol.response.Response1646;
import com.sylevo.protocol.response.Response1647;
import com.sylevo.protocol.response.Response1648;
import com.sylevo.protocol.response.Response1649;
import com.sylevo.protocol.response.Response1651;
import com.sylevo.protocol.response.Response1652;
import com.sylevo.response.ResponseResult;
import com.sylevo.response.ResponseStatus;
import com.sylevo.protocol.response.ResultMap;
import com.sylevo.response.ReturnResult;
import com.sylevo.response.UmpPayResult;
import com.sylevo.response.WinRaffleList;
import com.sylevo.response.YhmListResult;
import com.windo.common.connection.Connection;
import com.windo.common.task.ResponseHandler;

import java.io.DataInputStream;
import java.util.HashMap;

public class ProtocolTask extends BaseTask {
    /**
     * Owned by the task; release closes it and nulls it, so a repeated release does nothing.
     */
    private Connection request = null;
    /**
     * Copied into the 1603 result map under "orderby"; it stays null unless a caller sets it
     * before the reply is parsed.
     */
    public String orderBy;
    /**
     * Key under which the 1559 entry is stored in its ResultMap.
     */
    public String listKey;
    public static int noValue = -1;

    /**
     * Set by every factory; only the 1573 parser reads it.
     */
    private String userName;

    /**
     * Passed as the third dispatch argument in the 1049 case; every other case passes -1.
     */
    private int resultCode;

    /**
     * Protected, so instances come from the factories below, which also set the connection.
     */
    protected ProtocolTask(ResponseHandler transport, int taskId) {
        super(transport, taskId);
    }
    
    /**
     * Variant that passes a task type byte to the connection factory.
     */
    public static ProtocolTask create(ResponseHandler transport, int taskId, String user, byte taskType, RequestContext xrequest) {
        ProtocolTask task = new ProtocolTask(transport, taskId);
        task.request = ConnectionFactory.getInstance().create(user, taskType, xrequest);
        task.userName = user;
        return task;
    }

    public static ProtocolTask create(ResponseHandler transport, int taskId, String user, RequestContext xrequest) {
        ProtocolTask task = new ProtocolTask(transport, taskId);
        task.request = ConnectionFactory.getInstance().create(user, xrequest);
        task.userName = user;
        return task;
    }

    /**
     * Password variant of create; the connection is built from user, password and context.
     */
    public static ProtocolTask create(ResponseHandler transport, int taskId, String user, String pwd, RequestContext xrequest) {
        ProtocolTask task = new ProtocolTask(transport, taskId);
        task.request = ConnectionFactory.getInstance().create(user, pwd, xrequest);
        task.userName = user;
        return task;
    }
    
    public static ProtocolTask createForQuery(ResponseHandler transport, int taskId, String user, RequestContext xrequest) {
        ProtocolTask task = new ProtocolTask(transport, taskId);
        task.request = ConnectionFactory.getInstance().createQuery(user, xrequest);
        task.userName = user;
        return task;
    }
    
    /**
     * Unlike the other factories, this one passes the context first in createExtendedQuery's
     * argument list.
     */
    public static ProtocolTask createForQuery(ResponseHandler transport, int taskId, String user, String pwd, RequestContext xrequest) {
        ProtocolTask task = new ProtocolTask(transport, taskId);
        task.request = ConnectionFactory.getInstance().createExtendedQuery(xrequest, user, pwd);
        task.userName = user;
        return task;
    }

    @Override
    public void release() {
        if (request != null) {
            closeConnection(request);
            request = null;
        }
    }

    @Override
    public void postResult(int taskIdentifier, Object result) {
        dispatchResult(taskIdentifier, getTaskId(), -1, result);
    }

    @Override
    public void parseBody(DataInputStream dis, short messageId) {
        // The switch key is the task id fixed at creation, so one task id always maps to one
        // parser whatever message id came back; messageId is only forwarded to the parser.
        int taskId = getTaskId();
        Object result;
        switch (taskId) {
        case 1049:
            Response1049 personalInfo = Response1049.parse(dis, messageId);
            // The only case that sends resultCode instead of -1.
            dispatchResult(0, taskId, getResultCode(), personalInfo);

            break;
        case 1228:
            result = Data1228.parse(dis, messageId);
            dispatchResult(0, taskId, -1, result);
            break;
        // 1332 and 1564 share one parser, as do 1535, 1558 and 1618, and also 1641 and 1642 below.
        case 1332:
        case 1564:
            result = Model1332.parse(dis, messageId);
            dispatchResult(0, taskId, -1, result);
            break;
        case 1446:
            result = Response1446.parse(dis, messageId);
            dispatchResult(0, taskId, -1, result);
            break;
        case 1455:
            Response1455 result1455 = Response1455.parse(dis, messageId);
            // Only the data part is dispatched; 1585 below uses the same parser but dispatches the
            // whole response.
            dispatchResult(0, taskId, -1, result1455.getData());
            break;
        case 1534:
            result = PersonalInfo.parsePersonalInfo(dis, messageId);
            dispatchResult(0, taskId, -1, result);
            break;
        case 1535:
        case 1558:
        case 1618:
            result = Response1535.parse(dis, messageId);
            dispatchResult(0, taskId, -1, result);
            break;
        case 1544:
            result = Response1544.parse(dis, messageId);
            dispatchResult(0, taskId, -1, result);
            break;
        case 1545:
            // Uses the same parser as 1049 but is dispatched with -1 instead of resultCode.
            result = Response1049.parse(dis, messageId);
            dispatchResult(0, taskId, -1, result);
            break;
        case 1546:
            result = Data1546.parse(dis, messageId);
            dispatchResult(0, taskId, -1, result);
            break;
        case 1548:
            result = Response1548.parse(dis, messageId);
            dispatchResult(0, taskId, -1, result);
            break;
        case 1549:
            result = Response1549.parse(dis, messageId);
            dispatchResult(0, taskId, -1, result);
            break;
        case 1550:
            result = Data1550.parse(dis, messageId);
            dispatchResult(0, taskId, -1, result);
            break;
        case 1555:
            result = Data1555.parse(dis, messageId);
            dispatchResult(0, taskId, -1, result);
            break;
        case 1559:
            Model1559 entry = Model1559.parse(dis, messageId);
            // The single entry is wrapped in a ResultMap under listKey rather than dispatched
            // bare.
            ResultMap resultMap = new ResultMap();
            resultMap.getMap().put(listKey, entry);
            dispatchResult(0, taskId, -1, resultMap);
            break;
        case 1561:
            result = Data1561.parse(dis, messageId);
            dispatchResult(0, taskId, -1, result);
            break;
        case 1562:
            result = UmpPayResult.parseUmpPayResult(dis, messageId);
            dispatchResult(0, taskId, -1, result);
            break;
        case 1563:
            result = Data1563.parse(dis, messageId);
            dispatchResult(0, taskId, -1, result);
            break;
        case 1566:
            result = Data1566.parse(dis, messageId);
            dispatchResult(0, taskId, -1, result);
            break;
        case 1569:
            result = Response1569.parse(dis, messageId);
            dispatchResult(0, taskId, -1, result);
            break;
        case 1572:
            result = ResponseResult.parse(dis, messageId);
            dispatchResult(0, taskId, -1, result);
            break;
        case 1573:
            // The only parser that also receives the task's user name.
            result = Response1573.parse(dis, messageId, userName);
            dispatchResult(0, taskId, -1, result);
            break;
        case 1574:
            result = ResponseStatus.parse(dis, messageId);
            dispatchResult(0, taskId, -1, result);
            break;
        case 1578:
            result = ReturnResult.parseReturnResult(dis, messageId);
            dispatchResult(0, taskId, -1, result);
            break;
        case 1579:
            result = Response1579.parse(dis, messageId);
            dispatchResult(0, taskId, -1, result);
            break;
        case 1581:
            result = Response1581.parse(dis, messageId);
            dispatchResult(0, taskId, -1, result);
            break;
        case 1583:
            result = Response1583.parse(dis, messageId);
            dispatchResult(0, taskId, -1, result);
            break;
        case 1584:
            result = Response1584.parse(dis, messageId);
            dispatchResult(0, taskId, -1, result);
            break;
        case 1585:
            result = Response1455.parse(dis, messageId);
            dispatchResult(0, taskId, -1, result);
            break;
        case 1588:
            result = Response1588.parse(dis, messageId);
            dispatchResult(0, taskId, -1, result);
            break;
        case 1594:
            result = Response1594.parse(dis, messageId);
            dispatchResult(0, taskId, -1, result);
            break;
        case 1595:
            result = Response1595.parse(dis, messageId);
            dispatchResult(0, taskId, -1, result);
            break;
        case 1596:
            result = ChaseBetResult.parseChaseBetResult(dis, messageId);
            dispatchResult(0, taskId, -1, result);
            break;
        case 1598:
            RaffleResponse raffleResponse = RaffleResponse.parse(dis, messageId);
            // Here and in the other null-checked cases, a parser that returns null means nothing
            // is dispatched, so the listener hears nothing for this reply.
            if (raffleResponse != null) {
                dispatchResult(0, taskId, -1, raffleResponse);
            }
            break;
        case 1600:
            WinRaffleList winRaffleList = WinRaffleList.parseWinRaffleList(dis, messageId);
            if (winRaffleList != null) {
                dispatchResult(0, taskId, -1, winRaffleList);
            }
            break;
        case 1601:
            RaffleCountResponse raffleCountResponse = RaffleCountResponse.parse(dis, messageId);
            if (raffleCountResponse != null) {
                dispatchResult(0, taskId, -1, raffleCountResponse);
            }
            break;
        case 1602:
            Response1602 ticketTradeResult = Response1602.parse(dis, messageId);
            if (ticketTradeResult != null) {
                dispatchResult(0, taskId, -1, ticketTradeResult);
            }
            break;
        case 1603:
            Model1603 orderList = Model1603.parse(dis, messageId);
            // A raw map with the keys "orderby" and "list"; listeners that read it depend on these
            // exact key strings.
            HashMap orderMap = new HashMap();
            orderMap.put("orderby", orderBy);
            orderMap.put("list", orderList);
            dispatchResult(0, taskId, -1, orderMap);
            break;
        case 1605:
            Response1605 fileUploadResult = Response1605.parse(dis, messageId);
            // Dispatched even when the parser returns null, unlike the checked cases above.
            dispatchResult(0, taskId, -1, fileUploadResult);
            break;
        case 1606:
            Response1606 result1606 = Response1606.parse(dis, messageId);
            dispatchResult(0, taskId, -1, result1606);
            break;
        case 1610:
            Response1610 result1610 = Response1610.parse(dis, messageId);
            if (null != result1610) {
                dispatchResult(0, taskId, -1, result1610);
            }
            break;
        case 1611:
            Response1611 result1611 = Response1611.parse(dis, messageId);
            if (null != result1611) {
                dispatchResult(0, taskId, -1, result1611);
            }
            break;
        case 1612:
            Response1612 result1612 = Response1612.parse(dis, messageId);
            if (null != result1612) {
                dispatchResult(0, taskId, -1, result1612);
            }
            break;
        case 1626:
            result = Response1626.parse(dis, messageId);
            dispatchResult(0, taskId, -1, result);
            break;
        case 1635:
            YhmListResult yhmListResult = YhmListResult.parseYhmListResult(dis, messageId);
            if (null != yhmListResult) {
                dispatchResult(0, taskId, -1, yhmListResult);
            }
            break;
        case 1637:
            Response1637 accountDetail = Response1637.parse(dis, messageId);
            if (accountDetail != null) {
                dispatchResult(0, taskId, -1, accountDetail);
            }
            break;
        case 1638:
            Response1638 myOrders = Response1638.parse(dis, messageId);
            if (null != myOrders) {
                dispatchResult(0, taskId, -1, myOrders);
            }
            break;
        case 1640:
            Response1640 result1640 = Response1640.parse(dis, messageId);
            dispatchResult(0, taskId, -1, result1640);
            break;
        // The order of case labels has no effect; 1639 after 1640 behaves the same as before it.
        case 1639:
            Response1639 result1639 = Response1639.parse(dis, messageId);
            dispatchResult(0, taskId, -1, result1639);
            break;
        case 1641:
        case 1642:
            // The parsed object is passed straight through, with no null check.
            dispatchResult(0, taskId, -1, Response1641.parse(dis, messageId));
            break;
        case 1643:
            dispatchResult(0, taskId, -1, Response1643.parse(dis, messageId));
            break;
        case 1644:
            dispatchResult(0, taskId, -1, Response1644.parse(dis, messageId));
            break;
        case 1645:
            dispatchResult(0, taskId, -1, Response1645.parse(dis, messageId));
            break;
        case 1646:
            dispatchResult(0, taskId, -1, Response1646.parse(dis, messageId));
            break;
        case 1647:
            dispatchResult(0, taskId, -1, Response1647.parse(dis, messageId));
            break;
        case 1648:
            dispatchResult(0, taskId, -1, Response1648.parse(dis, messageId));
            break;
        case 1649:
            dispatchResult(0, taskId, -1, Response1649.parse(dis, messageId));
            break;
        case 1650:
            dispatchResult(0, taskId, -1, Model1650.parse(dis, messageId));
            break;
        case 1651:
            dispatchResult(0, taskId, -1, Response1651.parse(dis, messageId));
            break;
        case 1652:
            // This is the last case, so the missing break changes nothing.
            dispatchResult(0, taskId, -1, Response1652.parse(dis, messageId));
        }
    }

    @Override
    public void onError(Exception e) {
        dispatchResult(701, getTaskId(), -1, "网络连接异常，请稍候重试");
    }

    public int getResultCode() {
        return resultCode;
    }
}
