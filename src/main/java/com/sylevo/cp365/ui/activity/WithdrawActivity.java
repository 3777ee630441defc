/*
 * Withdrawal request screen. start() passes the amount and event ids, and the amount is shown
 * read-only. Apply clicks are throttled, and each field is checked in order: name, ID card, bank
 * card and phone, stopping at the first failure with a toast. A confirmation dialog shows the
 * amount after the fee. If confirmed, the request is sent on an IO thread and the reply is shown
 * on the main thread. The reply's result code is turned into a message in a dialog that closes the
 * screen. Any pending request is disposed in onDestroy.
 */
package com.sylevo.cp365.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;

import com.jakewharton.rxbinding2.view.RxView;
import com.sylevo.caibo.R;
import com.sylevo.caibo.databinding.WithdrawBinding;
import com.sylevo.cp365.ui.fragment.DialogHelper;
import com.windo.common.util.CommonUtil;
import com.valrovo.expert.api.ExpertApiClient;
import com.valrovo.expert.data.ApplyWithdrawResultData;
import com.valrovo.expert.util.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * 申请提现
 */
public class WithdrawActivity extends BaseActivity {

  /**
   * 金额
   */
  private static final String KEY_AMOUNT = "key_amount";
  /**
   * eventIds
   */
  private static final String KEY_EVENT_IDS = "key_event_ids";

  private WithdrawBinding binding;

  private Disposable subscription;

  private String amount;
  private String eventIds;

  private String realName;
  private String idCardNo;
  private String bankCardNo;
  private String phoneNo;

  /**
   * amount must be a decimal string, because the fee step later parses it with Float.parseFloat.
   */
  public static void start(Context context, String amount, String eventIds) {
    Intent intent = new Intent(context, WithdrawActivity.class);
    intent.putExtra(KEY_AMOUNT, amount);
    intent.putExtra(KEY_EVENT_IDS, eventIds);
    context.startActivity(intent);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = DataBindingUtil.setContentView(this, R.layout.activity_withdraw);
    initToolbar();
    initComponent();
  }

  @SuppressLint("CheckResult")
  private void initComponent() {
    amount = getIntent().getStringExtra(KEY_AMOUNT);
    eventIds = getIntent().getStringExtra(KEY_EVENT_IDS);
    binding.etSum.setText(amount);
    binding.etSum.setEnabled(false);
    // throttleFirst passes the first click and drops any more within the next 800 ms, so a double
    // tap opens only one confirmation.
    RxView.clicks(binding.btnApply)
        .throttleFirst(800L, TimeUnit.MILLISECONDS)
        .subscribe((Consumer<Object>) v -> validateAndConfirm());
  }

  /**
   * 校验及计算手续费
   */
  private void validateAndConfirm() {
    //身份证姓名
    realName = binding.etName.getText().toString().trim();
    if (TextUtils.isEmpty(realName)) {
      ToastUtils.showToast(this, R.string.apply_author_hint_error_name);
      return;
    }
    //身份证号码
    idCardNo = binding.etId.getText().toString().trim();
    if (TextUtils.isEmpty(idCardNo) || !CommonUtil.isValidIdCard(idCardNo)) {
      ToastUtils.showToast(this, R.string.apply_author_hint_error_idcard);
      return;
    }
    //银行卡号
    bankCardNo = binding.etBank.getText().toString().trim();
    // Only emptiness and length are checked: any text of 1 to 19 characters is accepted as a bank
    // card number.
    if (TextUtils.isEmpty(bankCardNo) || bankCardNo.length() > 19) {
      ToastUtils.showToast(this, R.string.apply_author_hint_bank_card);
      return;
    }

    //电话号码
    phoneNo = binding.etPhone.getText().toString().trim();
    if (TextUtils.isEmpty(phoneNo) || !CommonUtil.isMobileNumber(phoneNo)) {
      ToastUtils.showToast(this, R.string.apply_author_hint_error_phone);
      return;
    }

    // Example: an amount of "100" gives 99.2, formatted as "99.20". The message then reads
    // 提现金额100元,到帐金额为99.20元.
    float sum = Float.parseFloat(amount);
    //到账金额手续费0.8元
    sum = sum - 0.8f;
    String msg = "提现金额".concat(amount).concat("元,")
        .concat("到帐金额为")
        .concat(String.format(Locale.CHINA, "%.02f", sum)).concat("元");
    DialogHelper.getInstance().createWithdrawApplyResultDialog(this, msg,
        which -> {
          // Only a dialog callback value of 1 sends the request; any other value does nothing.
          if (1 == which) {
            submitWithdraw();
          }
        }).show();
  }

  /**
   * 申请提现
   */
  private void submitWithdraw() {
    showLoadingView();
    // Kept so onDestroy() can dispose it. On error, the loading view is hidden and a message is
    // shown.
    subscription = ExpertApiClient.getInstance().eventDraw(
        getUserName2(), eventIds, amount, bankCardNo, realName, idCardNo, phoneNo)
        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(data -> {
          hideLoadingView();
          showWithdrawResult(data);
        }, throwable -> {
          hideLoadingView();
          ToastUtils.showToast(this, "提现申请失败，请稍后确认提现结果");
        });
  }

  private void showWithdrawResult(ApplyWithdrawResultData data) {
    // There are two levels of codes. An outer code other than "0000" shows resultDesc as a toast
    // and keeps the screen open. Otherwise the inner code picks the message.
    if (TextUtils.equals(data.getResultCode(), "0000")) {
      String msg;
      switch (data.getResult().getCode()) {
        case "0000":
          msg = "申请提现成功";
          // Only a successful inner code disables the apply button, so the same request can't be
          // sent twice before the dialog closes the screen.
          binding.btnApply.setEnabled(false);
          break;
        case "1021":
          msg = "提现金额需大于1元";
          break;
        case "1022":
          msg = "账户不存在";
          break;
        case "1023":
          msg = "可提现金额不符";
          break;
        case "1000":
          msg = "参数不完整";
          break;
        case "0415":
          msg = "提交太频繁";
          break;
        default:
          msg = "未知异常";
          break;
      }
      // For every inner code, success or not, the 知道了 button closes the screen.
      DialogHelper.getInstance().createCutPriceIknowDialog(this, msg, "知道了",
          which -> finish()).show();
    } else {
      ToastUtils.showToast(this, data.getResultDesc());
    }
  }

  private void initToolbar() {
    setTitle("申请提现");
    binding.includedToolbar.toolbar.setNavigationIcon(R.drawable.icon_title_return);
    // The toolbar's navigation icon closes the screen without sending anything.
    binding.includedToolbar.toolbar.setNavigationOnClickListener(view -> finish());
  }

  @Override
  protected void onStop() {
    super.onStop();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Closing the screen before the reply arrives discards it, so no result dialog appears.
    if (subscription != null && !subscription.isDisposed()) {
      subscription.dispose();
    }
  }
}
