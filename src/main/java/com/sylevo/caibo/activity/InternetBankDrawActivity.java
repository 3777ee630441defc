/*
 * Runs a cash-withdrawal screen: it loads the user's balances and bound bank cards, shows up to
 * five card rows, lets the user pick a card, set a default or delete one, and submits a
 * withdrawal. Requests go out through requestManager, and each response comes back to
 * onRequestSuccess, which branches on its numeric code. Each card row keeps its details in a
 * '&'-joined tag, and parseCardInfo unpacks that tag into the shared fields bankCode, province,
 * city, bankFullName, cardNumber and cardId, which the withdraw request later reads. isBound
 * switches the screen between a fixed single-card mode, entered from the 1409 response, and a
 * selectable list. Setting a default card or deleting one goes through the RxJava API service and
 * then reloads the card list.
 */
package com.sylevo.caibo.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.daimajia.swipe.SwipeLayout;
import com.umeng.analytics.MobclickAgent;
import com.sylevo.protocol.request.ChangePswRequest;
import com.sylevo.response.AccountInfo;
import com.sylevo.response.AccountInfo.BankCardItem;
import com.sylevo.response.BindResult;
import com.sylevo.response.SetDefaultBankCardResponse;
import com.sylevo.response.WithdrawBean;
import com.sylevo.response.WithdrawStatus;
import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.R;
import com.sylevo.caibo.db.BangDing_YanZhengList;
import com.sylevo.caibo.db.NewAccountSkimInfo;
import com.sylevo.cp365.caipiaodata.DeleteBindBankCard;
import com.sylevo.cp365.caipiaodata.SetDefaultBankCard;
import com.sylevo.cp365.net.PacketResponse;
import com.sylevo.cp365.net.ToastErrorConsumer;
import com.windo.common.ChannelUtil;
import com.windo.common.util.CommonUtil;
import com.windo.control.ConfirmDialog;
import com.windo.control.FilterCallback;
import com.windo.control.MessageDialog;

