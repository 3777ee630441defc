/*
 * Base activity that asks for a password before running an action chosen by a numeric code.
 * promptAction stores the code in actionCode and shows a password dialog, while accounts whose
 * type is not "0" skip the dialog and verify with an empty password. verifyPassword sends an
 * account request, and response 118 reads the user's fields and saves the mobile number. A result
 * code "0" leads to dispatchDefault for codes that need a password and to checkIdentityResult for
 * all others, and "1" leads to the wrong-password dialog. Subclasses supply the real behaviour by
 * overriding performAction, resetState and onVerified.
 */
package com.sylevo.caibo.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Message;

import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.service.RequestSender;
import com.sylevo.cp365.ui.activity.BallHomeTabActivity;
import com.windo.common.util.CommonUtil;
import com.windo.control.FilterCallback;
import com.windo.control.MessageDialog;
import com.windo.widget.PasswordInputDialog;

import java.util.Hashtable;

public class NeedIdentityActivity extends BaseActivity {
	MessageDialog passwordDialog;
	public byte actionCode = 0;
	String bankNo = "";
	String bankName = "";
	String bankBindStatus = "";
	String bankAddress = "";
	String trueName = "";
	String userIdCard = "";
	public String mobile = "";
	String nickName = "";

	/**
	 * Code 66, for example, returns false, so after verification it goes through
	 * checkIdentityResult.
	 */
	public boolean isPasswordRequired() {
		switch (actionCode) {
		case 1:
		case 2:
		case 3:
		case 4:
		case 5:
		case 6:
		case 55:
		case 56:
		case 57:
		case 60:
		case 61:
		case 62:
		case 63:
		case 64:
		case 65:
			return true;
		default:
			return false;
		}
	}

	protected void resetState() {

	}

	/**
	 * 弹出输入密码窗口
	 * 
	 * @param requestCode
	 * @param reason
	 */
	public void promptAction(byte requestCode, byte reason) {

		promptActionWithFlag(requestCode, reason, false);
	}

	/**
	 * 弹出输入密码窗口
	 * 
	 * @param requestCode
	 * @param reason
	 *            1:长时间未操作后的输入密码弹窗 2:输入密码弹窗 3:用户信息密码提示弹窗
	 */
	public void promptActionWithFlag(byte requestCode, byte reason,
			boolean isScoreBuy) {
		// The code is stored before any dialog, and a reason other than 1, 2 or 3 stores it
		// without showing anything.
		actionCode = requestCode;
		if (reason == 1)
			showPasswordDialog("由于长时间未操作,您需要重新输入密码后才能投注");
		else if (reason == 2)
			showPasswordDialog("请输入登录密码");
		else if (reason == 3)
			showPasswordDialog("查看身份信息，请输入登录密码。");

	}

	/**
	 * 处理用户信息请求的返回
	 */
	@Override
	public void onRequestSuccess(int what, Message msg) {
		switch (what) {
		case 118:
			if (msg.obj != null) {
				Hashtable map1 = (Hashtable) msg.obj;
				// Every key read here must be present, since toString is called on each lookup
				// without a null check.
				String code = map1.get("code")
						.toString();
				bankNo = map1.get("bankNo").toString();
				bankName = map1.get("bankName")
						.toString();
				bankBindStatus = map1.get("bankBindStatus")
						.toString();
				bankAddress = map1.get("bank_address").toString();
				trueName = map1.get("true_name").toString();
				userIdCard = map1.get("user_id_card").toString();
				mobile = map1.get("mobile").toString();
				nickName = map1.get("nick_name").toString();
				// 保存手机号
				SettingsPrefs.putString(this, "phonenum", mobile);
                
				if (code.equals("0")) {
					
					
					// Actions that need a password end in performAction(actionCode, 1).
					if (isPasswordRequired()) {
						if (actionCode == 4 || actionCode == 5 || actionCode == 6) {
							if (getAccountType().equals("0")) {
								dispatchDefault();
							} else {
								dispatchDefault();
							}
						} else {
							dispatchDefault();
						}
						
							
					} else {
						checkIdentityResult(map1);
					}

				} else if (code.equals("1")) {
					showWrongPasswordDialog();
				} else {
					showToast("获取用户信息失败，请稍后再试");
				}

			}
			break;
		}
	}

