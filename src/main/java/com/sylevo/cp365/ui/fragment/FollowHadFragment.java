/*
 * Shows the experts the user follows as a header grid with a total count, followed by a paged list
 * of those experts' plans, with pull-to-refresh and load-more. onResume, or a refresh, calls
 * loadAttentionExperts. A non-empty result fills the header and calls loadPrograms(true), which
 * restarts paging. Reaching the list end calls loadPrograms(false) for the next page. headExperts
 * and programs are the lists handed to the adapters, and they are changed in place before each
 * notify call.
 */
package com.sylevo.cp365.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.sylevo.caibo.R;
import com.sylevo.caibo.databinding.FollowHeadBinding;
import com.sylevo.cp365.adapter.HomeRecommendAdapter;
import com.sylevo.cp365.helper.ImageHelper;
import com.sylevo.cp365.ui.activity.FollowExpertActivity;
import com.valrovo.corelib.adapter.HeaderFooterAdapter;
import com.valrovo.corelib.customview.LoadMoreHelper;
import com.valrovo.corelib.util.ScreenUtil;
import com.valrovo.expert.api.ErrorToastHandler;
import com.valrovo.expert.api.ExpertApiClient;
import com.valrovo.expert.binding.BindingViewHolder;
import com.valrovo.expert.binding.SingleLayoutAdapter;
import com.valrovo.expert.data.BallAttentionExpertBean;
import com.valrovo.expert.data.RecommendedProgramListData;
import com.valrovo.expert.ui.activity.BallBettingDetailActivity;
import com.valrovo.expert.ui.activity.FigureDetailActivity;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class FollowHadFragment extends BaseFragment {

    @BindView(R.id.title_view)
    TextView mTitleView;
    @BindView(R.id.empty_tv)
    TextView mEmptyTv;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.ptrFrameLayout)
    PtrFrameLayout mPtrFrameLayout;

    private HomeRecommendAdapter recommendAdapter;
    private ArrayList<BallAttentionExpertBean.ResultBean.DataBean> headExperts = new ArrayList<>();
    private ArrayList<RecommendedProgramListData.BallPlanEntity.DataBean> programs = new ArrayList<>();
    private HeaderFooterAdapter headerAdapter;
    private FollowHeadAdapter expertAdapter;
    private TextView totalTextView;
    /**
     * Next page of plans to request. A refresh sets it to 1, and each successful load moves it one
     * past the page just received.
     */
    private int page;
    private LoadMoreHelper loadMoreHelper;

    /**
     * Example: a refresh requests page 1 and, on success, sets page to 2. The next load-more then
     * requests 2 and advances to 3. A refresh clears programs before adding, while load-more
     * appends. On error, only a load-more shows the retry footer, and both cases toast the error.
     */
    private void loadPrograms(final boolean isRefresh) {
        if (isRefresh) {
            page = 1;
        }
        ExpertApiClient.getInstance().getMyFocusExpertsPlanList(getUserName(), page).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle())
                .subscribe(data -> {
                    // Runs for any delivered response, including a non-"0000" one. An error also
                    // ends the refresh before going to the toast handler.
                    mPtrFrameLayout.refreshComplete();
                    if (data != null && "0000".equals(data.getResultCode())) {
                        if (isRefresh) {
                            programs.clear();
                        }
                        page = isRefresh ? 2 : page + 1;
                        programs.addAll(data.getResult().getData());
                        recommendAdapter.notifyDataSetChanged();
                        // A page with fewer than 20 plans is taken as the last one and hides the
                        // footer. For example, 7 plans hide it, while 20 keep load-more active.
                        loadMoreHelper.hideFooter(data.getResult().getData().size() < 20);
                    }
                }, error -> {
                    mPtrFrameLayout.refreshComplete();
                    if (!isRefresh) {
                        loadMoreHelper.showRetry();
                    }
                    new ErrorToastHandler(getActivity()).accept(error);
                });
    }

    /**
     * Creates the fragment with an empty argument bundle. No arguments are read.
     */
    public static FollowHadFragment newInstance() {
        FollowHadFragment fragment = new FollowHadFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Reloading the followed experts also reloads the plan list whenever at least one expert comes
     * back.
     */
    @Override
    protected void refreshData() {
        super.refreshData();
        loadAttentionExperts();
    }

    public void loadAttentionExperts() {
        ExpertApiClient.getInstance().getMyFocusExperts(getUserName(), "", 1, 8).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle())
                .subscribe(new Consumer<BallAttentionExpertBean>() {
                    @Override
                    public void accept(BallAttentionExpertBean bean) {
                        if (bean != null && "0000".equals(bean.getResultCode())) {
                            if (bean.getResult().getData().size() > 0) {
                                mEmptyTv.setVisibility(View.GONE);
                                mPtrFrameLayout.setVisibility(View.VISIBLE);
                                // The total comes from the first entry's attention count, not from
                                // the list size, so it can exceed the number of experts shown in
                                // the grid.
                                totalTextView.setText("共关注" + bean.getResult().getData().get(0).getAttentionCount() + "个专家");
                                headExperts.clear();
                                headExperts.addAll(bean.getResult().getData());
                                expertAdapter.notifyDataSetChanged();
                                // Plans are only requested after a non-empty expert list. An empty
                                // list shows the empty text and hides the refresh layout. A
                                // response without "0000" changes nothing.
                                loadPrograms(true);
                            } else {
                                mEmptyTv.setVisibility(View.VISIBLE);
                                mPtrFrameLayout.setVisibility(View.GONE);
                            }
                        }
                    }
                }, new ErrorToastHandler(getActivity()));
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_follow_had, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // A logged-out user gets the empty state with no request made.
        if (isLoggedIn()) {
            loadAttentionExperts();
        } else {
            mEmptyTv.setVisibility(View.VISIBLE);
            mPtrFrameLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The title grows by the status bar height and gets matching top padding, so its text sits
        // below the status bar.
        int statusBarHeight = ScreenUtil.getStatusBarHeight();
        mTitleView.getLayoutParams().height += statusBarHeight;
        mTitleView.setPadding(0, statusBarHeight, 0, 0);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mRecyclerView.getContext()));

        recommendAdapter = new HomeRecommendAdapter(programs);
        // The header is added to a wrapper around the plan adapter so that it scrolls with the
        // list. LoadMoreHelper is given this wrapper rather than the inner adapter.
        headerAdapter = new HeaderFooterAdapter(recommendAdapter);

        View headerView = LayoutInflater.from(getActivity()).inflate(R.layout.follow_header_layout, mRecyclerView, false);
        RecyclerView sureDownRecyclerView = (RecyclerView) headerView.findViewById(R.id.header_recyclerView);
        totalTextView = (TextView) headerView.findViewById(R.id.header_total_tv);
        View findAllView = headerView.findViewById(R.id.header_findAll_tv);
        // The header's see-all view opens FollowExpertActivity.
        findAllView.setOnClickListener(v -> startActivity(new Intent(v.getContext(), FollowExpertActivity.class)));
        headerAdapter.addHeaderView(headerView);

        loadMoreHelper = new LoadMoreHelper(new LoadMoreHelper.OnLoadMoreListener() {
            @Override
            public void onRetry() {

            }

            @Override
            public void onLoadMore() {
                loadPrograms(false);
            }
        }, mRecyclerView, headerAdapter);


        setupRefreshHeader(mPtrFrameLayout);
        // A pull reloads both the experts and the first page of plans.
        mPtrFrameLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                loadAttentionExperts();
                loadPrograms(true);
            }
        });


        expertAdapter = new FollowHeadAdapter(headExperts);
        sureDownRecyclerView.setFocusable(false);
        // The header grid shows four experts per row. It is made non-focusable so the nested list
        // does not take focus from the outer one.
        sureDownRecyclerView.setLayoutManager(new GridLayoutManager(sureDownRecyclerView.getContext(), 4));
        sureDownRecyclerView.setAdapter(expertAdapter);
    }

    /**
     * Binds each followed expert's avatar and nickname to one grid cell. It reads the fragment's
     * headExperts list directly, so it only needs a notify after that list changes.
     */
    static class FollowHeadAdapter extends SingleLayoutAdapter<FollowHeadBinding> {

        private ArrayList<BallAttentionExpertBean.ResultBean.DataBean> experts;

        public FollowHeadAdapter(ArrayList<BallAttentionExpertBean.ResultBean.DataBean> experts) {
            super(R.layout.item_follow_head);
            this.experts = experts;
        }

        @Override
        protected void bindItem(BindingViewHolder<FollowHeadBinding> holder, int position) {
            final BallAttentionExpertBean.ResultBean.DataBean bean = experts.get(position);
            ImageHelper.loadImage(holder.binding.followHeadIv.getContext(), bean.getHEAD_PORTRAIT(), holder.binding.followHeadIv, R.drawable.user_img_bg, -1);
            holder.binding.followHeadName.setText(bean.getEXPERTS_NICK_NAME());
            holder.itemView.setOnClickListener(v -> {
                // Class code "001" opens BallBettingDetailActivity. Any other code opens
                // FigureDetailActivity. Both receive the expert's name and two empty strings.
                if ("001".equals(bean.getEXPERTS_CLASS_CODE())) {
                    v.getContext().startActivity(BallBettingDetailActivity.newIntent(v.getContext(), bean.getEXPERTS_NAME(),
                            "", ""));
                } else {
                    v.getContext().startActivity(FigureDetailActivity.createIntent(v.getContext(), bean.getEXPERTS_NAME(),
                            "", ""));
                }
            });
        }

        @Override
        public int getItemCount() {
            // A null or empty list gives a count of 0.
            return experts == null || experts.isEmpty() ? 0 : experts.size();
        }
    }
}
