/*
 * Shows a paged ranking list of experts for one lottery code at a time, picked by tab, and for a
 * ranking flag picked by a radio group. onCreate builds the tabs from a config value and wires the
 * adapter, pull-to-refresh, tab and radio listeners; each of these calls loadRankList(true), as do
 * onResume and onExpertEvent. loadRankList fetches a page into rankList, the same list object the
 * nested ExpertRankAdapter renders. Tapping a row's follow mark calls back into the activity,
 * which follows or unfollows that expert through the API and flips the row's attention flag in
 * place.
 */
package com.sylevo.cp365.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.sylevo.caibo.R;
import com.sylevo.cp365.helper.LoginNavigator;
import com.valrovo.corelib.util.ScreenUtil;
import com.valrovo.corelib.util.divider.DividerItemDecoration2;
import com.valrovo.corelib.util.glideutil.GlideImageLoader;
import com.valrovo.expert.api.ErrorToastHandler;
import com.valrovo.expert.api.ExpertApiClient;
import com.valrovo.expert.binding.BindingViewHolder;
import com.valrovo.expert.binding.SingleLayoutAdapter;
import com.valrovo.expert.databinding.NbbytimeItemBinding;
import com.valrovo.expert.data.DoBuyPlan;
import com.valrovo.expert.data.RankListData;
import com.valrovo.expert.util.AppUtils;
import com.valrovo.expert.util.StyledTextParser;
import com.valrovo.expert.ui.activity.BallBettingDetailActivity;
import com.valrovo.expert.ui.activity.FigureDetailActivity;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;

/**
 * 专家排行榜
 */
public class ExpertNbActivity extends BaseActivity {