	@Override
	public void onRequestFailed(int what, Message msg, boolean success) {

	}

	@Override
	public void onRequestRetry(int what, Message msg) {

	}

	/**
	 * 判断是否绑定身份信息
	 * */
	protected void checkIdentityResult(Hashtable map1) {
		boolean bind_mobile = false;
		boolean bind_record = false;
		boolean true_name_record = false;
		// Each flag is true when the account lacks that binding.
		if (CaiboApp.getInstance().getCurrentAccount().isBindMobile())
			bind_mobile = false;
		else
			bind_mobile = true;
		// 判断是否已实名认证
		if (CaiboApp.getInstance().getCurrentAccount().isAuthentication())
			bind_record = false;
		else
			bind_record = true;

		// Accounts of type "0" rely on the account's authentication state, and other types check
		// the map's name and ID-card fields for emptiness.
		if (getAccountType().equals("0")) {
			true_name_record = bind_record;
		} else {
			if (CommonUtil.isEmpty(map1.get("true_name"))
					|| CommonUtil.isEmpty(map1.get("user_id_card"))) {
				true_name_record = true;
			} else
				true_name_record = false;

		}

		// When a binding is missing, the activity finishes unless it was started from
		// BallHomeTabActivity. Code 66 finishes in every case.
		if (bind_mobile | true_name_record) {
			if (!getSourceClassName().equals(BallHomeTabActivity.class.getName())) {
				finish();
			}
			if(actionCode == 66)
			{
				finish();
			}
		} else {
			if(actionCode ==66)
			{
				finish();
			}
		}

	}

	protected void onVerified() {
	}

	protected void performAction(int what, Object... param) {

	}

	protected void verifyPassword(String password, String accoutType) {
		showProgressDialog(this, "获取数据中,请稍候....");
		String accout = null;
		String loginname = CaiboApp.getInstance().getCurrentAccount().nickName;
		// Falls back to the saved login name when the current account has no nickname.
		if (loginname == null || loginname.trim().equals(""))
			loginname = SettingsPrefs.getStringOrNull(this, "lastAccout_loginname");

		accout = loginname;
		RequestSender.getInstance().requestAccount(accout, password, getCallback(),
				accoutType);

	}

	protected void showPasswordDialog(String title) {
		if (getAccountType().equals("0")) {
			PasswordInputDialog pIFBelow = new PasswordInputDialog(this,
					new FilterCallback() {

						@Override
						public boolean onCallback(int id, Object... param) {

							switch (id) {
							// 11 carries the typed password. 12 calls performAction with 2 for
							// codes 3 and 4 and resetState for all other codes.
							case 11:
								String password = (String) param[0];
								verifyPassword(password, "0");

								break;

							case 12:
								if (actionCode == 4) {
									performAction(4, 2);
								} else if (actionCode == 3) {
									performAction(3, 2);
								} else {
									resetState();
								}

								break;

							default:
								break;
							}
							return false;
						}
					}, title);

			// Dismissing with back also runs resetState, the same as callback 12 for most codes.
			pIFBelow.setOnCancelListener(new DialogInterface.OnCancelListener() {

				@Override
				public void onCancel(DialogInterface dialog) {
					resetState();

				}

			});
			pIFBelow.show();
		} else {

			verifyPassword("", "1");
		}

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

	}

	/**
	 * Passes 1 as the second argument. Callback 12 of the password dialog passes 2 and the
	 * wrong-password dialog passes 3.
	 */
	protected void dispatchDefault() {
		performAction(actionCode, 1);
	}

	public void showWrongPasswordDialog() {
		// Built once and reused. The isShowing check keeps repeated failures from showing it
		// twice.
		if (passwordDialog == null) {
			passwordDialog = new MessageDialog(this, 2,
					new FilterCallback() {

						@Override
						public boolean onCallback(int id, Object... param) {

							switch (id) {
							// Button 0 calls onVerified, and only codes 3 and 4 on type "0"
							// accounts get performAction with 3.
							case 0:
								onVerified();
								if ((actionCode == 4 || actionCode == 3)
										&& getAccountType().equals("0")) {
									performAction(actionCode, 3);
								} 
							}
							return true;
						}
					}, "提示", "您输入的密码不正确");

		}
		if (!passwordDialog.isShowing()) {
			passwordDialog.show();
		}
	}
}
