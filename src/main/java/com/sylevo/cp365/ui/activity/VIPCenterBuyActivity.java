/*
 * Runs the VIP purchase screen: the user's header and VIP state, a grid of selectable prices, a
 * privilege list and two buy buttons. Each resume fetches the privileges and the user's VIP info
 * on a background thread. The VIP info result drives updateHeader, which ends in refreshPrices,
 * refilling the priceList that VIPInfoAdapter renders. The renew checkbox chooses between the
 * auto-renew price list and the normal one, while selectedIndex, selectedPrice and buyType carry
 * the choice across refills. A confirmed buy either opens a recharge-way binding page (checkbox
 * on) or calls openUserVIP directly.
 */
package com.sylevo.cp365.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.R;
import com.sylevo.caibo.activity.CustomWebActivity;
import com.sylevo.caibo.databinding.PreviledgeItemLayoutBinding;
import com.sylevo.cp365.callback.IndexClickListener;
import com.sylevo.cp365.net.PacketResponse;
import com.sylevo.cp365.net.ToastErrorConsumer;
import com.sylevo.cp365.caipiaodata.RechargeControl;
import com.sylevo.cp365.helper.ImageHelper;
import com.sylevo.cp365.ui.fragment.DialogHelper;
import com.windo.common.util.CommonHelper;
import com.valrovo.corelib.util.ScreenUtil;
import com.valrovo.expert.binding.BindingViewHolder;
import com.valrovo.expert.binding.SingleLayoutAdapter;
import com.valrovo.expert.api.ExpertApiClient;
import com.valrovo.expert.data.BaseModel;
import com.valrovo.expert.data.PreviledgeData;
import com.valrovo.expert.data.VIPCenterBean;
import com.valrovo.expert.provider.AccountManager;

