/*
 * Lets a user buy a set meal with their account balance, topping the balance up first when the
 * price exceeds it. onCreate reads the meal from intent extras and starts two concurrent requests,
 * one for the balance and one for the meal details, and refreshPayView runs as they answer to
 * choose between a confirm button and a list of recharge ways sized to the shortfall. The sure
 * button then either asks for confirmation and pays from the balance, or hands the shortfall to
 * the chosen recharge way: the Alipay or WeChat SDK, or a signed web charge page. After a recharge
 * the user is asked whether it worked before the meal is paid, and the success dialog posts an
 * event and closes the screen.
 */
package com.sylevo.cp365.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.bumptech.glide.load.Transformation;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;
import com.sylevo.lib.alipay.PayResult;
import com.sylevo.response.WeixinRechargeResult;
import com.sylevo.response.ZhiFuBaoInfo;
import com.sylevo.lib.util.LoginChecker;
import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.R;
import com.sylevo.caibo.activity.CustomWebActivity;
import com.sylevo.caibo.activity.SettingsPrefs;
import com.sylevo.caibo.db.NewAccountSkimInfo;
import com.sylevo.cp365.net.PacketResponse;
import com.sylevo.cp365.net.ToastErrorConsumer;
import com.sylevo.cp365.caipiaodata.RechargeControl;
import com.sylevo.cp365.helper.AesEncryptor;
import com.sylevo.cp365.helper.AppUtil;
import com.sylevo.cp365.helper.ImageHelper;
import com.windo.common.ChannelUtil;
import com.windo.common.util.CommonUtil;
import com.valrovo.corelib.customview.ItemClickListener;
import com.valrovo.corelib.util.ScreenUtil;
import com.valrovo.expert.api.ExpertApiClient;
import com.valrovo.expert.data.SetMealByIdEntity;
import com.valrovo.expert.data.SetMealIsPayMonth;
import com.valrovo.expert.data.SetMealPay;
import com.valrovo.expert.data.UserMoney;
import com.valrovo.expert.event.SetMealPaySuccessEvent;
import com.valrovo.expert.util.AppUtils;

