/*
 * Shows a home screen with a grid of up to eight featured experts and a paged list of recommended
 * programs. Both are fetched through ExpertApiClient on an IO thread and handled on the main
 * thread. onViewCreated builds the adapters, LoadMoreHelper, pull-to-refresh handler, app bar
 * listener and sort tabs; onActivityCreated then loads the experts and the first program page.
 * Program loads share the page counter and the playType sort value, and pull-to-refresh, tab
 * changes, refreshData and load-more all go through refresh. TextHolder events mark matching
 * programs with buy status "1".
 */
package com.sylevo.cp365.ui.fragment;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.androidkun.xtablayout.XTabLayout;
import com.umeng.analytics.MobclickAgent;
import com.sylevo.caibo.R;
import com.sylevo.caibo.databinding.FragmentHomeRecommendBinding;
import com.sylevo.cp365.callback.AppBarStateChangeListener;
import com.sylevo.cp365.adapter.HomeRecommendAdapter;
import com.sylevo.cp365.net.ToastErrorConsumer;
import com.sylevo.cp365.ui.activity.SetMealListActivity;
import com.valrovo.corelib.customview.LoadMoreHelper;
import com.valrovo.corelib.util.ScreenUtil;
import com.valrovo.corelib.util.glideutil.GlideImageLoader;
import com.valrovo.expert.api.ExpertApiClient;
import com.valrovo.expert.binding.BindingViewHolder;
import com.valrovo.expert.binding.SingleLayoutAdapter;
import com.valrovo.expert.data.NewExpertTypesBean;
import com.valrovo.expert.data.RecommendedProgramListData;
import com.valrovo.expert.databinding.ItemBallRecommendExpertBinding;
import com.valrovo.expert.event.TextHolder;
import com.valrovo.expert.util.AppUtils;

