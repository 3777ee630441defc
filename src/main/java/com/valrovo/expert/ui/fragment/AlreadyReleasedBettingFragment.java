/*
 * Shows an expert's published betting plans in a paged list with two tabs, new and history, each
 * loading pages from dataRepository with the current status filter and lottery class code.
 * Pull-to-refresh, a tab switch and a filter choice reload page one, while LoadMoreHelper asks for
 * the next page. Results are written into dataList, the list the adapter renders. A popup of
 * status rows sets filterStatus and reloads; its labels and visible rows depend on the tab and
 * lottery class. Long-pressing a new-tab entry with order status "3" opens a one-item dialog that
 * deletes it on the server and then from the list.
 */
package com.valrovo.expert.ui.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.valrovo.corelib.customview.LoadMoreHelper;
import com.valrovo.corelib.util.divider.DividerItemDecoration2;
import com.valrovo.expert.R;
import com.valrovo.expert.adapter.ReleasedBettingAdapter;
import com.valrovo.expert.api.ErrorToastHandler;
import com.valrovo.expert.data.BettingNewReleased;
import com.valrovo.expert.data.DeleteScheme;
import com.valrovo.expert.data.PublishRemain;
import com.valrovo.expert.databinding.AlreadyReleasedBettingBinding;
import com.valrovo.expert.util.ToastUtils;

import in.srain.cube.views.ptr.PtrFrameLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * One instance handles the clicks on both tab arrows and all filter rows, and the checked changes
 * of the tab radio group, so each handler tells callers apart by view id.
 */
public class AlreadyReleasedBettingFragment extends BaseFragment implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {
    /**
     * The same list object is handed to the adapter in onViewCreated, so loads clear and append
     * into it in place and then call notifyDataSetChanged; assigning a new list here would leave
     * the adapter showing the old one.
     */
    private List<BettingNewReleased.ResultEntity.DataEntity> dataList = new ArrayList<>();
    AlreadyReleasedBettingBinding binding;
    ReleasedBettingAdapter adapter;
    /**
     * Next page to request. First-page loads set it to 1 and each successful response adds one, so
     * after page one arrives it is 2. Both tabs share it, which is why a tab switch always reloads
     * from page one.
     */
    private int pageIndex;
    private int pageSize = 20;// 默认的
    private LoadMoreHelper loadMoreHelper;
    private PopupWindow filterPopup;// 筛选窗口
    private int selectedPosition = -1;
    private AlertDialog.Builder deleteDialogBuilder;
    private Dialog deleteDialog;
    /**
     * Entry last long-pressed on the new tab; the delete dialog reads its order id.
     */
    private BettingNewReleased.ResultEntity.DataEntity selectedEntry;
    /**
     * Holds every request subscription so onDestroyView can drop them all at once.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Remaining publish counts from checkRemain. A field that comes back empty keeps its earlier
     * value, and otherRemain is never assigned here, so it adds 0 to the sum.
     */
    private int jcSingleRemain;
    private int jcCombineRemain;
    private int basketBallRemain;
    private int otherRemain;

