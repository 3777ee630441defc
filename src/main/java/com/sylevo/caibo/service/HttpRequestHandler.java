/*
 * Routes network requests to a RequestManager and delivers each result to a ResponseHandler under
 * the caller's callback id. sendHttpRequest records two maps (network request id to callback id,
 * and callback id to Request), registers itself as listener and queues the request. onSuccess and
 * onError gunzip gzip bodies, then remove both entries under the requestIds lock and pass the
 * result on. A request is therefore delivered at most once, and a cancelled one is dropped.
 */
package com.sylevo.caibo.service;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.windo.common.handler.BaseHandler;
import com.windo.common.handler.RequestCallback;
import com.windo.common.handler.ResponseHandler;
import com.windo.common.handler.ResponseMessage;
import com.windo.common.http.HttpResponse;
import com.windo.common.http.util.GzipUtil;
import com.windo.common.net.Request;
import com.windo.common.net.RequestListener;
import com.windo.common.net.RequestManager;

import java.io.InputStream;
import java.util.Hashtable;

public class HttpRequestHandler extends BaseHandler implements RequestListener {
	/**
	 * 网络请求ID与RequestCallback对象的ID对应关系表
	 */
	Hashtable<Integer, Short> requestIds = new Hashtable<Integer, Short>();
	/**
	 * 请求回调ID与Request的对应关系表
	 */
	Hashtable<Short, Request> requests = new Hashtable<Short, Request>();
	RequestManager connection;

	/**
	 * The handler given to super receives results; conn queues the requests.
	 */
	public HttpRequestHandler(ResponseHandler handler, RequestManager conn) {
		super(handler);
		this.connection = conn;
	}

	@Override
	public void onError(int requestID, int statusCode, byte[] result,
			HttpResponse httpResponse) {

		// A body that fails to gunzip is dropped and the status is forced to 603.
		if (result != null && httpResponse != null) {
			try {
				String encoding = httpResponse.getHeader("Content-Encoding");
				if (encoding != null && encoding.equals("gzip")) {
					result = GzipUtil.unzip(result);
				}
			} catch (Exception e) {
				ThrowableExtension.printStackTrace(e);
				result = null;
				statusCode = 603;
			}
		}
		// 将连接层状态码转换为回调错误码
		int errorCode;
		// Only 6002, 6003 and 6004 have their own codes; everything else becomes 604, including
		// the 603 set above. onSuccess's unzip failure, for example, arrives as 603 and is
		// reported as 604.
		switch (statusCode) {
		case 6002:
			errorCode = 602;
			break;
		case 6003:
			errorCode = 603;
			break;
		case 6004:
			errorCode = 601;
			break;
		default:
			errorCode = 604;
			break;
		}
		synchronized (requestIds) {
			// remove returns null for an unknown or cancelled request, so no error is delivered
			// for it.
			Short resId = requestIds.remove(new Integer(requestID));
			if (resId != null) {
				requests.remove(resId);
				responseHandler.onError(resId, errorCode, result);
			}
		}
	}

	@Override
	public void onStream(int requestID, InputStream inputStream,
			long totalLen, HttpResponse httpResponse) {

	}

	@Override
	public void onSuccess(int requestID, byte[] result, HttpResponse httpResponse) {
		// An unzip failure, or any exception reading the header, is rerouted through onError with
		// 603 and no body.
		try {
			String encoding = httpResponse.getHeader("Content-Encoding");
			if (encoding != null && encoding.equals("gzip")) {
				result = GzipUtil.unzip(result);
			}
		} catch (Exception e) {
			ThrowableExtension.printStackTrace(e);
			onError(requestID, 603, null, httpResponse);
			return;
		}

		synchronized (requestIds) {
			Integer requestId = new Integer(requestID);
			if (requestIds.containsKey(requestId)) {
				Short resId = requestIds.remove(requestId);
				requests.remove(resId);
				ResponseMessage message = new ResponseMessage(responseHandler,
						resId, result);
				responseHandler.sendResponse(message);
			}
		}
	}

	/**
	 * Both maps are written and the request queued inside the lock, so a listener call for this
	 * request waits until its ids are recorded.
	 */
	public void sendHttpRequest(Request request, RequestCallback callback) {
		synchronized (requestIds) {
			Short resId = new Short(callback.getId());
			Integer requestId = new Integer(request.getId());
			boolean isPost = callback.isPost();
			requestIds.put(requestId, resId);
			requests.put(resId, request);
			request.setListener(this);
			connection.addRequest(request, isPost);
		}
	}

	/**
	 * Cancels the Request and removes both entries, so a later onSuccess or onError for it finds
	 * nothing.
	 */
	@Override
	public void cancelRequest(RequestCallback callback) {
		synchronized (requestIds) {
			Short resId = new Short(callback.getId());
			if (requests.containsKey(resId)) {
				Request request = requests.remove(resId);
				request.cancel();
				requestIds.remove(new Integer(request.getId()));
			}
		}
	}

	@Override
	public void sendRequest(Object request, RequestCallback callback) {
		if (request instanceof Request) {
			sendHttpRequest((Request) request, callback);
		} else {
			callback.onError(new IllegalArgumentException());
		}
	}
}