    @BindView(R.id.tabLayout)
    TabLayout mTabLayout;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.ptrFrameLayout)
    PtrFrameLayout mPtrFrameLayout;
    @BindView(R.id.emptyView)
    TextView mEmptyView;
    @BindView(R.id.left_rb)
    RadioButton mLeftRb;
    @BindView(R.id.right_rb)
    RadioButton mRightRb;
    @BindView(R.id.nb_rg)
    RadioGroup mNbRg;

    /**
     * Backing list shared by reference with the adapter; loadRankList clears it and appends to it,
     * and the follow handlers edit its rows in place.
     */
    private ArrayList<RankListData.ResultBean.DataBean> rankList;
    private ExpertRankAdapter adapter;
    /**
     * The rank request in flight. It is disposed before a new one starts, so an older response
     * cannot overwrite the list for a newer tab or flag.
     */
    private Disposable disposable;
    /**
     * Next page number to request; reset to 1 on refresh and advanced by one after each accepted
     * response.
     */
    private int pageIndex;

    /**
     * Ranking flag sent with each request. The radio group sets it to "1" or "2", and onCreate
     * replaces it with the intent extra "nb_flag" when extras are present.
     */
    private String nbFlag;
    private String lotteryCode;
    private int tabIndex;
    /**
     * tabNames and lotteryCodes are parallel arrays: the tab at position i shows tabNames[i] and
     * requests lotteryCodes[i].
     */
    private String[] tabNames;
    private String[] lotteryCodes;

    /**
     * Defaults that apply before onCreate; lotteryCode is overwritten there from
     * lotteryCodes[tabIndex].
     */
    public ExpertNbActivity() {
        rankList = new ArrayList<>();
        nbFlag = "1";
        lotteryCode = "-201";
        tabIndex = 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_expert_nb);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            nbFlag = bundle.getString("nb_flag");
        }

        // The primary config picks one of three tab sets: either four-tab set is laid out fixed,
        // and the eight-tab fallback scrolls. Example: with neither config value, tab position 4
        // maps to code "001".
        if ("001".equals(AppUtils.getInstance().getPrimaryConfig(this))) {
            lotteryCodes = new String[]{"-201", "201", "202", "204"};
            tabNames = new String[]{"单关", "2串1", "亚盘", "篮球"};
            mTabLayout.setTabMode(TabLayout.MODE_FIXED);
        } else if ("002".equals(AppUtils.getInstance().getPrimaryConfig(this))) {
            lotteryCodes = new String[]{"001", "113", "002", "108"};
            tabNames = new String[]{"双色球", "大乐透", "福彩3D", "排列三"};
            mTabLayout.setTabMode(TabLayout.MODE_FIXED);
        } else {
            lotteryCodes = new String[]{"-201", "201", "202", "204", "001", "113", "002", "108"};
            tabNames = new String[]{"单关", "2串1", "亚盘", "篮球", "双色球", "大乐透", "福彩3D", "排列三"};
            mTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        }

        // tabIndex is 0 here, so the first code of the chosen set is active before any tab
        // callback fires.
        lotteryCode = lotteryCodes[tabIndex];

        // Tabs are added, with the tabIndex one selected, before the selection listener is
        // registered below, so this first selection starts no load; the first fetch comes from
        // onResume.
        for (int i = 0; i < tabNames.length; i++) {
            if (i == tabIndex) {
                mTabLayout.addTab(mTabLayout.newTab()
                        .setText(tabNames[i]), true);
            } else {
                mTabLayout.addTab(mTabLayout.newTab()
                        .setText(tabNames[i]), false);
            }
        }

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mRecyclerView.getContext()));
        // Dividers are inset 15dp from both edges.
        DividerItemDecoration2 itemDecoration = new DividerItemDecoration2(this, 0);
        itemDecoration.setLeftOffset(ScreenUtil.dp2px(15));
        itemDecoration.setRightOffset(ScreenUtil.dp2px(15));
        itemDecoration.setDividerColor(R.color.color_f2f2f2);
        mRecyclerView.addItemDecoration(itemDecoration);
        // The adapter reports only a position, and the row's attention flag picks the call: "0"
        // follows, any other value unfollows. A user who is not logged in is sent to the login
        // screen instead.
        adapter = new ExpertRankAdapter(rankList, position -> {
            if (isLogin()) {
                if ("0".equals((rankList.get(position).getIsAttention()))) {
                    followExpert(rankList.get(position).getEXPERTS_NAME(),
                            rankList.get(position).getEXPERTS_CLASS_CODE(), position);
                } else {
                    cancelFollow(rankList.get(position).getEXPERTS_NAME(),
                            rankList.get(position).getEXPERTS_CLASS_CODE(), position);
                }
            } else {
                LoginNavigator.openLogin(this);
            }
        });
        mRecyclerView.setAdapter(adapter);

        // Pulling down always reloads from page 1.
        setupPullToRefresh(mPtrFrameLayout);
        mPtrFrameLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                loadRankList(true);
            }
        });
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The tab position indexes lotteryCodes directly, then the list reloads from page
                // 1.
                lotteryCode = lotteryCodes[tab.getPosition()];
                loadRankList(true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Switching the ranking flag reloads from page 1; any other checked id keeps the current
        // flag but still reloads.
        mNbRg.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.left_rb) {
                nbFlag = "1";
            } else if (checkedId == R.id.right_rb) {
                nbFlag = "2";
            }
            loadRankList(true);
        });
    }

    @Override
    protected void onExpertEvent() {
        super.onExpertEvent();
        loadRankList(true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadRankList(true);
    }

    /**
     * Fetches one page of 20 rankings for the current lotteryCode and nbFlag. With refresh true it
     * requests page 1 and replaces the list; otherwise it appends the page at pageIndex. Example:
     * a refresh sends page "1", and on success pageIndex becomes 2.
     */
    private void loadRankList(final boolean refresh) {
        if (disposable != null) {
            disposable.dispose();
        }
        if (refresh) {
            pageIndex = 1;
        }
        disposable = ExpertApiClient.getInstance()
                .getExpertsHitRateRankList(lotteryCode, nbFlag, String.valueOf(pageIndex), String.valueOf(20), getUserName2())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .compose(this.<RankListData>bindToLifecycle())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<RankListData>() {
                    @Override
                    public void accept(RankListData rankListData) {
                        // The refresh spinner stops on every response, whether or not its result
                        // code is accepted.
                        mPtrFrameLayout.refreshComplete();
                        // Only result code "0000" with a non-null result changes anything; any
                        // other response leaves the list and page number as they were.
                        if (rankListData != null && "0000".equals(rankListData.getResultCode())) {
                            if (rankListData.getResult() != null) {
                                // The empty view is toggled only on refresh. An empty or null
                                // first page clears the list and shows it; an empty later page
                                // leaves it alone.
                                if (refresh) {
                                    rankList.clear();
                                    if (rankListData.getResult()
                                            .getData() != null && rankListData.getResult()
                                            .getData()
                                            .size() > 0) {
                                        mEmptyView.setVisibility(View.GONE);
                                    } else {
                                        mEmptyView.setVisibility(View.VISIBLE);
                                    }
                                }
                                pageIndex++;
                                if (rankListData.getResult().getData() != null) {
                                    rankList.addAll(rankListData.getResult()
                                            .getData());
                                }
                                adapter.notifyDataSetChanged();
                            }
                        }
                    }
                }, throwable -> {
                    // Errors also stop the spinner and are shown as a toast, and the list stays
                    // unchanged.
                    mPtrFrameLayout.refreshComplete();
                    new ErrorToastHandler(this).accept(throwable);
                });
    }

    /**
     * 取消关注
     */
    private void cancelFollow(String expertsName, String code, final int position) {
        final RankListData.ResultBean.DataBean item = rankList.get(position);
        ExpertApiClient.getInstance()
                .cancelFocusExpert(expertsName, getUserName2(), code)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .compose(this.<DoBuyPlan>bindToLifecycle())
                .subscribe(new Consumer<DoBuyPlan>() {
                    @Override
                    public void accept(DoBuyPlan doBuyPlan) {
                        // Only result code "0000" counts as success; other codes change nothing
                        // and show no message, while request errors go to the error toast handler.
                        if ("0000".equals((doBuyPlan.getResultCode()))) {
                            showToast("已取消关注");
                            // The row was captured at click time, and it is updated in place
                            // without refetching.
                            item.setIsAttention("0");
                            adapter.notifyDataSetChanged();
                        }
                    }
                }, new ErrorToastHandler(this));
    }

    /**
     * 关注专家
     */
    private void followExpert(String expertsName, String code, final int position) {
        final RankListData.ResultBean.DataBean item = rankList.get(position);
        ExpertApiClient.getInstance()
                .focusExpert(expertsName, getUserName2(), code)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .compose(this.<DoBuyPlan>bindToLifecycle())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<DoBuyPlan>() {
                    @Override
                    public void accept(DoBuyPlan doBuyPlan) {
                        if ("0000".equals((doBuyPlan.getResultCode()))) {
                            showToast("关注成功");
                            // Marking the row "1" makes bindItem show the followed icon, and the
                            // next tap on it unfollows.
                            item.setIsAttention("1");
                            adapter.notifyDataSetChanged();
                        }
                    }
                }, new ErrorToastHandler(this));
    }

    /**
     * Renders rankList rows with item_nbbytime_layout. It holds the activity's list by reference,
     * so the activity edits the data and then calls notifyDataSetChanged.
     */
    static
    class ExpertRankAdapter extends SingleLayoutAdapter<NbbytimeItemBinding> {

        private ArrayList<RankListData.ResultBean.DataBean> items;
        private OnAttentionClickListener attentionListener;
        private StyledTextParser textFormatter;

        public ExpertRankAdapter(ArrayList<RankListData.ResultBean.DataBean> items,
                                 OnAttentionClickListener attentionListener) {
            super(R.layout.item_nbbytime_layout);
            this.items = items;
            this.attentionListener = attentionListener;
            this.textFormatter = new StyledTextParser();
        }

        @Override
        protected void bindItem(final BindingViewHolder<NbbytimeItemBinding> holder, int i) {
            final RankListData.ResultBean.DataBean recmdListBean = items.get(i);
            GlideImageLoader.loadImage(holder.binding.headIv.getContext(), recmdListBean.getHEAD_PORTRAIT(),
                    holder.binding.headIv, R.drawable.user_img_bg, -1);
            holder.binding.nickname.setText(recmdListBean.getEXPERTS_NICK_NAME());
            String rateStr = recmdListBean.getLAST_SEVEN_HIT_RATE();
            if (!TextUtils.isEmpty(rateStr)) {
                // The rate is a fraction string, scaled and truncated. Example: "0.756" becomes
                // 75.6, shown as 75%. An empty or null rate clears the text.
                int rate = (int) (Double.parseDouble(rateStr) * 100);
                holder.binding.hitRate.setText(
                        textFormatter.parse(textFormatter.buildStyleTag("#999999",ScreenUtil.sp2px(12),"命中率 ") + textFormatter.buildStyleTag("#CE160E",ScreenUtil.sp2px(12),rate + "%")));
            } else {
                holder.binding.hitRate.setText("");
            }
            // The on-sale count is shown as received: grey label, red value.
            holder.binding.saleIng.setText(textFormatter.parse(textFormatter.buildStyleTag("#999999",ScreenUtil.sp2px(12),"在售方案 ")+textFormatter.buildStyleTag("#CE160E",ScreenUtil.sp2px(12),recmdListBean.getSALEING_AMOUNT())));
            holder.binding.sortNum.setText(recmdListBean.getNUM());
            // Ranks "1" to "3" get red text and an indicator drawable. Other ranks are reset to
            // dark text with no drawable, because a recycled view keeps the previous row's
            // styling.
            if ("1".equals(recmdListBean.getNUM()) || "2".equals(recmdListBean.getNUM()) || "3".equals(
                    recmdListBean.getNUM())) {
                holder.binding.sortNum.setTextColor(Color.parseColor("#CE160E"));
                holder.binding.sortNum.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0,
                        R.drawable.icon_indicator_ngbytime);
            } else {
                holder.binding.sortNum.setTextColor(Color.parseColor("#333333"));
                holder.binding.sortNum.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            }
            // A "0" flag shows the add icon; any other value, null included, shows the followed
            // icon.
            if ("0".equals(recmdListBean.getIsAttention())) {
                holder.binding.followMark.setImageResource(R.drawable.icon_expert_follow_add);
            } else {
                holder.binding.followMark.setImageResource(R.drawable.icon_expert_follow_had);
            }
            holder.itemView.setOnClickListener(v -> {
                // Experts with class code "001" open the ball betting detail and every other class
                // opens the figure detail, each with the expert name and the lottery class code.
                if ("001".equals(recmdListBean.getEXPERTS_CLASS_CODE())) {
                    v.getContext().startActivity(BallBettingDetailActivity.newIntent(v.getContext(),
                            recmdListBean.getEXPERTS_NAME(), "", recmdListBean.getLOTTERY_CLASS_CODE()));
                } else {
                    v.getContext().startActivity(FigureDetailActivity.createIntent(v.getContext(),
                            recmdListBean.getEXPERTS_NAME(), recmdListBean.getLOTTERY_CLASS_CODE(), ""));
                }
            });
            holder.binding.followMark.setOnClickListener(v -> {
                if (attentionListener != null) {
                    // Reports the position i this row was bound with.
                    attentionListener.onAttentionClick(i);
                }
            });
        }

        @Override
        public int getItemCount() {
            // A null or empty list counts as zero rows.
            return items != null && !items.isEmpty() ? items.size() : 0;
        }

        /**
         * Implemented by the activity, which maps the position back into rankList.
         */
        interface OnAttentionClickListener {
            void onAttentionClick(int position);
        }
    }
}