    /**
     * The code travels in the arguments Bundle and onCreate reads it back into lotteryClassCode
     * before the view is built.
     */
    public static AlreadyReleasedBettingFragment newInstance(String lotteryClassCode){
        AlreadyReleasedBettingFragment fragment = new AlreadyReleasedBettingFragment();
        Bundle bundle = new Bundle();
        bundle.putString("lotteryClassCode", lotteryClassCode);
        fragment.setArguments(bundle);
        return fragment;
    }
    /**
     * Asks the server how many plans the expert may still publish and reacts on the main thread.
     * On "0000" it parses each non-empty count, and when their sum is positive the toast depends
     * on getExpertsStatus(): "0" shows the checking message, "2" the cannot-publish message, "1"
     * nothing. On "9999" the server's own description is shown. Any other code does nothing.
     */
    private void checkRemain(){
        disposables.add(dataRepository.checkPublishResidueTimes(getExpertsName())
                .subscribeOn( Schedulers.io())
                .observeOn( AndroidSchedulers.mainThread())
                .subscribe( new Consumer<PublishRemain>() {
                    @Override
                    public void accept(PublishRemain value) {
                        if("0000".equals(value.getResultCode())){
                            if (!TextUtils.isEmpty(value.getResult().getJcSingle())) {
                                jcSingleRemain = Integer.valueOf(value.getResult().getJcSingle());
                            }
                            if (!TextUtils.isEmpty(value.getResult().getJcCombine())) {
                                jcCombineRemain = Integer.valueOf(value.getResult().getJcCombine());
                            }
                            if (!TextUtils.isEmpty(value.getResult().getBasketBall())) {
                                basketBallRemain = Integer.valueOf(value.getResult().getBasketBall());
                            }
                            // Example: jcSingle "2" and the other two fields empty give 2 + 0 + 0
                            // + 0 = 2, so the status switch runs; if all counts are 0, nothing is
                            // shown.
                            if (jcSingleRemain+jcCombineRemain+basketBallRemain +otherRemain>0 ) {
                                switch (getExpertsStatus()) {
                                    case "0":
                                        ToastUtils.showToast(getActivity(),getString(R.string.str_fr_mine_checking));
                                        break;
                                    case "1":
                                        break;
                                    case "2":
                                        ToastUtils.showToast(getActivity(), getString(R.string.str_fr_mine_release_cant_project));
                                        break;
                                }
                            }
                        }else if("9999".equals(value.getResultCode())){
                            ToastUtils.showToast(getActivity(),value.getResultDesc());
                        }

                    }
                },new ErrorToastHandler(getActivity())));
    }

    /**
     * filterStatus is sent to the server and filterType is the index selectFilter highlights.
     * onClick sets both from the same row, and onCheckedChanged resets both to the "all" choice,
     * so they stay in step.
     */
    private String filterStatus = "0"; //筛选条件 0全,1未开,2中,3不中,4未通过
    private int filterType = 0;// 筛选条件  全,未开,中,不中,未通过
    // 筛选按钮
    private TextView allTv;
    private TextView notOpenTv;
    private TextView rightTv;
    private TextView wrongTv;
    private TextView noPassTv;
    private ImageView allIcon;
    private ImageView notOpenIcon;
    private ImageView rightIcon;
    private ImageView wrongIcon;
    private ImageView noPassIcon;
    /**
     * Read from the arguments in onCreate. It is sent with each list request, given to the
     * adapter, and decides which filter rows appear on the history tab.
     */
    private String lotteryClassCode;

    /**
     * 筛选操作
     *
     * @param position
     */
    private void selectFilter(int position) {

        switch (position) {
            case 0:
                // 全
                styleFilterItems(allTv, allIcon, noPassTv, noPassIcon, notOpenTv, notOpenIcon, rightTv, rightIcon,
                        wrongTv, wrongIcon);
                break;
            case 1:
                // 未开
                styleFilterItems(notOpenTv, notOpenIcon, allTv, allIcon, noPassTv, noPassIcon, rightTv, rightIcon,
                        wrongTv, wrongIcon);
                break;
            case 2:
                // 中
                styleFilterItems(rightTv, rightIcon, notOpenTv, notOpenIcon, allTv, allIcon, noPassTv, noPassIcon,
                        wrongTv, wrongIcon);
                break;
            case 3:
                // 不中
                styleFilterItems(wrongTv, wrongIcon, rightTv, rightIcon, notOpenTv, notOpenIcon, allTv, allIcon,
                        noPassTv, noPassIcon);
                break;
            case 4:
                // 未通过
                styleFilterItems(noPassTv, noPassIcon, allTv, allIcon, notOpenTv, notOpenIcon, rightTv, rightIcon,
                        wrongTv, wrongIcon);
                break;

        }
    }

    /**
     * 筛选样式：第一组高亮显示，其余恢复默认
     */
    private void styleFilterItems(TextView tv1, View iv1, TextView tv2, View iv2, TextView tv3, View iv3, TextView tv4, View iv4,
                                  TextView tv5, View iv5) {
        tv1.setTextColor(getResources().getColor(R.color.color_text_blue));
        iv1.setVisibility(View.VISIBLE);

        tv2.setTextColor(getResources().getColor(R.color.color_tv_black_87));
        iv2.setVisibility(View.INVISIBLE);

        tv3.setTextColor(getResources().getColor(R.color.color_tv_black_87));
        iv3.setVisibility(View.INVISIBLE);

        tv4.setTextColor(getResources().getColor(R.color.color_tv_black_87));
        iv4.setVisibility(View.INVISIBLE);

        tv5.setTextColor(getResources().getColor(R.color.color_tv_black_87));
        iv5.setVisibility(View.INVISIBLE);
    }

