/*
 * Lists paid knowledge articles under a header banner. The bottom button and the row taps depend
 * on the user's VIP status. onResume and pull-to-refresh each start three independent requests:
 * the first page of articles, the header text and image, and the VIP status. Scrolling to the end
 * loads further pages through LoadMoreHelper. Articles accumulate in articleList, which the
 * adapter shares by reference. Once vipResult has loaded, it decides whether a tapped row opens
 * KnowledgeDetailActivity or a membership dialog.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sylevo.caibo.R;
import com.sylevo.cp365.callback.IndexClickListener;
import com.sylevo.cp365.helper.ImageHelper;
import com.sylevo.cp365.helper.LoginNavigator;
import com.sylevo.cp365.ui.fragment.DialogHelper;
import com.valrovo.corelib.adapter.HeaderFooterAdapter;
import com.valrovo.corelib.customview.LoadMoreHelper;
import com.valrovo.expert.api.ErrorToastHandler;
import com.valrovo.expert.api.ExpertApiClient;
import com.valrovo.expert.data.KnowledgeHead;
import com.valrovo.expert.data.KnowledgeListBean;
import com.valrovo.expert.data.VipStatus;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class KnowledgeListActivity extends BaseActivity {

    @BindView(R.id.knowledge_recyclerview)
    RecyclerView mKnowledgeRecyclerview;
    @BindView(R.id.knowledge_ptrframelayout)
    PtrFrameLayout mKnowledgePtrframelayout;
    @BindView(R.id.bottom_btn_tv)
    TextView mBottomBtnTv;

    private KnowledgeAdapter adapter;
    /**
     * The adapter holds this same list object, so it must be cleared and filled in place, never
     * reassigned.
     */
    private ArrayList<KnowledgeListBean.ResultBean> articleList = new ArrayList<>();
    private LoadMoreHelper loadMoreHelper;
    /**
     * The next page to request, starting at 1. It only advances when a page is accepted.
     */
    private int pageIndex;

    private ImageView topImageView;
    private TextView topDescTv;
    /**
     * Null until the VIP request returns. Until then, taps by a logged-in user show the membership
     * dialog.
     */
    private VipStatus.Result vipResult;

    public static void start(Context context) {
        Intent intent = new Intent(context, KnowledgeListActivity.class);
        Bundle bundle = new Bundle();
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * A refresh restarts from page 1 and replaces the list when the reply arrives. Otherwise the
     * next page is appended.
     */
    private void loadArticles(final boolean refresh) {
        if (refresh) {
            pageIndex = 1;
        }

        ExpertApiClient.getInstance().getKnowledgePaymentList(getUserName2(), pageIndex, 20).subscribeOn(Schedulers.io()).compose(bindToLifecycle()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<KnowledgeListBean>() {
            @Override
            public void accept(KnowledgeListBean bean) throws Exception {
                // Called before any check, so the pull-to-refresh indicator stops for every
                // delivered response, including a null one.
                mKnowledgePtrframelayout.refreshComplete();
                if (bean != null) {
                    if (TextUtils.equals("0000", bean.getResultCode())) {
                        if (refresh) {
                            // Clearing waits for the response, so the old rows stay visible while
                            // the refresh is in flight.
                            articleList.clear();
                        }
                        pageIndex++;
                        articleList.addAll(bean.getResult());
                        adapter.notifyDataSetChanged();

                        // Passes true when a page is shorter than the page size of 20. For
                        // example, a first page of 20 rows leaves pageIndex at 2 and passes false,
                        // and a second page of 7 moves pageIndex to 3 and passes true.
                        loadMoreHelper.hideFooter(bean.getResult().size() < 20);
                    } else {
                        showToast(bean.getResultDesc());
                    }
                }
            }
        }, new ErrorToastHandler(this));
    }

    /**
     * Fills the header banner created in onCreate. Only "0000" with a result updates it, and other
     * codes show the description as a toast.
     */
    private void initComponent() {
        ExpertApiClient.getInstance().getKnowledgePaymentHead().subscribeOn(Schedulers.io()).compose(bindToLifecycle()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<KnowledgeHead>() {
            @Override
            public void accept(KnowledgeHead head) throws Exception {
                if (head != null) {
                    if (TextUtils.equals("0000", head.getResultCode()) && head.getResult() != null) {
                        topDescTv.setText(head.getResult().getShowText());
                        ImageHelper.loadImageWithTransforms(topImageView.getContext(), head.getResult().getShowImage(), topImageView, -1, -1);
                    } else {
                        showToast(head.getResultDesc());
                    }
                }
            }
        }, new ErrorToastHandler(this));
    }

    /**
     * Stores the result for the row click handler. It shows the bottom button labelled
     * button_text_one unless isvip equals "1".
     */
    private void loadVipStatus() {
        ExpertApiClient.getInstance().getIsUserVip(getUserName2()).subscribeOn(Schedulers.io()).compose(bindToLifecycle()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<VipStatus>() {
            @Override
            public void accept(VipStatus status) throws Exception {
                if (status != null && status.getResult() != null) {
                    vipResult = status.getResult();
                    if (TextUtils.equals("1", status.getResult().getIsvip())) {
                        mBottomBtnTv.setVisibility(View.GONE);
                    } else {
                        mBottomBtnTv.setVisibility(View.VISIBLE);
                        mBottomBtnTv.setText(status.getResult().getButton_text_one());
                    }
                }
            }
        }, new ErrorToastHandler(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_knowledge_list);
        setTitle("大神讲堂");

        mKnowledgeRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        adapter = new KnowledgeAdapter(articleList, new IndexClickListener() {
            @Override
            public void onClick(final int position) {
                trackEvent("knowledge_list_position");
                // Login is checked first, so only a logged-in user reaches the VIP check.
                if (!isLogin()) {
                    LoginNavigator.openLogin(KnowledgeListActivity.this);
                } else {
                    if (vipResult != null && TextUtils.equals("1", vipResult.getIsvip())) {
                        KnowledgeDetailActivity.start(KnowledgeListActivity.this, articleList.get(position).getArticleID());
                    } else {
                        // The button label falls back to an empty string when the VIP status has
                        // not loaded yet. Choosing type 1 in the dialog opens the VIP purchase
                        // screen.
                        DialogHelper.getInstance().createVipAboutDialog(KnowledgeListActivity.this, true, "", "大神讲堂仅限会员查看", "", vipResult == null ? "" : vipResult.getButton_text(), type -> {
                            if (type == 1) {
                                VIPCenterBuyActivity.start3(KnowledgeListActivity.this, "");
                            }
                        }).show();
                    }
                }
            }
        });
        // The wrapper places the header row above the article rows, and it is the adapter that
        // LoadMoreHelper is given.
        HeaderFooterAdapter headerFooterAdapter = new HeaderFooterAdapter(adapter);
        View headView = LayoutInflater.from(this).inflate(R.layout.activity_knowledge_list_head, mKnowledgeRecyclerview, false);
        headerFooterAdapter.addHeaderView(headView);
        // The header is inflated separately, so its views are found by id and kept in fields for
        // initComponent to fill.
        topImageView = (ImageView) ButterKnife.findById(headView, R.id.top_iv);
        topDescTv = (TextView) ButterKnife.findById(headView, R.id.top_desc_tv);

        loadMoreHelper = new LoadMoreHelper(new LoadMoreHelper.OnLoadMoreListener() {
            @Override
            public void onRetry() {

            }

            @Override
            public void onLoadMore() {
                loadArticles(false);
            }
        }, mKnowledgeRecyclerview, headerFooterAdapter);
        setupPullToRefresh(mKnowledgePtrframelayout);
        // A pull reloads the same three requests that onResume starts.
        mKnowledgePtrframelayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                loadArticles(true);
                initComponent();
                loadVipStatus();
            }
        });
        // Uses the same login check as a row tap, but a logged-in user goes straight to the
        // purchase screen.
        mBottomBtnTv.setOnClickListener(view -> {
            if (!isLogin()) {
                LoginNavigator.openLogin(KnowledgeListActivity.this);
            } else {
                VIPCenterBuyActivity.start3(KnowledgeListActivity.this, "");
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, so the list restarts at page 1 and the VIP status is
        // fetched again, for example after coming back from the purchase or login screen.
        loadArticles(true);
        initComponent();
        loadVipStatus();
    }

    /**
     * Binds articles from the shared list into rows and reports taps by position through
     * IndexClickListener.
     */
    static class KnowledgeAdapter extends RecyclerView.Adapter<KnowledgeAdapter.KnowledgeViewHolder> {

        private ArrayList<KnowledgeListBean.ResultBean> items;
        private IndexClickListener clickListener;

        static class KnowledgeViewHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.title_tv)
            TextView mTitleTv;
            @BindView(R.id.issue_tv)
            TextView mIssueTv;
            @BindView(R.id.summary_tv)
            TextView mSummaryTv;
            @BindView(R.id.price_fraud_tv)
            TextView mPriceFraudTv;
            @BindView(R.id.price_real_tv)
            TextView mPriceRealTv;

            public KnowledgeViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }

        public KnowledgeAdapter(ArrayList<KnowledgeListBean.ResultBean> items, IndexClickListener clickListener) {
            this.items = items;
            this.clickListener = clickListener;
        }

        @Override
        public KnowledgeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new KnowledgeViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_knowledge_list_layout, parent, false));
        }

        @Override
        public void onBindViewHolder(KnowledgeAdapter.KnowledgeViewHolder holder, final int position) {
            KnowledgeListBean.ResultBean item = items.get(position);
            // Renders the source, a full-width colon, then the title.
            holder.mTitleTv.setText(item.getDocFrom() + "：" + item.getTitle());
            holder.mIssueTv.setText(item.getPeriod());
            holder.mSummaryTv.setText(item.getSummary());
            // Without an original price, the struck-through price view is hidden. Otherwise it
            // shows the price followed by the unit string, for example "30" plus that string.
            if (TextUtils.isEmpty(item.getOriginalprice())) {
                holder.mPriceFraudTv.setVisibility(View.GONE);
            } else {
                holder.mPriceFraudTv.setVisibility(View.VISIBLE);
                holder.mPriceFraudTv.setText(item.getOriginalprice() + holder.mPriceFraudTv.getResources().getString(R.string.str_unit));
                // The strike-through flag is OR-ed into the existing paint flags, so the other
                // flags survive. It stays set on recycled holders, which only ever show this view
                // struck through.
                holder.mPriceFraudTv.getPaint().setFlags(holder.mPriceFraudTv.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            }
            // The listener captures the bound position. notifyDataSetChanged rebinds the rows,
            // which keeps that position current after the list changes.
            holder.itemView.setOnClickListener(view -> {
                if (clickListener != null) {
                    clickListener.onClick(position);
                }
            });
        }

        @Override
        public int getItemCount() {
            // A null list counts as empty.
            return items == null ? 0 : items.size();
        }
    }
}
