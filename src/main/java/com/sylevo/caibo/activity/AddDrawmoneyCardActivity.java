/*
 * Activity for adding a withdrawal bank card. On every start it asks for the user's binding
 * details, and a reply with what 1457 is cast to BangDing_YanZhengList to fill the owner name and
 * ID number. Bank, province and city are chosen by tapping placeholder text views, which swap
 * themselves for spinners. The bank pick sets bankCode and the service phone, and each province
 * pick reloads the city list. Submit checks that all three were picked and all text filled,
 * compares both card numbers, then sends the add-card request, and a 1621 reply with code 0 closes
 * the screen with RESULT_OK.
 */
package com.sylevo.caibo.activity;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.fk.permission.PermissionCallback;
import com.fk.permission.PermissionItem;
import com.fk.permission.PermissionManager;
import com.sylevo.caibo.R;
import com.sylevo.caibo.db.BangDing_YanZhengList;
import com.sylevo.caibo.db.ChinaCity;
import com.sylevo.protocol.data.BankServicePhones;
import com.sylevo.protocol.request.ChangePswRequest;
import com.sylevo.protocol.response.CommonResult;
import com.windo.common.util.CommonUtil;
import com.windo.control.FilterCallback;
import com.windo.control.MessageDialog;

import java.util.ArrayList;
import java.util.List;