import io.reactivex.functions.Consumer;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class SetMealBuyActivity extends BaseActivity {

    @BindView(R.id.toolbar_actionbar)
    Toolbar mToolbarActionbar;
    @BindView(R.id.change_month_tv)
    TextView mChangeMonthTv;
    @BindView(R.id.league_logo_iv)
    ImageView mLeagueLogoIv;
    @BindView(R.id.hint1_tv)
    TextView mHint1Tv;
    @BindView(R.id.hint2_tv)
    TextView mHint2Tv;
    @BindView(R.id.price_tv)
    TextView mPriceTv;
    @BindView(R.id.balance_unit_tv)
    TextView mBalanceUnitTv;
    @BindView(R.id.balance_tv)
    TextView mBalanceTv;
    @BindView(R.id.recharge_recyclerview)
    RecyclerView mRechargeRecyclerview;
    @BindView(R.id.recharge_ll)
    LinearLayout mRechargeLl;
    @BindView(R.id.balance_hint_tv)
    TextView mBalanceHintTv;
    /**
     * Bound to the sure_iv id though declared as a TextView; refreshPayView rewrites its text for
     * each pay mode.
     */
    @BindView(R.id.sure_iv)
    TextView mSureTv;

    /**
     * Intent extra keys read in onCreate for the meal's class code, type, price and id.
     */
    private static String KEY_CLASS_CODE = "key_class_code";
    private static String KEY_TYPE = "key_type";
    private static String KEY_PRICE = "key_price";
    private static String KEY_ID = "key_id";

    /**
     * Shortfall to recharge, set by refreshPayView as price minus balance to two decimals; every
     * recharge path sends this value as the amount.
     */
    private String amount = "0";

    /**
     * Stays empty until loadBalance succeeds; loadSetMealInfo checks this to know whether the
     * balance has arrived.
     */
    private String balance = "";
    /**
     * Server time from refreshServerTime, encrypted into the flag parameter of the web charge URL.
     */
    public String serverTime = "";

    /**
     * Set when sure starts a recharge, so onResume, on return from an outside payment page or app,
     * reloads the balance and asks whether the recharge worked.
     */
    private boolean needRefresh;
    /**
     * Recharge way tapped in the list; reset to null on each reload of the ways, and sure refuses
     * to recharge while it is null.
     */
    private RechargeControl.RechargeWayEntity selectedWay = null;
    /**
     * The same list instance the adapter reads, so it is refilled in place rather than replaced.
     */
    private List<RechargeControl.RechargeWayEntity> rechargeWays = new ArrayList<>();
    private PaymentAdapter paymentAdapter;

    /**
     * Meal fields start from intent extras and are replaced by the server's values in
     * loadSetMealInfo; id, price and class code are then sent with the pay request.
     */
    private String setMealId = "";
    private String setMealPrice = "";
    private String setMealType = "";
    private String classCode = "";

    /**
     * True only when the price is strictly greater than the balance, meaning a recharge is needed
     * first; for price "30" and balance "12.5" it is true, while equal amounts return false and
     * the meal is paid directly.
     */
    private boolean isBalanceSufficient() {
        return AppUtils.parseDoubleSafe(setMealPrice) > AppUtils.parseDoubleSafe(balance);
    }

    private void refreshServerTime() {
        // Like every request here, this runs on the io scheduler, delivers on the main thread and
        // is tied to the activity's lifecycle through bindToLifecycle.
        apiService.getAccountSkimInfo(getUserName2()).compose(bindToLifecycle()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribeOn(io.reactivex.schedulers.Schedulers.io()).subscribe(new Consumer<PacketResponse>() {
            @Override
            public void accept(PacketResponse packet) {
                NewAccountSkimInfo info = NewAccountSkimInfo.parse(packet.stream, packet.code);
                // Kept for buildChargeUrl; onResume refreshes it each time so the signed flag uses
                // a recent server time.
                serverTime = info.mSystemTime;
            }
        }, new ToastErrorConsumer());
    }

    private void loadRechargeWays() {
        // Cleared first so a choice from the old list cannot be submitted while the new list
        // loads.
        selectedWay = null;
        apiService.getRechargeWays(getUserName2(), "", "").compose(bindToLifecycle()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribeOn(io.reactivex.schedulers.Schedulers.io()).subscribe(new Consumer<PacketResponse>() {
            @Override
            public void accept(PacketResponse packet) {
                RechargeControl control = RechargeControl.parse(packet.stream, packet.code);
                // A null result or a state key of "-" leaves the current list untouched.
                if (control != null && !control.getStateKey().trim().equals("-")) {
                    String lastRechargeCode = SettingsPrefs.getStringOrDefault(SetMealBuyActivity.this, "lasechargeno", "");
                    List<RechargeControl.RechargeWayEntity> rechargeWaysTemp = control.getList();
                    if (!TextUtils.isEmpty(lastRechargeCode)) {
                        // Moves the way saved by the last tap to the front, e.g. codes [14, 1, 8]
                        // with saved code "8" become [8, 14, 1]; the break right after remove and
                        // add keeps the for-each from advancing over the changed list.
                        for (RechargeControl.RechargeWayEntity rechargeWay : rechargeWaysTemp) {
                            if (rechargeWay.code.equals(lastRechargeCode)) {
                                rechargeWaysTemp.remove(rechargeWay);
                                rechargeWaysTemp.add(0, rechargeWay);
                                break;
                            }
                        }
                    }
                    // Refilled in place because the adapter holds this same list, then redrawn
                    // with notifyDataSetChanged.
                    rechargeWays.clear();
                    rechargeWays.addAll(rechargeWaysTemp);
                    paymentAdapter.notifyDataSetChanged();
                }
            }
        }, new ToastErrorConsumer(SetMealBuyActivity.this) {
            @Override
            public void accept(Throwable t) {
                super.accept(t);
            }
        });
    }

    /**
     * Precondition: selectedWay is non-null, which sure checks, and its code is an integer string,
     * or parseInt throws. Codes 1, 8, 11 and 14 take an in-app path when isWap is "0" and
     * otherwise open buildChargeUrl; the other isWap-tested codes open buildChargeUrl only when
     * isWap is not "0" (code 2 only when it is "1"). Codes 2, 4 and 7 first require the account's
     * authentication flag and otherwise show showCompleteInfoDialog. Most branches also log the
     * chosen way to Umeng analytics.
     */
    private void submitPayment() {
        String wapAttribute0 = selectedWay.isWap;
        int code = Integer.parseInt(selectedWay.code);

        trackEvent(ChannelUtil.getEventParam(code));
        boolean authentication = CaiboApp.getInstance().getCurrentAccount().isAuthentication();
        switch (code) {
            case 1:// 支付宝
                if (wapAttribute0.equals("0")) {
                    startAlipayPay();
                } else {
                    buildChargeUrl(String.valueOf(code));
                }
                MobclickAgent.onEvent(SetMealBuyActivity.this, "event_wodecaipiao_chongzhi_fangshi", "支付宝");
                break;
            case 2:// 银联快充
                if (authentication) {//实名认证
                    if (wapAttribute0.equals("1")) {
                        buildChargeUrl(String.valueOf(code));
                    }
                    MobclickAgent.onEvent(SetMealBuyActivity.this, "event_wodecaipiao_chongzhi_fangshi", "银联卡快充");
                } else {
                    showCompleteInfoDialog();
                }
                break;
            case 3:// 银联充值
                if (!wapAttribute0.equals("0")) {
                    buildChargeUrl(String.valueOf(code));
                }
                MobclickAgent.onEvent(SetMealBuyActivity.this, "event_wodecaipiao_chongzhi_fangshi", "银联卡充值");
                break;
            case 4:// 信用卡充值
                if (authentication) {//实名认证
                    if (!wapAttribute0.equals("0")) {
                        buildChargeUrl(String.valueOf(code));
                    }
                    MobclickAgent.onEvent(SetMealBuyActivity.this, "event_wodecaipiao_chongzhi_fangshi", "信用卡充值");
                } else {
                    showCompleteInfoDialog();
                }
                break;
            case 5:// 银联语音回拨
                if (!wapAttribute0.equals("0")) {
                    buildChargeUrl(String.valueOf(code));
                }
                MobclickAgent.onEvent(SetMealBuyActivity.this, "event_wodecaipiao_chongzhi_fangshi", "银联卡语音回拨充值");
                break;
            case 6:// 充值卡充值
                if (!wapAttribute0.equals("0")) {
                    buildChargeUrl(String.valueOf(code));
                }
                MobclickAgent.onEvent(SetMealBuyActivity.this, "event_wodecaipiao_chongzhi_fangshi", "充值卡充值");
                break;
            case 7:// 彩金卡充值
                if (authentication) {//实名认证
                    if (!wapAttribute0.equals("0")) {
                        buildChargeUrl(String.valueOf(code));
                    }
                    MobclickAgent.onEvent(SetMealBuyActivity.this, "event_wodecaipiao_chongzhi_fangshi", "彩金卡充值");
                } else {
                    showCompleteInfoDialog();
                }
                break;
            case 8:// 银行汇款
                if (wapAttribute0.equals("0")) {
                    startActivity(CustomWebActivity.buildBankRemitIntent(SetMealBuyActivity.this));
                } else {
                    buildChargeUrl(String.valueOf(code));
                }
                MobclickAgent.onEvent(SetMealBuyActivity.this, "event_wodecaipiao_chongzhi_fangshi", "银行汇款");
                break;
            case 10:// 联联银通
                if (!wapAttribute0.equals("0")) {
                    buildChargeUrl(String.valueOf(code));
                }
                MobclickAgent.onEvent(SetMealBuyActivity.this, "event_wodecaipiao_chongzhi_fangshi", "联联银通");
                break;
            case 11:// 淘宝充值
                if (wapAttribute0.equals("0")) {
                    Intent privilegeIntent = new Intent();
                    privilegeIntent.setData(Uri
                            .parse("http://shop.store.example/shop/view_shop.htm"));
                    privilegeIntent.setAction("android.intent.action.VIEW");
                    startActivity(privilegeIntent);
                } else {
                    buildChargeUrl(String.valueOf(code));
                }
                MobclickAgent.onEvent(SetMealBuyActivity.this, "event_wodecaipiao_chongzhi_fangshi", "淘宝充值");
                break;
            case 12:// 联通话费充值
                if (!wapAttribute0.equals("0")) {
                    buildChargeUrl(String.valueOf(code));
                }
                MobclickAgent.onEvent(SetMealBuyActivity.this, "event_wodecaipiao_chongzhi_fangshi", "联通话费充值");
                break;
            case 14:// 微信充值
                if (wapAttribute0.equals("0")) {
                    startWeixinPay();
                } else {
                    buildChargeUrl(String.valueOf(code));
                }
                MobclickAgent.onEvent(SetMealBuyActivity.this, "event_wodecaipiao_chongzhi_fangshi", "微信充值");
                break;
            // Codes 19 to 22 and 26, and any unlisted code, go to the web charge page regardless
            // of isWap.
            case 19:
                buildChargeUrl(String.valueOf(code));
                MobclickAgent.onEvent(SetMealBuyActivity.this, "event_wodecaipiao_chongzhi_fangshi", "京东支付");
                break;
            case 20:
                buildChargeUrl(String.valueOf(code));
                MobclickAgent.onEvent(SetMealBuyActivity.this, "event_wodecaipiao_chongzhi_fangshi", "支付宝转账");
                break;
            case 21:
                buildChargeUrl(String.valueOf(code));
                MobclickAgent.onEvent(SetMealBuyActivity.this, "event_wodecaipiao_chongzhi_fangshi", "微信扫码转账");
                break;
            case 22:
                buildChargeUrl(String.valueOf(code));
                MobclickAgent.onEvent(SetMealBuyActivity.this, "event_wodecaipiao_chongzhi_fangshi", "支付宝扫码转账");
                break;
            case 26:
                buildChargeUrl(String.valueOf(code));
                break;
            case 27:

                break;
            default:
                buildChargeUrl(String.valueOf(code));
                break;
        }
    }

    /**
     * Needs amount already set by refreshPayView. The loading indicator is shown before
     * LoginChecker.check, so each exit dismisses it: a failed check, a response or an error.
     */
    private void startWeixinPay() {
        showLoading("正在联网，请稍候...");
        if (!LoginChecker.check(this, amount)) {
            dismissLoading();
            return;
        }
        apiService.weixinRecharge(amount, getUserName2(), "1", "", "")
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(response -> {
                    dismissLoading();
                    // The parsed result's fields are copied into the PayReq as written, and the
                    // request is sent through an IWXAPI created for req.appId; the payment outcome
                    // is not read here, so onResume's needRefresh path later asks the user.
                    WeixinRechargeResult result = WeixinRechargeResult.parseWeixinRechargeResult(response.stream, response.code);
                    PayReq req = new PayReq();
                    req.appId = result.extra;
                    req.partnerId = result.tradeNo;  //merchantId
                    req.prepayId = result.payAmount;
                    req.nonceStr = result.payerName;
                    req.timeStamp = result.bankCode;
                    req.packageValue = result.payTime;
                    req.sign = result.channel;
                    IWXAPI api = WXAPIFactory.createWXAPI(SetMealBuyActivity.this, req.appId);
                    api.sendReq(req);
                }, throwable -> {
                    dismissLoading();
                    new ToastErrorConsumer(SetMealBuyActivity.this).accept(throwable);
                });
        // Logged once the request has been started, whether or not it later succeeds; a failed
        // login check returns before this.
        MobclickAgent.onEvent(SetMealBuyActivity.this, "event_wodecaipiao_chongzhi_fangshi", "微信充值");
    }

    /**
     * Same flow as startWeixinPay, except that the server reply carries an order string which
     * payWithAlipay hands to the Alipay SDK.
     */
    private void startAlipayPay() {
        showLoading("正在联网，请稍候...");
        if (!LoginChecker.check(this, amount)) {
            dismissLoading();
            return;
        }

        apiService.zhifubaoRecharge(getUserName2(), amount, "")
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(response -> {
                    dismissLoading();
                    ZhiFuBaoInfo zhiFuBaoInfo = ZhiFuBaoInfo.parseZhiFuBaoInfo(response.stream, response.code);
                    payWithAlipay(zhiFuBaoInfo.callbackInfo);
                }, throwable -> {
                    dismissLoading();
                    new ToastErrorConsumer(SetMealBuyActivity.this).accept(throwable);
                });
        MobclickAgent.onEvent(SetMealBuyActivity.this, "event_wodecaipiao_chongzhi_zhifubao_money", amount);
    }

    /**
     * Created with the no-argument constructor on the thread that builds the activity, so its
     * messages run on the main thread and can show toasts and dialogs for results posted from
     * payWithAlipay's worker thread.
     */
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            String msgResult = "";
            // msg.obj is the raw result string returned by PayTask.pay.
            PayResult payResult = new PayResult((String) msg.obj);

            String resultStatus = payResult.getResultStatus();

            // Only what 1, as sent by payWithAlipay, is handled. An empty status shows nothing,
            // while a non-empty status outside the five listed leaves msgResult empty but still
            // shows the toast and the result dialog.
            switch (msg.what) {
                case 1:

                    // resultStatus "9000" means the payment succeeded
                    if (!CommonUtil.isEmpty((Object) resultStatus)) {
                        if (resultStatus.equals("9000")) {
                            msgResult = "订单支付成功";
                            // The Alipay tracking event is recorded only for status 9000.
                            trackEvent(ChannelUtil.getEventParam(153, "zhifubao"));
                        } else if (resultStatus.equals("8000")) {
                            msgResult = "正在处理中";
                        } else if (resultStatus.equals("4000")) {
                            msgResult = "订单支付失败";
                        } else if (resultStatus.equals("6001")) {
                            msgResult = "用户中途取消";
                        } else if (resultStatus.equals("6002")) {
                            msgResult = "网络连接出错";
                        }
                        showToast(msgResult);
                        showPaymentResultDialog();
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Answering yes moves on to confirmPayment, which pays for the meal from the balance;
     * answering no only closes the dialog.
     */
    private void showPaymentResultDialog() {
        new AlertDialog.Builder(this).setTitle("提示").setMessage("是否充值成功？").setPositiveButton("是", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                confirmPayment();
                dialog.dismiss();
            }
        }).setNegativeButton("否", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).show();
    }

    private void confirmPayment() {
        // Payment starts only when createDialog's callback reports choice 1; the prompt shows the
        // price followed by the currency unit string.
        createDialog(false, "取消", "确认", "是否确认支付" + setMealPrice + getString(R.string.str_unit) + "？", choose -> {
            if (1 == choose) {
                initComponent();
            }
        }).show();
    }

    /**
     * The sign is computed over username, flag, sid, encrypted jsessionid and a sign key, hashed
     * with MD5, lowercased and AES-encrypted. The URL carries those fields without the key, plus
     * sign, chargeMode and amount, and is opened in CustomWebActivity. Returns that URL, or null
     * when any step throws.
     */
    private String buildChargeUrl(String chargeMode) {
        String url = null;
        String username = CaiboApp.getInstance().getCurrentAccount().userName;
        try {
            AesEncryptor aesEn = new AesEncryptor();
            username = aesEn.encrypt(username);
            // flag is the encrypted serverTime, which onResume keeps refreshed.
            String flag = aesEn.encrypt(serverTime);
            StringBuilder sb = new StringBuilder();
            sb.append("username=").append(username);
            sb.append("&flag=").append(flag);
            sb.append("&sid=").append(CaiboApp.getInstance().getSid());
            sb.append("&jsessionid=").append(aesEn.encrypt(CaiboApp.getJsessionId()));
            sb.append("&signKey=").append("YOUR_SIGN_KEY");
            String md5Sign = AppUtil.md5(sb.toString());
            String sign = aesEn.encrypt(md5Sign.toLowerCase());

            StringBuilder sbUrl = new StringBuilder();
            sbUrl.append("https://m.lottery.example/wap/app/charge/phone/index2.jsp?");

            sbUrl.append("username=").append(username);
            sbUrl.append("&flag=").append(flag);
            sbUrl.append("&sid=").append(CaiboApp.getInstance().getSid());
            sbUrl.append("&jsessionid=").append(aesEn.encrypt(CaiboApp.getJsessionId()));
            sbUrl.append("&sign=").append(sign);
            sbUrl.append("&chargeMode=").append(chargeMode);
            sbUrl.append("&amount=").append(amount);

            // Charge mode 58 opens through CustomWebActivity.buildIntent with an empty extra
            // argument; every other mode uses buildUrlIntent.
            if (String.valueOf(58).equals(chargeMode)) {
                Intent intent = CustomWebActivity.buildIntent(SetMealBuyActivity.this, sbUrl.toString(), "");
                startActivity(intent);
            } else {
                Intent intent = CustomWebActivity.buildUrlIntent(SetMealBuyActivity.this, sbUrl.toString());
                startActivity(intent);
            }
            url = sbUrl.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return url;
    }

    /**
     * Replaces id, price, type and class code with the server's values on "0000". mealType is ""
     * on the first load and "2" from changeMonth. needRefreshPay is true only from changeMonth. On
     * the first load, the pay view is refreshed by whichever of this and loadBalance answers last.
     */
    private void loadSetMealInfo(boolean needRefreshPay, String mealType) {
        ExpertApiClient.getInstance().getSetMealById(setMealId, mealType, classCode)
                .compose(bindToLifecycle())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<SetMealByIdEntity>() {
                    @Override
                    public void accept(SetMealByIdEntity entity) throws Exception {
                        if (entity != null && entity.getResult() != null) {
                            // Any other result code only shows the server's description, and the
                            // meal fields keep their previous values.
                            if ("0000".equals(entity.getResult().getResultCode())
                                    && entity.getResult().getData() != null) {
                                setMealId = entity.getResult().getData().getSetMeal_id();
                                setMealPrice = entity.getResult().getData().getSetMeal_price();
                                setMealType = entity.getResult().getData().getSetMeal_type();
                                classCode = entity.getResult().getData().getClass_code();
                                ImageHelper.loadImageWithTransforms(mLeagueLogoIv.getContext(), entity.getResult().getData().getLogo(), mLeagueLogoIv, -1, -1, new Transformation[0]);
                                mHint1Tv.setText(entity.getResult().getData().getSetMeal_name());
                                mHint2Tv.setText(entity.getResult().getData().getSetMeal_content());
                                mPriceTv.setText(setMealPrice);
                                // Skipped on the first load while balance is still empty, because
                                // loadBalance calls refreshPayView itself when it succeeds.
                                if (needRefreshPay || !TextUtils.isEmpty(balance)) {
                                    refreshPayView();
                                }
                            } else {
                                showToast(entity.getResult().getResultDesc());
                            }
                        }
                    }
                }, new ToastErrorConsumer());
    }

    /**
     * Returns the absolute difference of the two parsed amounts, rounded half-up to two decimals
     * and formatted with two digits. "30" and "12.5" give "17.50" in either argument order.
     */
    private String formatDifference(String price1, String price2) {
        double price = AppUtils.parseDoubleSafe(price1) > AppUtils.parseDoubleSafe(price2) ? AppUtils.parseDoubleSafe(price1) - AppUtils.parseDoubleSafe(price2) : AppUtils.parseDoubleSafe(price2) - AppUtils.parseDoubleSafe(price1);
        // BigDecimal.valueOf goes through the double's shortest decimal string, so the rounding
        // applies to that text rather than to the exact binary value.
        BigDecimal bigDecimal = BigDecimal.valueOf(price)
                .setScale(2, BigDecimal.ROUND_HALF_UP);
        DecimalFormat df = new DecimalFormat("#0.00");
        return df.format(bigDecimal.doubleValue());
    }

    /**
     * Pays the meal from the account balance with the current id, price and class code. On "0000"
     * the success dialog is shown, which closes the screen when dismissed; any other code only
     * shows the server's message.
     */
    private void initComponent() {
        ExpertApiClient.getInstance().paySetMeal(getUserId2(), getUserName2(), setMealId, setMealPrice, "", "1", classCode)
                .compose(bindToLifecycle())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<SetMealPay>() {
                    @Override
                    public void accept(SetMealPay setMealPay) throws Exception {
                        if (setMealPay != null && setMealPay.getResult() != null) {
                            if ("0000".equals(setMealPay.getResult().getResultCode())) {
                                getPaymentSuccessDialog().show();
                            } else {
                                showToast(setMealPay.getResult().getResultDesc());
                            }
                        }
                    }
                }, new ToastErrorConsumer());
    }

    /**
     * Called only from onCreate, and only for meal type "4". The change-month button is shown when
     * the server's result is "0" and hidden for any other result; a failed or non-"0000" reply
     * leaves its visibility unchanged.
     */
    private void loadChangeMonthVisibility() {
        ExpertApiClient.getInstance().isPayMonthSetMeal(getUserId2(), getUserName2(), "2", classCode)
                .compose(bindToLifecycle())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<SetMealIsPayMonth>() {
                    @Override
                    public void accept(SetMealIsPayMonth isPayMonth) throws Exception {
                        if (isPayMonth != null && isPayMonth.getResult() != null
                                && "0000".equals(isPayMonth.getResult().getResultCode())) {
                            if ("0".equals(isPayMonth.getResult().getResult())) {
                                mChangeMonthTv.setVisibility(View.VISIBLE);
                            } else {
                                mChangeMonthTv.setVisibility(View.GONE);
                            }
                        }
                    }
                }, new ToastErrorConsumer());
    }

    /**
     * Built once on first use and reused, so its view and dismiss listener are set up only once.
     */
    private AlertDialog paymentSuccessDialog;

    private AlertDialog getPaymentSuccessDialog() {
        if (paymentSuccessDialog == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.NoBgDialog);
            View paymentSuccessView = LayoutInflater.from(SetMealBuyActivity.this).inflate(R.layout.dialog_payment_success, null);
            // Tapping anywhere on the dialog's view dismisses it; paymentSuccessDialog is assigned
            // below before any tap can happen.
            paymentSuccessView.setOnClickListener(v -> paymentSuccessDialog.dismiss());
            builder.setView(paymentSuccessView);
            paymentSuccessDialog = builder.create();
            // Every dismissal posts SetMealPaySuccessEvent through EventBus, returns RESULT_OK to
            // the caller and finishes the activity.
            paymentSuccessDialog.setOnDismissListener(dialog -> {
                org.greenrobot.eventbus.EventBus.getDefault().post(new SetMealPaySuccessEvent());
                setResult(RESULT_OK);
                SetMealBuyActivity.this.finish();
            });
        }
        return paymentSuccessDialog;

    }

    /**
     * PayTask.pay blocks until the Alipay flow ends, so it runs on a new thread, and the result
     * string is posted to handler as what 1 for handling on the main thread.
     */
    private void payWithAlipay(final String payInfo) {
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                // 构造PayTask 对象
                PayTask alipay = new PayTask(SetMealBuyActivity.this);
                // 调用支付接口，获取支付结果
                String result = alipay.pay(payInfo, true);
                Message msg = new Message();
                msg.what = 1;
                msg.obj = result;
                handler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }


    /**
     * When the price exceeds the balance, it stores the shortfall in amount, labels the button as
     * a recharge, and shows and reloads the recharge ways. Otherwise it hides them and labels the
     * button with the price and currency unit, the unit in a smaller size (14 instead of 18 sp).
     */
    private void refreshPayView() {
        if (isBalanceSufficient()) {
            amount = formatDifference(setMealPrice, balance);
            mSureTv.setText(commonHelper.fromHtml(commonHelper.fontText("#FFFFFF", ScreenUtil.sp2px(18), "立即充值")));
            // Reloading clears selectedWay, so after each refresh a way must be tapped again
            // before sure will recharge.
            loadRechargeWays();
            mRechargeLl.setVisibility(View.VISIBLE);
            mBalanceHintTv.setVisibility(View.VISIBLE);
        } else {
            mRechargeLl.setVisibility(View.GONE);
            mBalanceHintTv.setVisibility(View.GONE);
            String unit = getString(R.string.str_unit);
            mSureTv.setText(
                    commonHelper.fromHtml(
                            commonHelper.fontText("#FFFFFF", ScreenUtil.sp2px(18), "确认支付") +
                                    commonHelper.fontText("#FFFFFF", ScreenUtil.sp2px(18), " " + setMealPrice) +
                                    commonHelper.fontText("#FFFFFF", ScreenUtil.sp2px(14), unit)));
        }
    }

    /**
     * On "0000" it stores the spendable balance, shows it formatted and refreshes the pay view.
     * onResume also calls it after a recharge to pick up the new balance.
     */
    private void loadBalance() {
        ExpertApiClient.getInstance().getLoginUserInfo(getUserName2())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .compose(bindToLifecycle())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<UserMoney>() {
                    @Override
                    public void accept(UserMoney userMoney) {
                        if (userMoney != null) {
                            if ("0000".equals(userMoney.getResultCode())) {
                                balance = userMoney.getResult().getUserValidFee();
                                mBalanceTv.setText(AppUtils.formatMoney(balance));
                                refreshPayView();
                            } else {
                                showToast(userMoney.getResultDesc());
                            }
                        }
                    }
                }, new ToastErrorConsumer());
    }

    @OnClick(R.id.change_month_tv)
    void changeMonth() {
        setMealId = "";
        loadSetMealInfo(true, "2");
        mChangeMonthTv.setVisibility(View.GONE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setmeal_buy);

        getSupportActionBar().setDisplayShowTitleEnabled(false);
        mToolbarActionbar.setNavigationIcon(R.drawable.icon_title_return);

        // Without extras, the meal fields keep their empty initial values and loadSetMealInfo
        // queries with those.
        if (getIntent().getExtras() != null) {
            setMealId = getIntent().getExtras().getString(KEY_ID);
            setMealPrice = getIntent().getExtras().getString(KEY_PRICE);
            setMealType = getIntent().getExtras().getString(KEY_TYPE);
            classCode = getIntent().getExtras().getString(KEY_CLASS_CODE);
        }
        mBalanceUnitTv.setText("余额(" + getString(R.string.str_unit) + ")");

        // createFromAsset throws if the font file is not present in the app's assets.
        mPriceTv.setTypeface(Typeface.createFromAsset(mPriceTv.getContext().getAssets(), "fonts/score_type.ttf"));


        mRechargeRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        // A tap marks exactly one way as selected, redraws the list and saves its code under
        // "lasechargeno", so the next loadRechargeWays moves that way to the top.
        paymentAdapter = new PaymentAdapter(rechargeWays, new ItemClickListener() {
            @Override
            public void onclick(View view, int rechargeNo) {
                selectedWay = rechargeWays.get(rechargeNo);
                for (RechargeControl.RechargeWayEntity way : rechargeWays) {
                    way.setSelected(false);
                }
                selectedWay.setSelected(true);
                paymentAdapter.notifyDataSetChanged();

                SettingsPrefs.putString(SetMealBuyActivity.this, "lasechargeno", selectedWay.code);
            }
        });
        mRechargeRecyclerview.setAdapter(paymentAdapter);

        // Only type "4" meals ask the server whether the change-month option applies; for all
        // other types it is hidden at once.
        if (!"4".equals(setMealType)) {
            mChangeMonthTv.setVisibility(View.GONE);
        } else {
            loadChangeMonthVisibility();
        }
        // These two requests run concurrently and either may answer first; see loadSetMealInfo for
        // how the pay view copes with that.
        loadBalance();
        loadSetMealInfo(false, "");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume so that buildChargeUrl signs with a current server time.
        refreshServerTime();

        // native Alipay results arrive through the handler instead
        if (selectedWay == null || !String.valueOf(1).equals(selectedWay.code) || !"0".equals(selectedWay.isWap)) {
            // The balance is reloaded and the user asked only while the recharge panel is shown,
            // that is while a top-up is needed, and only after sure has started a recharge.
            if (mRechargeLl.getVisibility() == View.VISIBLE) {
                if (needRefresh) {
                    loadBalance();
                    showPaymentResultDialog();
                }
            }
        }

    }

    @OnClick(R.id.sure_iv)
    void sure() {
        if (isBalanceSufficient()) {
            if (selectedWay != null) {
                needRefresh = true;
                submitPayment();
            } else {
                showToast("请选择充值方式");
            }
        } else {
            confirmPayment();
        }
    }

    /**
     * Shows each recharge way's logo and name with on or off drawables chosen by its selected
     * flag, and reports taps by adapter position to the listener the activity passes in.
     */
    static class PaymentAdapter extends RecyclerView.Adapter {

        private List<RechargeControl.RechargeWayEntity> rechargeWays;
        private ItemClickListener itemClickListener;

        public PaymentAdapter(List<RechargeControl.RechargeWayEntity> rechargeWays, ItemClickListener itemClickListener) {
            this.rechargeWays = rechargeWays;
            this.itemClickListener = itemClickListener;
        }

        /**
         * The click handler captures the position at bind time; the activity calls
         * notifyDataSetChanged after every change to the list, so rows are rebound with current
         * positions.
         */
        public void bindViewHolder(ViewHolder holder, final int position) {
            RechargeControl.RechargeWayEntity rw = rechargeWays.get(position);
            ImageHelper.loadImageWithTransforms(holder.mPaymentLogoIv.getContext(), rw.logoUrl, holder.mPaymentLogoIv, -1, -1, new Transformation[0]);
            holder.mPaymentDescTv.setText(rw.name);
            if (rw.isSelected()) {
                holder.mSelectLabelIv.setImageResource(R.drawable.bg_payment_select_on);
                holder.mItemRl.setBackgroundResource(R.drawable.bg_payment_item_on);
            } else {
                holder.mSelectLabelIv.setImageResource(R.drawable.bg_payment_select_off);
                holder.mItemRl.setBackgroundResource(R.drawable.bg_payment_item_off);
            }

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onclick(v, position);
                    }
                }
            });

        }

        public ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_payment_setmeal_layout, parent, false);

            return new ViewHolder(itemView);
        }

        @Override
        public int getItemCount() {
            // A null list counts as empty.
            return rechargeWays == null ? 0 : rechargeWays.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindViewHolder((ViewHolder) holder, position);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createItemViewHolder(parent, viewType);
        }

        /**
         * ButterKnife.bind fills these fields through
         * SetMealBuyActivity$PaymentAdapter$ViewHolder_ViewBinding, which throws if any of the
         * four ids is missing from the row layout.
         */
        static class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.payment_logo_iv)
            ImageView mPaymentLogoIv;
            @BindView(R.id.payment_desc_tv)
            TextView mPaymentDescTv;
            @BindView(R.id.select_label_iv)
            ImageView mSelectLabelIv;
            @BindView(R.id.item_rl)
            RelativeLayout mItemRl;

            public ViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }
        }
    }

}
