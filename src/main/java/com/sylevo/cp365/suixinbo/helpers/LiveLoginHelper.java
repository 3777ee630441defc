/*
 * Gets live-streaming credentials from the app's API and signs into the ILive SDK with them, and
 * signs out again after an optional delay. login sends either the logged-in account's id and name
 * or a guest id, caches the returned identifier and signature in UserInfoCache and prefs, and then
 * calls imLogin. Results go to whichever listener the constructor received, and the other
 * callbacks are skipped. clear drops the listeners and context, so later callbacks notify nothing.
 */
package com.sylevo.cp365.suixinbo.helpers;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.ilivesdk.ILiveCallBack;
import com.tencent.ilivesdk.core.ILiveLoginManager;
import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.activity.SettingsPrefs;
import com.sylevo.cp365.net.ToastErrorConsumer;
import com.sylevo.cp365.caibodata.Account;
import com.sylevo.cp365.caibodata.LiveAccountData;
import com.sylevo.cp365.suixinbo.helpers.listeners.LoginListener;
import com.sylevo.cp365.suixinbo.helpers.listeners.LogoutListener;
import com.sylevo.cp365.suixinbo.b.UserInfoCache;
import com.valrovo.corelib.util.LogUtil;

import io.reactivex.functions.Consumer;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.UUID;
import java.util.concurrent.TimeUnit;

public class LiveLoginHelper extends BaseHelper {

	private static final String TAG = LiveLoginHelper.class.getSimpleName();

	private Context context;
	/**
	 * Each constructor sets only one of these two listeners; the other stays null.
	 */
	private LoginListener loginListener;
	private LogoutListener logoutListener;

	public LiveLoginHelper(Context context, LoginListener loginListener) {
		this.context = context;
		this.loginListener = loginListener;
	}

	public LiveLoginHelper(Context context, LogoutListener logoutListener) {
		this.context = context;
		this.logoutListener = logoutListener;
	}

	public void login() {
		String userId = "";
		String userName = "";
		// Fields that don't apply to the current case are sent as empty strings.
		String unLoginId = "";
		if (CaiboApp.getInstance().isLogin()) {
			Account account = CaiboApp.getInstance().getCurrentAccount();
			userId = account.userId;
			userName = account.userName;
		} else {
			// 未登录时以游客身份获取直播账号
			unLoginId = "游客" + SettingsPrefs.getStringOrDefault(context, "unloginid", (String.valueOf(UUID.randomUUID())));
		}
		LogUtil.logError("LiveLogin ==== ", "userId = " + userId + " userName = " + userName + " unLoginId = " + unLoginId);
		// The request runs on the io scheduler and the result arrives on the main thread; a failed
		// request goes to ToastErrorConsumer.
		CaiboApp.getInstance().getApiService().getLiveAccount(userId, userName, unLoginId)
				.subscribeOn(Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
				.subscribe(new Consumer<LiveAccountData>() {
					@Override
					public void accept(LiveAccountData liveAccountData) {
						// Only code "0000" counts as success; a null response or any other code
						// does nothing, and no listener is called.
						if (liveAccountData != null && liveAccountData.getCode().equals("0000")) {
							UserInfoCache.getInstance().setUserId(liveAccountData.getData().getIdentifier());
							UserInfoCache.getInstance().setUserSig(liveAccountData.getData().getSig());
							// The identifier is cached before the SDK login so that logout can
							// later check it to decide whether to sign out.
							UserInfoCache.getInstance().saveToPrefs(context);
							imLogin(liveAccountData.getData().getIdentifier(), liveAccountData.getData().getSig());
						}
					}
				}, new ToastErrorConsumer());
	}


	/**
	 * The delay is in seconds and the work runs on the io scheduler; if no user id is cached,
	 * logout does nothing and no listener is called.
	 */
	public void logout(int delay) {
		Observable.just("").observeOn(Schedulers.io())
				.subscribeOn(Schedulers.io())
				.delay(delay, TimeUnit.SECONDS)
				.subscribe(new Consumer<String>() {
					@Override
					public void accept(String s) {

						if (!TextUtils.isEmpty(UserInfoCache.getInstance().getUserId())) {
							ILiveLoginManager.getInstance().iLiveLogout(new ILiveCallBack() {
								@Override
								public void onSuccess(Object data) {
									LogUtil.logError("logout ==== ", "IMLogout succ !");
									// Clearing the prefs and then reloading them resets the
									// in-memory cache to the cleared state.
									UserInfoCache.getInstance().clearPrefs(context);
									UserInfoCache.getInstance().loadFromPrefs(context);
									if (null != logoutListener) {
										logoutListener.onLogoutSuccess();
									}
								}

								@Override
								public void onError(String module, int errCode, String errMsg) {
									LogUtil.logError("logout ==== ", "IMLogout fail ：" + module + "|" + errCode + " msg " + errMsg);
									if (null != logoutListener) {
										logoutListener.onLogoutFailed();
									}
								}
							});
						}
					}
				}, new Consumer<Throwable>() {
					// Errors from the delayed stream are ignored.
					@Override
					public void accept(Throwable throwable) {

					}
				});
	}

	public void imLogin(String id, String sign) {
		LogUtil.logError("LiveLogin ==== ", "id = " + id);
		ILiveLoginManager.getInstance().iLiveLogin(id, sign, new ILiveCallBack() {
			@Override
			public void onSuccess(Object data) {
				LogUtil.logError("LiveLogin ==== ", "IMLogin success");
				if (null != loginListener) {
					loginListener.onLoginSuccess();
				}
			}

			@Override
			public void onError(String module, int errCode, String errMsg) {
				LogUtil.logError("LiveLogin ==== ", "IMLogin failed");
				if (null != loginListener) {
					loginListener.onLoginFailed(module, errCode, errMsg);
				}
			}
		});
	}

	/**
	 * After this, pending login or logout callbacks find no listener and notify no one.
	 */
	public void clear() {
		loginListener = null;
		logoutListener = null;
		context = null;
	}

}