import java.util.ArrayList;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class InternetBankDrawActivity extends BaseActivity implements
		View.OnClickListener {
	private Button addCardButton;
	private TextView alertInfoView;
	private TextView canBalanceView;
	private LinearLayout canDrawLayout;

	LinearLayout allLayout;
	Button backButton;
	TextView bankNameView0;
	TextView bankNameView1;
	TextView bankNameView2;
	TextView bankNameView3;
	TextView bankNameView4;
	private LinearLayout bankListLayout;
	TextView cancelView0;
	TextView cancelView1;
	TextView cancelView2;
	TextView cancelView3;
	TextView cancelView4;
	private Button commitButton;
	/**
	 * Id of the selected card. It is set from row 0 and by parseCardInfo, and only outside bound
	 * mode.
	 */
	String cardId;
	RelativeLayout cardRow0;
	RelativeLayout cardRow1;
	RelativeLayout cardRow2;
	RelativeLayout cardRow3;
	RelativeLayout cardRow4;
	String cardNumber;
	ArrayList<AccountInfo.BankCardItem> cardList;
	TextView cardNumView0;
	TextView cardNumView1;
	TextView cardNumView2;
	TextView cardNumView3;
	TextView cardNumView4;
	private LinearLayout cardListLayout;
	/**
	 * bankCode, province, city, bankFullName and cardNumber describe the selected card.
	 * parseCardInfo fills them from a row tag, and the withdraw requests read them.
	 */
	String bankCode;
	String bankFullName;
	String cardInfo;
	String city;
	private LinearLayout freeMoneyLayout;
	private TextView freeMoneyView;
	private TextView userBalanceView;
	private EditText drawMoneyInput;
	private EditText fullNameInput;
	String realName;
	/**
	 * Full bank name of each built row. SetSelColor checks it to decide whether the full-name
	 * input must be shown when that row is tapped.
	 */
	String fullName0;
	String fullName1;
	String fullName2;
	String fullName3;
	String fullName4;
	private LinearLayout fullNameLayout;
	private TextView userNameView;
	LinearLayout itemLayout0;
	LinearLayout itemLayout1;
	LinearLayout itemLayout2;
	LinearLayout itemLayout3;
	LinearLayout itemLayout4;
	TextView setDefaultView0;
	TextView setDefaultView1;
	TextView setDefaultView2;
	TextView setDefaultView3;
	TextView setDefaultView4;
	SwipeLayout swipeLayout0;
	SwipeLayout swipeLayout1;
	SwipeLayout swipeLayout2;
	SwipeLayout swipeLayout3;
	SwipeLayout swipeLayout4;
	TextView defaultView0;
	TextView defaultView1;
	TextView defaultView2;
	TextView defaultView3;
	TextView defaultView4;
	private RelativeLayout tipLayout;
	public static String BOUND_KEY = "bound";
	/**
	 * Becomes true once the 1409 response carries complete card data. Rows then can't be selected,
	 * row tags carry no cardId, and commit goes through a confirm dialog.
	 */
	boolean isBound = false;
	public static String IS_BINDING_KEY = "isbangding";
	public static String PASSWORD_KEY = "password";
	WithdrawBean withdrawBean;
	public static String USER_TYPE_KEY = "usertype";
	/**
	 * False only when the bound card's full bank name is missing. Commit then requires
	 * fullNameInput as well as the amount.
	 */
	boolean isFullNameFilled = true;
	String pendingText = "";
	String password;
	ScrollView scrollView;

	String emptyText = "";
	/**
	 * Returns false, so a long press on a row is left unconsumed.
	 */
	View.OnLongClickListener noopLongClickListener = new View.OnLongClickListener() {
		@Override
		public boolean onLongClick(View view) {
			return false;
		}
	};

	String province;

	String sessionKey;

	String userName = "";

	/**
	 * Builds the launch intent, with the binding string stored under IS_BINDING_KEY.
	 */
	public static Intent createIntent(Context context,
			String binding) {
		Intent intent = new Intent(context,
				InternetBankDrawActivity.class);
		Bundle bundle = new Bundle();
		bundle.putString(IS_BINDING_KEY, binding);
		intent.putExtras(bundle);

		return intent;

	}

	/**
	 * Maps a numeric bank code to its bank name through a chain of equals checks. Any code not
	 * listed gives null, so callers that call toString on the result need a listed code. The code
	 * itself must be non-null, because equals is called on it.
	 */
	private CharSequence getBankName(String code) {
		String name = null;
		if (code.equals("102")) {
			name = "中国工商银行";
		} else if (code.equals("103")) {
			name = "中国农业银行";
		} else if (code.equals("104")) {
			name = "中国银行";
		} else if (code.equals("105")) {
			name = "中国建设银行";
		} else if (code.equals("201")) {
			name = "国家开发银行";
		} else if (code.equals("202")) {
			name = "中国进出口银行";
		} else if (code.equals("203")) {
			name = "中国农业发展银行";
		} else if (code.equals("301")) {
			name = "交通银行";
		} else if (code.equals("302")) {
			name = "中信银行";
		} else if (code.equals("303")) {
			name = "中国光大银行";
		} else if (code.equals("304")) {
			name = "华夏银行";
		} else if (code.equals("305")) {
			name = "中国民生银行";
		} else if (code.equals("306")) {
			name = "广东发展银行";
		} else if (code.equals("307")) {
			name = "平安银行";
		} else if (code.equals("308")) {
			name = "招商银行";
		} else if (code.equals("309")) {
			name = "兴业银行";
		} else if (code.equals("310")) {
			name = "上海浦东发展银行";
		} else if (code.equals("313")) {
			name = "城市商业银行";
		} else if (code.equals("403")) {
			name = "中国邮政储蓄银行";
		}
		return name;

	}

	/**
	 * Takes a fresh session id into sessionKey and sends the bank-data request. The progress
	 * dialog it opens is dismissed when any response reaches onRequestSuccess.
	 */
	private void loadBankData() {
		sessionKey = getSessionId();
		requestManager.send(getCallback(), ChangePswRequest.bankDataRequest(getUserId2(), getUserName(),
				sessionKey));
		showProgressDialog(this, null);
	}

	/**
	 * First sets every built row's text back to the unselected colours. The null checks skip rows
	 * that were never built because the list had fewer cards. The views of row N are created
	 * together, so cardNumViewN exists whenever bankNameViewN does.
	 */
	public void SetSelColor(View view) {
		if (bankNameView0 != null) {
			bankNameView0.setTextColor(getResources().getColor(
					R.color.hemai_textleft));
			cardNumView0.setTextColor(getResources().getColor(
					R.color.text));
		}
		if (bankNameView1 != null) {
			bankNameView1.setTextColor(getResources().getColor(
					R.color.hemai_textleft));
			cardNumView1.setTextColor(getResources().getColor(
					R.color.text));
		}
		if (bankNameView2 != null) {
			bankNameView2.setTextColor(getResources().getColor(
					R.color.hemai_textleft));
			cardNumView2.setTextColor(getResources().getColor(
					R.color.text));
		}
		if (bankNameView3 != null) {
			bankNameView3.setTextColor(getResources().getColor(
					R.color.hemai_textleft));
			cardNumView3.setTextColor(getResources().getColor(
					R.color.text));
		}
		if (bankNameView4 != null) {
			bankNameView4.setTextColor(getResources().getColor(
					R.color.hemai_textleft));
			cardNumView4.setTextColor(getResources().getColor(
					R.color.text));
		}

		// Only the tapped row turns white. If that row's full bank name is missing, the full-name
		// input is shown again after onClick hid it.
		if (view.equals(cardRow0)) {
			bankNameView0.setTextColor(getResources().getColor(
					R.color.white));
			cardNumView0.setTextColor(getResources().getColor(
					R.color.white));
			if (isNoFullName(fullName0))
				fullNameLayout.setVisibility(View.VISIBLE);
		} else if (view.equals(cardRow1)) {
			bankNameView1.setTextColor(getResources().getColor(
					R.color.white));
			cardNumView1.setTextColor(getResources().getColor(
					R.color.white));
			if (isNoFullName(fullName1))
				fullNameLayout.setVisibility(View.VISIBLE);
		} else if (view.equals(cardRow2)) {
			bankNameView2.setTextColor(getResources().getColor(
					R.color.white));
			cardNumView2.setTextColor(getResources().getColor(
					R.color.white));
			if (isNoFullName(fullName2))
				fullNameLayout.setVisibility(View.VISIBLE);

		} else if (view.equals(cardRow3)) {
			bankNameView3.setTextColor(getResources().getColor(
					R.color.white));
			cardNumView3.setTextColor(getResources().getColor(
					R.color.white));
			if (isNoFullName(fullName3))
				fullNameLayout.setVisibility(View.VISIBLE);

		} else if (view.equals(cardRow4)) {
			bankNameView4.setTextColor(getResources().getColor(
					R.color.white));
			cardNumView4.setTextColor(getResources().getColor(
					R.color.white));
			if (isNoFullName(fullName4))
				fullNameLayout.setVisibility(View.VISIBLE);
		}

	}

	/**
	 * Binds the views and wires the click targets, shows the nickname, then sends four requests:
	 * card list, account summary, binding verification and bank data. Each answer is handled in
	 * onRequestSuccess.
	 */
	public void initViews() {
		setTitle(R.string.wangshangyinhangrecharge);
		setLeftButton(R.drawable.title_btn_back, this.backClickListener);
		setRightButton("", null);
		// Removes the right button's background, so together with the empty text the right side of
		// the title bar is blank.
		titleBar.rightButton.setBackgroundDrawable(null);

		this.userNameView = ((TextView) findViewById(R.id.username));
		userBalanceView = ((TextView) findViewById(R.id.userbalance));
		canBalanceView = ((TextView) findViewById(R.id.canbalance));
		freeMoneyView = ((TextView) findViewById(R.id.getfreemoney));

		drawMoneyInput = ((EditText) findViewById(R.id.mtixian_inputdrawmoney));
		fullNameInput = ((EditText) findViewById(R.id.mtixian_inputbankfullname));

		alertInfoView = ((TextView) findViewById(R.id.mtixian_addcardnum_alertinfo));

		canDrawLayout = ((LinearLayout) findViewById(R.id.displaycandrawmoney));
		fullNameLayout = ((LinearLayout) findViewById(R.id.displaycandrawmoney_bankfullname));
		cardListLayout = ((LinearLayout) findViewById(R.id.displaycardlist));
		addCardButton = ((Button) findViewById(R.id.mtixian_addbankcard_btn));
		freeMoneyLayout = ((LinearLayout) findViewById(R.id.freemoney_ll));
		bankListLayout = ((LinearLayout) findViewById(R.id.banklist_ll));
		commitButton = ((Button) findViewById(R.id.mtixian_commit));
		tipLayout = ((RelativeLayout) findViewById(R.id.tishi_relative));
		scrollView = ((ScrollView) findViewById(R.id.mtixian_scrollview));
		allLayout = ((LinearLayout) findViewById(R.id.tixian_all_lin));
		tipLayout.setOnClickListener(this);
		addCardButton.setOnClickListener(this);
		commitButton.setOnClickListener(this);

		userName = CaiboApp.getInstance().getCurrentAccount().nickName;
		userNameView.setText(userName);
		loadBankCards();
		requestManager.send(getCallback(), ChangePswRequest.accountSkimRequest(getUserId2(),
				getUserName(), "1", ""));
		requestManager.send(getCallback(), ChangePswRequest.bindingVerifyRequest(getUserId2(), getUserName(),
				"1", "", ""));
		loadBankData();

	}

	/**
	 * The progress dialog is dismissed first for every response code, so an outstanding dialog
	 * closes on whichever response arrives first.
	 */
	@Override
	public void onRequestSuccess(int what, Message msg) {
		dismissProgressDialog();

		// The real name stored here becomes the account-holder name in withdraw requests and in
		// the confirm dialog.
		if (what == 1457) {
			BangDing_YanZhengList list = (BangDing_YanZhengList) msg.obj;
			realName = list.realName;

		}
		if (what == 1423) {
			NewAccountSkimInfo info = (NewAccountSkimInfo) msg.obj;

			userBalanceView.setText(info.accountBalance);

		}
		// On code 0, asks for the bind info, swaps the add-card button for the alert text, and
		// shows progress until that next response arrives.
		if (what == 1619) {

			BindResult result2 = (BindResult) msg.obj;

			if (result2.code == 0) {
				requestManager.send(getCallback(), ChangePswRequest.bindInfoRequest(getUserId2(),
						getUserName()));
				addCardButton.setVisibility(View.GONE);
				alertInfoView.setVisibility(View.VISIBLE);
				alertInfoView.setText(R.string.addcard_yinlianalertinfo);
				showProgressDialog(this, null);
			}
		}
		// On type 0, sends a withdrawal straight away, using the currently selected card fields
		// and whatever amount is typed, and then reloads the card list.
		if (what == 1622) {

			SetDefaultBankCardResponse defaultCard = (SetDefaultBankCardResponse) msg.obj;
			if (defaultCard.type == 0) {
				requestManager.send(getCallback(), ChangePswRequest.withdrawRequest(getUserId2(), getUserName(),
						bankCode, province, city, bankFullName, cardNumber,
						realName, drawMoneyInput.getText().toString()));
				loadBankCards();
			}
		}

		// Clears the old rows before they are rebuilt below. Free money is hidden when it is empty
		// or trims to exactly "0.0" or "0.00": " 0.00 " hides the line, while "0" would show it.
		if (what == 1620) {
			bankListLayout.removeAllViews();
			AccountInfo info = (AccountInfo) msg.obj;

			userBalanceView.setText(info.userBalance);
			canBalanceView.setText(info.canBalance);

			if (CommonUtil.isEmpty((Object) info.freeMoney)
					|| info.freeMoney.trim().equals("0.0")
					|| info.freeMoney.trim().equals("0.00")) {
				freeMoneyLayout.setVisibility(View.GONE);

			} else {
				freeMoneyLayout.setVisibility(View.VISIBLE);
				freeMoneyView.setText(info.freeMoney);

			}

			// Layout depends on the card count. With 0 cards the withdraw form is hidden and only
			// the add button shows. With 1 to 4 cards the list and the add button both show. With
			// 5 or more the add button is hidden. The alert text is set in each case but left
			// hidden.
			if (info.cardList.size() == 0) {
				canDrawLayout.setVisibility(View.GONE);
				cardListLayout.setVisibility(View.GONE);
				commitButton.setVisibility(View.GONE);
				alertInfoView.setVisibility(View.GONE);
				alertInfoView.setText(R.string.addcardnuminfo);
				addCardButton.setVisibility(View.VISIBLE);

			} else if (info.cardList.size() > 0 && info.cardList.size() < 5) {
				canDrawLayout.setVisibility(View.VISIBLE);
				drawMoneyInput.setEnabled(true);
				cardListLayout.setVisibility(View.VISIBLE);
				commitButton.setVisibility(View.VISIBLE);
				alertInfoView.setVisibility(View.GONE);
				alertInfoView.setText(R.string.addcardhavemaxnuminfo);
				showCardList(info.cardList);
				addCardButton.setVisibility(View.VISIBLE);
			} else if (info.cardList.size() >= 5) {
				canDrawLayout.setVisibility(View.VISIBLE);
				drawMoneyInput.setEnabled(true);
				cardListLayout.setVisibility(View.VISIBLE);
				commitButton.setVisibility(View.VISIBLE);
				alertInfoView.setVisibility(View.GONE);
				alertInfoView.setText(R.string.addcardhavemaxnuminfo);
				addCardButton.setVisibility(View.GONE);
				showCardList(info.cardList);
			}
		}
		// The message is always toasted. On code 1 the form is hidden and the success layout is
		// added to allLayout. Its back button can only be looked up after that layout is added,
		// and a tap on it then finishes the screen through onClick.
		if (what == 1410) {
			WithdrawStatus withdrawStatus = (WithdrawStatus) msg.obj;
			showToast(withdrawStatus.message);
			if (withdrawStatus.code == 1) {
				scrollView.setVisibility(View.GONE);
				LayoutInflater inflater = layoutInflater;
				View succeedView = inflater.inflate(R.layout.tixian_succeed,
						null);
				allLayout.addView(succeedView);
				backButton = ((Button) findViewById(R.id.rechare_back_btn));
				backButton.setOnClickListener(this);
				postEvent(ChannelUtil.getEventParam(10, ""));

			}
		} else if (what == 118) {
			// nothing to do for this response
		} else if (what == 1409) {
			// If bankName, userName, cardNumber or province is empty, or bankName is "-", there is
			// no usable bound card: the withdraw form is hidden and the alert is shown.
			bankListLayout.removeAllViews();

			withdrawBean = (WithdrawBean) msg.obj;

			if (CommonUtil.isEmpty((Object) withdrawBean.bankName)
					|| CommonUtil.isEmpty((Object) withdrawBean.userName)
					|| CommonUtil.isEmpty((Object) withdrawBean.cardNumber)
					|| CommonUtil.isEmpty((Object) withdrawBean.province)
					|| withdrawBean.bankName.equals("-")) {

				canDrawLayout.setVisibility(View.GONE);
				cardListLayout.setVisibility(View.GONE);
				commitButton.setVisibility(View.GONE);
				alertInfoView.setVisibility(View.VISIBLE);
				alertInfoView.setText(R.string.addcard_yinlianalertinfo);

			} else {
				// Bound mode. The remark is shown as free money under the same empty, "0.0" and
				// "0.00" rule used for freeMoney above.
				isBound = true;

				if (CommonUtil.isEmpty((Object) withdrawBean.remark)
						|| withdrawBean.remark.trim().equals("0.0")
						|| withdrawBean.remark.trim().equals("0.00")) {

					freeMoneyLayout.setVisibility(View.GONE);

				} else {
					freeMoneyLayout.setVisibility(View.VISIBLE);

					freeMoneyView.setText(withdrawBean.remark);

				}

				// Builds a single-item list from the response fields, in the pairing written
				// below. getBankCode turns the name into a code and falls back to "102" for any
				// name it doesn't list.
				cardList = new ArrayList();
				BankCardItem itemBean = new BankCardItem();
				itemBean.cardNumber = withdrawBean.bankName;
				itemBean.bankCode = getBankCode(withdrawBean.userName);
				itemBean.province = withdrawBean.cardNumber;
				itemBean.city = withdrawBean.province;

				// An empty city, or one that trims to "-", means the full bank name is missing.
				// The input is shown, and the item takes whatever text is in fullNameInput at this
				// moment. The commit path later reads fullNameInput again rather than this copy.
				if (CommonUtil.isEmpty((Object) withdrawBean.city)
						|| withdrawBean.city.trim().equals("-")) {

					isFullNameFilled = false;

					fullNameLayout.setVisibility(View.VISIBLE);

					withdrawBean.city = fullNameInput.getText().toString();

					itemBean.bankFullName = withdrawBean.city;
				} else {
					isFullNameFilled = true;
					fullNameLayout.setVisibility(View.GONE);
					itemBean.bankFullName = withdrawBean.city;
				}

				cardList.add(itemBean);
				cardListLayout.setVisibility(View.VISIBLE);
				showCardList(cardList);

			}
			dismissProgressDialog();
		}

	}

	@Override
	public void onRequestFailed(int what, Message msg,
			boolean serverError) {

	}

	@Override
	public void onRequestRetry(int what, Message msg) {

	}

	/**
	 * Shows the confirm dialog for name, bank, card and amount. The callbacks passed from onClick
	 * send the withdrawal only when called with 0.
	 */
	public void showConfirmDialog(final FilterCallback filterCallback,
			String Name, String cardItem, String cardNum, String drawMoney) {
		final ConfirmDialog dialog = new ConfirmDialog(this, filterCallback,
				Name, cardItem, cardNum, drawMoney);
		dialog.show();
	}

	/**
	 * Builds one row per card, for indexes 0 to 4 only, so a sixth card or later gets no row. Row
	 * 0 is preselected, labelled default and can't be swiped. Rows 1 to 4 swipe open to reveal
	 * set-default and delete actions, and opening one closes the others.
	 */
	public void showCardList(final ArrayList<BankCardItem> cards) {
		for (int i = 0; i < cards.size(); i++) {
			if (i == 0) {
				LayoutInflater inflater = getLayoutInflater();
				itemLayout0 = ((LinearLayout) inflater.inflate(
						R.layout.internettikuan_abclistitem, null));
				bankNameView0 = ((TextView) itemLayout0
						.findViewById(R.id.mtixian_itembackname));
				cardNumView0 = ((TextView) itemLayout0
						.findViewById(R.id.mtixian_itembacknum));
				cancelView0 = ((TextView) itemLayout0
						.findViewById(R.id.tv_cancel));
				cardRow0 = ((RelativeLayout) itemLayout0
						.findViewById(R.id.ll_v1));
				setDefaultView0 = ((TextView) itemLayout0
						.findViewById(R.id.tv_setdefault));
				cardRow0.setOnClickListener(this);
				cardRow0.setOnLongClickListener(noopLongClickListener);
				swipeLayout0 = ((SwipeLayout) itemLayout0
						.findViewById(R.id.swipelayout));
				defaultView0 = ((TextView) itemLayout0
						.findViewById(R.id.tv_default));
				defaultView0.setVisibility(View.VISIBLE);
				// Row 0 never swipes, so the default card can't be deleted or set default again
				// from the list.
				swipeLayout0.setSwipeEnabled(false);
				bankNameView0.setText(getBankName(cards.get(i).bankCode));
				cardNumView0.setText(maskCardNumber(cards.get(i).cardNumber));

				// In list mode, row 0's card becomes the selection, and its tag carries six parts,
				// ending with cardId. In bound mode the tag has five parts, for example
				// "102&p&c&name&6222", and parseCardInfo then leaves cardId alone.
				if (!isBound) {
					cardId = ((BankCardItem) cards.get(i)).cardId;

					fullName0 = ((BankCardItem) cards.get(i)).bankFullName;

					if (isNoFullName(fullName0)) {
						fullNameLayout.setVisibility(View.VISIBLE);

					}
					cardInfo = ((BankCardItem) cards.get(i)).bankCode + "&"
							+ ((BankCardItem) cards.get(i)).province + "&"
							+ ((BankCardItem) cards.get(i)).city + "&"
							+ ((BankCardItem) cards.get(i)).bankFullName + "&"
							+ ((BankCardItem) cards.get(i)).cardNumber + "&"
							+ ((BankCardItem) cards.get(i)).cardId;
				} else {
					cardInfo = ((BankCardItem) cards.get(i)).bankCode + "&"
							+ ((BankCardItem) cards.get(i)).province + "&"
							+ ((BankCardItem) cards.get(i)).city + "&"
							+ ((BankCardItem) cards.get(i)).bankFullName + "&"
							+ ((BankCardItem) cards.get(i)).cardNumber;
				}

				// Parsing row 0 at once means a commit with no tap still uses the preselected
				// card.
				parseCardInfo(cardInfo);
				cardRow0.setTag(cardInfo);
				cardRow0.setBackgroundColor(getResources().getColor(
						R.color.orange_tixian));
				bankNameView0.setTextColor(getResources().getColor(
						R.color.white));
				cardNumView0.setTextColor(getResources().getColor(
						R.color.white));

				bankListLayout.addView(itemLayout0);
				// In bound mode row 0 can't be clicked, and onClick also returns early for any row
				// tap.
				if (isBound) {
					cardRow0.setClickable(false);
				}

			} else if (i == 1) {

				LayoutInflater inflater = getLayoutInflater();
				itemLayout1 = ((LinearLayout) inflater.inflate(
						R.layout.internettikuan_abclistitem, null));
				defaultView1 = ((TextView) itemLayout1
						.findViewById(R.id.tv_default));
				defaultView1.setVisibility(View.GONE);
				bankNameView1 = ((TextView) itemLayout1
						.findViewById(R.id.mtixian_itembackname));
				cardNumView1 = ((TextView) itemLayout1
						.findViewById(R.id.mtixian_itembacknum));
				cancelView1 = ((TextView) itemLayout1
						.findViewById(R.id.tv_cancel));
				cardRow1 = ((RelativeLayout) itemLayout1
						.findViewById(R.id.ll_v1));
				setDefaultView1 = ((TextView) itemLayout1
						.findViewById(R.id.tv_setdefault));
				// The listener captures the list passed in and a fixed index, so it acts on the
				// card that was at index 1 when the rows were built.
				setDefaultView1.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						setDefaultCard(((BankCardItem) cards.get(1)).cardId);
						swipeLayout1.close();
					}
				});
				cardRow1.setOnClickListener(this);
				cardRow1.setOnLongClickListener(noopLongClickListener);
				swipeLayout1 = ((SwipeLayout) itemLayout1
						.findViewById(R.id.swipelayout));
				// Opening row 1 closes rows 2 to 4. Row 0 is left out because it never swipes. The
				// null checks cover rows that don't exist.
				swipeLayout1
						.addSwipeListener(new com.daimajia.swipe.SwipeLayout.SwipeListener() {

							@Override
							public void onStartOpen(SwipeLayout layout) {

							}

							@Override
							public void onHandRelease(SwipeLayout arg0, float arg1, float arg2) {

							}

							@Override
							public void onUpdate(SwipeLayout arg0, int arg1, int arg2) {

							}

							// close the other rows when this one swipes open
							@Override
							public void onOpen(SwipeLayout layout) {
								if (null != swipeLayout2) {
									swipeLayout2.close();
								}
								if (null != swipeLayout3) {
									swipeLayout3.close();
								}
								if (null != swipeLayout4) {
									swipeLayout4.close();
								}
							}

							@Override
							public void onStartClose(SwipeLayout layout) {

							}

							@Override
							public void onClose(SwipeLayout layout) {

							}

						});

				cancelView1.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						deleteCard(((BankCardItem) cards.get(1)).cardId);
						swipeLayout1.close();
					}
				});
				bankNameView1.setText(getBankName(cards.get(i).bankCode));
				cardNumView1.setText(maskCardNumber(cards.get(i).cardNumber));
				// Tags for rows 1 to 4 always include cardId, because these rows only exist in
				// list mode.
				cardRow1.setTag((cards.get(i)).bankCode + "&"
						+ ((BankCardItem) cards.get(i)).province + "&"
						+ ((BankCardItem) cards.get(i)).city + "&"
						+ ((BankCardItem) cards.get(i)).bankFullName + "&"
						+ ((BankCardItem) cards.get(i)).cardNumber + "&"
						+ ((BankCardItem) cards.get(i)).cardId);
				fullName1 = ((BankCardItem) cards.get(i)).bankFullName;

				bankListLayout.addView(itemLayout1);
			} else if (i == 2) {
				LayoutInflater inflater = getLayoutInflater();
				itemLayout2 = ((LinearLayout) inflater.inflate(
						R.layout.internettikuan_abclistitem, null));
				defaultView2 = ((TextView) itemLayout2
						.findViewById(R.id.tv_default));
				defaultView2.setVisibility(View.GONE);
				bankNameView2 = ((TextView) itemLayout2
						.findViewById(R.id.mtixian_itembackname));
				cardNumView2 = ((TextView) itemLayout2
						.findViewById(R.id.mtixian_itembacknum));
				cancelView2 = ((TextView) itemLayout2
						.findViewById(R.id.tv_cancel));
				cardRow2 = ((RelativeLayout) itemLayout2
						.findViewById(R.id.ll_v1));
				setDefaultView2 = ((TextView) itemLayout2
						.findViewById(R.id.tv_setdefault));
				setDefaultView2.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						setDefaultCard(((BankCardItem) cards.get(2)).cardId);
						swipeLayout2.close();

					}
				});
				cardRow2.setOnClickListener(this);
				cardRow2.setOnLongClickListener(noopLongClickListener);
				swipeLayout2 = ((SwipeLayout) itemLayout2
						.findViewById(R.id.swipelayout));
				// Same close-the-others rule as row 1, here closing rows 1, 3 and 4.
				swipeLayout2
						.addSwipeListener(new com.daimajia.swipe.SwipeLayout.SwipeListener() {

							@Override
							public void onStartOpen(SwipeLayout layout) {

							}

							@Override
							public void onHandRelease(SwipeLayout arg0, float arg1, float arg2) {

							}

							@Override
							public void onUpdate(SwipeLayout arg0, int arg1, int arg2) {

							}

							@Override
							public void onOpen(SwipeLayout layout) {
								if (null != swipeLayout1) {
									swipeLayout1.close();
								}
								if (null != swipeLayout3) {
									swipeLayout3.close();
								}
								if (null != swipeLayout4) {
									swipeLayout4.close();
								}
							}

							@Override
							public void onStartClose(SwipeLayout layout) {

							}

							@Override
							public void onClose(SwipeLayout layout) {

							}

						});

				cancelView2.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {

						deleteCard(((BankCardItem) cards.get(2)).cardId);
						swipeLayout2.close();

					}

				});
				bankNameView2
						.setText(getBankName((cards.get(i)).bankCode));

				cardNumView2
						.setText(maskCardNumber((cards.get(i)).cardNumber).toString());
				cardRow2.setTag((cards.get(i)).bankCode + "&"
						+ ((BankCardItem) cards.get(i)).province + "&"
						+ ((BankCardItem) cards.get(i)).city + "&"
						+ ((BankCardItem) cards.get(i)).bankFullName + "&"
						+ ((BankCardItem) cards.get(i)).cardNumber + "&"
						+ ((BankCardItem) cards.get(i)).cardId);
				fullName2 = ((BankCardItem) cards.get(i)).bankFullName;
				bankListLayout.addView(itemLayout2);
			} else if (i == 3) {

				LayoutInflater inflater = getLayoutInflater();
				itemLayout3 = ((LinearLayout) inflater.inflate(
						R.layout.internettikuan_abclistitem, null));
				defaultView3 = ((TextView) itemLayout3
						.findViewById(R.id.tv_default));
				defaultView3.setVisibility(View.GONE);
				bankNameView3 = ((TextView) itemLayout3
						.findViewById(R.id.mtixian_itembackname));
				cardNumView3 = ((TextView) itemLayout3
						.findViewById(R.id.mtixian_itembacknum));
				setDefaultView3 = ((TextView) itemLayout3
						.findViewById(R.id.tv_setdefault));
				setDefaultView3.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						setDefaultCard(((BankCardItem) cards.get(3)).cardId);
						swipeLayout3.close();

					}
				});

				// The delete view is looked up after the set-default wiring. The order doesn't
				// matter, since each listener is attached right after its own lookup.
				cancelView3 = ((TextView) itemLayout3
						.findViewById(R.id.tv_cancel));

				cancelView3.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						deleteCard(((BankCardItem) cards.get(3)).cardId);
						swipeLayout3.close();
					}
				});

				cardRow3 = ((RelativeLayout) itemLayout3
						.findViewById(R.id.ll_v1));
				cardRow3.setOnClickListener(this);
				cardRow3.setOnLongClickListener(noopLongClickListener);

				swipeLayout3 = ((SwipeLayout) itemLayout3
						.findViewById(R.id.swipelayout));
				swipeLayout3
						.addSwipeListener(new com.daimajia.swipe.SwipeLayout.SwipeListener() {

							@Override
							public void onStartOpen(SwipeLayout layout) {

							}

							@Override
							public void onHandRelease(SwipeLayout arg0, float arg1, float arg2) {

							}

							@Override
							public void onUpdate(SwipeLayout arg0, int arg1, int arg2) {

							}

							@Override
							public void onOpen(SwipeLayout layout) {
								if (null != swipeLayout2) {
									swipeLayout2.close();
								}
								if (null != swipeLayout1) {
									swipeLayout1.close();
								}
								if (null != swipeLayout4) {
									swipeLayout4.close();
								}
							}

							@Override
							public void onStartClose(SwipeLayout layout) {

							}

							@Override
							public void onClose(SwipeLayout layout) {

							}

						});

				bankNameView3
						.setText(getBankName((cards.get(i)).bankCode));

				cardNumView3
						.setText(maskCardNumber((cards.get(i)).cardNumber).toString());
				cardRow3.setTag((cards.get(i)).bankCode + "&"
						+ ((BankCardItem) cards.get(i)).province + "&"
						+ ((BankCardItem) cards.get(i)).city + "&"
						+ ((BankCardItem) cards.get(i)).bankFullName + "&"
						+ ((BankCardItem) cards.get(i)).cardNumber + "&"
						+ ((BankCardItem) cards.get(i)).cardId);
				fullName3 = ((BankCardItem) cards.get(i)).bankFullName;
				bankListLayout.addView(itemLayout3);
			} else if (i == 4) {

				LayoutInflater inflater = getLayoutInflater();
				itemLayout4 = ((LinearLayout) inflater.inflate(
						R.layout.internettikuan_abclistitem, null));
				defaultView4 = ((TextView) itemLayout4
						.findViewById(R.id.tv_default));
				defaultView4.setVisibility(View.GONE);
				bankNameView4 = ((TextView) itemLayout4
						.findViewById(R.id.mtixian_itembackname));
				cardNumView4 = ((TextView) itemLayout4
						.findViewById(R.id.mtixian_itembacknum));
				cancelView4 = ((TextView) itemLayout4
						.findViewById(R.id.tv_cancel));
				cardRow4 = ((RelativeLayout) itemLayout4
						.findViewById(R.id.ll_v1));

				setDefaultView4 = ((TextView) itemLayout4
						.findViewById(R.id.tv_setdefault));
				setDefaultView4.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						setDefaultCard(((BankCardItem) cards.get(4)).cardId);
						swipeLayout4.close();
					}
				});
				cancelView4 = ((TextView) itemLayout4
						.findViewById(R.id.tv_cancel));
				cancelView4.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {

						deleteCard(((BankCardItem) cards.get(4)).cardId);
						swipeLayout4.close();
					}
				});

				cardRow4.setOnClickListener(this);
				cardRow4.setOnLongClickListener(noopLongClickListener);
				swipeLayout4 = ((SwipeLayout) itemLayout4
						.findViewById(R.id.swipelayout));
				// Opening row 4 closes rows 1 to 3.
				swipeLayout4
						.addSwipeListener(new com.daimajia.swipe.SwipeLayout.SwipeListener() {

							@Override
							public void onStartOpen(SwipeLayout layout) {

							}

							@Override
							public void onHandRelease(SwipeLayout arg0, float arg1, float arg2) {

							}

							@Override
							public void onUpdate(SwipeLayout arg0, int arg1, int arg2) {

							}

							@Override
							public void onOpen(SwipeLayout layout) {
								if (null != swipeLayout2) {
									swipeLayout2.close();
								}
								if (null != swipeLayout3) {
									swipeLayout3.close();
								}
								if (null != swipeLayout1) {
									swipeLayout1.close();
								}
							}

							@Override
							public void onStartClose(SwipeLayout layout) {

							}

							@Override
							public void onClose(SwipeLayout layout) {

							}

						});

				bankNameView4
						.setText(getBankName((cards.get(i)).bankCode));

				cardNumView4
						.setText(maskCardNumber((cards.get(i)).cardNumber).toString());
				cardRow4.setTag((cards.get(i)).bankCode + "&"
						+ ((BankCardItem) cards.get(i)).province + "&"
						+ ((BankCardItem) cards.get(i)).city + "&"
						+ ((BankCardItem) cards.get(i)).bankFullName + "&"
						+ ((BankCardItem) cards.get(i)).cardNumber + "&"
						+ ((BankCardItem) cards.get(i)).cardId);
				fullName4 = ((BankCardItem) cards.get(i)).bankFullName;
				bankListLayout.addView(itemLayout4);
			}
		}
	}

	/**
	 * Sends the card-list request. onRequestSuccess rebuilds the rows when the answer arrives.
	 */
	public void loadBankCards() {

		requestManager.send(getCallback(), ChangePswRequest.cardListRequest(getUserId2(),
				getUserName(), "1", ""));
	}

	/**
	 * Calls the API on an io thread and handles the result on the main thread. It parses the
	 * packet, toasts msg1 and reloads the list so the new default shows as row 0. A null response
	 * does nothing, and errors are toasted by ToastErrorConsumer.
	 */
	public void setDefaultCard(String id) {

		String bindId = id;
		String userType = "android";
		String setDefault = "";
		CaiboApp.getInstance().getApiService().setDefaultBankCard(bindId, userType, setDefault).observeOn(AndroidSchedulers.mainThread())
				.subscribeOn(Schedulers.io()).subscribe(new Consumer<PacketResponse>() {
					@Override
					public void accept(PacketResponse packetResponse) {
						if (null != packetResponse) {
							SetDefaultBankCard setDefaultCard = SetDefaultBankCard
									.parse(packetResponse.stream,
											packetResponse.code);
							showToast(setDefaultCard.msg1);
							loadBankCards();

						}

					}
				},new ToastErrorConsumer(this));
	}

	/**
	 * Same threading as setDefaultCard. There is no null check here, so the packet is parsed
	 * directly before toasting msg1 and reloading the list.
	 */
	public void deleteCard(String cardID) {
		CaiboApp.getInstance().getApiService().deleteBindBankCard(cardID).observeOn(AndroidSchedulers.mainThread())
				.subscribeOn(Schedulers.io())
				.subscribe(new Consumer<PacketResponse>() {
					@Override
					public void accept(PacketResponse packetResponse) {
						DeleteBindBankCard deleteBindBankCard = DeleteBindBankCard.parse(packetResponse.stream,
                                packetResponse.code);
						showToast(deleteBindBankCard.msg1);
						loadBankCards();
					}
				},new ToastErrorConsumer(this));
	}

	/**
	 * Keeps the first 8 and the last 4 characters with "****" between them. "6222021234567890123"
	 * becomes "62220212****0123". A number with 8 to 11 characters shows some digits twice:
	 * "1234567890" becomes "12345678****7890". Shorter numbers are returned unchanged.
	 */
	public String maskCardNumber(String cardNumber) {

		if (cardNumber.length() >= 8) {
			return cardNumber.substring(0, 8) + "****"
					+ cardNumber.substring(cardNumber.length() - 4);
		} else {

			return cardNumber;
		}
	}

	/**
	 * True when CommonUtil.isEmpty reports the name empty, or when it is exactly "-".
	 */
	public boolean isNoFullName(String fullName) {

		if (CommonUtil.isEmpty((Object) fullName) || fullName.equals("-")) {
			return true;
		} else {
			return false;
		}

	}

	/**
	 * Resets a row's background to white, skipping rows that were never built.
	 */
	public void isnull(View view) {
		if (view != null)
			view.setBackgroundColor(getResources().getColor(R.color.white));
	}

	/**
	 * Reverse of getBankName. Any name not listed returns the default "102". The name must be
	 * non-null.
	 */
	public String getBankCode(String name) {
		String code = "102";
		if (name.equals("中国工商银行")) {
			code = "102";
		} else if (name.equals("中国农业银行")) {
			code = "103";
		} else if (name.equals("中国银行")) {
			code = "104";
		} else if (name.equals("中国建设银行")) {
			code = "105";
		} else if (name.equals("国家开发银行")) {
			code = "201";
		} else if (name.equals("中国进出口银行")) {
			code = "202";
		} else if (name.equals("中国农业发展银行")) {
			code = "203";
		} else if (name.equals("交通银行")) {
			code = "301";
		} else if (name.equals("中信银行")) {
			code = "302";
		} else if (name.equals("中国光大银行")) {
			code = "303";
		} else if (name.equals("华夏银行")) {
			code = "304";
		} else if (name.equals("中国民生银行")) {
			code = "305";
		} else if (name.equals("广东发展银行")) {
			code = "306";
		} else if (name.equals("平安银行")) {
			code = "307";
		} else if (name.equals("招商银行")) {
			code = "308";
		} else if (name.equals("兴业银行")) {
			code = "309";
		} else if (name.equals("上海浦东发展银行")) {
			code = "310";
		} else if (name.equals("城市商业银行")) {
			code = "313";
		} else if (name.equals("中国邮政储蓄银行")) {
			code = "403";
		}

		return code;

	}

	// cardItem: bankCode&province&city&bankFullName&cardNumber[&cardId]
	public void parseCardInfo(String cardItem) {
		// String.split drops trailing empty strings, so a tag must yield at least five parts, and
		// six outside bound mode, or the indexing below fails.
		String[] items = cardItem.split("&");
		bankCode = items[0];
		province = items[1];
		city = items[2];
		bankFullName = items[3];
		cardNumber = items[4];
		// Bound-mode tags have no sixth part, so cardId is only read outside bound mode.
		if (!isBound)
			cardId = items[5];
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 1111 is the request code used when opening the add-card screen. After a successful
		// return the rows are cleared and the list is reloaded.
		if (resultCode == RESULT_OK && requestCode == 1111) {
			bankListLayout.removeAllViews();
			loadBankCards();

		}
	}

	@Override
	public void onClick(View view) {

		if (view.equals(addCardButton)) {
			Intent intent = new Intent(this, AddDrawmoneyCardActivity.class);
			startActivityForResult(intent, 1111);
		}

		// Handles a row tap in list mode. It hides the full-name input, whitens every row,
		// highlights the tapped one, and recolours row 0's default label so it stays readable.
		// SetSelColor may then show the input again, and the tag is parsed into the selection.
		if (view.equals(cardRow0) || view.equals(cardRow1)
				|| view.equals(cardRow2) || view.equals(cardRow3)
				|| view.equals(cardRow4)) {

			if (isBound)
				return;
			fullNameLayout.setVisibility(View.GONE);
			isnull(cardRow0);
			isnull(cardRow1);
			isnull(cardRow2);
			isnull(cardRow3);
			isnull(cardRow4);
			view.setBackgroundColor(getResources().getColor(
					R.color.orange_tixian));
			if (view.equals(cardRow0)) {
				// Row 0's default label sits on the orange background when row 0 is selected, so
				// it turns white. Otherwise it stays red on the white background.
				defaultView0.setTextColor(Color.parseColor("#ffffff"));
			} else {
				defaultView0.setTextColor(Color.parseColor("#ff3b30"));
			}

			SetSelColor(view);
			cardInfo = view.getTag().toString();
			parseCardInfo(cardInfo);

		}

		// When the full bank name is missing, both the amount and the full name must be typed.
		// Otherwise only the amount is required.
		if (view.equals(commitButton)) {
			if (!isFullNameFilled) {
				if (!CommonUtil.isEmpty((Object) drawMoneyInput.getText().toString())
						&& !CommonUtil.isEmpty((Object) fullNameInput.getText().toString())) {
					if (isBound) {
						showConfirmDialog(new FilterCallback() {
							@Override
							public boolean onCallback(int number, Object... result) {

								if (number == 0) {
									showProgressDialog(InternetBankDrawActivity.this,
											"请稍候...");
									// The typed full name is sent in place of bankFullName, which
									// was left unfilled for this card.
									requestManager.send(getCallback(),
											ChangePswRequest.withdrawRequest(getUserId2(), getUserName(),
													bankCode, province, city, fullNameInput.getText().toString(),
													cardNumber, realName,
													drawMoneyInput.getText()
															.toString()));

									// Records an analytics event with the typed amount as its
									// value.
									MobclickAgent.onEvent(context,
											"event_wodecaipiao_tikuan_money",
											drawMoneyInput.getText().toString());

								}
								return true;
							}
						}, realName, getBankName(bankCode).toString(),
								cardNumber, drawMoneyInput.getText().toString());
					}

				} else {
					// Prompt shown when the amount or the full name is missing.
					MessageDialog dialog = new MessageDialog(context, 2,
							new FilterCallback() {
								@Override
								public boolean onCallback(int number, Object... result) {
									return true;
								}
							}, "提示", "请输入提款金额和开户行全称");
					dialog.show();

				}

			} else {
				if (!CommonUtil.isEmpty((Object) drawMoneyInput.getText().toString())) {

					// Bound mode asks for confirmation first. List mode sends the withdrawal
					// directly.
					if (isBound) {
						showConfirmDialog(new FilterCallback() {
							@Override
							public boolean onCallback(int number, Object... result) {
								if (number == 0) {
									showProgressDialog(InternetBankDrawActivity.this, "请稍候...");
									requestManager.send(getCallback(),
											ChangePswRequest.withdrawRequest(getUserId2(), getUserName(),
													bankCode, province, city,
													bankFullName,
													cardNumber, realName,
													drawMoneyInput.getText()
															.toString()));
									MobclickAgent.onEvent(context,
											"event_wodecaipiao_tikuan_money",
											drawMoneyInput.getText().toString());

								}
								return true;
							}
						}, realName, getBankName(bankCode).toString(),
								cardNumber, drawMoneyInput.getText().toString());
					} else {

						// A visible full-name input with no text blocks the submit and shows the
						// same prompt.
						if (fullNameLayout.getVisibility() == View.VISIBLE
								&& CommonUtil.isEmpty((Object) fullNameInput.getText()
										.toString())) {
							MessageDialog dialog = new MessageDialog(context, 2,
									new FilterCallback() {
										@Override
										public boolean onCallback(int number,
												Object... result) {
											return true;
										}
									}, "提示", "请输入提款金额和开户行全称");
							dialog.show();

						} else {

							// Copies the typed name into bankFullName so the request uses it.
							if (fullNameLayout.getVisibility() == View.VISIBLE)
								bankFullName = fullNameInput.getText()
										.toString();
							showProgressDialog(InternetBankDrawActivity.this, "请稍候...");
							requestManager.send(getCallback(), ChangePswRequest.withdrawRequest(getUserId2(), getUserName(),
									bankCode, province, city, bankFullName,
									cardNumber, realName, drawMoneyInput
											.getText().toString()));
						}
					}

				} else {
					// Prompt shown when no amount has been typed.
					MessageDialog dialog = new MessageDialog(context, 2,
							new FilterCallback() {
								@Override
								public boolean onCallback(int number, Object... result) {
									return true;
								}
							}, "提示", "请输入提款金额");
					dialog.show();
				}
			}

		}

		// Shows the fixed withdrawal-rules notice.
		if (view.equals(tipLayout)) {
			MessageDialog dialog = new MessageDialog(context, 2,
					new FilterCallback() {
						@Override
						public boolean onCallback(int number, Object... result) {
							return true;
						}
					}, "提示",
					"为了防止少数用户利用疯狂红单进行套现和洗钱行为，办理提款时涉嫌洗钱行为(充值预付款购彩不到30%)，我们将拒绝办理，针对此类用户提款将加收10%的异常提款处理费用，同时，"
							+ "提款到帐日自提出申请之日起，不少于15天，充值资金(扣除充值手续费后)将原路退回");
			dialog.show();
		}
		// backButton is null until the success view is added. equals(null) is false, so this
		// branch can't fire before then.
		if (view.equals(backButton)) {
			finish();
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The layout must be set before initViews, which looks up views in it. The password is
		// read from the launching intent.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.internettikuan_addbankcard);

		password = getIntent().getStringExtra(PASSWORD_KEY);
		initViews();

	}

}
