/*
 * Builds, sends and parses several account-related network calls from one request object, where
 * the type code fixed at construction chooses both the RequestBuilder call in send() and the
 * parsing branch in onResponse(). Parsed results leave through postResult with a status, the type
 * code, -1 and the data, using 0 for success and -1 for failure. Type 115 is a two-step exchange:
 * the step field, shared by send(), onResponse() and onBytes(), moves from 1 to 2 after the image
 * upload, and the dispatcher is asked to resubmit the same request id.
 */
package com.sylevo.caibo.request2;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.sylevo.caibo.db.UserInfo;
import com.sylevo.caibo.service.RequestBuilder;
import com.windo.common.net.NetRequest;
import com.windo.common.request.ResponseHandler;
import com.windo.common.util.json.JsonObjectWrapper;

import java.util.Hashtable;

public class AccountRequest extends BaseRequest {
	String sessionKey;
	String betId;
	String mobile;
	String trueName;
	String idCardNo;

	String bankNo;

	Hashtable params;
	/**
	 * For type 115 neither step branch matches while this is 0, so send() builds no request and
	 * nothing executes.
	 */
	int step = 0;

	protected AccountRequest(ResponseHandler dispatcher, int id) {
		super(dispatcher, id);
	}

	public static AccountRequest create(ResponseHandler dispatcher,
			String truename, String pwd, String cardno) {
		// 118 routes send() to getAuthentication and onResponse() to the field-by-field parse; the
		// three arguments fill trueName, idCardNo and bankNo in that order.
		AccountRequest request = new AccountRequest(dispatcher, 118);
		request.trueName = truename;
		request.idCardNo = pwd;
		request.bankNo = cardno;
		return request;
	}

	/**
	 * A userid of "-1" is reported as a failure. If parsing throws, a failure is reported too.
	 */
	private void onUserIdResponse(String response) {
		try {
			JsonObjectWrapper json = new JsonObjectWrapper(response);
			String userId = json.getString("userid");
			if (!"-1".equals(userId)) {
				postResult(0, getType(), -1, userId);
			} else {
				postResult(-1, getType(), -1, null);
			}
		} catch (Exception e) {
			// a malformed response is reported as a failure
			ThrowableExtension.printStackTrace(e);
			postResult(-1, getType(), -1, null);
		}
	}

	/**
	 * If parsing throws, the stack trace is printed and no result is posted.
	 */
	private void onUserInfoResponse(String response) {
		try {
			JsonObjectWrapper json = new JsonObjectWrapper(response);
			UserInfo user = UserInfo.parseUser(json);
			postResult(0, getType(), -1, user);
		} catch (Exception e) {
			ThrowableExtension.printStackTrace(e);
		}
	}

	@Override
	public void send() {
		NetRequest request = null;
		RequestBuilder builder = RequestBuilder.getInstance();
		switch (getType()) {
		case 113:
			request = builder.getUserIdByName(trueName, idCardNo);
			break;
		case 114:
			request = builder.getUserInfoSecond(sessionKey, mobile, trueName);
			break;
		case 116:
			request = builder.getUserInfo(betId, mobile, trueName, sessionKey);
		case 115:
			if (step == 1) {
				request = builder.uploadGroupPic(params.get("sma_image")
						.toString());
			} else if (step == 2) {
				request = builder.updateUser(mobile, params);
			}
			break;
		case 117:
			String content = params.get("content").toString();
			String mobile = params.get("mobile").toString();
			request = builder.sendFeedback(content, params.get("mail")
					.toString(), mobile, params.get("version").toString(),
					params.get("sid").toString(), params.get("sysVsersion")
							.toString());
			break;
		case 118:
			request = builder.getAuthentication(trueName, idCardNo, bankNo);
			break;
		}
		// A type outside the listed codes leaves request null, so nothing is executed and no
		// result is posted.
		if (request != null) {
			execute(request);
		}
	}

	@Override
	public void onResult(int statusCode, Object dataObject) {
		// Forwards the status and data unchanged, tagged with this request's type.
		postResult(statusCode, getType(), -1, dataObject);
	}

	@Override
	public void onError(Exception exception) {

	}

	@Override
	public void onResponse(String response) {
		switch (getType()) {
		case 113:
			onUserIdResponse(response);
			break;
		case 114:
		case 116:
			// The literal body "fail" signals failure for both user-info types and is checked
			// before any JSON parsing.
			if (response.equals("fail")) {
				postResult(-1, getType(), -1, null);
				return;
			}
			onUserInfoResponse(response);
			break;
		case 115:
			if (step == 1) {
				// The upload response becomes the new sma_image value, so the second send() passes
				// it inside params to updateUser.
				params.put("sma_image", response);
				step = 2;
				// Setting step to 2 before resubmitting means any later send() on this object
				// builds updateUser instead of repeating the upload.
				getDispatcher().resubmit(getId());
			} else if (step == 2) {
				try {
					JsonObjectWrapper userJson = new JsonObjectWrapper(response);
					// Only a result field equal to "succ" counts as success; any other value posts
					// -1, and a parse error posts nothing.
					if (userJson.getString("result").equals("succ")) {
						postResult(0, getType(), -1, null);
					} else {
						postResult(-1, getType(), -1, null);
					}
				} catch (Exception e) {
					ThrowableExtension.printStackTrace(e);
				}
			}
			break;
		case 117:
			try {
				JsonObjectWrapper json = new JsonObjectWrapper(response);
				String result = json.getString("result");
				if (result.equals("succ")) {
					postResult(0, getType(), -1, null);
				}
			} catch (Exception e) {
				ThrowableExtension.printStackTrace(e);
			}
			break;
		case 118:
			try {
				JsonObjectWrapper jsonObject = new JsonObjectWrapper(response);
				Hashtable hs = new Hashtable();
				// Each value is copied under the same key it has in the JSON, giving callers a
				// Hashtable of nine strings.
				hs.put("code", jsonObject.optString("code"));
				hs.put("true_name", jsonObject.optString("true_name"));
				hs.put("user_id_card", jsonObject.optString("user_id_card"));
				hs.put("mobile", jsonObject.optString("mobile"));
				hs.put("nick_name", jsonObject.optString("nick_name"));
				hs.put("bankNo", jsonObject.optString("bankNo"));
				hs.put("bankName", jsonObject.optString("bankName"));
				hs.put("bankBindStatus", jsonObject.optString("bankBindStatus"));
				hs.put("bank_address", jsonObject.optString("bank_address"));
				postResult(0, getType(), -1, hs);
			} catch (Exception e) {
				ThrowableExtension.printStackTrace(e);
				postResult(-1, getType(), -1, null);
			}
			break;
		}
	}

	@Override
	protected void onBytes(byte[] bytes) {
		// During step 1 of type 115 raw bytes go to processBytes instead of the default handling;
		// every other type and step uses the base class.
		if (getType() == 115) {
			if (step == 1) {
				processBytes(bytes);
			} else {
				super.onBytes(bytes);
			}
		} else {
			super.onBytes(bytes);
		}

	}
}
