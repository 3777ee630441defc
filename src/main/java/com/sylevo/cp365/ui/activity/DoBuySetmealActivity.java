/*
 * Bottom-sheet screen that buys one set meal at a fixed price, paying first through a chosen
 * recharge channel. onCreate reads the id and price extras, shows the amount, and loads the
 * recharge ways; the first two ways become buttons. Tapping a button stores selectedWay and
 * dispatches on its numeric code to the Alipay SDK, WeChat pay, another activity or a signed web
 * recharge page. Each onResume refetches systemTime, which the web page query depends on, and,
 * once a way has been chosen, asks whether payment succeeded; answering with choice 1 submits the
 * purchase, and a "0000" result ends the screen with RESULT_OK.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;
import com.sylevo.lib.alipay.PayResult;
import com.sylevo.lib.util.LoginChecker;
import com.sylevo.response.WeixinRechargeResult;
import com.sylevo.response.ZhiFuBaoInfo;
import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.R;
import com.sylevo.caibo.activity.CustomWebActivity;
import com.sylevo.caibo.db.NewAccountSkimInfo;
import com.sylevo.cp365.net.PacketResponse;
import com.sylevo.cp365.net.ToastErrorConsumer;
import com.sylevo.cp365.caipiaodata.RechargeControl;
import com.sylevo.cp365.helper.AppUtil;
import com.sylevo.cp365.helper.AesEncryptor;
import com.sylevo.cp365.ui.fragment.DialogHelper;
import com.windo.common.ChannelUtil;
import com.windo.common.util.CommonUtil;
import com.windo.common.util.log.DebugLog;
import com.valrovo.expert.api.ErrorToastHandler;
import com.valrovo.expert.api.ExpertApiClient;
import com.valrovo.expert.databinding.DoBuyBinding;
import com.valrovo.expert.data.SetMealPay;
import com.valrovo.expert.util.AppUtils;
import com.valrovo.corelib.util.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

public class DoBuySetmealActivity extends BaseActivity {
    /**
     * Server time taken from the account-info response; it stays "" until the first response
     * arrives and is encrypted into the "flag" field of the web recharge query.
     */
    public String systemTime = "";
    DoBuyBinding binding;
    /**
     * Extra keys shared by newIntent, which writes them, and onCreate, which reads them.
     */
    private static String keyId = "key_id";
    private static String keyPrice = "key_price";
    /**
     * Null until a pay-way button is tapped; onResume uses this to decide whether to ask about the
     * payment outcome.
     */
    private RechargeControl.RechargeWayEntity selectedWay;
    private List<RechargeControl.RechargeWayEntity> rechargeWays = new ArrayList<>();
    /**
     * Set from price in onCreate and sent unchanged to the Alipay, WeChat and web recharge
     * requests.
     */
    private String amount = "0";
    /**
     * Passed as the last argument of paySetMeal; the shown code never reassigns it.
     */
    private String payType = "001";
    private String setmealId = "";
    private String price = "";

    /**
     * Every exit, including the login failure and the success dialog, goes through here, so each
     * gets the slide-down animation.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, R.anim.push_bottom_out);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_do_buy);
        // Without a login the screen toasts and closes; the return keeps it from reading extras or
        // starting any request.
        if (!isLogin()) {
            showToast("登录信息获取失败，请重新登陆");
            finish();
            return;
        }

        // With no extras, setmealId and price keep their "" defaults; a bundle missing a key gives
        // null from getString instead.
        if (getIntent().getExtras() != null) {
            setmealId = getIntent().getExtras().getString(keyId);
            price = getIntent().getExtras().getString(keyPrice);
        }

        amount = price;
        // The formatted amount is drawn at 38sp and followed by the unit text at 18sp, both
        // combined into one HTML string.
        binding.resultCountTv.setText(commonHelper.fromHtml(commonHelper.fontText("#333333", ScreenUtil.sp2px(38), AppUtils.formatMoney(amount)) +
                commonHelper.fontText("#333333", ScreenUtil.sp2px(18), getString(R.string.str_unit))));
        loadRechargeWays();
        binding.buyXIv.setOnClickListener(view -> finish());
        binding.buySpaceView.setOnClickListener(view -> finish());
        // The index maps to rechargeWays; each button is only made visible once the list holds an
        // entry at that index.
        binding.payWay0.setOnClickListener(view -> selectRechargeWay(0));
        binding.payWay1.setOnClickListener(view -> selectRechargeWay(1));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshed on every resume, so a web recharge started later uses the most recent server
        // time.
        loadSystemTime();
        // The first resume after onCreate skips the dialog because no way is chosen yet; any
        // resume after a way was tapped, such as returning from a payment app or web page, shows
        // it.
        if (selectedWay != null) {
            initComponent();
        }
    }

    /**
     * 询问是否支付成功
     */
    private void initComponent() {
        // Only choice 1 leads to submitSetmealPay; the other answer just closes the dialog.
        DialogHelper.getInstance().createBuyAskDialog(this, false, "是否支付成功？", "否", "是", (choice) -> {
            if (choice == 1) {
                submitSetmealPay();
            }
        }).show();
    }

    private void selectRechargeWay(int index) {
        // The selection is stored before dispatching so that onResume sees it when the user comes
        // back from the payment flow.
        selectedWay = rechargeWays.get(index);
        handleRechargeWay();
    }

    private void loadSystemTime() {
        apiService.getAccountSkimInfo(
                getUserName2()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).compose(bindToLifecycle())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new io.reactivex.functions.Consumer<PacketResponse>() {
                    @Override
                    public void accept(PacketResponse packet) {
                        // Only mSystemTime is used from the parsed account info; on a failed
                        // request ToastErrorConsumer reports it and systemTime keeps its old
                        // value.
                        NewAccountSkimInfo info = NewAccountSkimInfo.parse(packet.stream, packet.code);
                        systemTime = info.mSystemTime;
                    }
                }, new ToastErrorConsumer());
    }

    private void loadRechargeWays() {
        // Clearing the selection and hiding both buttons before the request means no stale way can
        // be tapped while it is loading.
        selectedWay = null;
        binding.payWay0.setVisibility(View.GONE);
        binding.payWay1.setVisibility(View.GONE);
        showLoading(getString(R.string.str_please_wait));
        apiService.getRechargeWays(getUserName2(), "", "").compose(bindToLifecycle()).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new io.reactivex.functions.Consumer<PacketResponse>() {
            @Override
            public void accept(PacketResponse packet) {
                // Loading is dismissed here on success and in the error consumer below on failure.
                dismissLoading();
                RechargeControl control = RechargeControl.parse(packet.stream, packet.code);
                // A null parse or a state key of "-" is treated as no data: the method returns
                // with both buttons still hidden and no message.
                if (control == null || control.getStateKey().trim().equals("-")) {
                    return;
                }
                // Only the first two entries get buttons, even when the server returns more.
                List<RechargeControl.RechargeWayEntity> controlWays = control.getList();
                rechargeWays.clear();
                rechargeWays.addAll(controlWays);
                if (rechargeWays.size() > 0) {
                    binding.payWay0.setText(controlWays.get(0).name);
                    binding.payWay0.setVisibility(View.VISIBLE);
                    // The button background is chosen from the way's display name.
                    setChannelBackground(binding.payWay0, controlWays.get(0).name);
                }
                if (rechargeWays.size() > 1) {
                    binding.payWay1.setText(controlWays.get(1).name);
                    binding.payWay1.setVisibility(View.VISIBLE);
                    setChannelBackground(binding.payWay1, controlWays.get(1).name);
                }
            }
        }, new ToastErrorConsumer() {
            @Override
            public void accept(Throwable throwable) {
                // The base consumer shows its toast before the loading dialog is dismissed.
                super.accept(throwable);
                dismissLoading();
            }
        });

    }

    private void handleRechargeWay() {
        String isWap = selectedWay.isWap;
        // The way's code must be numeric; a non-numeric code throws NumberFormatException here
        // before anything is tracked.
        int payCode = Integer.parseInt(selectedWay.code);
        trackEvent(ChannelUtil.getEventParam(payCode));
        // Codes 2, 4 and 7 require an authenticated account; otherwise the complete-info dialog
        // appears and no analytics event is sent.
        boolean isAuthentication = CaiboApp.getInstance().getCurrentAccount().isAuthentication();
        // isWap "0" selects the native flow for codes 1, 8, 11 and 14 and nothing for codes 3, 4,
        // 5, 6, 7, 10 and 12; other values open the web page. Code 2 opens it only for "1", while
        // 19, 20, 21, 22, 26 and any other code always do. Example: code 14 with isWap "0" calls
        // payByWechat, with "1" it calls startRechargeWeb("14").
        switch (payCode) {
            case 1://支付宝支付
                if (isWap.equals("0")) {
                    payWithAlipay();
                } else {
                    startRechargeWeb(payCode + "");
                }
                MobclickAgent.onEvent(DoBuySetmealActivity.this, "event_wodecaipiao_chongzhi_fangshi", "支付宝");
                break;
            case 2://银联卡快充
                if (isAuthentication) {
                    if (isWap.equals("1")) {
                        startRechargeWeb(payCode + "");
                    }
                    MobclickAgent.onEvent(DoBuySetmealActivity.this, "event_wodecaipiao_chongzhi_fangshi", "银联卡快充");
                } else {
                    showCompleteInfoDialog();
                }
                break;
            case 3://银联卡充值
                if (!isWap.equals("0")) {
                    startRechargeWeb(payCode + "");
                }
                MobclickAgent.onEvent(DoBuySetmealActivity.this, "event_wodecaipiao_chongzhi_fangshi", "银联卡充值");
                break;
            case 4://信用卡充值
                if (isAuthentication) {
                    if (!isWap.equals("0")) {
                        startRechargeWeb(payCode + "");
                    }
                    MobclickAgent.onEvent(DoBuySetmealActivity.this, "event_wodecaipiao_chongzhi_fangshi", "信用卡充值");
                } else {
                    showCompleteInfoDialog();
                }
                break;
            case 5://银联卡语音回拨充值
                if (!isWap.equals("0")) {
                    startRechargeWeb(payCode + "");
                }
                MobclickAgent.onEvent(DoBuySetmealActivity.this, "event_wodecaipiao_chongzhi_fangshi", "银联卡语音回拨充值");
                break;
            case 6://充值卡充值
                if (!isWap.equals("0")) {
                    startRechargeWeb(payCode + "");
                }
                MobclickAgent.onEvent(DoBuySetmealActivity.this, "event_wodecaipiao_chongzhi_fangshi", "充值卡充值");
                break;
            case 7://彩金卡充值
                if (isAuthentication) {
                    if (!isWap.equals("0")) {
                        startRechargeWeb(payCode + "");
                    }
                    MobclickAgent.onEvent(DoBuySetmealActivity.this, "event_wodecaipiao_chongzhi_fangshi", "彩金卡充值");
                } else {
                    showCompleteInfoDialog();
                }
                break;
            case 8://银行汇款
                if (isWap.equals("0")) {
                    Intent intent = CustomWebActivity.buildBankRemitIntent(this);
                    startActivity(intent);
                } else {
                    startRechargeWeb(payCode + "");
                }
                MobclickAgent.onEvent(DoBuySetmealActivity.this, "event_wodecaipiao_chongzhi_fangshi", "银行汇款");
                break;
            case 10://联联银通
                if (!isWap.equals("0")) {
                    startRechargeWeb(payCode + "");
                }
                MobclickAgent.onEvent(DoBuySetmealActivity.this, "event_wodecaipiao_chongzhi_fangshi", "联联银通");
                break;
            case 11://淘宝充值
                if (isWap.equals("0")) {
                    Intent intent = new Intent();
                    intent.setData(Uri.parse("http://shop.example/shop/view_shop.htm"));
                    // ACTION_VIEW on a URL hands the shop page to whatever app handles it, usually
                    // a browser.
                    intent.setAction(Intent.ACTION_VIEW);
                    startActivity(intent);
                } else {
                    startRechargeWeb(payCode + "");
                }
                MobclickAgent.onEvent(DoBuySetmealActivity.this, "event_wodecaipiao_chongzhi_fangshi", "淘宝充值");
                break;
            case 12://联通话费充值
                if (!isWap.equals("0")) {
                    startRechargeWeb(payCode + "");
                }
                MobclickAgent.onEvent(DoBuySetmealActivity.this, "event_wodecaipiao_chongzhi_fangshi", "联通话费充值");
                break;
            case 14://微信充值
                if (isWap.equals("0")) {
                    payByWechat();
                } else {
                    startRechargeWeb(payCode + "");
                }
                MobclickAgent.onEvent(DoBuySetmealActivity.this, "event_wodecaipiao_chongzhi_fangshi", "微信充值");
                break;
            case 19://京东支付
                startRechargeWeb(payCode + "");
                MobclickAgent.onEvent(DoBuySetmealActivity.this, "event_wodecaipiao_chongzhi_fangshi", "京东支付");
                break;
            case 20://支付宝转账
                startRechargeWeb(payCode + "");
                MobclickAgent.onEvent(DoBuySetmealActivity.this, "event_wodecaipiao_chongzhi_fangshi", "支付宝转账");
                break;
            case 21://微信扫码转账
                startRechargeWeb(payCode + "");
                MobclickAgent.onEvent(DoBuySetmealActivity.this, "event_wodecaipiao_chongzhi_fangshi", "微信扫码转账");
                break;
            case 22://支付宝扫码转账
                startRechargeWeb(payCode + "");
                MobclickAgent.onEvent(DoBuySetmealActivity.this, "event_wodecaipiao_chongzhi_fangshi", "支付宝扫码转账");
                break;
            case 26:
                startRechargeWeb(payCode + "");
                break;
            default:
                startRechargeWeb(payCode + "");
                break;
        }
    }

    private void payWithAlipay() {
        // The request is only made when LoginChecker.check accepts the current amount.
        if (LoginChecker.check(this, amount)) {
            showLoading(this.getString(R.string.str_please_wait));
            String customerId = "";
            apiService.zhifubaoRecharge(getUserName2(), amount, customerId)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .compose(bindToLifecycle())
                    .subscribe(new io.reactivex.functions.Consumer<PacketResponse>() {
                        @Override
                        public void accept(PacketResponse packet) {
                            dismissLoading();
                            ZhiFuBaoInfo info = ZhiFuBaoInfo.parseZhiFuBaoInfo(packet.stream, packet.code);
                            // The parsed callbackInfo is the order string handed to the Alipay
                            // SDK.
                            payByAlipay(info.callbackInfo);
                        }
                    }, throwable -> {
                        dismissLoading();
                        new ToastErrorConsumer().accept(throwable);
                    });
            // This event is recorded as soon as the request is issued, whatever its outcome.
            MobclickAgent.onEvent(this, "event_wodecaipiao_chongzhi_zhifubao_money", amount);
        }
    }

    private void payByAlipay(final String result) {
        // PayTask.pay blocks until the Alipay flow returns, so it runs on its own thread and posts
        // its result string to messageHandler as message 1.
        new Thread() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(DoBuySetmealActivity.this);

                String result1 = alipay.pay(result, true);

                Message msg = new Message();
                msg.what = 1;
                msg.obj = result1;
                messageHandler.sendMessage(msg);
            }
        }.start();
    }


    /**
     * Created during activity construction, so this Handler is tied to the main thread and can
     * safely show toasts.
     */
    private Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Maps Alipay result statuses to toasts; a status not listed leaves info as "" and
            // that empty text is still passed to showToast. The purchase itself is only submitted
            // later through the onResume dialog.
            PayResult result = new PayResult((String) msg.obj);
            switch (msg.what) {
                case 1:
                    String info = "";
                    String status = result.getResultStatus();
                    // An empty status shows no toast at all.
                    if (!CommonUtil.isEmpty((Object) status)) {
                        switch (status) {
                            case "9000":
                                info = "订单支付成功";
                                // Only status "9000" also records a success event.
                                trackEvent(ChannelUtil.getEventParam(153, "zhifubao"));
                                break;

                            case "8000":
                                info = "正在处理中";
                                break;

                            case "4000":
                                info = "订单支付失败";
                                break;

                            case "6001":
                                info = "用户中途取消";
                                break;

                            case "6002":
                                info = "网络连接出错";
                                break;

                        }
                        showToast(info);
                    }
                    break;

                default:
                    break;
            }
        }
    };


    private void payByWechat() {
        // As with Alipay, nothing happens unless LoginChecker.check accepts the amount.
        if (LoginChecker.check(this, amount)) {
            showLoading(this.getString(R.string.str_please_wait));
            String userName = getUserName2();
            // Fixed request parameters: operation mode "1" with empty pay mode and source.
            String optMode = "1";
            String payMode = "";
            String source = "";
            apiService.weixinRecharge(amount, userName, optMode, payMode, source)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .compose(bindToLifecycle())
                    .subscribe(new io.reactivex.functions.Consumer<PacketResponse>() {
                        @Override
                        public void accept(PacketResponse packet) {
                            dismissLoading();
                            // Each WeChat PayReq field is filled from a response field as listed
                            // here, with extra also supplying the app id used to create the
                            // IWXAPI.
                            WeixinRechargeResult result = WeixinRechargeResult.parseWeixinRechargeResult(packet.stream, packet.code);
                            PayReq req = new PayReq();
                            req.appId = result.extra;
                            req.partnerId = result.tradeNo;
                            req.prepayId = result.payAmount;
                            req.nonceStr = result.payerName;
                            req.timeStamp = result.bankCode;
                            req.packageValue = result.payTime;
                            req.sign = result.channel;
                            IWXAPI api = WXAPIFactory.createWXAPI(DoBuySetmealActivity.this, req.appId);
                            // sendReq hands control to WeChat; its result is not observed here,
                            // and the onResume dialog asks about it instead.
                            api.sendReq(req);
                        }
                    }, throwable -> {
                        dismissLoading();
                        new ToastErrorConsumer().accept(throwable);
                    });
            MobclickAgent.onEvent(this, "event_wodecaipiao_chongzhi_fangshi", "微信充值");
        }
    }

    /*
     * 支付成功弹窗
     */
    private void showPaySuccessDialog() {
        // Tapping anywhere on the dialog view dismisses it, and any dismissal, including the back
        // key, sets RESULT_OK and closes the screen.
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.NoBgDialog);
        View v = LayoutInflater.from(this).inflate(R.layout.dialog_payment_success, null);
        builder.setView(v);
        final AlertDialog dialog = builder.create();
        v.setOnClickListener(view -> dialog.dismiss());
        dialog.setOnDismissListener(dialog12 -> {
            setResult(RESULT_OK);
            finish();
        });
        dialog.show();
    }


    /**
     * Builds the intent carrying the set meal id and price under the keys onCreate reads.
     */
    public static Intent newIntent(Context context, String id, String price) {
        Intent intent = new Intent(context, DoBuySetmealActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(keyId, id);
        bundle.putString(keyPrice, price);
        intent.putExtras(bundle);
        return intent;
    }

    /**
     * The sign is the encrypted, lowercased MD5 of a string of encrypted username, encrypted
     * systemTime, sid, encrypted jsessionid and signKey; the sent query repeats the first four
     * fields, adds the sign, chargeMode and amount, and leaves out signKey. The full URL is
     * returned, or null if any step throws, in which case no activity is started.
     */
    private String startRechargeWeb(String payCode) {
        StringBuilder postData = new StringBuilder();
        StringBuilder data = new StringBuilder();
        String destUrl = "http://m.recharge.example/wap/charge/phone/index2.jsp?";
        String userName = CaiboApp.getInstance().getCurrentAccount().userName;
        try {


            AesEncryptor encryptor = new AesEncryptor();
            String ename = encryptor.encrypt(userName);
            String ssTime = encryptor.encrypt(systemTime);
            postData.append("username=").append(ename);
            postData.append("&flag=").append(ssTime);
            postData.append("&sid=").append(CaiboApp.getInstance().getSid());
            postData.append("&jsessionid=").append(encryptor.encrypt(CaiboApp.getJsessionId()));
            postData.append("&signKey=").append("SIGN_KEY_PLACEHOLDER");

            // The digest depends on the exact field order and values above, so changing either
            // changes the sign.
            String sign = encryptor.encrypt(AppUtil.md5(postData.toString()).toLowerCase());

            data.append("username=").append(ename);
            data.append("&flag=").append(ssTime);
            data.append("&sid=").append(CaiboApp.getInstance().getSid());
            data.append("&jsessionid=").append(encryptor.encrypt(CaiboApp.getJsessionId()));

            data.append("&sign=").append(sign);
            data.append("&chargeMode=").append(payCode);
            data.append("&amount=").append(amount);

            // 不记录会话参数
            DebugLog.log("CHONGZHIurl", destUrl + "chargeMode=" + payCode + "&amount=" + amount);


            Intent intent;
            // Code "58" opens the page through buildIntent with an empty second argument; every
            // other code uses buildUrlIntent.
            if (String.valueOf(58).equals(payCode)) {
                intent = CustomWebActivity.buildIntent(this, destUrl + data.toString(), "");
            } else {
                intent = CustomWebActivity.buildUrlIntent(this, destUrl + data.toString());
            }
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return destUrl + data.toString();
    }


    /**
     * A name containing "支付宝" or "京东" gets its own background; any other name, including WeChat's,
     * falls back to shape_bg_wx.
     */
    private void setChannelBackground(TextView textView, String type) {
        if (type.contains("支付宝")) {
            textView.setBackgroundResource(R.drawable.shape_bg_zfb);
        } else if (type.contains("京东")) {
            textView.setBackgroundResource(R.drawable.shape_bg_jd);
        } else {
            textView.setBackgroundResource(R.drawable.shape_bg_wx);
        }
    }

    /**
     * Buys the set meal with mode "1", passing setmealId, price, an empty code and payType;
     * ExchangePackageActivity calls the same API with mode "2" and a redemption code instead.
     */
    private void submitSetmealPay() {
        showLoading(getString(R.string.str_please_wait));
        ExpertApiClient.getInstance().paySetMeal(getUserId2(), getUserName2(), setmealId, price, "", "1", payType)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .compose(bindToLifecycle())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.functions.Consumer<SetMealPay>() {
                    @Override
                    public void accept(SetMealPay setMealPay) throws Exception {
                        dismissLoading();
                        // A null response or result only dismisses loading; "0000" shows the
                        // success dialog, and any other code toasts the server's description.
                        if (setMealPay != null && setMealPay.getResult() != null) {
                            if ("0000".equals(setMealPay.getResult().getResultCode())) {
                                showPaySuccessDialog();
                            } else {
                                showToast(setMealPay.getResult().getResultDesc());
                            }
                        }
                    }
                }, new ErrorToastHandler(this));
    }
}
