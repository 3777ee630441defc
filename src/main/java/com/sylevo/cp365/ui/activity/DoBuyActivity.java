/*
 * Runs the purchase screen for a paid plan. It shows the plan price less the user's best coupon
 * and offers up to two recharge ways from the server. A tapped way sends the amount to the Alipay
 * SDK, the WeChat SDK, a signed recharge web page or another screen. State moves through amount,
 * selectedWay and the coupon fields: loadBestCoupon lowers amount, dispatchRechargeWay spends it,
 * and onResume, once a way was picked, asks whether payment worked and then calls buyProject. A
 * successful buy posts a TextHolder event, may open the plan detail and closes the screen, and any
 * Placeholder event also closes it.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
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
import com.sylevo.caibo.db.NewAccountSkimInfo;
import com.sylevo.cp365.net.PacketResponse;
import com.sylevo.cp365.caipiaodata.RechargeControl;
import com.sylevo.cp365.helper.AppUtil;
import com.sylevo.cp365.helper.AesEncryptor;
import com.sylevo.cp365.ui.fragment.DialogHelper;
import com.windo.common.ChannelUtil;
import com.windo.common.util.CommonUtil;
import com.valrovo.expert.databinding.DoBuyBinding;
import com.valrovo.expert.api.ExpertApiClient;
import com.valrovo.expert.api.ErrorToastHandler;
import com.valrovo.expert.event.Placeholder;
import com.valrovo.expert.event.TextHolder;
import com.valrovo.expert.data.BuyModel;
import com.valrovo.expert.data.BuyProjectBean;
import com.valrovo.expert.data.MyCouponListFromBuyData;
import com.valrovo.expert.util.AppUtils;
import com.valrovo.corelib.util.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DoBuyActivity extends BaseActivity {
    /**
     * Message.what tag set by the Alipay thread; payHandler only acts on this value.
     */
    private static final int SDK_PAY_FLAG = 1;
    DoBuyBinding binding;
    /**
     * Created during field setup on the main thread, so this Handler uses the main looper. That
     * lets handleMessage show toasts for a result produced on the background payment thread.
     */
    private Handler payHandler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            // msg.obj holds the string returned by PayTask.pay in startAlipay.
            PayResult payResult = new PayResult((String) msg.obj);
            String str = "";
            switch (msg.what) {
                case SDK_PAY_FLAG:
                    String resultStatus = payResult.getResultStatus();
                    // An empty status shows nothing. Status 9000 also records a ChannelUtil
                    // analytics event before its toast.
                    if (!CommonUtil.isEmpty((Object) resultStatus)) {
                        if (resultStatus.equals("9000")) {
                            str = "订单支付成功";
                            trackEvent(ChannelUtil.getEventParam(153, "zhifubao"));
                        } else if (resultStatus.equals("8000")) {
                            str = "正在处理中";
                        } else if (resultStatus.equals("4000")) {
                            str = "订单支付失败";
                        } else if (resultStatus.equals("6001")) {
                            str = "用户中途取消";
                        } else if (resultStatus.equals("6002")) {
                            str = "网络连接出错";
                        }
                        showToast(str);
                    }
            }
        }
    };
    /**
     * Server time from loadAccountSkimInfo. openRechargeWeb encrypts it as the flag parameter, so
     * an empty string is sent if that request has not returned yet.
     */
    public String systemTime = "";
    /**
     * Filled by loadRechargeWays; entries 0 and 1 back the payWay0 and payWay1 buttons.
     */
    private List<RechargeControl.RechargeWayEntity> rechargeWays = new ArrayList<>();
    private BuyModel buyModel;
    private RechargeControl.RechargeWayEntity selectedWay;
    /**
     * Amount to pay, kept as a decimal string. It starts at the plan price, may be lowered by
     * loadBestCoupon, and is read by every recharge request and the web URL.
     */
    private String amount = "0";
    /**
     * From the need_go_detail extra, false when absent. After a successful buy it decides whether
     * the plan detail opens.
     */
    private boolean needGoDetail;
    /**
     * Set from the best coupon and sent to buyPlan; left empty when no coupon is found.
     */
    private String couponId = "";
    private String couponCode = "";
    /**
     * Sent to buyPlan only when the plan is not bought by VIP; otherwise an empty string goes in
     * its place.
     */
    private String vipCouponCode = "";
    @Override
    public void finish() {
        super.finish();
        // Every close path, including the early finish in onCreate, uses the push_bottom_out exit
        // animation instead of the default one.
        overridePendingTransition(0, R.anim.push_bottom_out);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set before the login check, so a user who is not logged in sees a toast
        // and the screen closes at once.
        binding = (DoBuyBinding) DataBindingUtil.setContentView(this, R.layout.activity_do_buy);
        if (!isLogin()) {
            showToast("登录信息获取失败，请重新登陆");
            finish();
            return;
        }
        // The code below dereferences buyModel, so the intent must carry it under plan_bean, as
        // newIntent does.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            buyModel = bundle.getParcelable("plan_bean");
            needGoDetail = bundle.getBoolean("need_go_detail", false);
        }
        amount = buyModel.getPrice();
        // Shows the amount at 38dp followed by the unit string at 18dp; loadBestCoupon repeats
        // this after applying the discount.
        binding.resultCountTv.setText(commonHelper.fromHtml(
                commonHelper.fontText("#333333", ScreenUtil.dp2px(38), AppUtils.formatMoney(amount))
                        + commonHelper.fontText("#333333", ScreenUtil.dp2px(18), getString(R.string.str_unit))));
        // Both requests run in parallel. The pay buttons stay hidden until loadRechargeWays
        // returns.
        loadRechargeWays();
        loadBestCoupon();
        binding.buyXIv.setOnClickListener(v -> finish());
        binding.buySpaceView.setOnClickListener(v -> finish());
        // A tap starts payment at once with whatever amount holds at that moment. A discount
        // applied after the tap does not reach that request.
        binding.payWay0.setOnClickListener(v -> {
            selectWay(0);
        });
        binding.payWay1.setOnClickListener(v -> {
            selectWay(1);
        });
    }

    /**
     * Any Placeholder event closes the screen. The isFinishing check skips a second finish when
     * one is already under way.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Placeholder placeholder) {
        if (!isFinishing()) {
            finish();
        }
    }

    /**
     * Position 0 or 1 matches a visible button, and a button is only shown when rechargeWays has
     * that many entries.
     */
    private void selectWay(int position) {
        selectedWay = rechargeWays.get(position);
        dispatchRechargeWay();
    }


    /**
     * Takes the best coupon the user holds for this plan (getMyBestCouponList): its id goes with the
     * buy, and the amount shown and recharged drops by its value.
     */
    private void loadBestCoupon() {
        // The first element is taken as the best coupon, so ordering is left to the server. A null
        // or empty list keeps the full price.
        ExpertApiClient.getInstance().getMyBestCouponList(getUserName2(), buyModel.getOrderId())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .compose(bindToLifecycle())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(data -> {
                    if (data.getResult() == null || data.getResult().getData() == null || data.getResult().getData().isEmpty()) {
                        return;
                    }
                    MyCouponListFromBuyData.ResultBean.DataBean coupon = data.getResult().getData().get(0);
                    couponId = coupon.getCOUPON_ID();
                    couponCode = coupon.getTYPE();
                    // BigDecimal keeps decimal prices exact and the result is clamped at zero.
                    // Price 10 with coupon 3 gives 7; with coupon 15 it gives 0. toPlainString
                    // keeps exponent notation out of the string sent to the server.
                    amount = new java.math.BigDecimal(amount).subtract(new java.math.BigDecimal(coupon.getAMOUNT())).max(java.math.BigDecimal.ZERO).toPlainString();
                    binding.resultCountTv.setText(commonHelper.fromHtml(
                            commonHelper.fontText("#333333", ScreenUtil.dp2px(38), AppUtils.formatMoney(amount))
                                    + commonHelper.fontText("#333333", ScreenUtil.dp2px(18), getString(R.string.str_unit))));
                }, new ErrorToastHandler(this));
    }

    /**
     * Completes the purchase after payment. The only caller is the dialog from onResume, which
     * passes the order id and the plan's lottery class code as the second argument.
     */
    private void buyProject(String orderId, String expertId) {
        showLoading(getString(R.string.str_please_wait));
        ExpertApiClient.getInstance().buyPlan(getUserName2(), orderId, AppUtils.getVersionName(this), expertId, couponId, couponCode, buyModel.isBuyByVIP() ? "" : vipCouponCode)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .compose(bindToLifecycle())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.functions.Consumer<BuyProjectBean>() {
                    @Override
                    public void accept(BuyProjectBean value) {
                        dismissLoading();
                        if (value != null) {
                            // Success needs both the outer resultCode and the inner result code to
                            // be 0000. Any other inner code toasts the server's info, an outer
                            // failure toasts resultDesc, and a null value only hides the loading.
                            if ("0000".equals(value.getResultCode())) {
                                if ("0000".equals(value.getResult().getCode())) {
                                    // Announces that this order was bought, keyed by its order id.
                                    org.greenrobot.eventbus.EventBus.getDefault().post(new TextHolder(orderId));
                                    if (needGoDetail) {
                                        // Expert class 002 opens the scheme detail; every other
                                        // class opens the ball plan detail.
                                        if ("002".equals(buyModel.getExpertClassCode())) {
                                            AppUtils.startSchemeDetail(DoBuyActivity.this, orderId, expertId);
                                        } else {
                                            AppUtils.startBallPlanDetail(DoBuyActivity.this, orderId, expertId);
                                        }
                                    }
                                    finish();
                                } else if ("0301".equals(value.getResult().getCode())) {
                                    showToast(value.getResult().getInfo());
                                }
                                else {
                                    showToast(value.getResult().getInfo());
                                }
                            } else {
                                showToast(value.getResultDesc());
                            }
                        }
                    }
                }, new ErrorToastHandler(this));
    }

    /**
     * Fetches Alipay order info for the current amount and hands its callbackInfo to startAlipay.
     * Nothing happens unless LoginChecker.check accepts the amount.
     */
    private void requestAlipayRecharge() {
        if (LoginChecker.check(this, amount)) {
            showLoading(getString(R.string.str_please_wait));
            apiService.zhifubaoRecharge(getUserName2(), amount, "").subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).compose(bindToLifecycle()).subscribe(response -> {
                dismissLoading();
                startAlipay(ZhiFuBaoInfo.parseZhiFuBaoInfo(response.stream, response.code).callbackInfo);
            }, throwable -> {
                dismissLoading();
                new ErrorToastHandler(this).accept(throwable);
            });
            // This analytics event is logged when the request is issued, not when it succeeds.
            MobclickAgent.onEvent(this, "event_wodecaipiao_chongzhi_zhifubao_money", amount);
        }
    }
    /**
     * PayTask.pay blocks until the Alipay flow ends, so it runs on a new thread. The result string
     * comes back to the main thread through payHandler.
     */
    private void startAlipay(String info) {
        Thread payThread = new Thread() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(DoBuyActivity.this);
                String result = alipay.pay(info, true);
                android.os.Message msg = new android.os.Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                payHandler.sendMessage(msg);
            }
        };
        payThread.start();

    }


    /**
     * Requests a WeChat prepay order for the amount and opens the WeChat client with it. Like the
     * Alipay path, it is gated by LoginChecker.check.
     */
    private void requestWechatRecharge() {

        if (LoginChecker.check(this, amount)) {
            showLoading(getString(R.string.str_please_wait));
            apiService.weixinRecharge(amount, getUserName2(), "1", "", "").subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).compose(bindToLifecycle()).subscribe(response -> {
                dismissLoading();
                WeixinRechargeResult weixinRechargeResult = WeixinRechargeResult.parseWeixinRechargeResult(response.stream, response.code);
                // Each PayReq field is copied from the WeixinRechargeResult field shown. The appId
                // also keys the IWXAPI instance that sends the request.
                PayReq request = new PayReq();
                request.appId = weixinRechargeResult.extra;
                request.partnerId = weixinRechargeResult.tradeNo;
                request.prepayId = weixinRechargeResult.payAmount;
                request.nonceStr = weixinRechargeResult.payerName;
                request.timeStamp = weixinRechargeResult.bankCode;
                request.packageValue = weixinRechargeResult.payTime;
                request.sign = weixinRechargeResult.channel;
                IWXAPI api = WXAPIFactory.createWXAPI(this, request.appId);
                api.sendReq(request);
            }, throwable -> {
                dismissLoading();
                new ErrorToastHandler(this).accept(throwable);
            });
            MobclickAgent.onEvent(this, "event_wodecaipiao_chongzhi_fangshi", "微信充值");
        }
    }

    /**
     * 打开充值页
     */
    private String openRechargeWeb(String payType) {
        // Builds a signed recharge URL for the given charge mode and starts it. It returns the
        // URL, or null when any step throws.
        StringBuilder rechargeWebInfo = new StringBuilder();
        String userName = CaiboApp.getInstance().getCurrentAccount().userName;
        String url = null;
        try {
            AesEncryptor aesEncryptor = new AesEncryptor();
            String uName= aesEncryptor.encrypt(userName);
            String flag=aesEncryptor.encrypt(systemTime);
            // The signing string joins username, flag, sid, encrypted jsessionid and the signKey
            // value. Its lowercase MD5, AES-encrypted, becomes the sign parameter.
            rechargeWebInfo.append("username=").append(uName);
            rechargeWebInfo.append("&flag=").append(flag);
            rechargeWebInfo.append("&sid=").append(CaiboApp.getInstance().getSid());
            rechargeWebInfo.append("&jsessionid=").append(aesEncryptor.encrypt(CaiboApp.getJsessionId()));
            rechargeWebInfo.append("&signKey=").append("YOUR_SIGN_KEY");
            // encode
            String signInfo = aesEncryptor.encrypt(AppUtil.md5(rechargeWebInfo.toString()).toLowerCase());
            url = "https://m.lottery.example/wap/app/charge/phone/index2.jsp?";
            // The URL carries the same first four fields, with sign in place of signKey, and adds
            // chargeMode and amount, which the sign does not cover.
            StringBuilder tempUrl = new StringBuilder(url);
            tempUrl.append("username=").append(uName);
            tempUrl.append("&flag=").append(flag);
            tempUrl.append("&sid=").append(CaiboApp.getInstance().getSid());
            tempUrl.append("&jsessionid=").append(aesEncryptor.encrypt(CaiboApp.getJsessionId()));
            tempUrl.append("&sign=").append(signInfo);
            tempUrl.append("&chargeMode=").append(payType);
            tempUrl.append("&amount=").append(amount);
            url = tempUrl.toString();

            // Charge mode 58 opens through buildIntent with an empty third argument; every other
            // mode uses buildUrlIntent.
            Intent intent = (String.valueOf(58).equals(payType)) ? CustomWebActivity.buildIntent(this, url, "") : CustomWebActivity
                    .buildUrlIntent(this, url);
            startActivity(intent);

        } catch (Exception e) {
            // A failure in encryption, hashing or startActivity is printed and yields null. In
            // that case no page is opened.
            com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
            url = null;
        }
        return url;
    }



    /**
     * Called on every onResume to refresh systemTime, which openRechargeWeb later sends as flag.
     */
    private void loadAccountSkimInfo() {
        apiService.getAccountSkimInfo(getUserName2())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new io.reactivex.functions.Consumer<PacketResponse>() {
                    @Override
                    public void accept(PacketResponse response) {
                        NewAccountSkimInfo accountSkimInfo = NewAccountSkimInfo.parse(response.stream, response.code);
                        systemTime = accountSkimInfo.mSystemTime;
                    }
                }, new ErrorToastHandler(this));
    }

    /**
     * Picks the background by keyword in the way name. Names containing 支付宝 get shape_bg_zfb,
     * names containing 京东 get shape_bg_jd, and all others get shape_bg_wx.
     */
    private void setWayBackground(TextView way, String des) {
        if (des.contains("支付宝")) {
            way.setBackgroundResource(R.drawable.shape_bg_zfb);
        } else if (des.contains("京东")) {
            way.setBackgroundResource(R.drawable.shape_bg_jd);
        } else {
            way.setBackgroundResource(R.drawable.shape_bg_wx);
        }
    }

    private void loadRechargeWays() {
        // Clears the selection and hides both buttons first, so a stale way cannot be tapped while
        // the list reloads.
        selectedWay = null;
        binding.payWay0.setVisibility(View.GONE);
        binding.payWay1.setVisibility(View.GONE);
        showLoading(getString(R.string.str_please_wait));
        apiService.getRechargeWays(getUserName2(), "", "").compose(bindToLifecycle()).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new io.reactivex.functions.Consumer<PacketResponse>() {
            @Override
            public void accept(PacketResponse response) {
                dismissLoading();
                RechargeControl rechargeControl = RechargeControl.parse(response.stream, response.code);
                // A state key of "-" after trimming leaves both buttons hidden. Otherwise the list
                // replaces rechargeWays, but only its first two entries get buttons.
                if (rechargeControl != null && !rechargeControl.getStateKey().trim().equals("-")) {
                    final List<RechargeControl.RechargeWayEntity> list = rechargeControl.getList();
                    rechargeWays.clear();
                    rechargeWays.addAll(list);
                    if (rechargeWays.size() > 0) {
                        binding.payWay0.setText(list.get(0).name);
                        binding.payWay0.setVisibility(View.VISIBLE);
                        setWayBackground(binding.payWay0, list.get(0).name);
                    }
                    if (rechargeWays.size() > 1) {
                        binding.payWay1.setText(list.get(1).name);
                        binding.payWay1.setVisibility(View.VISIBLE);
                        setWayBackground(binding.payWay1, list.get(1).name);
                    }
                }
            }
        }, new ErrorToastHandler(this) {
            // Shows the error toast and also hides the loading, which the success path hides
            // itself.
            @Override
            public void accept(Throwable e) {
                super.accept(e);
                dismissLoading();
            }
        });
    }

    /**
     * 根据充值方式做响应的操作，调起支付宝/微信客户端，弹出编辑对话框等
     */
    private void dispatchRechargeWay() {
        // selectedWay.code must be numeric, since parseInt throws on anything else. For ways 1, 8,
        // 11 and 14, isWap 0 takes an in-app or external path and other values open the web page.
        // For ways 3, 5, 6, 10 and 12, isWap 0 only logs analytics.
        String isWap = selectedWay.isWap;
        int type = Integer.parseInt(selectedWay.code);
        trackEvent(ChannelUtil.getEventParam(type));
        // Ways 2, 4 and 7 need an authenticated account; otherwise showCompleteInfoDialog runs and
        // no payment starts.
        boolean isAuthentication = CaiboApp.getInstance().getCurrentAccount().isAuthentication();
        switch (type) {
            case 1:
                if (isWap.equals("0")) {
                    //后台设置使用客户端
                    requestAlipayRecharge();
                } else {
                    openRechargeWeb(String.valueOf(type));
                }
                MobclickAgent.onEvent(this, "event_wodecaipiao_chongzhi_fangshi", "支付宝");

                break;
            case 2:
                if (isAuthentication) {
                    // Way 2 opens the web page only when isWap is exactly 1. Ways 3 to 7 open it
                    // for any value other than 0.
                    if (isWap.equals("1")) {
                        openRechargeWeb(String.valueOf(type));
                    }
                    MobclickAgent.onEvent(this, "event_wodecaipiao_chongzhi_fangshi", "银联卡快充");
                } else {
                    showCompleteInfoDialog();
                }
                break;
            case 3:
                if (!isWap.equals("0")) {
                    openRechargeWeb(String.valueOf(type));
                }
                MobclickAgent.onEvent(this, "event_wodecaipiao_chongzhi_fangshi", "银联卡充值");
                break;
            case 4:
                if (isAuthentication) {
                    if (!isWap.equals("0")) {
                        openRechargeWeb(String.valueOf(type));
                    }
                    MobclickAgent.onEvent(this, "event_wodecaipiao_chongzhi_fangshi", "信用卡充值");
                }
                else {
                    showCompleteInfoDialog();
                }
                break;
            case 5:
                if (!isWap.equals("0")) {
                    openRechargeWeb(String.valueOf(type));
                }
                MobclickAgent.onEvent(this, "event_wodecaipiao_chongzhi_fangshi", "银联卡语音回拨充值");
                break;
            case 6:
                if (!isWap.equals("0")) {
                    openRechargeWeb(String.valueOf(type));
                }
                MobclickAgent.onEvent(this, "event_wodecaipiao_chongzhi_fangshi", "充值卡充值");
                break;
            case 7:
                if (isAuthentication) {
                    if (!isWap.equals("0")) {
                        openRechargeWeb(String.valueOf(type));
                    }
                    MobclickAgent.onEvent(this, "event_wodecaipiao_chongzhi_fangshi", "彩金卡充值");
                } else {
                    showCompleteInfoDialog();
                }
                break;
            case 8:
                if (isWap.equals("0")) {
                    //客户端
                    startActivity(CustomWebActivity.buildBankRemitIntent(DoBuyActivity.this));
                } else {
                    openRechargeWeb(String.valueOf(type));
                }
                MobclickAgent.onEvent(this, "event_wodecaipiao_chongzhi_fangshi", "银行汇款");
                break;
            case 10:
                if (!isWap.equals("0")) {
                    openRechargeWeb(String.valueOf(type));
                }
                MobclickAgent.onEvent(this, "event_wodecaipiao_chongzhi_fangshi", "联联银通");
                break;
            case 11:
                if (isWap.equals("0")) {
                    Intent intent = new Intent();
                    // Way 11 with isWap 0 sends a fixed shop URL to whatever app handles
                    // ACTION_VIEW.
                    intent.setData(Uri.parse("http://shop.store.example/shop/view_shop.htm"));
                    intent.setAction("android.intent.action.VIEW");
                    startActivity(intent);
                } else {
                    openRechargeWeb(String.valueOf(type));
                }
                MobclickAgent.onEvent(this, "event_wodecaipiao_chongzhi_fangshi", "淘宝充值");
                break;
            case 12:
                if (!isWap.equals("0")) {
                    openRechargeWeb(String.valueOf(type));
                }
                MobclickAgent.onEvent(this, "event_wodecaipiao_chongzhi_fangshi", "联通话费充值");
                break;
            case 14:
                if (isWap.equals("0")) {
                    requestWechatRecharge();
                } else {
                    openRechargeWeb(String.valueOf(type));
                }
                MobclickAgent.onEvent(this, "event_wodecaipiao_chongzhi_fangshi", "微信充值");
                break;
            // Ways 19, 20, 21, 22 and 26, and any unlisted code, always go to the web page
            // whatever isWap says.
            case 19:
                openRechargeWeb(String.valueOf(type));
                MobclickAgent.onEvent(this, "event_wodecaipiao_chongzhi_fangshi", "京东支付");
                break;
            case 20:
                openRechargeWeb(String.valueOf(type));
                MobclickAgent.onEvent(this, "event_wodecaipiao_chongzhi_fangshi", "支付宝转账");
                break;
            case 21:
                openRechargeWeb(String.valueOf(type));
                MobclickAgent.onEvent(this, "event_wodecaipiao_chongzhi_fangshi","微信扫码转账");
                break;
            case 22:
                openRechargeWeb(String.valueOf(type));
                MobclickAgent.onEvent(this, "event_wodecaipiao_chongzhi_fangshi","支付宝扫码转账");
                break;
            case 26:
                openRechargeWeb(String.valueOf(type));
                break;
            default:
                openRechargeWeb(String.valueOf(type));
                break;
        }

    }

    /**
     * selectedWay is null on first start and after loadRechargeWays, so the dialog only appears on
     * resumes after a way was tapped. It then appears again on every later resume.
     */
    @Override
    protected void onResume() {
        super.onResume();
        loadAccountSkimInfo();
        if (selectedWay != null) {
            initComponent();
        }

    }

    private void initComponent() {
        DialogHelper.getInstance().createBuyAskDialog(this, false, "是否支付成功？", "否", "是", (choice) -> {
            // Only choice 1 calls buyProject; any other choice does nothing here.
            if (choice == 1) {
                buyProject(buyModel.getOrderId(), buyModel.getLotteryClassCode());
            }
        }).show();
    }

    /**
     * need_go_detail is not set here, so a screen opened this way never opens the plan detail
     * after buying.
     */
    public static Intent newIntent(Context from, BuyModel buyModel) {
        Intent intent = new Intent(from, DoBuyActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("plan_bean", buyModel);
        intent.putExtras(bundle);
        return intent;
    }
}
