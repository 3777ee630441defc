/*
 * Funnels the app's requests into one shared ResponseHandler. The lazily created single instance
 * wires that dispatcher to an HttpRequestHandler over an HttpConnection; each request method
 * builds a request object bound to the dispatcher, and dispatch attaches the caller's callback and
 * queues it. Each request method returns the request's short id so callers can track the reply.
 */
package com.sylevo.caibo.service;

import com.sylevo.caibo.activity.ActivityHandler;
import com.sylevo.caibo.model.MatchInfo;
import com.sylevo.caibo.request2.AccountRequest;
import com.sylevo.caibo.request2.BindRequest;
import com.sylevo.caibo.request2.CommandRequest;
import com.sylevo.caibo.request2.QueryRequest;
import com.sylevo.caibo.request2.SimpleRequest;
import com.sylevo.caibo.request2.StatusRequest;
import com.windo.common.net.HttpConnection;
import com.windo.common.request.Request;
import com.windo.common.request.ResponseCallback;
import com.windo.common.request.ResponseHandler;

public class RequestSender {

	static RequestSender instance;
	/**
	 * Shared by all requests created here; they receive it at construction and are queued on it in
	 * dispatch.
	 */
	ResponseHandler dispatcher = new ResponseHandler();

	private RequestSender() {
		HttpConnection con = new HttpConnection();
		HttpRequestHandler httpHandler = new HttpRequestHandler(dispatcher, con);
		// The handler and the dispatcher refer to each other, so both links are made here before
		// any request can be queued.
		dispatcher.setRequestHandler(httpHandler);
	}

	public static RequestSender getInstance() {
		// Created on the first call; later calls return the same object.
		if (instance == null) {
			instance = new RequestSender();
		}
		return instance;
	}

	public short requestStartPic(ActivityHandler callback,String version,String type,String screen) {
		CommandRequest request = CommandRequest.createPicRequest(dispatcher,
				834,version,type,screen);
		dispatch(request, callback);
		return request.getId();
	}
 
	public short sendCommand(MatchInfo buyInfo) {
		CommandRequest request = CommandRequest.createFromInfo(dispatcher, buyInfo);
		// The callback is the activity held by the MatchInfo, so the reply goes to that activity.
		dispatch(request, buyInfo.getActivity());
		return request.getId();
	}

	protected short dispatch(Request request, ResponseCallback callback) {
		// The callback is set before queuing, so it is already in place when the request is
		// queued.
		request.setCallback(callback);
		dispatcher.addRequest(request);
		return request.getId();
	}

	public short requestPlain(ResponseCallback callback) {
		SimpleRequest request = new SimpleRequest(dispatcher,
				257);
		dispatch(request, callback);
		return request.getId();
	}

	public short requestByName(ResponseCallback callback, String match) {
		StatusRequest request = StatusRequest.create(dispatcher,
				311, match);
		dispatch(request, callback);
		return request.getId();
	}

	public short requestWithRange(ResponseCallback callback, String userid,
			int pageIndex, int pageSize) {
		CommandRequest request = CommandRequest.createWithRange(dispatcher,
				354, userid, pageIndex, pageSize);
		dispatch(request, callback);
		return request.getId();
	}

	public short requestWithTwoStrings(ResponseCallback callback,
			String matchid, String userid) {
		SimpleRequest request = SimpleRequest.createWithTwoStrings(dispatcher, matchid, userid);
		dispatch(request, callback);
		return request.getId();
	}

	public short requestDetailed(ResponseCallback callback, String userid,
			String beginTime, String endTime, int pageIndex, int pageSize,
			String matchcode) {
		CommandRequest request = CommandRequest.createDetailed(dispatcher,
				353, userid, beginTime,
				endTime, pageIndex, pageSize, matchcode);
		dispatch(request, callback);
		return request.getId();
	}

	public short requestWithKey(String key, ResponseCallback callback) {
		SimpleRequest request = SimpleRequest.createWithKey(dispatcher, key);
		dispatch(request, callback);
		return request.getId();
	}

	public short requestAccount(String mobile, String idCard,
			ResponseCallback callback, String trueName) {
		// The arguments go to AccountRequest.create in this order, which stores them as trueName,
		// idCardNo and bankNo for the authentication call.
		AccountRequest request = AccountRequest.create(dispatcher, mobile,
				idCard, trueName);
		dispatch(request, callback);
		return request.getId();
	}

	public short requestBind(String name, String phone, String userid, String key,
			ResponseCallback callback) {
		BindRequest request = BindRequest.create(dispatcher, name, phone, userid, key);
		dispatch(request, callback);
		return request.getId();
	}

	public short requestBindExtended(String name, String phone, String userid, String key,
			String mobile, ResponseCallback callback) {
		BindRequest request = BindRequest.createExtended(dispatcher, name, phone, userid, key, mobile);
		dispatch(request, callback);
		return request.getId();
	}

	public short requestFullBind(String name, String phone, String userid, String key,
			String mobile, String payPwd, String bankType, ResponseCallback callback) {
		BindRequest request = BindRequest.createFull(dispatcher, name, phone, userid, key, mobile, payPwd, bankType);
		dispatch(request, callback);
		return request.getId();
	}

	public ResponseHandler getDispatcher() {
		return dispatcher;
	}

	public short requestAction(ResponseCallback callback) {
		CommandRequest request = CommandRequest.createSimple(dispatcher,
				352);
		dispatch(request, callback);
		return request.getId();
	}

	public short requestQuery(ResponseCallback callback, String mobile,
			String idcard) {
		QueryRequest request = QueryRequest
				.create(dispatcher, mobile, idcard);
		dispatch(request, callback);
		return request.getId();
	}
}
