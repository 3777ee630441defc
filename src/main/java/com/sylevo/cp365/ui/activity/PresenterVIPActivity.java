/*
 * Shows a VIP invitation-card screen: onCreate attaches two RecyclerViews to adapters that share
 * this activity's lists, then starts three independent requests for the header card text, the
 * user's cards and the VIP privileges. Each request subscribes on the io scheduler and observes on
 * the main thread, where it fills views or refills a shared list and notifies its adapter. Card
 * taps and the bottom button both go through sharePresenter, which needs a card with status "0"
 * and opens a share dialog whose link carries the user name and that card id. The adapters must
 * exist before any response arrives, which onCreate ensures by creating them before starting the
 * loads.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Context;
import android.content.Intent;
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
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sylevo.caibo.R;
import com.sylevo.common.wxapi.ShareNewsUtil;
import com.sylevo.cp365.callback.IndexClickListener;
import com.sylevo.cp365.helper.ImageHelper;
import com.windo.common.util.CommonUtil;
import com.valrovo.corelib.util.ScreenUtil;
import com.valrovo.expert.api.ErrorToastHandler;
import com.valrovo.expert.api.ExpertApiClient;
import com.valrovo.expert.data.GiftData;
import com.valrovo.expert.data.PreviledgeData;
import com.valrovo.expert.data.VipCardSendListData;
import com.valrovo.expert.util.AppUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;

public class PresenterVIPActivity extends BaseActivity {
    @BindView(R.id.top_hint1_tv)
    TextView mTopHint1Tv;
    @BindView(R.id.top_hint2_tv)
    TextView mTopHint2Tv;
    @BindView(R.id.top_hint3_tv)
    TextView mTopHint3Tv;
    @BindView(R.id.top_hint4_tv)
    TextView mTopHint4Tv;
    @BindView(R.id.back_iv)
    ImageView mBackIv;
    @BindView(R.id.presenter_vip_toolbar)
    Toolbar mPresenterVipToolbar;
    @BindView(R.id.presenter_vip_collapsingToolbarLayout)
    CollapsingToolbarLayout mPresenterVipCollapsingToolbarLayout;
    @BindView(R.id.presenter_vip_appbarLayout)
    AppBarLayout mPresenterVipAppbarLayout;
    @BindView(R.id.presenter_vip_hint1_tv)
    TextView mPresenterVipHint1Tv;
    @BindView(R.id.presenter_vip_hint2_tv)
    TextView mPresenterVipHint2Tv;
    @BindView(R.id.presenter_vip_hint3_tv)
    TextView mPresenterVipHint3Tv;
    @BindView(R.id.presenter_residue_tv)
    TextView mPresenterResidueTv;
    @BindView(R.id.presenter_vip_recyclerview)
    RecyclerView mPresenterVipRecyclerview;
    @BindView(R.id.rights_recyclerview)
    RecyclerView mRightsRecyclerview;
    @BindView(R.id.presenter_vip_nestedscrollview)
    NestedScrollView mPresenterVipNestedscrollview;
    @BindView(R.id.do_presenter_view)
    RelativeLayout mDoPresenterView;
    /**
     * Share title and body come from the header response; they stay null until initComponent's
     * response arrives, so a share started earlier passes null to the dialog.
     */
    private String shareTitle;
    private String shareContent;
    /**
     * loadPrivileges refills this same instance instead of replacing it, then notifies
     * rightsAdapter.
     */
    private ArrayList<PreviledgeData.Privilege> privileges = new ArrayList<>();
    /**
     * The same list instance is stored by presenterAdapter, so clearing and refilling it here
     * changes what the grid shows once notified; tap positions from the adapter are looked up in
     * this list.
     */
    private ArrayList<VipCardSendListData.DataBean> vipCards = new ArrayList<>();
    private PresenterVIPActivity.PresenterAdapter presenterAdapter;
    private VIPCenterBuyActivity.PrivilegeAdapter rightsAdapter;

    public static void start(Context content) {
        content.startActivity(new Intent(content, PresenterVIPActivity.class));
    }

    /**
     * Returns without sharing when AppUtils.isSupported is true (only a toast is shown) or when no
     * card id can be found; a null or empty sendId means pick the first card with status "0", e.g.
     * statuses "1","0","0" pick the second card.
     */
    private void sharePresenter(String sendId) {
        if (AppUtils.isSupported(this)) {
            showToast("仅支持疯狂红单");
            return;
        }
        // Without an explicit card id, share the first card that has not been sent yet
        if (TextUtils.isEmpty(sendId)) {
            for (VipCardSendListData.DataBean bean : vipCards) {
                if ("0".equals(bean.getStatus())) {
                    sendId = bean.getId();
                    break;
                }
            }
        }
        if (TextUtils.isEmpty(sendId)) {
            return;
        }
        // The link carries the current user name and the chosen card id as query parameters; the
        // dialog is anchored to the toolbar.
        new ShareNewsUtil.Builder(this)
                .setContent(shareContent)
                .setShareUrl("https://t.sample-vip.example/module/expert/vip.html?sendName=" + getUserName2() + "&sendId=" + sendId)
                .setTitle(shareTitle)
                .setQQVisible(0)
                .create()
                .show(mPresenterVipToolbar);
    }

    /**
     * The loading dialog shown here is dismissed as the first step of the response, so it is
     * hidden even when the response carries no card info.
     */
    private void initComponent() {
        showLoading(getString(R.string.str_please_wait));
        ExpertApiClient.getInstance().getVipTrialCart(getUserName2())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).compose(bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<GiftData>() {
                    @Override
                    public void accept(GiftData data) throws Exception {
                        dismissLoading();
                        // Any missing level of the response leaves the layout's existing texts
                        // untouched.
                        if (data == null || data.getResult() == null || data.getResult().getUserTrialCartInfo() == null) {
                            return;
                        }
                        shareTitle = data.getResult().getUserTrialCartInfo().getShare_tiele();
                        shareContent = data.getResult().getUserTrialCartInfo().getShare();
                        mTopHint1Tv.setText(data.getResult().getUserTrialCartInfo().getCartName());
                        mTopHint2Tv.setText(data.getResult().getUserTrialCartInfo().getCartContent());
                        // Price followed by the unit string styled white at 12sp converted to
                        // pixels, e.g. price 9.9 shows 9.9 then the unit; the combined markup is
                        // rendered through fromHtml.
                        mTopHint3Tv.setText(commonHelper.fromHtml(data.getResult().getUserTrialCartInfo().getPrice() + commonHelper.fontText("#FFFFFF", ScreenUtil.sp2px(12), getString(R.string.str_unit))));
                        mTopHint4Tv.setText("原价" + data.getResult().getUserTrialCartInfo().getOld_price() + getString(R.string.str_unit));
                        // Strike through the original price
                        mTopHint4Tv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                        // Button text is split on commas: "A,B" puts A in hint1 and B in hint2;
                        // text without a comma, or "A," which splits into one part, leaves both
                        // hints unchanged, and parts after the second are ignored.
                        if (data.getResult().getUserTrialCartInfo().getButtont_text().contains(",")) {
                            String[] buttonTexts = data.getResult().getUserTrialCartInfo().getButtont_text().split(",");
                            if (buttonTexts.length > 1) {
                                mPresenterVipHint1Tv.setText(buttonTexts[0]);
                                mPresenterVipHint2Tv.setText(buttonTexts[1]);
                            }
                        }
                        mPresenterVipHint3Tv.setText(data.getResult().getUserTrialCartInfo().getButtont_text_one());
                    }
                });
    }

    /**
     * Sets the remaining-count text, e.g. number 3 gives "剩余次数：3次", then replaces vipCards and
     * shows the bottom share button only when at least one card still has status "0".
     */
    private void loadVipCards() {
        ExpertApiClient.getInstance().getVipVipCartSendList(getUserName2())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).compose(bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<VipCardSendListData>() {
                    @Override
                    public void accept(VipCardSendListData data) throws Exception {
                        if (data == null || data.getResult() == null) {
                            return;
                        }
                        mPresenterResidueTv.setText("剩余次数：" + data.getResult().getNumber() + "次");
                        vipCards.clear();
                        if (data.getResult().getMe() != null) {
                            vipCards.addAll(data.getResult().getMe());
                            // The adapter reads vipCards directly, so without this notify the grid
                            // would keep rows bound from the old contents.
                            presenterAdapter.notifyDataSetChanged();
                            boolean hasNoSend = false;//判断是否有未邀请卡
                            for (VipCardSendListData.DataBean b : vipCards) {
                                if ("0".equals(b.getStatus())) {
                                    hasNoSend = true;
                                    break;
                                }
                            }
                            mDoPresenterView.setVisibility(hasNoSend ? View.VISIBLE : View.GONE);
                        }
                    }
                });
    }

    /**
     * Only this load passes an error consumer (ErrorToastHandler); the other two subscribe with a
     * success consumer alone.
     */
    private void loadPrivileges() {
        ExpertApiClient.getInstance().getUserVipPrivilege(getUserName2())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).compose(bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<PreviledgeData>() {
                    @Override
                    public void accept(PreviledgeData data) throws Exception {
                        if (data == null || data.getResult() == null || data.getResult().getPrivilege() == null) {
                            return;
                        }
                        privileges.clear();
                        privileges.addAll(data.getResult().getPrivilege());
                        rightsAdapter.notifyDataSetChanged();
                    }
                }, new ErrorToastHandler(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Bound views are used right after this call, so they must already be bound when it
        // returns.
        setContentView(R.layout.activity_presenter_vip);
        // Both lists sit inside a NestedScrollView: clearing focusability keeps them from pulling
        // the page's scroll position to themselves when they fill, and disabling nested scrolling
        // leaves scrolling to the outer view.
        mPresenterVipRecyclerview.setFocusable(false);
        mRightsRecyclerview.setFocusable(false);
        mPresenterVipRecyclerview.setNestedScrollingEnabled(false);
        mRightsRecyclerview.setNestedScrollingEnabled(false);
        // Cards are laid out three per row.
        mPresenterVipRecyclerview.setLayoutManager(new GridLayoutManager(this, 3));
        // Receives the adapter position and looks it up in vipCards; only cards with status "0"
        // start a share, taps on other cards do nothing.
        presenterAdapter = new PresenterAdapter(vipCards, index -> {
            if ("0".equals(vipCards.get(index).getStatus())) {
                sharePresenter(vipCards.get(index).getId());
            }
        });
        mPresenterVipRecyclerview.setAdapter(presenterAdapter);
        mRightsRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        rightsAdapter = new VIPCenterBuyActivity.PrivilegeAdapter(privileges);
        mRightsRecyclerview.setAdapter(rightsAdapter);
        mBackIv.setOnClickListener(v -> finish());
        // An empty id makes sharePresenter choose the first card with status "0".
        mDoPresenterView.setOnClickListener(v -> sharePresenter(""));
        // The three requests are independent and may finish in any order; each writes only its own
        // views, fields or list.
        initComponent();
        loadVipCards();
        loadPrivileges();
    }

    /**
     * Grid adapter over the list passed in, which is the activity's vipCards; it keeps no copy, so
     * changes to that list appear on the next notify.
     */
    static class PresenterAdapter extends RecyclerView.Adapter {
        private ArrayList<VipCardSendListData.DataBean> items;
        private IndexClickListener listener;

        public PresenterAdapter(ArrayList<VipCardSendListData.DataBean> items, IndexClickListener listener) {
            this.items = items;
            this.listener = listener;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return inflateHolder(parent, viewType);
        }

        public PresenterViewHolder inflateHolder(ViewGroup parent, int viewType) {
            return new PresenterViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_vip_presenter_layout, parent, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindHolder((PresenterViewHolder) holder, position);
        }

        /**
         * Status "0" shows the pending-invitation text and a fixed icon; any other status shows
         * the formatted phone number and loads the avatar with user_img_bg as both placeholder and
         * error image.
         */
        public void bindHolder(PresenterViewHolder holder, int position) {
            VipCardSendListData.DataBean item = items.get(position);
            if ("0".equals(item.getStatus())) {
                holder.mItemPresenterDescTv.setText("待邀请");
                holder.mItemPresenterHeadIv.setImageResource(R.drawable.ic_remaining_invitation);
            } else {
                holder.mItemPresenterDescTv.setText(CommonUtil.formatMobile(item.getMoblie()));
                ImageHelper.loadImage(holder.mItemPresenterHeadIv.getContext(), item.getHead(), holder.mItemPresenterHeadIv, R.drawable.user_img_bg, R.drawable.user_img_bg);
            }
            // The position captured at bind time is reported to the listener, which the activity
            // uses as an index into vipCards.
            holder.itemView.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onClick(position);
                }
            });
        }

        @Override
        public int getItemCount() {
            // A null list counts as empty.
            return items != null ? items.size() : 0;
        }

        static class PresenterViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.item_presenter_head_iv)
            ImageView mItemPresenterHeadIv;
            @BindView(R.id.item_presenter_desc_tv)
            TextView mItemPresenterDescTv;

            /**
             * ButterKnife.bind fills the two fields through the generated PresenterViewHolder
             * binding.
             */
            public PresenterViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }
        }
    }
}
