/*
 * Runs the recharge screen: it shows the user's balance, a server-supplied grid of preset amounts,
 * a free-entry amount field and a list of payment ways. The fields amount and selectedWay are
 * shared by every input handler, refreshPayButton and submitPay, so a preset tap, typed text or a
 * way tap each update them and then redraw the pay button. onCreate builds the views and loads
 * presets and the notice once, while onResume reloads balance, server time, ways and the bonus
 * banner each time the screen returns, so a higher balance after an outside payment flow raises a
 * success dialog. submitPay sends the user to a signed web page built by buildRechargeUrl, to the
 * WeChat SDK, or to the Alipay SDK on a worker thread whose result comes back through payHandler.
 */
package com.sylevo.cp365.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;
import com.sylevo.lib.alipay.PayResult;
import com.sylevo.response.WeixinRechargeResult;
import com.sylevo.response.WeixinRechargeStatus;
import com.sylevo.response.ZhiFuBaoInfo;
import com.sylevo.lib.util.LoginChecker;
import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.R;
import com.sylevo.caibo.activity.CustomWebActivity;
import com.sylevo.caibo.activity.SettingsPrefs;
import com.sylevo.caibo.databinding.LiveRechargeItemValueBinding;
import com.sylevo.caibo.databinding.ActivityLiveMyRechargeBinding;
import com.sylevo.caibo.db.NewAccountSkimInfo;
import com.sylevo.common.wxapi.MyConstants;
import com.sylevo.cp365.callback.IndexClickListener;
import com.sylevo.cp365.adapter.RechargeWayAdapter;
import com.sylevo.cp365.net.ToastErrorConsumer;
import com.sylevo.cp365.caibodata.BonusHintBean;
import com.sylevo.cp365.caibodata.CrystalListData;
import com.sylevo.cp365.caipiaodata.RechargeControl;
import com.sylevo.cp365.helper.AesEncryptor;
import com.sylevo.cp365.helper.AppUtil;
import com.sylevo.cp365.helper.ImageHelper;
import com.sylevo.cp365.helper.NumberParser;
import com.sylevo.cp365.ui.fragment.DialogHelper;
import com.windo.common.ChannelUtil;
import com.windo.common.util.log.DebugLog;
import com.windo.common.util.CommonUtil;
import com.valrovo.expert.binding.SingleLayoutAdapter;
import com.valrovo.expert.util.AppUtils;
import com.valrovo.expert.binding.BindingViewHolder;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * Screen state lives in the fields below and is rebuilt from network responses; nothing here is
 * saved across process death.
 */
public class LiveMyRechargeActivity extends BaseActivity {

    /**
     * Filled in place by loadRechargeWays; wayClickListener indexes into this same list, so an
     * index from the adapter must refer to this list's order.
     */
    private List<RechargeControl.RechargeWayEntity> rechargeWays = new ArrayList<RechargeControl.RechargeWayEntity>();
    private RechargeWayAdapter rechargeWayAdapter;
    private com.valrovo.corelib.adapter.HeaderFooterAdapter mergeAdapter;
    private RechargeValueAdapter crystalAdapter;

    private RecyclerView crystalRecyclerView;
    private EditText rechargeMoneyEdit;
    /**
     * Server time from loadSystemTime, AES-encrypted into the flag parameter of the recharge URL;
     * it stays empty until that response arrives.
     */
    public String systemTime = "";
    private TextView balanceText;
    /**
     * The same list object is held by RechargeValueAdapter (its constructor keeps the reference),
     * so it must be changed with clear/addAll and never reassigned, or the grid would keep showing
     * the old list.
     */
    private ArrayList<CrystalListData.CrystalListBean> crystalList = new ArrayList<>();
    /**
     * Chosen amount as text; "0" or empty means nothing chosen. It is set by a preset tap or by
     * typing and is sent as-is to the server and into the URL.
     */
    private String amount = "0";
    /**
     * Null until the ways list loads and again at the start of every reload, which makes the pay
     * button do nothing.
     */
    private RechargeControl.RechargeWayEntity selectedWay = null;
    private IWXAPI wxApi;
    ActivityLiveMyRechargeBinding binding;

    public static Intent createIntent(Context context) {
        return new Intent(context, LiveMyRechargeActivity.class);
    }

