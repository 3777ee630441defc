/*
 * Runs the "my subscriptions" screen in one of two modes, picked by a count request for the user.
 * Status "1" shows a radio group and a three-page pager: plans, type "1" experts and type "2"
 * experts. Any other answer shows a paged public expert list with a header image. checkHaveTakes
 * runs on each resume while logged in and on refreshData. A signed-out user is sent straight to
 * the list from onActivityCreated. The radio buttons and pager pages mirror each other. The child
 * fragment fields are kept in step with the pager so that showTabs can reload each tab.
 */
package com.sylevo.cp365.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.load.Transformation;
import com.sylevo.caibo.R;
import com.sylevo.cp365.helper.ImageHelper;
import com.sylevo.cp365.helper.LoginNavigator;
import com.sylevo.cp365.ui.activity.TakeDetailActivity;
import com.sylevo.cp365.ui.activity.TakeListActivity;
import com.valrovo.corelib.adapter.HeaderFooterAdapter;
import com.valrovo.corelib.customview.LoadMoreHelper;
import com.valrovo.expert.adapter.ThreePagerAdapter;
import com.valrovo.expert.api.ErrorToastHandler;
import com.valrovo.expert.api.ExpertApiClient;
import com.valrovo.expert.data.IsHaveTakes;
import com.valrovo.expert.data.KnowledgeHead;
import com.valrovo.expert.data.TakeListBean;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class MyTakeFragment extends BaseFragment {

    @BindView(R.id.oneRb)
    RadioButton mOneRb;
    @BindView(R.id.twoRb)
    RadioButton mTwoRb;
    @BindView(R.id.threeRb)
    RadioButton mThreeRb;
    @BindView(R.id.mytake_rg)
    RadioGroup mMytakeRg;
    @BindView(R.id.mytake_viewpager)
    ViewPager mMytakeViewpager;
    @BindView(R.id.take_recyclerview)
    RecyclerView mTakeRecyclerview;
    @BindView(R.id.take_ptrframelayout)
    PtrFrameLayout mTakePtrframelayout;

    private String firstParam;
    private String secondParam;

    /**
     * Next page of the public list to request; set to 1 on refresh and incremented after each
     * successful page.
     */
    private int pageIndex;
    private ArrayList<TakeListBean.ResultBean.DataBean> takeList = new ArrayList<>();
    private LoadMoreHelper loadMoreHelper;
    private TakeListActivity.TakeAdapter takeAdapter;

    /**
     * These three references are first set in onViewCreated and then replaced by whatever the
     * pager instantiates, so showTabs reloads the fragments that are actually on screen.
     */
    private MyTakePlanFragment planFragment;
    private MyTakeExpertFragment expertFragment;
    private MyTakeExpertFragment expertFragmentTwo;

    /**
     * Loads one page of 20 into takeList; refresh starts again at page 1 and replaces the rows,
     * otherwise the page is appended.
     */
    private void loadTakes(boolean refresh) {
        if (refresh) {
            pageIndex = 1;
        }
        ExpertApiClient.getInstance().getSubscribeExpertsList(getUserName(), pageIndex, 20)
                .subscribeOn(Schedulers.io())
                .compose(bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<TakeListBean>() {
                    @Override
                    public void accept(TakeListBean data) throws Exception {
                        // Stops the pull-to-refresh indicator for any delivered response before
                        // the result is checked.
                        mTakePtrframelayout.refreshComplete();
                        if (data != null) {
                            // Success needs code "0000" plus non-null result and data; otherwise
                            // the server description is toasted, even when the code was "0000" but
                            // the data was missing.
                            if ("0000".equals(data.getResultCode()) && data.getResult() != null && data.getResult().getData() != null) {
                                if (refresh) {
                                    // The list is cleared only after a successful refresh, so a
                                    // failed one keeps the old rows.
                                    takeList.clear();
                                }
                                pageIndex++;
                                takeList.addAll(data.getResult().getData());
                                takeAdapter.notifyDataSetChanged();
                                // Fewer than 20 rows hides the footer and ends paging; for
                                // example, 12 rows on page 3 hide it after pageIndex moves to 4.
                                loadMoreHelper.hideFooter(data.getResult().getData().size() < 20);
                            } else {
                                showToast(data.getResultDesc());
                            }
                        }
                    }
                }, new ErrorToastHandler(getActivity()));
    }

    public static MyTakeFragment newInstance(String param1, String param2) {
        MyTakeFragment fragment = new MyTakeFragment();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        args.putString("param2", param2);
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * A refresh from the base class re-runs the mode check rather than reloading one list
     * directly.
     */
    @Override
    protected void refreshData() {
        super.refreshData();

        checkHaveTakes();
    }

    /**
     * Switches to the tab mode and asks each child to reload from its first page.
     */
    private void showTabs() {
        mMytakeRg.setVisibility(View.VISIBLE);
        mMytakeViewpager.setVisibility(View.VISIBLE);
        mTakePtrframelayout.setVisibility(View.GONE);

        // Each reload is skipped while the pager has not yet created that child.
        if (planFragment != null) {
            planFragment.loadPlans(true);
        }
        if (expertFragment != null) {
            expertFragment.loadData(true);
        }
        if (expertFragmentTwo != null) {
            expertFragmentTwo.loadData(true);
        }
    }

    /**
     * Switches to the public list mode and reloads both its header image and its first page.
     */
    private void showTakeList() {
        mMytakeRg.setVisibility(View.GONE);
        mMytakeViewpager.setVisibility(View.GONE);
        mTakePtrframelayout.setVisibility(View.VISIBLE);

        loadHeadImage();
        loadTakes(true);
    }

    /**
     * Fetches the header image address and loads it into headImageView, which exists only after
     * onViewCreated; a non-"0000" code or a null result shows the description as a toast instead.
     */
    private void loadHeadImage() {
        ExpertApiClient.getInstance()
                .getKnowledgePaymentHead()
                .subscribeOn(Schedulers.io())
                .compose(bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<KnowledgeHead>() {
                    @Override
                    public void accept(KnowledgeHead head) throws Exception {
                        if (head != null) {
                            if ("0000".equals(head.getResultCode()) && head.getResult() != null) {
                                ImageHelper.loadImageWithTransforms(headImageView.getContext(), head.getResult().getShowExpertsSubImage(), headImageView, -1, -1, new Transformation[0]);
                            } else {
                                showToast(head.getResultDesc());
                            }
                        }
                    }
                }, new ErrorToastHandler(getActivity()));
    }

    /**
     * Status "1" picks the tabs. A null body, a null result or any other status picks the list. A
     * thrown error goes to ErrorToastHandler, and neither mode is chosen.
     */
    private void checkHaveTakes() {
        ExpertApiClient.getInstance()
                .getSubscribeExpertsByUserCount(getUserName())
                .subscribeOn(Schedulers.io())
                .compose(bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<IsHaveTakes>() {
                    @Override
                    public void accept(IsHaveTakes data) throws Exception {
                        if (data != null && data.getResult() != null && "1".equals(data.getResult().getStatus())) {
                            showTabs();
                        } else {
                            showTakeList();
                        }
                    }
                }, new ErrorToastHandler(getActivity()));

    }

    /**
     * Image view inside the list's header row, found in onViewCreated and written by
     * loadHeadImage.
     */
    private ImageView headImageView;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A signed-out user sees the public list at once; a signed-in user's mode is chosen by
        // onResume instead.
        if (!isLoggedIn()) {
            showTakeList();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            firstParam = getArguments().getString("param1");
            secondParam = getArguments().getString("param2");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_my_take, container, false);

    }

    @Override
    public void onResume() {
        super.onResume();
        // The check repeats on every resume, so returning to the screen can switch modes after
        // subscriptions change.
        if (isLoggedIn()) {
            checkHaveTakes();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mTakeRecyclerview.setLayoutManager(new LinearLayoutManager(mTakeRecyclerview.getContext()));
        // The list adapter shares takeList and is given false, whereas each expert tab passes
        // true.
        takeAdapter = new TakeListActivity.TakeAdapter(takeList, false);

        // Each tap logs a general event plus one picked by class code: "001" gets the first event
        // and every other code the second. It then opens the login screen when signed out, or the
        // detail screen with the row's name and class code when signed in.
        takeAdapter.setItemClickListener(position -> {
            com.umeng.analytics.MobclickAgent.onEvent(getActivity(), "take_list_btn");
            if ("001".equals(takeList.get(position).getEXPERTS_CLASS_CODE())) {
                com.umeng.analytics.MobclickAgent.onEvent(getActivity(), "take_list_betting");
            } else {
                com.umeng.analytics.MobclickAgent.onEvent(getActivity(), "take_list_number");
            }

            if (!isLoggedIn()) {
                LoginNavigator.openLogin(getActivity());
            } else {
                TakeDetailActivity.start2(getActivity(), takeList.get(position).getEXPERTS_NAME(), takeList.get(position).getEXPERTS_CLASS_CODE(), false);
            }
        });

        // The adapter is wrapped so that the inflated header row sits above the expert rows, and
        // load-more is attached to this wrapper instead of the bare adapter.
        HeaderFooterAdapter headerAdapter = new HeaderFooterAdapter(takeAdapter);
        View headView = LayoutInflater.from(getActivity()).inflate(R.layout.activity_take_list_head, mTakeRecyclerview, false);
        headerAdapter.addHeaderView(headView);
        headImageView = (ImageView) ButterKnife.findById(headView, R.id.take_list_head_iv);

        loadMoreHelper = new LoadMoreHelper(new LoadMoreHelper.OnLoadMoreListener() {
            @Override
            public void onRetry() {
            }

            @Override
            public void onLoadMore() {
                loadTakes(false);
            }
        }, mTakeRecyclerview, headerAdapter);

        setupRefreshHeader(mTakePtrframelayout);
        mTakePtrframelayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Pulling down reloads both page 1 of the list and the header image.
                loadTakes(true);
                loadHeadImage();
            }
        });


        ArrayList<Fragment> list = new ArrayList<>();

        // Tab order is plans, type "1" experts, type "2" experts; the casts in instantiateItem and
        // the radio mapping both depend on this order.
        planFragment = MyTakePlanFragment.newInstance("", "");
        expertFragment = MyTakeExpertFragment.newInstance("1");
        expertFragmentTwo = MyTakeExpertFragment.newInstance("2");
        list.add(planFragment);
        list.add(expertFragment);
        list.add(expertFragmentTwo);

        // With the limit set to the page count, all three tabs are kept alive, so reloads from
        // showTabs reach them off screen too.
        mMytakeViewpager.setOffscreenPageLimit(list.size());
        mMytakeViewpager.setAdapter(new ThreePagerAdapter(getChildFragmentManager(), list) {
            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // A recreated view's pager hands back the tabs the child fragment manager kept,
                // so the fields follow the tabs it shows.
                Fragment fragment = (Fragment) super.instantiateItem(container, position);
                // For example, when the pager instantiates position 1, the returned fragment
                // replaces list entry 1, and all three fields are then re-read from the list.
                list.set(position, fragment);
                planFragment = (MyTakePlanFragment) list.get(0);
                expertFragment = (MyTakeExpertFragment) list.get(1);
                expertFragmentTwo = (MyTakeExpertFragment) list.get(2);
                return fragment;
            }
        });
        // Checking a radio button jumps to its page without a scroll animation.
        mMytakeRg.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.oneRb) {
                mMytakeViewpager.setCurrentItem(0, false);
            } else if (checkedId == R.id.twoRb) {
                mMytakeViewpager.setCurrentItem(1, false);
            } else if (checkedId == R.id.threeRb) {
                mMytakeViewpager.setCurrentItem(2, false);
            }

        });

        // Selecting a page by swiping checks its radio button; that fires the radio listener,
        // which asks for the page already showing.
        mMytakeViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int pos) {
                if (pos == 0) {
                    mOneRb.setChecked(true);
                } else if (1 == pos) {
                    mTwoRb.setChecked(true);
                } else if (2 == pos) {
                    mThreeRb.setChecked(true);
                }
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {

            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }
        });


    }

}