    /**
     * 获取新的发布方案列表
     *
     * @param isFirstPage
     */
    private void loadNewPlanList(final boolean isFirstPage) {

        if (isFirstPage) {
            pageIndex = 1;
        }
        disposables.add(dataRepository.getBettingNewReleasedList("expertService,getSMGPublishedNewPlanList",
                getExpertsName(), filterStatus, pageIndex, pageSize,lotteryClassCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BettingNewReleased>() {
                    @Override
                    public void accept(BettingNewReleased value) {
                        // Called before the result code is checked, so the pull header stops on
                        // any response, even one that is not "0000".
                        binding.ptrFrameLayout.refreshComplete();
                        if (value != null && "0000".equals(value.getResultCode())) {
                            if (isFirstPage) {
                                dataList.clear();
                                // The empty view is set here from the raw first-page size and set
                                // again below once dropped entries are filtered out.
                                if (value.getResult().getData().size() == 0) {
                                    binding.emptyView.setVisibility(View.VISIBLE);
                                } else {
                                    binding.emptyView.setVisibility(View.GONE);
                                }
                            }
                            // Advanced only on success, so a failed request leaves pageIndex where
                            // it was and the next load-more asks for the same page again.
                            pageIndex++;
                            int rawSize = value.getResult().getData().size();
                            List<BettingNewReleased.ResultEntity.DataEntity> list = new ArrayList<>();
                            // Example: data [A, null, B]. At i=0 A is kept. At i=1 null is removed
                            // and i drops to 0, then the loop moves it back to 1, where B now
                            // sits, so B is kept and nothing is skipped.
                            for (int i = 0; i<value.getResult().getData().size(); i++){
                                if(value.getResult().getData().get(i) == null || value.getResult().getData().get(i).getMatchsList().size() == 0) {
                                    value.getResult().getData().remove(i);
                                    // 删除后下一项移到当前位置，需重新检查
                                    i--;
                                }else{
                                    list.add(value.getResult().getData().get(i));
                                }
                            }
                            dataList.addAll(list);
                            if (isFirstPage) {
                                binding.emptyView.setVisibility(dataList.isEmpty() ? View.VISIBLE : View.GONE);
                            }
                            adapter.notifyDataSetChanged();
                            // Fewer entries than pageSize means the server has no more pages. With
                            // pageSize 20, a page of 13 hides the footer and a page of exactly 20
                            // keeps it. Here the count is taken before the dropped entries were
                            // removed.
                            loadMoreHelper.hideFooter(rawSize < pageSize);
                        }
                    }

                }, new ErrorToastHandler(getActivity())));

    }

    /**
     * 获取历史的发布方案列表
     *
     * @param isFirstPage
     */
    private void loadHistoryPlanList(final boolean isFirstPage) {

        if (isFirstPage) {
            pageIndex = 1;
        }
        disposables.add(dataRepository.getBettingNewReleasedList("expertService,getSMGPublishedHisPlanList",
                getExpertsName(), filterStatus, pageIndex, pageSize,lotteryClassCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BettingNewReleased>() {
                    @Override
                    public void accept(BettingNewReleased value) {
                        binding.ptrFrameLayout.refreshComplete();
                        if (value != null && "0000".equals(value.getResultCode())) {
                            if (isFirstPage) {
                                dataList.clear();
                                if (value.getResult().getData().size() == 0) {
                                    binding.emptyView.setVisibility(View.VISIBLE);
                                } else {
                                    binding.emptyView.setVisibility(View.GONE);
                                }
                            }
                            pageIndex++;
                            dataList.addAll(value.getResult().getData());
                            adapter.notifyDataSetChanged();
                            loadMoreHelper.hideFooter(value.getResult().getData().size() < pageSize);
                        }
                    }

                }, new ErrorToastHandler(getActivity())));

    }