public class AddDrawmoneyCardActivity extends BaseActivity implements
		View.OnClickListener {
	TextView ownerView;
	TextView idNumberView;
	/**
	 * Set only from the 1457 reply and sent with the add-card request, so they stay null if submit
	 * happens before that reply arrives.
	 */
	String realName, idNumber;
	EditText cardNumberEdit, confirmCardNumberEdit, bankFullNameEdit;
	TextView bankNameView, provinceView, cityView;
	/**
	 * Read at submit time, from the spinner's selected item or from the placeholder text when the
	 * spinner is GONE.
	 */
	String provinceName, cityName;
	/**
	 * Decimal string of bankCodeFor for the current bank spinner position, written by
	 * BankSpinnerListener; "-1" for a position outside the table.
	 */
	String bankCode;
	Button submitButton, cancelButton;
	TextView phoneView;
	ChinaCity chinaCity;

	// Maps the position in the bank list to the bank's code; -1 if unknown.
	private int bankCodeFor(int index) {
		// Cases 0 to 16 line up with the 17 entries of bankNames, so position 0 gives 102 and
		// position 16, the last name, gives 403.
		int bankCode;
		switch (index) {
		case 0:
			bankCode = 102;
			break;
		case 1:
			bankCode = 103;
			break;
		case 2:
			bankCode = 104;
			break;
		case 3:
			bankCode = 105;
			break;
		case 4:
			bankCode = 201;
			break;
		case 5:
			bankCode = 202;
			break;
		case 6:
			bankCode = 301;
			break;
		case 7:
			bankCode = 302;
			break;
		case 8:
			bankCode = 303;
			break;
		case 9:
			bankCode = 304;
			break;
		case 10:
			bankCode = 305;
			break;
		case 11:
			bankCode = 306;
			break;
		case 12:
			bankCode = 307;
			break;
		case 13:
			bankCode = 308;
			break;
		case 14:
			bankCode = 309;
			break;
		case 15:
			bankCode = 310;
			break;
		case 16:
			bankCode = 403;
			break;
		default:
			bankCode = -1;
			break;
		}
		return bankCode;
	}

	/**
	 * The two trailing "-" arguments are fixed, and the progress dialog is shown right after the
	 * request is queued.
	 */
	private void requestBindInfo(String state) {
		requestManager.send(getCallback(), ChangePswRequest.bindingVerifyRequest(getUserId2(), getUserName(), state, "-", "-"));
		showProgressDialog(this, null);
	}

	/**
	 * The number is read only inside onFinish and only if CALL_PHONE is held by then, so a denial
	 * does nothing; the dialled text is whatever the bank spinner last put in phoneView.
	 */
	private void callPhone() {
		List<PermissionItem> permissonItems = new ArrayList<PermissionItem>();
		permissonItems.add(new PermissionItem(Manifest.permission.CALL_PHONE));
		PermissionManager.create(this).permissions(permissonItems)
				.request(new PermissionCallback() {

					@Override
					public void onGuarantee(String permission, int position) {
					}

					@Override
					public void onFinish() {
						if (PermissionManager.checkPermission(AddDrawmoneyCardActivity.this,
								Manifest.permission.CALL_PHONE)) {
							String tel = phoneView.getText().toString();
							Intent intent = new Intent(Intent.ACTION_CALL,
									Uri.parse("tel:" + tel));
							startActivity(intent);
						}
					}

					@Override
					public void onDeny(String permission, int position) {
					}

					@Override
					public void onClose() {

					}
				});

	}

	public void initTitleBar() {
		setTitle(R.string.addcardtitle);
		setLeftButton(R.drawable.title_btn_back, backClickListener);
	}

	@Override
	public void onRequestSuccess(int what, Message msg) {
		// Keeps the name and ID both on screen and in fields, because onClick sends the field
		// values, not the view text.
		if (what == 1457) {
			BangDing_YanZhengList message = (BangDing_YanZhengList) msg.obj;
			ownerView.setText(message.realName);
			idNumberView.setText(message.idNumber);
			realName = message.realName;
			idNumber = message.idNumber;
		}
		if (what == 1621) {
			CommonResult message = (CommonResult) msg.obj;
			// Code 0 means the card was added, and RESULT_OK tells the caller so. Any other code
			// shows the server's message, or a fixed text when that message is empty.
			if (message.code == 0) {
				Toast.makeText(context, "添加银行卡成功", Toast.LENGTH_LONG).show();
				setResult(RESULT_OK);
				finish();
			} else {
				if (!CommonUtil.isEmpty((Object) message.message)) {
					showToast(message.message);
				} else {
					showToast("添加银行卡失败");
				}
			}
		}
	}

	@Override
	public void onRequestRetry(int what, Message msg) {

	}

	Spinner bankSpinner, provinceSpinner, citySpinner;
	/**
	 * The spinner position is the only link between a name here and its code in bankCodeFor, so
	 * reordering or inserting names shifts every code after that point.
	 */
	String[] bankNames = { "中国工商银行", "中国农业银行", "中国银行", "中国建设银行",
			"国家开发银行", "中国进出口银行", "交通银行", "中信银行", "中国光大银行", "华夏银行", "中国民生银行",
			"广东发展银行", "平安银行", "招商银行", "兴业银行", "上海浦东发展银行", "中国邮政储蓄银行" };
	ArrayAdapter<String> bankAdapter;
	ArrayAdapter<String> provinceAdapter;
	ArrayAdapter<String> cityAdapter;
	// True until the user has opened the matching spinner.
	boolean bankPending = true, provincePending = true, cityPending = true;
	String[] provinces, cities;
	int provinceIndex;

	public void initViews() {
		bankSpinner = (Spinner) findViewById(R.id.recharge_textview_bankname);
		provinceSpinner = (Spinner) findViewById(R.id.recharge_spinner_wherebanksheng);
		citySpinner = (Spinner) findViewById(R.id.recharge_spinner_wherebankshi);
		bankNameView = (TextView) findViewById(R.id.recharge_edittext_bankname);
		provinceView = (TextView) findViewById(R.id.recharge_edittext_wherebanksheng);
		cityView = (TextView) findViewById(R.id.recharge_edittext_wherebankshi);
		bankNameView.setOnClickListener(this);
		provinceView.setOnClickListener(this);
		cityView.setOnClickListener(this);
		cardNumberEdit = (EditText) findViewById(R.id.recharge_textview_bankid);
		bankFullNameEdit = (EditText) findViewById(R.id.recharge_textview_bankallname);
		confirmCardNumberEdit = (EditText) findViewById(R.id.recharge_textview_bankid_two);
		phoneView = (TextView) findViewById(R.id.internet_textview_bankiphone);
		scrollView = (ScrollView) findViewById(R.id.tixian_scrollview);
		allLayout = (LinearLayout) findViewById(R.id.tixian_all_lin);
		ownerView = (TextView) findViewById(R.id.cardowner);
		idNumberView = (TextView) findViewById(R.id.identity_card_number);
		phoneView.setOnClickListener(this);
		submitButton = (Button) findViewById(R.id.submit_bound);
		submitButton.setOnClickListener(this);

		bankAdapter = new ArrayAdapter<String>(AddDrawmoneyCardActivity.this,
				R.layout.simple_spinner_item, bankNames);
		bankAdapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		chinaCity = new ChinaCity();
		provinces = chinaCity.getSheng();
		provinceAdapter = new ArrayAdapter<String>(AddDrawmoneyCardActivity.this,
				R.layout.simple_spinner_item, provinces);
		provinceAdapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		bankSpinner.setAdapter(bankAdapter);
		provinceSpinner.setAdapter(provinceAdapter);
		bankSpinner.setOnItemSelectedListener(new BankSpinnerListener());
		
		provinceSpinner
				.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

					@Override
					public void onItemSelected(AdapterView<?> parent,
							View view, int position, long id) {
						// Each province pick builds a fresh city adapter from ChinaCity, so the
						// city spinner always lists the current province's cities and drops any
						// earlier city choice.
						provinceIndex = position;
						cities = chinaCity.getCity(provinceIndex);
						cityAdapter = new ArrayAdapter<String>(
								AddDrawmoneyCardActivity.this,
								R.layout.simple_spinner_item, cities);
						cityAdapter
								.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
						citySpinner.setAdapter(cityAdapter);
					}

					@Override
					public void onNothingSelected(AdapterView<?> parent) {

					}
				});
	}

	@Override
	public void onRequestFailed(int what, Message msg, boolean changeName) {

	}

	@Override
	public void onClick(View v) {
		if (v.equals(submitButton)) {
			// A pending flag means that placeholder was never tapped, so the spinner's default
			// item does not count as a choice; text fields are trimmed, so spaces alone count as
			// empty.
			if (bankPending || provincePending || cityPending
					|| (bankFullNameEdit.getText().toString().trim().equals(""))
					|| (cardNumberEdit.getText().toString().trim().equals(""))
					|| (confirmCardNumberEdit.getText().toString().trim()
							.equals(""))) {
				new MessageDialog(context, 2, new FilterCallback() {

					@Override
					public boolean onCallback(int what, Object... param) {
						return true;
					}
				}, "提示", "请填写完整的信息").show();
			} else {
				// Passing the pending check means the tap made each spinner visible, so the
				// selected item is normally read; the text view is used only when the spinner is
				// GONE.
				if (provinceSpinner.getVisibility() == View.GONE) {
					provinceName = provinceView.getText().toString();
				} else {
					provinceName = provinceSpinner.getSelectedItem().toString();
				}
				if (citySpinner.getVisibility() == View.GONE) {
					cityName = cityView.getText().toString();
				} else {
					cityName = citySpinner.getSelectedItem().toString();
				}

				// Compared untrimmed, unlike the empty check, so "6222 " and "6222" are reported
				// as a mismatch.
				if (!cardNumberEdit.getText().toString()
						.equals(confirmCardNumberEdit.getText().toString())) {
					new MessageDialog(context, 2, new FilterCallback() {

						@Override
						public boolean onCallback(int what, Object... param) {
							return true;
						}
					}, "提示", "两次银行卡号输入不一致").show();
				} else {
					// No progress dialog is shown here; the reply reaches onRequestSuccess, where
					// only code 0 closes the screen.
					requestManager.send(getCallback(), ChangePswRequest
							.createAddBankCardRequest(getUserName(), getUserId2(), realName, "1", idNumber,
									cardNumberEdit.getText().toString(),
									provinceName, cityName, bankCode,
									bankFullNameEdit.getText().toString(), ""));
				}
			}
		} else if (v.equals(phoneView)) {
			callPhone();
		} else if (v.equals(cancelButton)) {
			finish();
		} else if (v.equals(bankNameView)) {
			// performClick opens the dropdown at once, and hiding the placeholder plus clearing
			// the flag make the spinner the value source for submit from now on.
			bankSpinner.performClick();
			bankSpinner.setVisibility(View.VISIBLE);
			bankNameView.setVisibility(View.GONE);
			bankPending = false;
			bankNameView.setCompoundDrawables(null, null, null, null);
		} else if (v.equals(provinceView)) {
			// Same swap as for the bank: once tapped, the province can no longer block submit.
			provinceSpinner.performClick();
			provinceSpinner.setVisibility(View.VISIBLE);
			provinceView.setVisibility(View.GONE);
			provincePending = false;
			provinceView.setCompoundDrawables(null, null, null, null);
		} else if (v.equals(cityView)) {
			// Same swap for the city, whose list comes from the adapter set by the last province
			// pick.
			citySpinner.performClick();
			citySpinner.setVisibility(View.VISIBLE);
			cityView.setVisibility(View.GONE);
			cityPending = false;
			cityView.setCompoundDrawables(null, null, null, null);
		}
	}

	ScrollView scrollView;
	LinearLayout allLayout;
	static String usernameKey = "username";
	static String useridKey = "userids";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.addbankcard_index);
		initTitleBar();
		initViews();
	}

	@Override
	protected void onStart() {
		// Runs on every start, so coming back to this screen fetches the owner details again and
		// shows the progress dialog again.
		requestBindInfo("1");
		super.onStart();
	}

	class BankSpinnerListener implements AdapterView.OnItemSelectedListener {

		@Override
		public void onItemSelected(AdapterView<?> parent, View view,
				int position, long id) {
			// Calls bankCodeFor twice with the same position; for position 13 bankCode becomes
			// "308" and the phone shown is BankServicePhones' entry for 308.
			bankCode = String.valueOf(bankCodeFor(position));
			phoneView.setText(BankServicePhones.getPhone(bankCodeFor(position)));
		}

		@Override
		public void onNothingSelected(AdapterView<?> parent) {
		}
	}
}
