/*
 * Base activity for account top-up screens. It loads the available recharge ways, the user's
 * balance and a server time, lets the user pick one way, and then sends the chosen amount either
 * to a native Alipay or WeChat SDK order or to a signed web recharge page. Subclasses set amount
 * and call loadRechargeWays, loadBalance and loadSystemTime. systemTime must arrive before
 * openWebRecharge or openBindPage builds a URL, because it is encrypted into the flag parameter.
 * The adapter and loadRechargeWays share the rechargeWays list, and Alipay results return to the
 * main thread through messageHandler.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;
import com.sylevo.lib.alipay.PayResult;
import com.sylevo.response.WeixinRechargeResult;
import com.sylevo.response.ZhiFuBaoInfo;
import com.sylevo.lib.util.LoginChecker;
import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.activity.CustomWebActivity;
import com.sylevo.caibo.activity.SettingsPrefs;
import com.sylevo.caibo.db.NewAccountSkimInfo;
import com.sylevo.cp365.adapter.RechargeWayAdapter;
import com.sylevo.cp365.net.PacketResponse;
import com.sylevo.cp365.net.ToastErrorConsumer;
import com.sylevo.cp365.caipiaodata.RechargeControl;
import com.sylevo.cp365.helper.AppUtil;
import com.sylevo.cp365.helper.AesEncryptor;
import com.windo.common.ChannelUtil;
import com.windo.common.util.log.DebugLog;
import com.windo.common.util.CommonUtil;
import com.valrovo.expert.api.ExpertApiClient;
import com.valrovo.expert.data.UserMoney;
import com.valrovo.expert.util.AppUtils;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class BaseRechargeActivity extends BaseActivity {
    /**
     * Decimal amount kept as a string and sent unchanged to the server calls and the web URLs;
     * subclasses overwrite the "0" default.
     */
    protected String amount = "0";
    /**
     * Set by loadBalance from the user's valid fee and empty until then; isOverBalance parses it
     * with parseDoubleSafe.
     */
    protected String balance = "";
    /**
     * Filled by loadSystemTime; encrypted as the flag parameter of the web recharge and bind URLs.
     */
    protected String systemTime = "";
    /**
     * Null until the user taps a way and reset to null by loadRechargeWays; submitRecharge
     * dereferences it, so a way must be selected first.
     */
    protected RechargeControl.RechargeWayEntity selectedWay = null;
    /**
     * The same instance is handed to the adapter, so it is only ever refilled in place and never
     * reassigned.
     */
    protected List<RechargeControl.RechargeWayEntity> rechargeWays = new ArrayList();
    protected RechargeWayAdapter adapter;
    /**
     * Message what-code that marks Alipay results for messageHandler; other codes are ignored
     * there.
     */
    private final static int SDK_PAY_FLAG = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Clears the flag on every entity before marking the tapped one, so only one way shows as
        // selected. It then stores the code under "lasechargeno" so the next loadRechargeWays
        // moves that way to the front.
        adapter = new RechargeWayAdapter(rechargeWays, position -> {
            selectedWay = rechargeWays.get(position);
            for (RechargeControl.RechargeWayEntity entity : rechargeWays) {
                entity.setSelected(false);
            }
            selectedWay.setSelected(true);
            adapter.notifyDataSetChanged();
            SettingsPrefs.putString(this, "lasechargeno", selectedWay.code);
        });
    }

    /**
     * Dispatches on the numeric way code. In most cases isWap "0" selects the native path and any
     * other value opens the web page with the code as chargeMode. Integer.parseInt throws on a
     * non-numeric code, and the tracking event is sent before any branch runs.
     */
    protected void submitRecharge() {
        String isWap = selectedWay.isWap;
        int code = Integer.parseInt(selectedWay.code);
        trackEvent(ChannelUtil.getEventParam(code));
        // Read once and used to gate codes 2, 4 and 7, where users without authentication get
        // showCompleteInfoDialog instead.
        boolean isAuthentication = CaiboApp.getInstance().getCurrentAccount().isAuthentication();
        switch (code) {
            case 1://支付宝
                if (isWap.equals("0")) {
                    //支付宝支付
                    requestAlipayOrder();
                } else {
                    openWebRecharge(code + "");
                }
                MobclickAgent.onEvent(this, "event_wodecaipiao_chongzhi_fangshi", "支付宝");
                break;
            case 2://银联卡快充
                if (isAuthentication) {
                    // For code 2 only isWap "1" opens the web page; any other value only logs the
                    // analytics event.
                    if (isWap.equals("1")) {
                        openWebRecharge(code + "");
                    }
                    MobclickAgent.onEvent(this, "event_wodecaipiao_chongzhi_fangshi", "银联卡快充");
                } else {
                    showCompleteInfoDialog();
                }
                break;
            case 3://银联卡充值
                if (!isWap.equals("0")) {
                    openWebRecharge(code + "");
                }
                MobclickAgent.onEvent(this, "event_wodecaipiao_chongzhi_fangshi", "银联卡充值");
                break;
            case 4:
                if (!isAuthentication) {
                    showCompleteInfoDialog();
                }
                break;
            case 5://银联卡语音回拨充值
                if (!isWap.equals("0")) {
                    openWebRecharge(code + "");
                }
                MobclickAgent.onEvent(this, "event_wodecaipiao_chongzhi_fangshi", "银联卡语音回拨充值");
                break;
            case 6://充值卡充值
                if (!isWap.equals("0")) {
                    openWebRecharge(code + "");
                }
                MobclickAgent.onEvent(this, "event_wodecaipiao_chongzhi_fangshi", "充值卡充值");
                break;
            case 7://彩金卡充值
                if (isAuthentication) {
                    if (!isWap.equals("0")) {
                        openWebRecharge(code + "");
                    }
                    MobclickAgent.onEvent(this, "event_wodecaipiao_chongzhi_fangshi", "彩金卡充值");
                } else {
                    showCompleteInfoDialog();
                }
                break;
            case 8://银行汇款
                // On the native path for code 8, the bank remittance page opens inside
                // CustomWebActivity.
                if (isWap.equals("0")) {
                    startActivity(CustomWebActivity.buildBankRemitIntent(this));
                } else {
                    openWebRecharge(code + "");
                }
                MobclickAgent.onEvent(this, "event_wodecaipiao_chongzhi_fangshi", "银行汇款");
                break;
            case 10://联联银通
                if (!isWap.equals("0")) {
                    openWebRecharge(code + "");
                }
                MobclickAgent.onEvent(this, "event_wodecaipiao_chongzhi_fangshi", "联联银通");
                break;
            case 11://淘宝充值
                // On the native path for code 11, an external ACTION_VIEW link opens in whichever
                // app handles it.
                if (isWap.equals("0")) {
                    Intent intent = new Intent();
                    intent.setData(Uri.parse("http://shop.example/shop/view_shop.htm"));
                    intent.setAction(Intent.ACTION_VIEW);
                    startActivity(intent);
                } else {
                    openWebRecharge(code + "");
                }
                MobclickAgent.onEvent(this, "event_wodecaipiao_chongzhi_fangshi", "淘宝充值");
                break;
            case 12://联通话费充值
                if (!isWap.equals("0")) {
                    openWebRecharge(code + "");
                }
                MobclickAgent.onEvent(this, "event_wodecaipiao_chongzhi_fangshi", "联通话费充值");
                break;
            case 14:
                if (isWap.equals("0")) {
                    requestWechatOrder();
                } else {
                    openWebRecharge(code + "");
                }
                MobclickAgent.onEvent(this, "event_wodecaipiao_chongzhi_fangshi", "微信充值");
                break;
            // Codes 19 to 26 always use the web page whatever isWap says. Code 27 does nothing,
            // and unknown codes fall to the default web page.
            case 19://京东支付
                openWebRecharge(code + "");
                MobclickAgent.onEvent(this, "event_wodecaipiao_chongzhi_fangshi", "京东支付");
                break;
            case 20://支付宝转账
                openWebRecharge(code + "");
                MobclickAgent.onEvent(this, "event_wodecaipiao_chongzhi_fangshi", "支付宝转账");
                break;
            case 21:
                openWebRecharge(code + "");
                MobclickAgent.onEvent(this, "event_wodecaipiao_chongzhi_fangshi", "微信扫码转账");
                break;
            case 22:
                openWebRecharge(code + "");
                MobclickAgent.onEvent(this, "event_wodecaipiao_chongzhi_fangshi", "支付宝扫码转账");
                break;
            case 26:
                openWebRecharge(code + "");
                break;
            case 27:
                break;
            default:
                openWebRecharge(code + "");
                break;
        }
    }

    private void requestAlipayOrder() {
        // LoginChecker.check gates the whole request on amount. The request runs on the io
        // scheduler, delivers on the main thread and is bound to the activity lifecycle.
        if (LoginChecker.check(this, amount)) {
            showLoading("正在联网，请稍候...");
            apiService.zhifubaoRecharge(getUserName2(), amount, "").subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(bindToLifecycle())
                    .subscribe(response -> {
                        dismissLoading();
                        ZhiFuBaoInfo info = ZhiFuBaoInfo.parseZhiFuBaoInfo(response.stream, response.code);
                        // The parsed callbackInfo is the order string that the Alipay SDK expects.
                        startAlipayPay(info.callbackInfo);
                    }, throwable -> {
                        dismissLoading();
                        new ToastErrorConsumer().accept(throwable);
                    });
            // Logged right after subscribing and before any response, so it counts attempts rather
            // than payments.
            MobclickAgent.onEvent(this, "event_wodecaipiao_chongzhi_zhifubao_money", amount);
        }
    }

    private void requestWechatOrder() {
        if (LoginChecker.check(this, amount)) {
            showLoading("正在联网，请稍候...");
            apiService.weixinRecharge(amount, getUserName2(), "1", "", "").subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(bindToLifecycle())
                    .subscribe(response -> {
                        dismissLoading();
                        // Fields of the server result are copied into PayReq exactly as assigned
                        // below. The IWXAPI is created with the appId taken from that same
                        // response, and sendReq hands the request to WeChat; the payment outcome
                        // does not come back through this callback.
                        WeixinRechargeResult result = WeixinRechargeResult.parseWeixinRechargeResult(response.stream, response.code);
                        PayReq req = new PayReq();
                        req.appId = (result.extra);
                        req.partnerId = (result.tradeNo);
                        req.prepayId = (result.payAmount);
                        req.nonceStr = (result.payerName);
                        req.timeStamp = result.bankCode;
                        req.packageValue = (result.payTime);
                        req.sign = (result.channel);
                        IWXAPI msgApi = WXAPIFactory.createWXAPI(this, req.appId);
                        msgApi.sendReq(req);
                    }, throwable -> {
                        dismissLoading();
                        new ToastErrorConsumer().accept(throwable);
                    });
            // Logged right after subscribing, whatever the response turns out to be.
            MobclickAgent.onEvent(this, "event_wodecaipiao_chongzhi_fangshi", "微信充值");
        }
    }

    private void startAlipayPay(String orderInfo) {
        // PayTask.pay blocks until the user leaves the Alipay screen, so it runs on a new thread
        // instead of the main thread.
        Runnable alipayRunnable = new Runnable() {
            @Override
            public void run() {
                // 构造PayTask 对象
                PayTask alipay = new PayTask(BaseRechargeActivity.this);
                // 调用支付接口，获取支付结果
                String result = alipay.pay(orderInfo, true);
                // The result string crosses back to messageHandler tagged with SDK_PAY_FLAG.
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                messageHandler.sendMessage(msg);
            }
        };
        Thread alipayThread = new Thread(alipayRunnable);
        alipayThread.start();
    }

    /**
     * The no-argument Handler binds to the Looper of the thread that builds the activity, normally
     * the main thread, so showToast runs there.
     */
    private Handler messageHandler = new Handler() {
        public void handleMessage(Message message) {
            // Parses the raw Alipay result string before checking what.
            PayResult result = new PayResult((String) message.obj);
            switch (message.what) {
                case SDK_PAY_FLAG: {
                    String statusCode = result.getResultStatus(); // 判断订单状态码，只有9000，表示支付成功
                    String targetMessage = "";
                    // An empty status shows no toast. A non-empty status outside the five listed
                    // keeps targetMessage empty before showToast runs.
                    if (!CommonUtil.isEmpty((Object) statusCode)) {
                        if (statusCode.equals("9000")) {
                            targetMessage = "订单支付成功";
                            //支付成功,跟踪
                            trackEvent(ChannelUtil.getEventParam(153, "zhifubao"));
                        } else if (statusCode.equals("8000")) {
                            targetMessage = "正在处理中";
                        } else if (statusCode.equals("4000")) {
                            targetMessage = "订单支付失败";
                        } else if (statusCode.equals("6001")) {
                            targetMessage = "用户中途取消";
                        } else if (statusCode.equals("6002")) {
                            targetMessage = "网络连接出错";
                        }
                        showToast(targetMessage);
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * Builds a signature string from the encrypted username, the encrypted systemTime, sid, the
     * encrypted jsessionid and the sign key. It lowercases the MD5 of that string and AES-encrypts
     * the result as sign. The URL repeats the same fields without the key and adds sign,
     * chargeMode and amount. It returns the URL, or null after a failure, in which case no page
     * opens.
     */
    private String openWebRecharge(String tabId) {
        StringBuilder paramBuilder = new StringBuilder();
        String userName = CaiboApp.getInstance().getCurrentAccount().userName;
        try {
            AesEncryptor aesEncryptor = new AesEncryptor();
            String encryptUserName = aesEncryptor.encrypt(userName);
            String encryptTime = aesEncryptor.encrypt(systemTime);
            paramBuilder.append("username=").append(encryptUserName);
            paramBuilder.append("&flag=").append(encryptTime);
            paramBuilder.append("&sid=").append(CaiboApp.getInstance().getSid());
            paramBuilder.append("&jsessionid=").append(aesEncryptor.encrypt(CaiboApp.getJsessionId()));
            paramBuilder.append("&signKey=").append("YOUR_SIGN_KEY");
            // The sign key enters only the hashed string and never appears in the URL, so the
            // field order here must match the order the server hashes.
            String unEncryptSign = AppUtil.md5(paramBuilder.toString()).toLowerCase();
            String sign = aesEncryptor.encrypt(unEncryptSign);
            StringBuilder urlBuilder = new StringBuilder("https://m.example/wap/charge/phone/index2.jsp");
            urlBuilder.append("?");
            urlBuilder.append("username=").append(encryptUserName);
            urlBuilder.append("&flag=").append(encryptTime);
            urlBuilder.append("&sid=").append(CaiboApp.getInstance().getSid());
            urlBuilder.append("&jsessionid=").append(aesEncryptor.encrypt(CaiboApp.getJsessionId()));
            urlBuilder.append("&sign=").append(sign);
            urlBuilder.append("&chargeMode=").append(tabId);
            urlBuilder.append("&amount=").append(amount);
            DebugLog.log("CHONGZHIurl", "chargeMode=" + tabId);
            // chargeMode "58" opens through buildIntent with an empty title; every other mode uses
            // buildUrlIntent.
            if (String.valueOf(58).equals(tabId)) {
                startActivity(CustomWebActivity.buildIntent(this, urlBuilder.toString(), ""));
            } else {
                startActivity(CustomWebActivity.buildUrlIntent(this, urlBuilder.toString()));
            }
            return urlBuilder.toString();
        } catch (Exception ue) {
            ThrowableExtension.printStackTrace(ue);
            return null;
        }
    }

    //金额大于账户余额
    protected boolean isOverBalance(String amount) {
        // Example: amount "50" and balance "30.5" give 50 > 30.5, so the result is true.
        return AppUtils.parseDoubleSafe(amount) > AppUtils.parseDoubleSafe(balance);
    }

    //计算差额
    protected String formatDifference(String amount1, String amount2) {
        // Takes the absolute difference, rounds it half-up to two decimals and formats it with at
        // least one integer digit. Example: "100" and "30.456" give 69.544, then 69.54, then
        // "69.54"; "0.5" and "1" give "0.50".
        double difference = AppUtils.parseDoubleSafe(amount1) > AppUtils.parseDoubleSafe(amount2) ? AppUtils.parseDoubleSafe(amount1) - AppUtils.parseDoubleSafe(amount2) :
                AppUtils.parseDoubleSafe(amount2) - AppUtils.parseDoubleSafe(amount1);
        BigDecimal b = BigDecimal.valueOf(difference);
        difference = b.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        DecimalFormat decimalFormat = new DecimalFormat("#0.00");
        return decimalFormat.format(difference);
    }

    /**
     * Empty hook for subclasses, called after loadBalance stores a new balance.
     */
    protected void initComponent() {

    }

    protected void loadBalance() {
        // On resultCode "0000" this stores the valid fee as balance and then calls initComponent,
        // so the hook sees the fresh value. Other codes show resultDesc, a null response is
        // ignored, and stream errors go to ToastErrorConsumer.
        ExpertApiClient.getInstance().getLoginUserInfo(getUserName2()).subscribeOn(Schedulers.io())
                .compose(bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<UserMoney>() {
                    @Override
                    public void accept(UserMoney balanceData) {
                        if (balanceData != null) {
                            if ("0000".equals(balanceData.getResultCode())) {
                                balance = (balanceData.getResult().getUserValidFee());
                                initComponent();
                            } else {
                                showToast(balanceData.getResultDesc());
                            }
                        }
                    }
                }, new ToastErrorConsumer());
    }


    protected void loadSystemTime() {
        // Parses the account info packet and keeps only mSystemTime, which later signs the web
        // URLs.
        apiService.getAccountSkimInfo(getUserName2()).subscribeOn(Schedulers.io())
                .compose(bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((Consumer<PacketResponse>) packetResponse -> {
                    NewAccountSkimInfo info = NewAccountSkimInfo.parse(packetResponse.stream, packetResponse.code);
                    systemTime = info.mSystemTime;
                }, new ToastErrorConsumer());
    }

    protected void loadRechargeWays() {
        // Clears the selection at once, so submitRecharge needs a new tap after each reload.
        selectedWay = null;
        apiService.getRechargeWays(getUserName2(), "", "").subscribeOn(Schedulers.io())
                .compose(bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((Consumer<PacketResponse>) response -> {
                    RechargeControl control = RechargeControl.parse(response.stream, response.code);
                    // A null result or a state key of "-" returns early and leaves the current
                    // list and adapter unchanged.
                    if (control == null || (control.getStateKey().trim().equals("-")))
                        return;
                    //最近充值方式的提前
                    String lastRechargeWay = SettingsPrefs.getStringOrDefault(this, "lasechargeno", "");
                    List<RechargeControl.RechargeWayEntity> lastWays = control.getList();
                    if (!TextUtils.isEmpty(lastRechargeWay)) {
                        // Moves the saved way to the front. Example: saved code "14" with codes
                        // [1, 2, 14] gives [14, 1, 2]. The break right after remove/add matters,
                        // because continuing the for-each over the modified list would throw
                        // ConcurrentModificationException.
                        for (RechargeControl.RechargeWayEntity way : lastWays) {
                            if (way.code.equals(lastRechargeWay)) {
                                lastWays.remove(way);
                                lastWays.add(0, way);
                                break;
                            }
                        }
                    }
                    // Refills the list the adapter already holds, then notifies it to redraw.
                    rechargeWays.clear();
                    rechargeWays.addAll(lastWays);
                    adapter.notifyDataSetChanged();
                }, new ToastErrorConsumer());
    }

    //打开绑定页面
    public void openBindPage(String tabId, String orderSource) {
        // Signs the URL the same way openWebRecharge does but takes the user name from
        // getUserName2. It also adds the orderSource and duration parameters and always opens
        // CustomWebActivity titled "绑定信息". A failure is printed and no page opens.
        StringBuilder paramBuilder = new StringBuilder();
        String userName = getUserName2();
        try {
            AesEncryptor aesEncryptor = new AesEncryptor();
            String encryptUserName = aesEncryptor.encrypt(userName);
            String encryptTime = aesEncryptor.encrypt(systemTime);
            paramBuilder.append("username=").append(encryptUserName);
            paramBuilder.append("&flag=").append(encryptTime);
            paramBuilder.append("&sid=").append(CaiboApp.getInstance().getSid());
            paramBuilder.append("&jsessionid=").append(aesEncryptor.encrypt(CaiboApp.getJsessionId()));
            paramBuilder.append("&signKey=").append("YOUR_SIGN_KEY");
            String unEncryptSign = AppUtil.md5(paramBuilder.toString()).toLowerCase();
            String sign = aesEncryptor.encrypt(unEncryptSign);
            StringBuilder urlBuilder = new StringBuilder("https://m.example/wap/charge/phone/index2.jsp");
            urlBuilder.append("?");
            urlBuilder.append("username=").append(encryptUserName);
            urlBuilder.append("&flag=").append(encryptTime);
            urlBuilder.append("&sid=").append(CaiboApp.getInstance().getSid());
            urlBuilder.append("&jsessionid=").append(aesEncryptor.encrypt(CaiboApp.getJsessionId()));
            urlBuilder.append("&sign=").append(sign);
            urlBuilder.append("&chargeMode=").append(tabId);
            urlBuilder.append("&amount=").append(amount);
            urlBuilder.append("&orderSource=").append(CaiboApp.getInstance().getSid());
            urlBuilder.append("&duration=").append(orderSource);
            DebugLog.log("CHONGZHIurl", "chargeMode=" + tabId);
            startActivity(CustomWebActivity.buildIntent(this, urlBuilder.toString(), "绑定信息"));
        } catch (Exception ue) {
            ThrowableExtension.printStackTrace(ue);
        }
    }
}