    /**
     * 删除方案
     *
     */
    private void deleteScheme(String id) {

        // Taken when the request is sent, so a long press on another item before the response
        // arrives cannot change which entry is removed. A code other than "0000" leaves the list
        // as it is and shows nothing.
        final BettingNewReleased.ResultEntity.DataEntity entry = selectedEntry;
        disposables.add(dataRepository.deleteOrderByEragintOrderId(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<DeleteScheme>() {
                    @Override
                    public void accept(DeleteScheme value) {
                        if ("0000".equals(value.getResultCode())) {
                            // Removes the entry chosen when the request was sent, wherever it
                            // now sits in dataList.
                            dataList.remove(entry);
                            showToast("删除成功");
                            adapter.notifyDataSetChanged();
                        }
                    }

                }, new ErrorToastHandler(getActivity())));

    }

    /**
     * 选择筛选条件后，刷新列表
     *
     * @param filterStatus
     */
    private void applyFilter(String filterStatus) {
        this.filterStatus = filterStatus;
        if (binding.rbNew.isChecked()) {
            loadNewPlanList(true);
        } else {
            loadHistoryPlanList(true);
        }
        filterPopup.dismiss();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding gives typed access to every view in the layout; later methods use it for the
        // list, tabs and empty view.
        binding = DataBindingUtil.inflate(inflater, R.layout.already_released_betting, container, false);
        return binding.getRoot();
    }
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // onCreate has run by now, so lotteryClassCode is already read from the arguments.
        adapter = new ReleasedBettingAdapter(dataList,lotteryClassCode);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(binding.recyclerView.getContext()));
        DividerItemDecoration2 decoration = new DividerItemDecoration2(getActivity(), 0);
        decoration.setDividerColor(R.color.color_tv_black_10);
        binding.recyclerView.addItemDecoration(decoration);
        // The load-more callback picks the request by the checked tab, so paging continues the
        // list that is on screen.
        loadMoreHelper = new LoadMoreHelper(new LoadMoreHelper.OnLoadMoreListener() {

            @Override
            public void onRetry() {

            }

            @Override
            public void onLoadMore() {
                if(binding.rbNew.isChecked()) {
                    loadNewPlanList(false);
                }else{
                    loadHistoryPlanList(false);
                }
            }
        }, binding.recyclerView, adapter);
        initPtrHeader(binding.ptrFrameLayout);
        // Pulling down reloads page one of the checked tab; the load then calls refreshComplete to
        // end the animation.
        binding.ptrFrameLayout.setPtrHandler(new in.srain.cube.views.ptr.PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                if(binding.rbNew.isChecked()) {
                    loadNewPlanList(true);
                }else{
                    loadHistoryPlanList(true);
                }
            }
        });
        initDeleteDialog();
        binding.arrowNew.setOnClickListener(AlreadyReleasedBettingFragment.this);
        binding.arrowHistory.setOnClickListener(AlreadyReleasedBettingFragment.this);
        // Only the checked tab's arrow may open the filter popup; onCheckedChanged keeps this rule
        // when the tab changes.
        if (binding.rbNew.isChecked()) {
            binding.arrowHistory.setClickable(false);
        }
        binding.rgReleasedHead.setOnCheckedChangeListener(AlreadyReleasedBettingFragment.this);
        // Only acts on the new tab. selectedEntry is set for any entry long-pressed there, but the
        // dialog opens only when its order status is "3".
        adapter.setOnItemLongClickListener(new ReleasedBettingAdapter.OnItemLongClickListener() {
            @Override
            public void onItemLongClick(int item) {
                // 删除方案
                if (binding.rbNew.isChecked()) {
                    selectedEntry = dataList.get(item);
                    if (dataList.get(item).getOrderStatus().equals("3")) {
                        selectedPosition = item;
                        if (deleteDialog != null) {
                            deleteDialog.show();
                        }
                    }
                }

            }
        });

        binding.goRelease.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks the remaining publish counts and shows a toast that depends on the
                // expert's status.
                checkRemain();
            }
        });

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The first load is always the new tab's page one with the current filter.
        loadNewPlanList(true);
    }

    @Override
    public void onDestroyView() {
        // Drops pending requests so their callbacks no longer touch this view's binding. clear
        // rather than dispose keeps the container usable if a new view is created.
        disposables.clear();
        super.onDestroyView();
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // tab点击
        if (checkedId == R.id.rb_new) {
            //改变筛选
            createFilterPopup();
            binding.arrowNew.setClickable(true);
            binding.arrowHistory.setClickable(false);
            binding.arrowNew.setCompoundDrawablesWithIntrinsicBounds(null, null,
                    getResources().getDrawable(R.drawable.fliter_down), null);
            binding.arrowHistory.setCompoundDrawablesWithIntrinsicBounds(null, null,
                    getResources().getDrawable(R.drawable.sales_down), null);
            adapter.setState("0");

            filterType = 0;
            filterStatus = "0";
            loadNewPlanList(true);
        } else if (checkedId == R.id.rb_history) {
            //改变筛选
            createFilterPopup();
            binding.arrowNew.setClickable(false);
            binding.arrowHistory.setClickable(true);
            binding.arrowHistory.setCompoundDrawablesWithIntrinsicBounds(null, null,
                    getResources().getDrawable(R.drawable.fliter_down), null);
            binding.arrowNew.setCompoundDrawablesWithIntrinsicBounds(null, null,
                    getResources().getDrawable(R.drawable.sales_down), null);
            adapter.setState("1");

            filterType = 0;
            filterStatus = "0";
            loadHistoryPlanList(true);
        }
    }

    @Override
    public void onClick(View view) {
        // An arrow tap opens the popup with the current filterType highlighted. A filter row
        // reloads the list with its status; its index is stored after applyFilter, so the next
        // opening highlights it.
        int id = view.getId();
        if (id == R.id.arrow_new) {
            // showFilterPopup creates the popup if it is null, and selectFilter needs the row
            // views it fills in before the popup is shown below the arrow.
            showFilterPopup();
            selectFilter(filterType);
            filterPopup.showAsDropDown(view);
        } else if (id == R.id.arrow_history) {
            showFilterPopup();
            selectFilter(filterType);
            filterPopup.showAsDropDown(view);
        } else if (id == R.id.tv_fliter_bought_all) {
            //全
            applyFilter("0");
            filterType = 0;
        } else if (id == R.id.tv_fliter_bought_not_open) {
            //未开
            applyFilter("1");
            filterType = 1;
        } else if (id == R.id.tv_fliter_bought_right) {
            //中
            applyFilter("2");
            filterType = 2;
        } else if (id == R.id.tv_fliter_bought_wrong) {
            //不中
            applyFilter("3");
            filterType = 3;
        } else if (id == R.id.tv_fliter_bought_no_pass) {
            //未通过
            applyFilter("4");
            filterType = 4;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Arguments may be missing; lotteryClassCode then stays null.
            lotteryClassCode = getArguments().getString("lotteryClassCode");
        }
    }

    /**
     * 初始化删除对话框
     */
    private void initDeleteDialog() {
        // A list dialog with one item. Choosing index 0 deletes the last long-pressed entry, if
        // there is one, then closes the dialog. It is built once here and reused for every long
        // press.
        deleteDialogBuilder = new AlertDialog.Builder(getActivity());
        deleteDialogBuilder.setItems(new String[]{getResources().getString(R.string.str_act_delete)}, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case 0:
                        if (selectedEntry != null) {
                            deleteScheme(selectedEntry.getErAgintOrderId());
                        }
                        if (deleteDialog != null) {
                            deleteDialog.dismiss();
                        }
                        break;
                }
            }
        });
        deleteDialog = deleteDialogBuilder.create();
    }

    /**
     * 显示筛选弹窗
     */
    private void showFilterPopup() {
        // An existing popup is dismissed; a null one is built with createFilterPopup.
        if (filterPopup != null) {
            filterPopup.dismiss();
        } else {
            createFilterPopup();
        }
    }

    /**
     * 创建筛选弹窗
     */
    private void createFilterPopup() {
        // Inflates a fresh layout each time and rebinds all ten row fields to it, so older popups
        // no longer receive highlight changes.
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.fliter_bought_layout, null);
        allTv = (TextView) contentView.findViewById(R.id.bought_filter_all_tv);
        notOpenTv = (TextView) contentView.findViewById(R.id.bought_filter_not_open_tv);
        rightTv = (TextView) contentView.findViewById(R.id.bought_filter_right_tv);
        wrongTv = (TextView) contentView.findViewById(R.id.bought_filter_wrong_tv);
        noPassTv = (TextView) contentView.findViewById(R.id.bought_filter_no_pass_tv);
        allIcon = (ImageView) contentView.findViewById(R.id.bought_filter_all_iv);
        notOpenIcon = (ImageView) contentView.findViewById(R.id.bought_filter_not_open_iv);
        rightIcon = (ImageView) contentView.findViewById(R.id.bought_filter_right_iv);
        wrongIcon = (ImageView) contentView.findViewById(R.id.bought_filter_wrong_iv);
        noPassIcon = (ImageView) contentView.findViewById(R.id.bought_filter_no_pass_iv);

        contentView.findViewById(R.id.tv_fliter_bought_all).setOnClickListener(AlreadyReleasedBettingFragment.this);
        LinearLayout tv_fliter_bought_not_open = (LinearLayout) contentView.findViewById(R.id.tv_fliter_bought_not_open);
        LinearLayout tv_fliter_bought_right = (LinearLayout) contentView.findViewById(R.id.tv_fliter_bought_right);
        LinearLayout tv_fliter_bought_wrong = (LinearLayout) contentView.findViewById(R.id.tv_fliter_bought_wrong);
        LinearLayout tv_fliter_bought_no_pass = (LinearLayout) contentView.findViewById(R.id.tv_fliter_bought_no_pass);
        tv_fliter_bought_not_open.setOnClickListener(AlreadyReleasedBettingFragment.this);
        tv_fliter_bought_right.setOnClickListener(AlreadyReleasedBettingFragment.this);
        tv_fliter_bought_wrong.setOnClickListener(AlreadyReleasedBettingFragment.this);
        tv_fliter_bought_no_pass.setOnClickListener(AlreadyReleasedBettingFragment.this);

        // New tab: four status rows with sale-state labels plus the no-pass row. History tab:
        // "204" and "205" keep only the all row; "202" keeps all, right, wrong and a third row
        // with a literal label; any other class keeps all, right and wrong.
        if(binding.rbNew.isChecked()) {
            notOpenTv.setText(R.string.str_fliter_tv_state_saleing);
            rightTv.setText(R.string.str_flitre_tv_state_stop_sale);
            wrongTv.setText(R.string.str_fliter_tv_state_checking);
            noPassTv.setText(R.string.str_fliter_tv_state_no_pass);
            tv_fliter_bought_no_pass.setVisibility(View.VISIBLE);
        }else {
            if(lotteryClassCode.equals("204") || "205".equals(lotteryClassCode)){
                tv_fliter_bought_not_open.setVisibility(View.GONE);
                tv_fliter_bought_right.setVisibility(View.GONE);
                tv_fliter_bought_wrong.setVisibility(View.GONE);
                tv_fliter_bought_no_pass.setVisibility(View.GONE);
            }else if("202".equals(lotteryClassCode)){
                notOpenTv.setText(R.string.str_fliter_tv_state_right);
                rightTv.setText(R.string.str_fliter_tv_state_wrong);
                wrongTv.setText("走盘");
                tv_fliter_bought_wrong.setVisibility(View.VISIBLE);
                tv_fliter_bought_no_pass.setVisibility(View.GONE);
            }else {
                notOpenTv.setText(R.string.str_fliter_tv_state_right);
                rightTv.setText(R.string.str_fliter_tv_state_wrong);
                tv_fliter_bought_wrong.setVisibility(View.GONE);
                tv_fliter_bought_no_pass.setVisibility(View.GONE);
            }
        }

        // Fills the window and is focusable, so the popup takes focus and touches while it is
        // open.
        filterPopup = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        // Runs for touches that reach the content view itself. It dismisses the popup and sets
        // filterPopup to null, so the next arrow tap builds a new one. Returning false leaves the
        // event unconsumed.
        contentView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (filterPopup != null && filterPopup.isShowing()) {
                    filterPopup.dismiss();
                    filterPopup = null;
                }
                return false;
            }
        });
    }
}