    /**
     * Every way of leaving, including the back icon, reports RESULT_OK to the caller.
     */
    @Override
    public void finish() {
        setResult(Activity.RESULT_OK);
        super.finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A child screen started with request code 2 that returns OK also closes this screen,
        // which in turn reports OK through finish.
        if (resultCode == Activity.RESULT_OK && requestCode == 2) {
            finish();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Requests the first page of 20 preset amounts; a "0000" code replaces the grid contents, any
     * other code leaves them as they were, and errors are shown as a toast.
     */
    public void initComponent() {
        apiService.getCrystalList(getUserName2(), 20, 1).compose(this.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.functions.Consumer<CrystalListData>() {
                    @Override
                    public void accept(CrystalListData crystalListData) throws Exception {
                        if (crystalListData != null && "0000".equals(crystalListData.getCode())) {
                            crystalList.clear();
                            crystalList.addAll(crystalListData.getData().getCrystal());
                            crystalAdapter.notifyDataSetChanged();
                        }
                    }
                }, new ToastErrorConsumer(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before the content view exists so the window pans, instead of resizing, when the
        // keyboard opens over the amount field.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_live_my_recharge);
        // Default WeChat handle; each WeChat payment replaces it with one made from the app id the
        // server returns.
        wxApi = WXAPIFactory.createWXAPI(this, MyConstants.WeChat_APP_ID);
        ((TextView) findViewById(R.id.money_unit)).setText("我的余额（" + AppUtil.getCurrencyName() + "）");
        binding.sportsRechargeCrystalTv.getPaint().setFakeBoldText(true);
        binding.sportsCrystalRechargeState.setText(commonHelper.fromHtml(
                commonHelper.fontText("#666666", com.valrovo.corelib.util.ScreenUtil.sp2px(12), "充值即代表同意")
                        + commonHelper.fontText("#ef2b2b", com.valrovo.corelib.util.ScreenUtil.sp2px(12), "《用户充值协议》")
        ));
        // Tapping the agreement line opens the agreement page in the in-app web screen.
        binding.sportsCrystalRechargeState.setOnClickListener((view) -> startActivity(CustomWebActivity.buildIntent(view.getContext(), "http://www.app-agreement.example/appxieyi/czxy.shtml", "充值协议")));
        findViewById(R.id.icon_back).setOnClickListener(v -> finish());
        // Neither list takes focus or uses nested scrolling; the amount grid below gets the same
        // setup.
        binding.recyclerView.setFocusable(false);
        binding.recyclerView.setNestedScrollingEnabled(false);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        com.valrovo.corelib.util.divider.DividerItemDecoration2 dividerItemDecoration = new com.valrovo.corelib.util.divider.DividerItemDecoration2(this, 0);
        dividerItemDecoration.setDividerColor(R.color.color_f1f1f1);
        binding.recyclerView.addItemDecoration(dividerItemDecoration);
        rechargeWayAdapter = new RechargeWayAdapter(rechargeWays, wayClickListener);
        // The ways list is shown through this wrapper, so the adapter set on the view is the
        // wrapper, not rechargeWayAdapter.
        mergeAdapter = new com.valrovo.corelib.adapter.HeaderFooterAdapter(rechargeWayAdapter);
        balanceText = (TextView) findViewById(R.id.live_recharge_balance);
        balanceText.getPaint().setFakeBoldText(true);
        crystalRecyclerView = (RecyclerView) findViewById(R.id.live_recharge_recyclerview);
        rechargeMoneyEdit = (EditText) findViewById(R.id.recharge_money_edittext);
        binding.recyclerView.setAdapter(mergeAdapter);
        TextView nickName = (TextView) findViewById(R.id.live_recharge_nickName);
        ImageView headIv = (ImageView) findViewById(R.id.live_recharge_head);

        nickName.setText(getExpertNickName());
        ImageHelper.loadImage(LiveMyRechargeActivity.this, getHeadPortrait2(), headIv, R.drawable.user_img_bg, -1);
        crystalRecyclerView.setFocusable(false);
        crystalRecyclerView.setNestedScrollingEnabled(false);
        crystalRecyclerView.setLayoutManager(new GridLayoutManager(crystalRecyclerView.getContext(), 3));
        crystalAdapter = new RechargeValueAdapter(crystalList);
        crystalRecyclerView.setAdapter(crystalAdapter);
        // Clearing the text first matters: setText("") runs the watcher, which sets amount to ""
        // and greys the border; only then does amount take the preset value. Reversing the two
        // lines would wipe the preset, e.g. tapping 50 would leave amount "".
        crystalAdapter.setOnValueSelectListener((crystal, isVip) -> {
            rechargeMoneyEdit.setText("");
            this.amount = crystal;
            refreshPayButton();
            hideKeyboard();
        });
        // A way with code 6 submits with any amount; other ways need an amount other than "0" or
        // empty; with no way selected the tap does nothing.
        binding.sportsRechargeCrystalTv.setOnClickListener(view -> {
            if (selectedWay != null) {
                if (String.valueOf(6).equals(selectedWay.code)) {
                    submitPay();
                } else if (!"0".equals(amount) && !TextUtils.isEmpty(amount)) {
                    submitPay();
                }
            }

        });
        rechargeMoneyEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                // Typed text replaces amount without a numeric check, so "abc" would be sent as
                // the amount.
                LiveMyRechargeActivity.this.amount = editable.toString().trim();
                refreshPayButton();
                try {
                    // Non-empty input clears any preset selection and turns the border red; empty
                    // input (including the clear done by a preset tap) turns it grey and leaves
                    // amount "", which greys the pay button.
                    if (!TextUtils.isEmpty(LiveMyRechargeActivity.this.amount)) {
                        for (CrystalListData.CrystalListBean item : crystalList) {
                            item.setSelected(false);
                        }
                        crystalAdapter.notifyDataSetChanged();
                        rechargeMoneyEdit.setBackgroundResource(R.drawable.circle_empty_ef2b2b);
                    } else {
                        rechargeMoneyEdit.setBackgroundResource(R.drawable.circle_empty_bfbfbf);
                    }
                } catch (Exception e) {
                    ThrowableExtension.printStackTrace(e);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }
        });
        initComponent();
        loadNotice();
    }

    /**
     * Runs on first show and on every return, for example after a web or SDK payment, so balance
     * and ways are fresh each time.
     */
    @Override
    protected void onResume() {
        super.onResume();
        loadBalance();
        loadSystemTime();
        loadRechargeWays();
        loadBonusHint();
    }

    /**
     * Shows the bonus banner with its text when isShow is "1" and hides it otherwise; a non-"0000"
     * code or null data leaves the banner as it was.
     */
    private void loadBonusHint() {
        apiService.getBonusHint(this.getUserName2())
                .subscribeOn(Schedulers.io())
                .compose(LiveMyRechargeActivity.this.bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.functions.Consumer<BonusHintBean>() {
                    @Override
                    public void accept(BonusHintBean bonusHintBean) throws Exception {
                        if (bonusHintBean != null && "0000".equals(bonusHintBean.getCode())) {
                            if (bonusHintBean.getData() != null) {
                                RelativeLayout bonusLL = (RelativeLayout) findViewById(R.id.bonus_ll);
                                TextView bonusContentTv = (TextView) findViewById(R.id.bonus_content_tv);
                                if ("1".equals(bonusHintBean.getData().getIsShow())) {
                                    bonusLL.setVisibility(View.VISIBLE);
                                    bonusContentTv.setText(bonusHintBean.getData().getContent());
                                } else {
                                    bonusLL.setVisibility(View.GONE);
                                }
                            }
                        }
                    }
                }, new ToastErrorConsumer());
    }

    private void loadRechargeWays() {
        // Cleared before the request so a tap during loading cannot pay with a way from the
        // previous list.
        selectedWay = null;
        showLoading("正在联网...请稍等");
        apiService.getRechargeWays(CaiboApp.getInstance().getCurrentAccount().userName, "", "").compose(this.bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(response -> {
                    dismissLoading();
                    RechargeControl res = RechargeControl.parse(response.stream, response.code);
                    // A state key of "-" counts as failure: the old list stays on screen but
                    // nothing is selected, so paying is blocked until a way is tapped.
                    if (res != null && !res.getStateKey().trim().equals("-")) {
                        rechargeWays.clear();
                        // Code saved by wayClickListener on the last tap; empty if the user never
                        // picked one.
                        String rechargeLastWay = SettingsPrefs.getStringOrDefault(this, "lasechargeno", "");
                        // This local list shadows the field; the field is filled from it below.
                        List<RechargeControl.RechargeWayEntity> rechargeWays = res.getList();
                        // move the last used way to the top
                        if (!TextUtils.isEmpty(rechargeLastWay)) {
                            // Moves the matching way to the front, e.g. codes [1, 14, 6] with
                            // saved "6" become [6, 1, 14]. Removing inside the for-each is fine
                            // only because the loop breaks at once; continuing after remove would
                            // throw ConcurrentModificationException.
                            for (RechargeControl.RechargeWayEntity wayEntity : rechargeWays) {
                                if (wayEntity.code.equals(rechargeLastWay)) {
                                    rechargeWays.remove(wayEntity);
                                    rechargeWays.add(0, wayEntity);
                                    break;
                                }
                            }
                        }
                        this.rechargeWays.addAll(rechargeWays);
                        // The first entry, the last used way when it was found, is preselected so
                        // the button can be used at once.
                        if (this.rechargeWays.size() > 0) {
                            this.rechargeWays.get(0).setSelected(true);
                            selectedWay = this.rechargeWays.get(0);
                        }
                        rechargeWayAdapter.notifyDataSetChanged();
                        refreshPayButton();
                    }
                }, new ToastErrorConsumer(this) {
                    @Override
                    public void accept(Throwable throwable) {
                        super.accept(throwable);
                        LiveMyRechargeActivity.this.dismissLoading();
                    }
                });
    }

    /**
     * Keeps a single selection: clears every flag, marks the tapped way and stores its code so the
     * next load puts it first.
     */
    IndexClickListener wayClickListener = new IndexClickListener() {

        @Override
        public void onClick(int index) {
            selectedWay = rechargeWays.get(index);
            for (RechargeControl.RechargeWayEntity way : rechargeWays) {
                way.setSelected(false);
            }
            selectedWay.setSelected(true);
            rechargeWayAdapter.notifyDataSetChanged();
            SettingsPrefs.putString(LiveMyRechargeActivity.this, "lasechargeno", selectedWay.code);
            refreshPayButton();
        }
    };

    /**
     * Code 6 only turns the button red and keeps its current label; other ways show the amount,
     * e.g. amount "50" gives "确认支付50" plus the currency name, and "0", empty or no way gives the
     * grey button with the plain label.
     */
    private void refreshPayButton() {
        if (selectedWay != null) {
            if (String.valueOf(6).equals(selectedWay.code)) {
                binding.sportsRechargeCrystalTv.setBackgroundResource(R.drawable.circle_solid_ef2b2b);
            } else if (!"0".equals(amount) && !TextUtils.isEmpty(amount)) {
                binding.sportsRechargeCrystalTv.setText("确认支付" + amount + AppUtil.getCurrencyName());
                binding.sportsRechargeCrystalTv.setBackgroundResource(R.drawable.circle_solid_ef2b2b);
            } else {
                binding.sportsRechargeCrystalTv.setText("确认支付");
                binding.sportsRechargeCrystalTv.setBackgroundResource(R.drawable.circle_solid_b0b1b1);
            }
        } else {
            binding.sportsRechargeCrystalTv.setBackgroundResource(R.drawable.circle_solid_b0b1b1);
            binding.sportsRechargeCrystalTv.setText("确认支付");
        }
    }

    /**
     * Dispatches on the numeric way code: isWap "0" picks the native route where one exists and
     * other values open the recharge web page; codes 2, 4 and 7 first need an authenticated
     * account or show the complete-info dialog. Codes 19 to 22, 26 and unknown codes go to the web
     * page, and 27 does nothing. A non-numeric code throws NumberFormatException from parseInt.
     */
    private void submitPay() {
        String isWap = selectedWay.isWap;
        int payWay = Integer.parseInt(selectedWay.code);
        // Tracked before the switch, so every submit is counted even when the branch then asks for
        // account details.
        trackEvent(ChannelUtil.getEventParam(payWay));
        boolean hasAuth = CaiboApp.getInstance().getCurrentAccount().isAuthentication();
        switch (payWay) {
            case 1://alipay
                if (isWap.equals("0"))
                    requestAlipay();
                else
                    buildRechargeUrl(String.valueOf(payWay));
                MobclickAgent.onEvent(this, "event_wodecaipiao_chongzhi_fangshi", "支付宝");
                break;
            case 2://yinlian
                if (hasAuth) {
                    if (isWap.equals("1"))
                        buildRechargeUrl(String.valueOf(payWay));
                    MobclickAgent.onEvent(this, "event_wodecaipiao_chongzhi_fangshi", "银联卡快充");
                } else {
                    showCompleteInfoDialog();
                }
                break;
            case 3://yinlian card
                if (isWap.equals("0"))
                    ;
                else
                    buildRechargeUrl(String.valueOf(payWay));
                MobclickAgent.onEvent(this, "event_wodecaipiao_chongzhi_fangshi", "银联卡充值");
                break;
            case 4:// xinyongka
                if (hasAuth) {
                    if (isWap.equals("0"))
                        ;
                    else
                        buildRechargeUrl(String.valueOf(payWay));
                    MobclickAgent.onEvent(this, "event_wodecaipiao_chongzhi_fangshi", "信用卡充值");
                } else {
                    showCompleteInfoDialog();
                }
                break;
            case 5:
                if (isWap.equals("0"))
                    ;
                else
                    buildRechargeUrl(String.valueOf(payWay));
                MobclickAgent.onEvent(this, "event_wodecaipiao_chongzhi_fangshi", "银联卡语音回拨充值");
                break;
            case 6://chongzhika chongzhi
                if (isWap.equals("0"))
                    ;
                else
                    buildRechargeUrl(String.valueOf(payWay));
                MobclickAgent.onEvent(this, "event_wodecaipiao_chongzhi_fangshi", "充值卡充值");
                break;
            case 7:
                if (hasAuth) {
                    if (isWap.equals("0"))
                        ;
                    else
                        buildRechargeUrl(String.valueOf(payWay));
                    MobclickAgent.onEvent(this, "event_wodecaipiao_chongzhi_fangshi", "彩金卡充值");
                } else {
                    showCompleteInfoDialog();
                }
                break;
            case 8:
                // Opens the bank remittance page inside the app.
                if (isWap.equals("0"))
                    startActivity(CustomWebActivity.buildBankRemitIntent(this));
                else
                    buildRechargeUrl(String.valueOf(payWay));
                MobclickAgent.onEvent(this, "event_wodecaipiao_chongzhi_fangshi", "银行汇款");
                break;
            case 26:
                buildRechargeUrl(String.valueOf(payWay));
                break;
            case 10:// lianlianyinxing
                if (isWap.equals("0"))
                    ;
                else
                    buildRechargeUrl(String.valueOf(payWay));
                MobclickAgent.onEvent(this, "event_wodecaipiao_chongzhi_fangshi", "联联银通");
                break;
            case 11:
                // Opens the shop page in an external browser through ACTION_VIEW.
                if (isWap.equals("0")) {
                    Intent intent = new Intent();
                    intent.setData(Uri.parse("http://shop.recharge-store.example/shop/view_shop.htm"));
                    intent.setAction(Intent.ACTION_VIEW);
                    startActivity(intent);
                } else {
                    buildRechargeUrl(String.valueOf(payWay));
                }
                MobclickAgent.onEvent(this, "event_wodecaipiao_chongzhi_fangshi", "淘宝充值");
                break;
            case 14://wechat
                if (isWap.equals("0"))
                    requestWechatRechargeResult();
                else
                    buildRechargeUrl(String.valueOf(payWay));
                MobclickAgent.onEvent(this, "event_wodecaipiao_chongzhi_fangshi", "微信充值");
                break;
            case 121://wechat
                if (isWap.equals("0"))
                    requestWechatRechargeStatus();
                else
                    buildRechargeUrl(String.valueOf(payWay));
                MobclickAgent.onEvent(this, "event_wodecaipiao_chongzhi_fangshi", "微信充值");
                break;
            case 12:
                if (isWap.equals("0"))
                    ;
                else
                    buildRechargeUrl(String.valueOf(payWay));
                MobclickAgent.onEvent(this, "event_wodecaipiao_chongzhi_fangshi", "联通话费充值");
                break;
            case 19://jingdong
                buildRechargeUrl(String.valueOf(payWay));
                MobclickAgent.onEvent(this, "event_wodecaipiao_chongzhi_fangshi", "京东支付");
                break;
            case 20:
                buildRechargeUrl(String.valueOf(payWay));
                MobclickAgent.onEvent(this, "event_wodecaipiao_chongzhi_fangshi", "支付宝转账");
                break;
            case 21:
                buildRechargeUrl(String.valueOf(payWay));
                MobclickAgent.onEvent(this, "event_wodecaipiao_chongzhi_fangshi", "微信扫码转账");
                break;
            case 22:
                buildRechargeUrl(String.valueOf(payWay));
                MobclickAgent.onEvent(this, "event_wodecaipiao_chongzhi_fangshi", "支付宝扫码转账");
                break;
            case 27:
                break;
            default:
                buildRechargeUrl(String.valueOf(payWay));
                break;
        }
    }

    /**
     * Any view attached to this window supplies the token needed to close the keyboard; the hint
     * text is used for that.
     */
    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(binding.hintTv.getWindowToken(), 0);
    }

    /**
     * Last WeChat payment parameters; both WeChat request methods overwrite them before building a
     * PayReq.
     */
    private String partnerId;
    private String prepayId;
    private String packageValue;
    private String nonceStr;
    private String timeStamp;
    private String sign;

    /**
     * LoginChecker gates the request with the amount; on success the server's fields are copied
     * into a PayReq and sent through a WXAPI created with the server's app id, so the request and
     * the handle use the same app id.
     */
    private void requestWechatRechargeStatus() {
        if (LoginChecker.check(this, amount)) {
            showLoading("正在联网，请稍候...");
            apiService.getWeixinRechargeStatus(amount, this.getUserName2(), "1", "", "").subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .compose(this.bindToLifecycle())
                    .subscribe(response -> {
                        dismissLoading();
                        WeixinRechargeStatus weixinRechargeStatus = WeixinRechargeStatus.parseWeixinRechargeStatus(response.stream, response.code);
                        partnerId = weixinRechargeStatus.tradeNo;//partnerid
                        prepayId = weixinRechargeStatus.payAmount;//prepay_id
                        packageValue = weixinRechargeStatus.payTime;//package
                        nonceStr = weixinRechargeStatus.payerName;//noncestr
                        timeStamp = weixinRechargeStatus.bankCode;//timestamp
                        sign = weixinRechargeStatus.channel;//sign
                        PayReq request = new PayReq();
                        request.appId = weixinRechargeStatus.extra;
                        request.partnerId = partnerId;
                        request.prepayId = prepayId;
                        request.nonceStr = nonceStr;
                        request.timeStamp = timeStamp;
                        request.packageValue = packageValue;
                        request.sign = weixinRechargeStatus.channel;
                        wxApi = WXAPIFactory.createWXAPI(LiveMyRechargeActivity.this, request.appId);
                        wxApi.sendReq(request);

                    }, throwable -> {
                        dismissLoading();
                        new ToastErrorConsumer().accept(throwable);
                    });

            MobclickAgent.onEvent(this, "event_wodecaipiao_chongzhi_fangshi", "微信充值");
        }
    }

    /**
     * Same flow as requestWechatRechargeStatus but through the weixinRecharge endpoint and its
     * result type.
     */
    private void requestWechatRechargeResult() {
        if (LoginChecker.check(this, amount)) {
            showLoading("正在联网，请稍候...");
            apiService.weixinRecharge(amount, this.getUserName2(), "1", "", "").subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .compose(this.bindToLifecycle())
                    .subscribe(response -> {
                        dismissLoading();
                        WeixinRechargeResult weixinRechargeResult = WeixinRechargeResult.parseWeixinRechargeResult(response.stream, response.code);
                        partnerId = weixinRechargeResult.tradeNo;
                        prepayId = weixinRechargeResult.payAmount;
                        packageValue = weixinRechargeResult.payTime;
                        nonceStr = weixinRechargeResult.payerName;
                        timeStamp = weixinRechargeResult.bankCode;
                        sign = weixinRechargeResult.channel;
                        PayReq request = new PayReq();
                        request.appId = weixinRechargeResult.extra;
                        request.partnerId = partnerId;
                        request.prepayId = prepayId;
                        request.nonceStr = nonceStr;
                        request.timeStamp = timeStamp;
                        request.packageValue = packageValue;
                        request.sign = weixinRechargeResult.channel;
                        wxApi = WXAPIFactory.createWXAPI(LiveMyRechargeActivity.this, request.appId);
                        wxApi.sendReq(request);

                    }, throwable -> {
                        dismissLoading();
                        new ToastErrorConsumer().accept(throwable);
                    });

            MobclickAgent.onEvent(this, "event_wodecaipiao_chongzhi_fangshi", "微信充值");
        }
    }

    /**
     * Signs and opens the recharge page: the first pass builds a parameter string including
     * signKey, takes its lowercase MD5 and AES-encrypts it as sign; the buffer is then reset and
     * the URL is built with the same values minus signKey, plus sign, chargeMode and amount.
     * Callers ignore the returned URL; it is null when building fails.
     */
    private String buildRechargeUrl(String mode) {
        StringBuilder sb = new StringBuilder();
        String rechargeUrl = null;
        String username = CaiboApp.getInstance().getCurrentAccount().userName;
        try {
            AesEncryptor aesEncryptor = new AesEncryptor();
            String u = aesEncryptor.encrypt(username);
            String t = aesEncryptor.encrypt(systemTime);
            sb.append("username=" + u);
            sb.append("&flag=" + t);
            sb.append("&sid=" + CaiboApp.getInstance().getSid());
            sb.append("&jsessionid=" + aesEncryptor.encrypt(CaiboApp.getJsessionId()));
            sb.append("&signKey=" + "YOUR_SIGN_KEY");
            String md5String = AppUtil.md5(sb.toString());
            md5String = md5String.toLowerCase();
            String sign = aesEncryptor.encrypt(md5String);
            // Reuses the builder for the URL, so the signed string never reaches the page.
            sb.setLength(0);
            sb.append("https://m.sports-recharge.example/wap/yc365/charge/phone/index2.jsp?");
            sb.append("username=" + u);
            sb.append("&flag=" + t);
            sb.append("&sid=" + CaiboApp.getInstance().getSid());
            sb.append("&jsessionid=" + aesEncryptor.encrypt(CaiboApp.getJsessionId()));
            sb.append("&sign=" + sign);
            sb.append("&chargeMode=" + mode);
            sb.append("&amount=" + amount);
            rechargeUrl = sb.toString();
            DebugLog.log("CHONGZHIurl", rechargeUrl);
            // Mode 58 opens through buildIntent with an empty title; every other mode uses
            // buildUrlIntent.
            startActivity(String.valueOf(58).equals(mode) ? CustomWebActivity.buildIntent(this, sb.toString(), "") : CustomWebActivity.buildUrlIntent(this, sb.toString()));
            return rechargeUrl;
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
            rechargeUrl = null;
        }
        return rechargeUrl;
    }

    /**
     * Shows a success dialog when the fetched balance is higher than the one on screen, e.g. shown
     * "10.00" and fetched "60.00". On the first load the text is empty, so no dialog, and
     * unparsable values count as 0.0.
     */
    private void loadBalance() {
        apiService.getAccountSkimInfo(getUserName2()).subscribeOn(Schedulers.io())
                .compose(this.bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    NewAccountSkimInfo res = NewAccountSkimInfo.parse(response.stream, response.code);
                    String balance = res.accountBalance;
                    if (balanceText != null && !TextUtils.isEmpty(balanceText.getText()) && !TextUtils.isEmpty(balance)) {
                        if (NumberParser.parseDoubleOrDefault(balance, 0.0) > NumberParser.parseDoubleOrDefault(balanceText.getText().toString(), 0.0)) {
                            // 充值成功对话框
                            DialogHelper.getInstance().createCutPriceIknowDialog(this, "充值成功！",
                                    "开启" + AppUtils.getAppLabel(this) + "之旅", iknow -> {
                                    }).show();
                        }
                    }
                    // Stored as text so the next reload can compare against it.
                    balanceText.setText(balance);
                }, new ToastErrorConsumer(this) {
                    @Override
                    public void accept(Throwable throwable) {
                        super.accept(throwable);
                    }
                });
    }

    /**
     * PayTask.pay blocks until the Alipay flow ends, so it runs on a new thread; true asks the SDK
     * to show its own loading view, and the result string goes to payHandler as message 1.
     */
    private void startAlipay(final String alipayInfo) {
        new Thread() {
            public void run() {
                PayTask alipay = new PayTask(LiveMyRechargeActivity.this);
                String result = alipay.pay(alipayInfo, true);
                Message msg = new Message();
                msg.what = 1;
                msg.obj = result;
                payHandler.sendMessage(msg);
            }
        }.start();
    }

    /**
     * Joins title and content into the hint text, with each "|" in the content turned into a line
     * break, e.g. "a|b" shows as two lines.
     */
    private void loadNotice() {
        com.valrovo.expert.api.ExpertApiClient.getInstance().getPayInfo().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(payInfoData -> {

                    if ("0000".equalsIgnoreCase(payInfoData.getResultCode())) {
                        String content = payInfoData.getResult().getContent();
                        content = content.replace("|", "\n");
                        binding.hintTv.setText(payInfoData.getResult().getTitle() + "\n" + content);
                    }
                }
                , new ToastErrorConsumer(this)
        );
    }

    /**
     * Same account endpoint as loadBalance, but only the server time is kept, for use in
     * buildRechargeUrl.
     */
    private void loadSystemTime() {
        apiService.getAccountSkimInfo(CaiboApp.getInstance().getCurrentAccount().userName).compose(this.bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(response -> {
                    NewAccountSkimInfo res = NewAccountSkimInfo.parse(response.stream, response.code);
                    systemTime = res.mSystemTime;
                }, new ToastErrorConsumer(this));
    }

    /**
     * Created while the activity is built on the main thread, so handleMessage runs there and may
     * show toasts; it turns the Alipay status code into a toast message.
     */
    private Handler payHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {

            PayResult payResult = new PayResult((String) msg.obj);
            switch (msg.what) {
                case 1:
                    String resultStatus = payResult.getResultStatus();
                    String showMsg = "";
                    if (!CommonUtil.isEmpty(resultStatus)) {
                        if (resultStatus.equals("9000")) {
                            showMsg = "订单支付成功";
                            // Extra tracking event sent only on a successful Alipay payment.
                            trackEvent(ChannelUtil.getEventParam(153, "zhifubao"));
                        } else if (resultStatus.equals("8000")) {
                            showMsg = "正在处理中";
                        } else if (resultStatus.equals("4000")) {
                            showMsg = "订单支付失败";
                        } else if (resultStatus.equals("6001")) {
                            showMsg = "用户中途取消";
                        } else if (resultStatus.equals("6002")) {
                            showMsg = "网络连接出错";
                        }
                        showToast(showMsg);
                    }
                    break;

                default:
                    break;
            }
        }
    };

    /**
     * 调用支付宝
     *
     */
    private void requestAlipay() {
        // Gets the order string from the server and hands it to startAlipay; the amount event is
        // logged as soon as the request starts, before any response.
        if (LoginChecker.check(this, amount)) {
            showLoading("正在联网，请稍候...");
            apiService.zhifubaoRecharge(getUserName2(), amount, "")
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .compose(this.bindToLifecycle())
                    .subscribe(response -> {
                        dismissLoading();
                        ZhiFuBaoInfo zhiFuBaoInfo = ZhiFuBaoInfo.parseZhiFuBaoInfo(response.stream, response.code);
                        startAlipay(zhiFuBaoInfo.callbackInfo);
                    }, throwable -> {
                        dismissLoading();
                        new ToastErrorConsumer().accept(throwable);
                    });
            MobclickAgent.onEvent(this, "event_wodecaipiao_chongzhi_zhifubao_money", amount);
        }
    }

    /**
     * Grid adapter for preset amounts; selection is kept as a flag on each bean, and at most one
     * is set after a tap.
     */
    static class RechargeValueAdapter extends SingleLayoutAdapter<LiveRechargeItemValueBinding> {

        private ArrayList<CrystalListData.CrystalListBean> crystals = new ArrayList<>();
        private OnValueSelectListener listener;

        interface OnValueSelectListener {
            void onValueSelect(String crystal, boolean isVIP);
        }

        public RechargeValueAdapter(ArrayList<CrystalListData.CrystalListBean> crystals) {
            super(R.layout.live_recharge_item_value);
            // Keeps the caller's list, so the activity's changes to crystalList show after
            // notifyDataSetChanged.
            this.crystals = crystals;
        }

        public void setOnValueSelectListener(OnValueSelectListener listener) {
            this.listener = listener;
        }

        @Override
        protected void bindItem(BindingViewHolder<LiveRechargeItemValueBinding> holder, int position) {
            CrystalListData.CrystalListBean data = crystals.get(position);
            holder.binding.rechargeItemMoneyTv.setText(data.getPayAmount() + AppUtil.getCurrencyName());
            TextPaint tp = holder.binding.rechargeItemMoneyTv.getPaint();
            if (data.isSelected()) {
                holder.binding.rechargeItem.setBackgroundResource(R.drawable.circle_empty_ef2b2b);
                tp.setFakeBoldText(true);
                holder.binding.rechargeItemMoneyTv.setTextColor(Color.parseColor("#ef2b2b"));
            } else {
                holder.binding.rechargeItem.setBackgroundResource(R.drawable.circle_empty_bfbfbf);
                tp.setFakeBoldText(false);
                holder.binding.rechargeItemMoneyTv.setTextColor(Color.parseColor("#333333"));
            }
            // Deselects every bean, marks this one, redraws the whole grid and reports the amount
            // text with isVIP always false.
            holder.itemView.setOnClickListener((view) -> {
                for (CrystalListData.CrystalListBean item : crystals) {
                    item.setSelected(false);
                }
                data.setSelected(true);
                notifyDataSetChanged();
                if (listener != null) {
                    listener.onValueSelect(data.getPayAmount(), false);
                }
            });
        }

        @Override
        public int getItemCount() {
            // A null or empty list shows no cells.
            if (crystals == null || crystals.isEmpty()) {
                return 0;
            } else {
                return crystals.size();
            }
        }
    }

}