import in.srain.cube.views.ptr.PtrFrameLayout;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeRecommendFragment extends BaseFragment {
    private int page = 1;//当前页数

    FragmentHomeRecommendBinding binding;

    /**
     * Backing list handed to HomeRecommendAdapter by reference; loadPrograms changes it on the
     * main thread and then calls notifyDataSetChanged.
     */
    private ArrayList<RecommendedProgramListData.BallPlanEntity.DataBean> programs = new ArrayList<>();

    private HomeRecommendAdapter programAdapter;

    /**
     * Same list object that ExpertTypeAdapter reads, so loadExperts refills it in place instead of
     * replacing it.
     */
    private ArrayList<NewExpertTypesBean.ResultBean.DataBean> expertTypes = new ArrayList<>();
    private ExpertTypeAdapter expertTypeAdapter;

    private LoadMoreHelper loadMoreHelper;
    /**
     * Sort value sent as the playType argument of every program request; tab selection sets it to
     * "9", "1", "6" or "4", and it starts as "9" to match the first tab.
     */
    private String playType = "9";
    /**
     * Last app bar offset reported by the listener; pull-to-refresh is allowed only while it is 0.
     */
    private int scrollOffset = 0;

    public static HomeRecommendFragment newInstance() {
        Bundle args = new Bundle();
        HomeRecommendFragment fragment = new HomeRecommendFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Shows or hides the sort tabs together with their two divider lines; called with View.VISIBLE
     * only when the app bar is collapsed.
     */
    private void setViewsVisibility(int visible) {
        binding.tablayout.setVisibility(visible);
        binding.viewLine0.setVisibility(visible);
        binding.viewLine1.setVisibility(visible);
    }

    /**
     * Requests page number page with 20 items for the given class code and play code, using the
     * current playType field as the sort value. With reset the list is cleared first and the empty
     * view is chosen from this response; without it the page is appended. On failure a load-more
     * shows the retry footer, while a reset only ends the refresh animation, and both toast the
     * error.
     */
    private void loadPrograms(String lotteryClassCode, boolean reset, String playCode) {
        ExpertApiClient.getInstance().getH5ExpertsPlanList(getUserName(), lotteryClassCode, "", page, 20, playType, "", "", playCode)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).compose(bindToLifecycle()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<RecommendedProgramListData>() {

                    @Override
                    public void accept(RecommendedProgramListData bean) {
                        // Stops the pull-to-refresh animation on every response, including the
                        // empty and failed-code cases.
                        binding.ptrFrameLayout.refreshComplete();
                        // A response counts only with result code "0000" and a non-null result;
                        // anything else shows the empty view.
                        if (bean != null && "0000".equals(bean.getResultCode()) && bean.getResult() != null) {
                            if (reset) {
                                programs.clear();
                                // Empty means no data rows and no history list; for example 0 rows
                                // with 3 history entries still shows the list, because 0 is under
                                // 20 and the history entries are appended below.
                                if ((bean.getResult().getData() == null || bean.getResult().getData().size() <= 0) &&
                                        (bean.getResult().getExtra() == null || bean.getResult().getExtra().getHistory40AgintOrderList() == null || bean.getResult().getExtra().getHistory40AgintOrderList().size() <= 0)) {
                                    binding.emptyRoot.setVisibility(View.VISIBLE);
                                    binding.recyclerView.setVisibility(View.GONE);
                                    // Returning here skips the page increment, so page stays at 1.
                                    return;
                                } else {
                                    binding.emptyRoot.setVisibility(View.GONE);
                                    binding.recyclerView.setVisibility(View.VISIBLE);
                                }
                            }
                            // Advances after every accepted response, so a load-more after page 1
                            // requests page 2.
                            page++;
                            // A missing page counts as the last one.
                            boolean lastPage = bean.getResult().getData() == null || bean.getResult().getData().size() < 20;
                            if (bean.getResult().getData() != null) {
                                programs.addAll(bean.getResult().getData());
                            }
                            programAdapter.setPageType(playCode);
                            // History entries are appended only once the last data page arrives,
                            // placing them after all regular programs; for example pages of 20 and
                            // then 7 rows put the history after row 27.
                            if (bean.getResult() != null && bean.getResult().getExtra() != null && bean.getResult().getExtra().getHistory40AgintOrderList() != null) {
                                if (lastPage) {
                                    programs.addAll(bean.getResult().getExtra().getHistory40AgintOrderList());
                                }
                            }
                            programAdapter.notifyDataSetChanged();
                            // Passes the same lastPage flag that decided whether the history rows
                            // were added.
                            loadMoreHelper.hideFooter(lastPage);
                            if (reset) {
                                // A reset returns the list to its top so the new first page is
                                // seen from the start.
                                binding.recyclerView.scrollToPosition(0);
                            }
                        } else {
                            binding.emptyRoot.setVisibility(View.VISIBLE);
                            binding.recyclerView.setVisibility(View.GONE);
                        }
                    }
                }, throwable -> {
                    binding.ptrFrameLayout.refreshComplete();
                    // Only a load-more failure shows the retry footer; page is not advanced on
                    // failure, so the next request asks for the same page.
                    if (!reset) {
                        loadMoreHelper.showRetry();
                    }
                    new ToastErrorConsumer().accept(throwable);
                });
    }

    /**
     * Always loads with class code "-201" and play code "9", whatever tab is selected; the tab
     * only changes the playType field. A reset restarts at page 1, otherwise the stored next page
     * is used.
     */
    private void refresh(boolean reset) {
        if (reset) {
            page = 1;
        }
        loadPrograms(playTypeToCode("9"), reset, "9");
    }

    /**
     * Maps a play type to a class code through fixed pairs, for example "4" gives "001" and "12"
     * gives "108"; a null argument throws NullPointerException from the string switch.
     */
    public static String playTypeToCode(String playType) {
        switch (playType) {
            case "9":
                playType = "-201";
                break;
            case "4":
                playType = "001";
                break;
            case "11":
                playType = "002";
                break;
            case "2":
                playType = "204";
                break;
            case "15":
                playType = "208";
                break;
            case "14":
                playType = "202";
                break;
            case "10":
                playType = "201";
                break;
            case "13":
                playType = "113";
                break;
            case "12":
                playType = "108";
                break;
            // Unknown values, such as "1" from the second tab, fall back to "-201", the same code
            // as "9".
            default:
                playType = "-201";
                break;
        }
        return playType;
    }


    /**
     * Fetches the featured expert entries with the fixed arguments "6", "8" and ""; only a "0000"
     * result replaces the list, and errors are toasted without clearing the grid.
     */
    private void loadExperts() {
        ExpertApiClient.getInstance().getHomeExpertsList("6", "8", "")
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).compose(bindToLifecycle()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<NewExpertTypesBean>() {
                    @Override
                    public void accept(NewExpertTypesBean bean) {
                        if (bean != null && "0000".equals(bean.getResultCode())) {
                            expertTypes.clear();
                            expertTypes.addAll(bean.getResult().getData());
                            expertTypeAdapter.notifyDataSetChanged();
                        }
                    }
                }, new ToastErrorConsumer());
    }

    @Override
    protected void refreshData() {
        super.refreshData();
        // An external refresh reloads only the program list from page 1, not the experts.
        refresh(true);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onViewCreated, so programAdapter, expertTypeAdapter and loadMoreHelper are
        // already set when the loads begin.
        loadExperts();
        refresh(true);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_home_recommend, container, false);
        return binding.getRoot();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TextHolder event) {
        // Acts only while the list is shown and holds items; each program whose order id equals
        // the event text gets buy status "1", then the whole list is redrawn.
        if (!TextUtils.isEmpty(event.getText()) && binding.recyclerView.getVisibility() == View.VISIBLE && programs.size() > 0) {
            for (RecommendedProgramListData.BallPlanEntity.DataBean programs : programs) {
                if (event.getText().equals(programs.getER_AGINT_ORDER_ID())) {
                    programs.setBuy_status("1");
                }
            }
            programAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The title bar is made taller by the status bar height and padded by the same amount at
        // the top, so its content keeps its original height below the status bar.
        int statusHeight = ScreenUtil.getStatusBarHeight();
        ViewGroup.LayoutParams layoutParams = binding.titleView.getLayoutParams();
        layoutParams.height = layoutParams.height + statusHeight;
        binding.titleView.setPadding(0,statusHeight,0,0);

        setupRefreshHeader(binding.ptrFrameLayout);
        // Horizontal drags are not taken as pull-to-refresh.
        binding.ptrFrameLayout.disableWhenHorizontalMove(true);
        binding.ptrFrameLayout.setPtrHandler(new in.srain.cube.views.ptr.PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // A pull reloads both the experts and the first program page.
                loadExperts();
                refresh(true);
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // 仅在 AppBar 完全展开时允许下拉刷新
                return scrollOffset == 0 && in.srain.cube.views.ptr.PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }
        });

        binding.expertRecyclerView.setFocusable(false);
        binding.recyclerView.setFocusable(false);

        programAdapter = new HomeRecommendAdapter(programs);
        // Reaching the end of the list loads the next page through refresh(false).
        loadMoreHelper = new LoadMoreHelper(new LoadMoreHelper.OnLoadMoreListener() {
            @Override
            public void onRetry() {

            }

            @Override
            public void onLoadMore() {
                refresh(false);
            }
        }, binding.recyclerView, programAdapter);

        // Four columns, so the eight-item cap in ExpertTypeAdapter fills at most two rows.
        binding.expertRecyclerView.setLayoutManager(new GridLayoutManager(binding.expertRecyclerView.getContext(), 4));
        expertTypeAdapter = new ExpertTypeAdapter(expertTypes);
        binding.expertRecyclerView.setAdapter(expertTypeAdapter);

        binding.appBar.addOnOffsetChangedListener(new AppBarStateChangeListener() {

            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state, int offset) {
                // Stored for checkCanDoRefresh before the tab visibility is switched.
                scrollOffset = offset;
                if (state == State.COLLAPSED) {
                    setViewsVisibility(View.VISIBLE);
                } else {
                    setViewsVisibility(View.GONE);
                }
            }
        });

        // Tab positions 0 to 3 are matched by index in onTabSelected below, so reordering this
        // array means reordering those cases too.
        String[] tabs = new String[]{"综合", "按战绩", "按时间", "按价格"};
        for (int i = 0; i < tabs.length; i++) {
            XTabLayout.Tab xTab = binding.tablayout.newTab();
            xTab.setText(tabs[i]);
            binding.tablayout.addTab(xTab);
        }

        binding.tablayout.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                // Each tab sets its sort value and reloads from page 1; for example position 3
                // sends playType "4".
                switch (tab.getPosition()) {
                    case 0: //综合
                        playType = "9";
                        break;
                    case 1: //按战绩
                        playType = "1";
                        break;
                    case 2: //时间
                        playType = "6";
                        break;
                    case 3: //价格
                        playType = "4";
                        break;
                }
                refresh(true);
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {

            }
        });

        binding.rlSchemesMore.setOnClickListener(v -> startActivity(new Intent(getActivity(), SetMealListActivity.class)));
    }


    /**
     * Grid adapter for the featured experts; it reads the list it was given, so later changes to
     * the fragment's list appear after notifyDataSetChanged.
     */
    static class ExpertTypeAdapter extends SingleLayoutAdapter<ItemBallRecommendExpertBinding> {

        private ArrayList<NewExpertTypesBean.ResultBean.DataBean> expertTypes;

        public ExpertTypeAdapter(ArrayList<NewExpertTypesBean.ResultBean.DataBean> expertTypes) {
            super(R.layout.item_ball_recommend_expert);
            this.expertTypes = expertTypes;
        }

        @Override
        protected void bindItem(BindingViewHolder<ItemBallRecommendExpertBinding> holder, int position) {
            NewExpertTypesBean.ResultBean.DataBean data = expertTypes.get(position);
            holder.binding.itemRecommendNicknameTv.setText(data.getExperts_nick_name());
            GlideImageLoader.loadImage(holder.binding.itemRecommendHeadIv.getContext(), data.getHead_portrait(), holder.binding.itemRecommendHeadIv, R.drawable.user_img_bg, R.drawable.user_img_bg);
            holder.binding.itemRecommendLabelIv.setText(data.getRedNum());
            // The label is hidden when the count text is empty or null.
            holder.binding.itemRecommendLabelIv.setVisibility(TextUtils.isEmpty(data.getRedNum()) ? View.GONE : View.VISIBLE);
            holder.itemView.setOnClickListener(view -> {
                // Class codes "001" and "002" open different detail screens with the expert name
                // and lottery class code; any other code opens nothing, but the analytics event
                // below is still logged.
                if ("001".equals(expertTypes.get(position).getExpertsClassCode())) {
                    AppUtils.startBallBettingDetail(view.getContext(),expertTypes.get(position).getExperts_name(),"",expertTypes.get(position).getLotteryClassCode());
                } else if("002".equals(expertTypes.get(position).getExpertsClassCode())){
                    AppUtils.startFigureDetail(view.getContext(),expertTypes.get(position).getExperts_name(),"",expertTypes.get(position).getLotteryClassCode());
                }
                MobclickAgent.onEvent(view.getContext(), "ball_home_recommendExpert");
            });
        }

        @Override
        public int getItemCount() {
            // Caps the grid at 8 items: 12 entries show 8, 5 entries show 5, and a null list shows
            // none.
            return expertTypes == null ? 0 : expertTypes.size() < 8 ? expertTypes.size() : 8;
        }
    }

}