import com.valrovo.expert.api.ErrorToastHandler;
import com.valrovo.corelib.util.callback.DialogCallback;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class VIPCenterBuyActivity extends BaseRechargeActivity {

    @BindView(R.id.back_iv)
    ImageView mBackIv;
    @BindView(R.id.top_presenter_tv)
    TextView mTopPresenterTv;
    @BindView(R.id.my_head_iv)
    ImageView mMyHeadIv;
    @BindView(R.id.my_nickname_tv)
    TextView mMyNicknameTv;
    @BindView(R.id.my_vip_desc_tv)
    TextView mMyVipDescTv;
    @BindView(R.id.revise_renew_tv)
    TextView mReviseRenewTv;
    @BindView(R.id.my_vip_label_iv)
    TextView mMyVipLabelIv;
    @BindView(R.id.top_btn)
    TextView mTopBtn;
    @BindView(R.id.top_hint_tv)
    TextView mTopHintTv;
    @BindView(R.id.vip_recyclerview)
    RecyclerView mVipRecyclerview;
    @BindView(R.id.renew_desc_tv)
    TextView mRenewDescTv;
    @BindView(R.id.renew_checkBox)
    CheckBox mRenewCheckBox;
    @BindView(R.id.rights_recyclerview)
    RecyclerView mRightsRecyclerview;
    @BindView(R.id.bottom_btn_tv)
    TextView mBottomBtnTv;
    @BindView(R.id.agreement_tv)
    TextView mAgreementTv;
    @BindView(R.id.service_statement_tv)
    TextView mServiceStatementTv;
    @BindView(R.id.service_statement_ll)
    LinearLayout mServiceStatementLl;
    @BindView(R.id.my_vip_label_view)
    FrameLayout mMyVipLabelView;
    @BindView(R.id.vip_center_appbarLayout)
    AppBarLayout mVipCenterAppbarLayout;
    @BindView(R.id.vip_center_collapsingToolbarLayout)
    CollapsingToolbarLayout mVipCenterCollapsingToolbarLayout;
    @BindView(R.id.vip_center_toolbar)
    Toolbar mVipCenterToolbar;
    @BindView(R.id.vip_center_nestedscrollview)
    NestedScrollView mVipCenterNestedscrollview;
    /**
     * Set from the "buytype" extra in onCreate or onNewIntent. A price tap or a successful
     * purchase clears it to empty. While it is non-empty, refreshPrices picks the auto-renew price
     * by the period word in its text.
     */
    private String buyType;
    /**
     * The price the buy buttons act on. It stays null until a refill finds a non-empty list, and
     * buyClick does nothing while it is null.
     */
    private VIPCenterBean.ResultBean.VipPriceBean selectedPrice;
    /**
     * Latest VIP info result, replaced on each successful requestVipInfo. While it is null, the
     * VIP part of updateHeader and all of refreshPrices do nothing.
     */
    private VIPCenterBean.ResultBean vipInfo;

    private VIPInfoAdapter vipInfoAdapter;
    /**
     * Shared by reference with vipInfoAdapter, so the grid is updated by refilling this list and
     * calling notifyDataSetChanged.
     */
    private ArrayList<VIPCenterBean.ResultBean.VipPriceBean> priceList = new ArrayList<>();
    private PrivilegeAdapter privilegeAdapter;
    /**
     * Shared by reference with privilegeAdapter, which reads its rows straight from this list.
     */
    private ArrayList<PreviledgeData.Privilege> privilegeList = new ArrayList<>();
    /**
     * Index into priceList of the chosen price. It survives list refills and checkbox switches.
     * Only a buyType match, a tap on a price, or a refill into a shorter list changes it.
     */
    private int selectedIndex = 0;

    /**
     * Starts both network requests together. They complete independently, so the privileges may
     * arrive before or after the VIP info.
     */
    private void requestAlipayOrder() {
        requestPrivileges();
        requestVipInfo();
    }

    /**
     * True only when vipInfo exists and its user_vip flag is "1". The rest of the screen uses it
     * as the test for whether the user already holds VIP.
     */
    private boolean requestWechatOrder() {
        return vipInfo != null && "1".equals(vipInfo.getUser_vip());
    }

    /**
     * Same test on the user_auto_vip flag. It is only read for users who already hold VIP.
     */
    private boolean isAutoVip() {
        return vipInfo != null && "1".equals(vipInfo.getUser_auto_vip());
    }

    /**
     * Fills the avatar and nickname from the stored account. Once vipInfo is present, it also sets
     * the VIP label, the status line and the top links, then rebuilds the price grid.
     */
    private void updateHeader() {
        if (AccountManager.getInstance(getApplicationContext()).getAccount() != null) {
            ImageHelper.loadImage(mMyHeadIv.getContext(),
                    AccountManager.getInstance(getApplicationContext()).getAccount().headPortrait, mMyHeadIv,
                    R.drawable.bg_vip_head_default, R.drawable.bg_vip_head_default);
            mMyNicknameTv.setText(AccountManager.getInstance(getApplicationContext()).getAccount().expertsNickName);
        }

        if (vipInfo != null) {
            // An empty grade hides the whole label. Otherwise VIP holders get the level background
            // with "v" plus the grade, and other users get a plain background with no text.
            if (TextUtils.isEmpty(vipInfo.getGrade())) {
                mMyVipLabelView.setVisibility(View.GONE);
            } else {
                mMyVipLabelView.setVisibility(View.VISIBLE);
                if (requestWechatOrder()) {
                    mMyVipLabelIv.setBackgroundResource(R.drawable.icon_mine_head_level);
                    mMyVipLabelIv.setText(commonHelper.fromHtml("v" + commonHelper.fontText("#EAC485", ScreenUtil.sp2px(9), vipInfo.getGrade())));
                } else {
                    mMyVipLabelIv.setBackgroundResource(R.drawable.icon_mine_vip_shadow);
                    mMyVipLabelIv.setText("");
                }
            }
            if (requestWechatOrder()) {
                mTopPresenterTv.setVisibility(View.VISIBLE);
                mTopHintTv.setVisibility(View.VISIBLE);
                // For a VIP holder the status line shows either the auto-renew text together with
                // the renew-change link, or the expire time followed by a fixed suffix.
                if (isAutoVip()) {
                    mMyVipDescTv.setText("您是自动续费会员");
                    mReviseRenewTv.setVisibility(View.VISIBLE);
                } else {
                    mMyVipDescTv.setText(vipInfo.getExpire_time() + "到期");
                    mReviseRenewTv.setVisibility(View.GONE);
                }
            } else {
                mTopPresenterTv.setVisibility(View.GONE);
                mTopHintTv.setVisibility(View.GONE);
                mMyVipDescTv.setText("您还不是VIP会员");
                mReviseRenewTv.setVisibility(View.GONE);
            }

            // Runs after every VIP info load so the grid reflects the new lists. The checkbox
            // listener also calls it.
            refreshPrices();
        }
    }


    /**
     * Refills priceList from the auto-renew or the normal list according to the checkbox, marks
     * one entry selected, and sets the description and button texts. It does nothing until vipInfo
     * is loaded.
     */
    private void refreshPrices() {
        if (vipInfo != null) {
            if (mRenewCheckBox.isChecked()) {
                priceList.clear();
                priceList.addAll(vipInfo.getAuto_vip_price());

                // The entries are vipInfo's own beans, so flags set by an earlier refill are still
                // on them. Clearing every flag first leaves at most one selection.
                for (VIPCenterBean.ResultBean.VipPriceBean price : priceList) {
                    price.setSelected(false);
                }
                // buy type "0" selects the yearly, "1" the quarterly and "2" the monthly price
                if (!TextUtils.isEmpty(buyType)) {
                    // The loop stops at the first entry whose text holds the period word for
                    // buyType, and each non-matching entry resets selectedIndex to 0, so no match
                    // ends at 0. For example, buyType "1" over texts containing 月, 季, 年 stops at
                    // index 1. An empty buyType skips the loop and keeps the previous index.
                    for (int i = 0; i < priceList.size(); i++) {
                        VIPCenterBean.ResultBean.VipPriceBean vipBuyBean = priceList.get(i);
                        if ("0".equals(buyType) && vipBuyBean.getText().contains("年")) {
                            selectedIndex = i;
                            break;
                        } else if ("1".equals(buyType) && vipBuyBean.getText().contains("季")) {
                            selectedIndex = i;
                            break;
                        } else if ("2".equals(buyType) && vipBuyBean.getText().contains("月")) {
                            selectedIndex = i;
                            break;
                        } else {
                            selectedIndex = 0;
                        }
                    }
                }

                // An empty list leaves selectedPrice unchanged from before.
                if (priceList.size() > 0) {
                    priceList.get(selectedIndex).setSelected(true);
                    selectedPrice = priceList.get(selectedIndex);
                }
                vipInfoAdapter.notifyDataSetChanged();
                // The service statement row is shown only while the auto-renew list is displayed.
                mServiceStatementLl.setVisibility(View.VISIBLE);
                // VIP holders keep the plain description and button text. Other users see the
                // auto-renew description and button text instead.
                if (requestWechatOrder()) {
                    mRenewDescTv.setText(vipInfo.getText());
                    mTopBtn.setText(vipInfo.getButtonText());
                    mBottomBtnTv.setText(vipInfo.getButtonText());
                } else {
                    if (selectedPrice != null) {
                        // Joins auto_text, the price, the unit string, a slash and the last
                        // character of the price text. For example, price 30 with text ending in 月
                        // gives auto_text + "30" + unit + "/月" + the fixed suffix.
                        mRenewDescTv.setText(vipInfo.getAuto_text() + selectedPrice.getPrice() + getString(R.string.str_unit)
                                + "/" + startAlipayPay(selectedPrice.getText()) + "自动续费.可随时取消");
                    }
                    mTopBtn.setText(vipInfo.getAuto_buttonText());
                    mBottomBtnTv.setText(vipInfo.getAuto_buttonText());
                }
            } else {
                // For the normal list, buyType is ignored and the kept selectedIndex is reused. It
                // resets to 0 when the new list is too short, so index 2 with a two-entry list
                // becomes 0.
                priceList.clear();
                priceList.addAll(vipInfo.getVip_price());

                for (VIPCenterBean.ResultBean.VipPriceBean price : priceList) {
                    price.setSelected(false);
                }

                if (priceList.size() > 0) {
                    if (selectedIndex >= priceList.size()) {
                        selectedIndex = 0;
                    }
                    priceList.get(selectedIndex).setSelected(true);
                    selectedPrice = priceList.get(selectedIndex);
                }
                vipInfoAdapter.notifyDataSetChanged();
                mServiceStatementLl.setVisibility(View.GONE);
                mRenewDescTv.setText(vipInfo.getText());
                mTopBtn.setText(vipInfo.getButtonText());
                mBottomBtnTv.setText(vipInfo.getButtonText());
            }
        }
    }

    /**
     * Shows the loading indicator, fetches VIP info on the io scheduler and handles the result on
     * the main thread. The compose step ties the subscription to the activity's lifecycle.
     */
    private void requestVipInfo() {
        this.showLoading(getString(R.string.str_please_wait));
        ExpertApiClient.getInstance().getUserVipInfo(getUserName2())
                .subscribeOn(Schedulers.io())
                .compose(bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<VIPCenterBean>() {
                    @Override
                    public void accept(VIPCenterBean upHotExpertBean) throws Exception {
                        VIPCenterBuyActivity.this.dismissLoading();
                        // The indicator is dismissed whatever the body holds. A null body or
                        // result keeps the previous vipInfo and leaves the screen as it was.
                        if (upHotExpertBean != null && upHotExpertBean.getResult() != null) {
                            VIPCenterBuyActivity.this.vipInfo = upHotExpertBean.getResult();
                            updateHeader();
                        }
                    }
                }, new ErrorToastHandler(this));
    }


    /**
     * Loads the statement text and the privilege entries. Rows are replaced only when the
     * privilege array is present, so a missing array keeps the old rows while the statement text
     * is still set.
     */
    private void requestPrivileges() {
        ExpertApiClient.getInstance().getUserVipPrivilege(getUserName2())
                .subscribeOn(Schedulers.io())
                .compose(bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<PreviledgeData>() {
                    @Override
                    public void accept(PreviledgeData upHotExpertBean) throws Exception {
                        if (upHotExpertBean != null && upHotExpertBean.getResult() != null) {
                            mServiceStatementTv.setText(upHotExpertBean.getResult().getStatement());
                            if (upHotExpertBean.getResult().getPrivilege() != null) {
                                privilegeList.clear();
                                privilegeList.addAll(upHotExpertBean.getResult().getPrivilege());
                                privilegeAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                }, new ErrorToastHandler(this));
    }


    /**
     * With the checkbox on, payment goes through the recharge-way page. Otherwise openUserVIP is
     * called with the selected price's subscribe parameter. Both paths need selectedPrice, which
     * buyClick and onActivityResult check before calling.
     */
    private void submitPurchase() {
        if (mRenewCheckBox.isChecked()) {
            payByRechargeList();
        } else {
            ExpertApiClient.getInstance().openUserVIP(getUserName2(), selectedPrice.getSubscribeParam(), mRenewCheckBox.isChecked() ? "2" : "1", getUserId2())
                    .subscribeOn(Schedulers.io())
                    .compose(bindToLifecycle())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<BaseModel>() {
                        @Override
                        public void accept(BaseModel upHotExpertBean) throws Exception {
                            if (upHotExpertBean != null && upHotExpertBean.getResult() != null) {

                                // Code "0000" shows a success dialog. Dialog result 3 clears
                                // buyType and reloads both requests, so the header and grid show
                                // the new VIP state.
                                if ("0000".equals(upHotExpertBean.getResult().getCode())) {
                                    DialogHelper.getInstance().createVipAboutDialog(VIPCenterBuyActivity.this, true, "",
                                            "开通会员成功", "", "知道了", new DialogCallback() {
                                                @Override
                                                public void onResult(int integer) {
                                                    if (integer == 3) {
                                                        buyType = "";
                                                        requestAlipayOrder();
                                                    }
                                                }
                                            }).show();
                                } else if ("1009".equals(upHotExpertBean.getResult().getCode())) {
                                    // Code "1009" offers a recharge. Dialog result 1 opens the
                                    // recharge screen with request code 10, which onActivityResult
                                    // uses to retry this purchase.
                                    DialogHelper.getInstance().createVipAboutDialog(VIPCenterBuyActivity.this, false,
                                            "", "余额不足，是否充值？", "取消", "去充值", new DialogCallback() {
                                                @Override
                                                public void onResult(int integer) {
                                                    if (integer == 1) {
                                                        startActivityForResult(LiveMyRechargeActivity.createIntent(VIPCenterBuyActivity.this), 10);
                                                    }
                                                }
                                            }).show();

                                } else {
                                    // Any other code shows the server's message as a toast.
                                    VIPCenterBuyActivity.this.showToast(upHotExpertBean.getResult().getMessage());
                                }
                            }
                        }
                    }, new ErrorToastHandler(VIPCenterBuyActivity.this));
        }
    }


    // Loads the recharge ways and opens the binding page of the first one for the selected price
    private void payByRechargeList() {
        // Returns without feedback when either value is missing.
        if (vipInfo == null || selectedPrice == null) {
            return;
        }
        String cl;
        // The channel key depends on user_free: "0" picks one key, and any other value, null
        // included, picks the other.
        if ("0".equals(vipInfo.getUser_free())) {
            cl = "hdVipSy";
        } else {
            cl = "hdVip";
        }
        apiService.getRechargeWays(getUserName2(), "", cl)
                .subscribeOn(Schedulers.io())
                .compose(bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<PacketResponse>() {
                    @Override
                    public void accept(PacketResponse data) {
                        // A null parse result shows a toast and stops. A null or empty way list
                        // does nothing.
                        RechargeControl control = RechargeControl.parse(data.stream, data.code);
                        if (control == null) {
                            showToast("自动续费充值列表接口null");
                            return;
                        }
                        List<RechargeControl.RechargeWayEntity> list = control.getList();
                        if (list != null && list.size() > 0) {
                            // Stores the selected price in the inherited amount field before
                            // opening the binding page. The page uses the first recharge way and
                            // the price's time value.
                            amount = selectedPrice.getPrice();
                            openBindPage(list.get(0).code, selectedPrice.getTime());
                        }
                    }
                }, new ToastErrorConsumer());

    }


    /**
     * Opens this screen with the given buy type in the "buytype" extra, which onCreate reads.
     */
    public static void start3(Context context, String buyType) {
        Intent intent = new Intent(context, VIPCenterBuyActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("buytype", buyType);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }


    /**
     * Both buy buttons share this handler. It ignores taps until a price is selected, asks for
     * confirmation, and submits only on dialog result 1.
     */
    @OnClick({R.id.top_btn, R.id.bottom_btn_tv})
    void buyClick() {
        if (selectedPrice == null) {
            return;
        }
        DialogHelper.getInstance().createVipAboutDialog(this, false, "", "是否确认开通会员", "取消", "确认", new DialogCallback() {
            @Override
            public void onResult(int integer) {
                if (integer == 1) {
                    submitPurchase();
                }
            }
        }).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the low-balance recharge request with a successful result retries the purchase.
        if (requestCode == 10 && resultCode == Activity.RESULT_OK && selectedPrice != null) {
            submitPurchase();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vipcenter_buy);
        if (getIntent() != null && getIntent().getExtras() != null) {
            buyType = getIntent().getExtras().getString("buytype");
        }
        // The two lists are unfocusable and do not scroll themselves, so the outer
        // NestedScrollView handles all scrolling.
        mVipRecyclerview.setFocusable(false);
        mRightsRecyclerview.setFocusable(false);
        mVipRecyclerview.setNestedScrollingEnabled(false);
        mRightsRecyclerview.setNestedScrollingEnabled(false);


        mAgreementTv.setText(commonHelper.fromHtml("开通即代表同意" + commonHelper.fontText("#333333", ScreenUtil.sp2px(14), "《用户充值协议》")));

        // Three price cells per row.
        mVipRecyclerview.setLayoutManager(new GridLayoutManager(this, 3));
        // A tap clears buyType so later refills keep the tapped index, and it moves the single
        // selection. It also refreshes the auto-renew description for users without VIP and
        // switches the privilege colouring by whether the price's isyear is "1".
        vipInfoAdapter = new VIPInfoAdapter(priceList, new IndexClickListener() {
            @Override
            public void onClick(int index) {
                buyType = "";
                selectedIndex = index;
                for (VIPCenterBean.ResultBean.VipPriceBean price : priceList) {
                    price.setSelected(false);
                }
                priceList.get(index).setSelected(true);
                selectedPrice = priceList.get(index);
                vipInfoAdapter.notifyDataSetChanged();
                if (mRenewCheckBox.isChecked()) {
                    if (!requestWechatOrder()) {
                        mRenewDescTv.setText(vipInfo.getAuto_text() + selectedPrice.getPrice() + getString(R.string.str_unit)
                                + "/" + startAlipayPay(selectedPrice.getText()) + "自动续费.可随时取消");
                    }
                }
                if ("1".equals(selectedPrice.getIsyear())) {
                    privilegeAdapter.setIsYear(true);
                } else {
                    privilegeAdapter.setIsYear(false);
                }
                privilegeAdapter.notifyDataSetChanged();
            }
        });
        mVipRecyclerview.setAdapter(vipInfoAdapter);


        mRightsRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        privilegeAdapter = new PrivilegeAdapter(privilegeList);
        mRightsRecyclerview.setAdapter(privilegeAdapter);


        mBackIv.setOnClickListener(v -> {
            finish();
        });

        mTopPresenterTv.setOnClickListener(v -> {
            PresenterVIPActivity.start(v.getContext());
        });
        mReviseRenewTv.setOnClickListener(v -> {
            ReviseRenewActivity.start(v.getContext());
        });
        mAgreementTv.setOnClickListener(v -> {
            startActivity(CustomWebActivity.buildIntent(v.getContext(), "http://www.service.example/appxieyi/czxy.shtml", "充值协议"));
        });
        mMyVipLabelView.setOnClickListener(v -> {
            startActivity(CustomWebActivity.buildUrlIntent(v.getContext(), "https://t.portal.example/module/expert/vipSystem.html?sendName=" + getUserName2()));
        });

        mVipCenterNestedscrollview.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The bottom buy button appears once the scroll passes 400dp and hides again above
                // that.
                if (scrollY > ScreenUtil.dp2px(400)) {
                    mBottomBtnTv.setVisibility(View.VISIBLE);
                } else {
                    mBottomBtnTv.setVisibility(View.GONE);
                }
            }
        });

        // Every check change refills the grid from the other list. The index is kept, but an
        // out-of-range index is reset only on the normal list.
        mRenewCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                refreshPrices();
            }
        });
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null && intent.getExtras() != null) {
            buyType = intent.getExtras().getString("buytype");
            if (!TextUtils.isEmpty(buyType) && !mRenewCheckBox.isChecked())  {
                mRenewCheckBox.setChecked(true);
            }
        }
    }

    @Override
    protected void onResume() {
        // Every resume reloads the system time, the privileges and the VIP info, so the screen is
        // rebuilt after returning from any other screen.
        super.onResume();
        loadSystemTime();
        requestAlipayOrder();
    }


    /**
     * Renders the shared privilege list with title, content and image. The isYear flag changes
     * only the title colour.
     */
    public static class PrivilegeAdapter extends SingleLayoutAdapter<PreviledgeItemLayoutBinding> {
        private ArrayList<PreviledgeData.Privilege> privileges;
        private boolean isYear = false;

        public PrivilegeAdapter(ArrayList<PreviledgeData.Privilege> privileges) {
            super(R.layout.previledge_item_layout);
            this.privileges = privileges;
        }

        @Override
        protected void bindItem(BindingViewHolder<PreviledgeItemLayoutBinding> holder, int position) {
            PreviledgeData.Privilege privilege = privileges.get(position);
            holder.binding.tvTitle.setText(privilege.getTitle());
            holder.binding.tvContent.setText(privilege.getContent());
            ImageHelper.loadImage(holder.binding.ivHead.getContext(), privilege.getImage(), holder.binding.ivHead, R.drawable.ic_previledge_default, R.drawable.ic_previledge_default);
            // For yearly prices every title is dark. Otherwise titles containing the ticket text
            // are greyed and the rest stay dark.
            if (isYear) {
                holder.binding.tvTitle.setTextColor(Color.parseColor("#333333"));
            } else {
                if (privilege.getTitle().contains("联赛门票")) {
                    holder.binding.tvTitle.setTextColor(Color.parseColor("#999999"));
                } else {
                    holder.binding.tvTitle.setTextColor(Color.parseColor("#333333"));
                }
            }
        }

        /**
         * The caller must notify the adapter afterwards for rows already bound to recolour.
         */
        public void setIsYear(boolean isYear) {
            this.isYear = isYear;
        }

        @Override
        public int getItemCount() {
            return privileges == null ? 0 : privileges.size();
        }
    }

    /**
     * Renders price cells from the activity's priceList, reading the selection from each bean's
     * flag. Taps go back to the listener as positions, and the listener owns all selection logic.
     */
    static class VIPInfoAdapter extends RecyclerView.Adapter<VIPInfoAdapter.VIPInfoViewHolder> {

        private ArrayList<VIPCenterBean.ResultBean.VipPriceBean> priceList;
        private IndexClickListener listener;
        private CommonHelper textFormatter;

        public VIPInfoAdapter(ArrayList<VIPCenterBean.ResultBean.VipPriceBean> priceList, IndexClickListener listener) {
            this.priceList = priceList;
            this.listener = listener;
            textFormatter = new CommonHelper();
        }

        @Override
        public VIPCenterBuyActivity.VIPInfoAdapter.VIPInfoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new VIPInfoViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_vip_buy_info, parent, false));
        }

        @Override
        public void onBindViewHolder(VIPInfoViewHolder holder, int position) {
            VIPCenterBean.ResultBean.VipPriceBean vipBuyBean = priceList.get(position);
            if (vipBuyBean.isSelected()) {
                holder.mItemVipView.setBackgroundResource(R.drawable.bg_vip_select_on);
            } else {
                holder.mItemVipView.setBackgroundResource(R.drawable.bg_vip_select_off);
            }
            holder.mItemVipDesc0.setText(vipBuyBean.getText());
            // Shows the price followed by the unit string, styled through textFormatter.
            holder.mItemVipDesc1.setText(textFormatter.fromHtml(vipBuyBean.getPrice() + textFormatter.fontText("#925D3E", ScreenUtil.sp2px(16), holder.mItemVipDesc1.getResources().getString(R.string.str_unit))));
            // setFlags replaces the paint's flags with strike-through plus anti-alias on every
            // bind, so the old price is struck out in each cell.
            holder.mItemVipDesc2.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); //中划线
            holder.mItemVipDesc2.setText(vipBuyBean.getOld_price() + holder.mItemVipDesc2.getResources().getString(R.string.str_unit));
            // The listener receives the position captured at bind time. notifyDataSetChanged
            // rebinds every cell, so that position stays current after each refill.
            holder.itemView.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onClick(position);
                }
            });
        }

        @Override
        public int getItemCount() {
            return priceList == null ? 0 : priceList.size();
        }


        /**
         * The fields are filled by ButterKnife.bind in the constructor, through the generated
         * binding class.
         */
        static class VIPInfoViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.item_vip_desc_0)
            TextView mItemVipDesc0;
            @BindView(R.id.item_vip_desc_1)
            TextView mItemVipDesc1;
            @BindView(R.id.item_vip_desc_2)
            TextView mItemVipDesc2;
            @BindView(R.id.item_vip_view)
            RelativeLayout mItemVipView;

            public VIPInfoViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }

    /**
     * Returns the last character of desc, or an empty string for null or empty input; for example
     * "abc" gives "c". It supplies the period character in the auto-renew description.
     */
    private String startAlipayPay(String desc) {
        if (TextUtils.isEmpty(desc)) {
            return "";
        }
        return desc.substring(desc.length() - 1, desc.length());
    }
}
