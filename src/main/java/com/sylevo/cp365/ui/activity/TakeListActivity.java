/*
 * Shows a paged list of experts the signed-in user subscribes to, with a header banner above the
 * rows, pull-to-refresh, and load-more at the end. onResume and a pull-down reload page one
 * through loadData(true), and reaching the end of the list calls loadData(false) for the next
 * page. Each reply is handled on the main thread and added to takeList, which the adapter shares,
 * and then the adapter redraws. The nested TakeAdapter draws each expert row in a price mode or an
 * expiry mode and reports button taps back as positions.
 */
package com.sylevo.cp365.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sylevo.caibo.R;
import com.sylevo.cp365.adapter.HomeRecommendAdapter;
import com.sylevo.cp365.callback.IndexClickListener;
import com.sylevo.cp365.helper.ImageHelper;
import com.sylevo.cp365.helper.LoginNavigator;
import com.valrovo.corelib.adapter.HeaderFooterAdapter;
import com.valrovo.corelib.customview.LoadMoreHelper;
import com.valrovo.expert.api.ErrorToastHandler;
import com.valrovo.expert.api.ExpertApiClient;
import com.valrovo.expert.data.KnowledgeHead;
import com.valrovo.expert.data.TakeListBean;
import com.valrovo.expert.util.AppUtils;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class TakeListActivity extends BaseActivity {

    @BindView(R.id.take_recyclerview)
    RecyclerView mTakeRecyclerview;
    @BindView(R.id.take_ptrframelayout)
    PtrFrameLayout mTakePtrframelayout;

    private LoadMoreHelper loadMoreHelper;
    private TakeAdapter adapter;
    private ImageView headImageView;
    /**
     * Next page to request, counted from 1. It is set to 1 on refresh and advanced only after a
     * successful reply.
     */
    private int page;
    /**
     * Same list object the adapter reads, so changing it here and then calling
     * notifyDataSetChanged is how the rows change.
     */
    private ArrayList<TakeListBean.ResultBean.DataBean> takeList = new ArrayList<>();

    public TakeListActivity() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_take_list);
        setTitle("专家订阅");
        mTakeRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        // expireMode false selects the price layout for every row on this screen.
        adapter = new TakeAdapter(takeList, false);
        // Runs when a row's action button is tapped. It logs the tap, then logs a betting or a
        // number event by class code, and sends guests to login before opening the subscription
        // detail.
        adapter.setItemClickListener(position -> {
            trackEvent("take_list_btn");
            if ("001".equals(takeList.get(position).getEXPERTS_CLASS_CODE())) {
                trackEvent("take_list_betting");
            } else {
                trackEvent("take_list_number");
            }

            if (!isLogin()) {
                LoginNavigator.openLogin(TakeListActivity.this);
                return;
            }

            TakeDetailActivity.start2(TakeListActivity.this, takeList.get(position).getEXPERTS_NAME(),
                    takeList.get(position).getEXPERTS_CLASS_CODE(), false);
        });
        // Wraps the adapter so the banner layout can sit above the first expert row.
        HeaderFooterAdapter headerFooterAdapter = new HeaderFooterAdapter(adapter);
        // Inflated against the RecyclerView so its layout params fit the list, but not attached
        // here, because the header adapter adds it.
        View takeHeadLayout = LayoutInflater.from(this).inflate(R.layout.activity_take_list_head, mTakeRecyclerview, false);
        headerFooterAdapter.addHeaderView(takeHeadLayout);
        headImageView = ButterKnife.findById(takeHeadLayout, R.id.take_list_head_iv);

        // onRetry is empty, so only the end-of-list callback loads anything. It asks for the
        // current page without resetting it.
        loadMoreHelper = new LoadMoreHelper(new LoadMoreHelper.OnLoadMoreListener() {
            @Override
            public void onRetry() {
            }

            @Override
            public void onLoadMore() {
                loadData(false);
            }
        }, mTakeRecyclerview, headerFooterAdapter);
        setupPullToRefresh(mTakePtrframelayout);

        // A pull reloads page one of the list and the banner together.
        mTakePtrframelayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                loadData(true);
                initComponent();
            }
        });
        // Only the banner is fetched here. The first list page comes from onResume, which runs
        // after onCreate.
        initComponent();
    }

    // Loads the header image
    private void initComponent() {
        // Tied to the activity lifecycle through bindToLifecycle. A reply without code 0000 or
        // without a result shows the server's description as a toast instead of loading the image.
        ExpertApiClient.getInstance().getKnowledgePaymentHead()
                .subscribeOn(Schedulers.io())
                .compose(this.bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(knowledgeHead -> {
                    if (knowledgeHead != null) {
                        if ("0000".equals(knowledgeHead.getResultCode()) && knowledgeHead.getResult() != null) {
                            ImageHelper.loadImageWithTransforms(headImageView.getContext(), knowledgeHead.getResult().getShowExpertsSubImage(), headImageView, -1, -1);
                        } else {
                            showToast(knowledgeHead.getResultDesc());
                        }
                    }
                }, new ErrorToastHandler(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 刷新订阅列表
        loadData(true);
    }

    /**
     * Fetches one page of 20 for the current user. A refresh resets page to 1 and, only when the
     * reply is good, replaces the list; otherwise rows are appended. For example, after a refresh
     * returns 20 rows, page becomes 2 and the next load-more asks for page 2.
     */
    private void loadData(boolean isRefresh) {
        if (isRefresh) {
            page = 1;
        }
        ExpertApiClient.getInstance().getSubscribeExpertsList(getUserName2(), page, 20)
                .subscribeOn(Schedulers.io())
                .compose(this.bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    // Ends the pull-to-refresh spinner for any delivered reply, including null or
                    // non-0000 ones.
                    mTakePtrframelayout.refreshComplete();
                    if (bean != null) {
                        if ("0000".equals(bean.getResultCode()) && bean.getResult() != null && bean.getResult().getData() != null) {
                            // Old rows are cleared only after a good reply arrives, so a failed
                            // refresh leaves the current list on screen.
                            if (isRefresh) {
                                takeList.clear();
                            }
                            page++;
                            takeList.addAll(bean.getResult().getData());
                            adapter.notifyDataSetChanged();
                            // Passes true when the page holds fewer than 20 rows. A full page of
                            // exactly 20 passes false, which allows one more request that may come
                            // back empty.
                            loadMoreHelper.hideFooter(bean.getResult().getData().size() < 20);
                        } else {
                            showToast(bean.getResultDesc());
                        }
                    }
                }, new ErrorToastHandler(this));
    }

    /**
     * Adapter for expert rows, backed by the caller's list. In price mode each row shows a price
     * and a subscribe button. In expire mode it shows the expiry time, and the subscribed flag
     * chooses between the re-subscribe and renew wording.
     */
    public static class TakeAdapter extends RecyclerView.Adapter {
        private IndexClickListener itemClickListener;
        private ArrayList<TakeListBean.ResultBean.DataBean> items;
        /**
         * Read only in expire mode. It defaults to false and is changed through setSubscribed.
         */
        private boolean subscribed;
        private boolean expireMode;

        public TakeAdapter(ArrayList<TakeListBean.ResultBean.DataBean> items, boolean expireMode) {
            this.items = items;
            this.expireMode = expireMode;
        }

        public void setItemClickListener(IndexClickListener itemClickListener) {
            this.itemClickListener = itemClickListener;
        }

        public TakeViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
            return new TakeViewHolder(LayoutInflater.from(parent.getContext()).
                    inflate(R.layout.item_take_expert_layout, parent, false));
        }

        public void bindViewHolder(TakeViewHolder holder, int position) {
            TakeListBean.ResultBean.DataBean dataBean = items.get(position);
            ImageHelper.loadImage(holder.mHeadIv.getContext(), dataBean.getHEAD_PORTRAIT(), holder.mHeadIv,
                    R.drawable.user_img_bg,
                    R.drawable.user_img_bg);
            holder.mNicknameTv.setText(dataBean.getEXPERTS_NICK_NAME());
            holder.mIntroduceTv.setText(dataBean.getEXPERTS_INTRODUCTION());
            if (expireMode) {
                holder.mPriceDescTv.setText("到期时间：" + dataBean.getEXPIRE_TIME());
                // Subscribed rows always use the grey colour. The button appears with the
                // re-subscribe text only when go_subscription is "0" and is hidden otherwise.
                if (subscribed) {
                    holder.mPriceDescTv.setTextColor(holder.mPriceDescTv.getContext().getResources().getColor(R.color.color_999999));

                    if ("0".equals(dataBean.getGo_subscription())) { //重新订阅
                        holder.mTakeDoTv.setVisibility(View.VISIBLE);
                        holder.mTakeDoTv.setText("重新订阅");
                        holder.mTakeDoTv.setBackgroundResource(R.drawable.bg_item_take_go);
                    } else {
                        holder.mTakeDoTv.setVisibility(View.GONE);
                    }
                } else {
                    // For current subscriptions the expiry text turns red when isSeven is "1" and
                    // grey otherwise. The button offers renewal only when go_subscription is "0".
                    if ("1".equals(dataBean.getIsSeven())) {
                        holder.mPriceDescTv.setTextColor(holder.mPriceDescTv.getContext().getResources().getColor(R.color.color_ce160e));
                    } else {
                        holder.mPriceDescTv.setTextColor(holder.mPriceDescTv.getContext().getResources().getColor(R.color.color_999999));
                    }

                    if ("0".equals(dataBean.getGo_subscription())) { //续费订阅
                        holder.mTakeDoTv.setVisibility(View.VISIBLE);
                        holder.mTakeDoTv.setText("续费订阅");
                        holder.mTakeDoTv.setBackgroundResource(R.drawable.bg_item_take_go);
                    } else {
                        holder.mTakeDoTv.setVisibility(View.GONE);
                    }

                }
            } else {
                // Inserts the unit string before every slash unless the price already contains it.
                // With a price of "30/week" and unit text U, the row reads "30U/week". A price
                // that already holds U is shown unchanged.
                if (!TextUtils.isEmpty(dataBean.getPRICE())) {
                    if (!dataBean.getPRICE().contains(holder.mPriceDescTv.getResources().getString(R.string.str_unit))) {
                        String splt = "/";
                        holder.mPriceDescTv.setText(dataBean.getPRICE().replace(splt, holder.mPriceDescTv.getResources().getString(R.string.str_unit) + splt));
                    } else {
                        holder.mPriceDescTv.setText(dataBean.getPRICE());
                    }
                } else {
                    holder.mPriceDescTv.setText(dataBean.getPRICE());
                }
                holder.mPriceDescTv.setTextColor(holder.mPriceDescTv.getContext().getResources().getColor(R.color.color_ce160e));
                holder.mTakeDoTv.setText("订阅专家");
                holder.mTakeDoTv.setBackgroundResource(R.drawable.bg_item_take_go);
            }
            // The hit-rate row is hidden when the value is null or empty. Otherwise a percent sign
            // is appended, so "65" shows as "65%".
            if (TextUtils.isEmpty(dataBean.getHIT_RATE())) {
                holder.mHitRateLl.setVisibility(View.GONE);
            } else {
                holder.mHitRateLl.setVisibility(View.VISIBLE);
                holder.mHitRateTv.setText(dataBean.getHIT_RATE() + "%");
            }

            HomeRecommendAdapter.setLabelText(holder.mMarkLabel1Tv, dataBean.getEXPERTS_LABEL1());
            HomeRecommendAdapter.setLabelText(holder.mMarkLabel2Tv, dataBean.getEXPERTS_LABEL2());
            // Replaced on every bind, so it reports the position this holder was last bound at.
            // With no listener set, taps do nothing.
            holder.mTakeDoTv.setOnClickListener(v -> {
                if (itemClickListener != null) {
                    itemClickListener.onClick(position);
                }
            });

            // Tapping elsewhere on the row opens a detail screen directly, with no login check.
            // Class code "001" goes through startBallBettingDetail and any other code through
            // startFigureDetail.
            holder.itemView.setOnClickListener(v -> {
                if ("001".equals(dataBean.getEXPERTS_CLASS_CODE())) {
                    AppUtils.startBallBettingDetail(v.getContext(), dataBean.getEXPERTS_NAME(), "", dataBean.getLOTTERY_CLASS_CODE());
                } else {
                    AppUtils.startFigureDetail(v.getContext(), dataBean.getEXPERTS_NAME(), "", dataBean.getLOTTERY_CLASS_CODE());
                }
            });
        }

        public void setSubscribed(boolean subscribed) {
            this.subscribed = subscribed;
        }

        @Override
        public int getItemCount() {
            // A null list counts as empty rather than throwing.
            return items == null ? 0 : items.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // The cast holds because onCreateViewHolder only creates TakeViewHolder.
            bindViewHolder((TakeViewHolder) holder, position);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return inflateViewHolder(parent, viewType);
        }

        /**
         * ButterKnife.bind in the constructor fills the annotated fields through the generated
         * binding class for this holder.
         */
        static class TakeViewHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.head_iv)
            ImageView mHeadIv;
            @BindView(R.id.nickname_tv)
            TextView mNicknameTv;
            @BindView(R.id.mark_label1_tv)
            TextView mMarkLabel1Tv;
            @BindView(R.id.mark_label2_tv)
            TextView mMarkLabel2Tv;
            @BindView(R.id.hit_rate_tv)
            TextView mHitRateTv;
            @BindView(R.id.hit_rate_ll)
            LinearLayout mHitRateLl;
            @BindView(R.id.introduce_tv)
            TextView mIntroduceTv;
            @BindView(R.id.take_do_tv)
            TextView mTakeDoTv;
            @BindView(R.id.price_desc_tv)
            TextView mPriceDescTv;

            public TakeViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }

}
