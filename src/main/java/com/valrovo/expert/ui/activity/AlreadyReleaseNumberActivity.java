/*
 * Shows two pageable lists of the user's released figure plans, "new" and "history", and only one
 * of them is visible at a time. The top radio group chooses the tab. A radio header inside each
 * list chooses a figure type, which buildLotteryCode turns into a lottery code, and a popup
 * chooses a status filter. Every load goes through loadNewFigures or loadHisFigures with the tab's
 * stored filter, the code and a page number, and page 1 replaces the list while later pages append
 * to it. Pull-to-refresh, scroll-to-bottom paging and item clicks all read the same shared page,
 * filter and item fields, so changing one path changes what the others send.
 */
package com.valrovo.expert.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.valrovo.expert.R;
import com.valrovo.expert.adapter.ReleasedFigureAdapter;
import com.valrovo.expert.api.ErrorToastHandler;
import com.valrovo.expert.data.AlreadyFigureHis;
import com.valrovo.expert.data.AlreadyFigureNew;
import com.valrovo.expert.data.IsReleaseSchemeInfo;
import com.valrovo.expert.util.AppUtils;
import com.valrovo.expert.util.FooterViews;
import com.valrovo.expert.util.ToastUtils;

import in.srain.cube.views.ptr.PtrFrameLayout;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * Listens to the top tab group itself. The figure headers get anonymous listeners, and the filter
 * texts and popup rows are routed through this onClick.
 */
public class AlreadyReleaseNumberActivity extends BaseActivity implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {

    private TextView titleTv, noHistoryTv;
    private RadioGroup headRadioGroup, figureRadioGroup, hisFigureRadioGroup;
    private TextView leftFilterTv, rightFilterTv;
    private ListView newListView, hisListView;
    private ImageView emptyImage;
    private Button releaseButton;
    private RadioButton newRecommendRadio, historyRadio;
    /**
     * Holds the current filter popup, or null once it has been discarded. toggleFilterPopup builds
     * a new one only when this is null.
     */
    private PopupWindow filterPopup;
    private RadioButton oneRadio, twoRadio, threeRadio, fourRadio, fiveRadio;
    // 上啦加载
    private LayoutInflater inflater;
    /**
     * One footer holder is added to both list views and is shown or removed as each list pages.
     */
    private FooterViews.FooterHolder loadingFooter;
    /**
     * Set by the list's onScroll when the visible rows reach the last or next-to-last position.
     * onScrollStateChanged reads it to decide whether to request the next page.
     */
    private boolean newLoadingMore;
    private boolean hisLoadingMore;
    private PtrFrameLayout newPtrLayout;
    private PtrFrameLayout hisPtrLayout;
    //适配器
    private ReleasedFigureAdapter newAdapter;
    private ReleasedFigureAdapter hisAdapter;
    /**
     * Either "new" or "his". refreshCurrentList uses it to choose which list and pull layout to
     * show and which endpoint to call.
     */
    private String currentTab = "new";//当前列表
    /**
     * Ranges over 1 to 5, matching rb_one to rb_five, and buildLotteryCode maps it to a lottery
     * code.
     */
    private int figureType = 1;
    private List<AlreadyFigureHis.ResultEntity.DataEntity> hisItems = new ArrayList<>();
    private List<AlreadyFigureNew.ResultEntity.DataEntity> newItems = new ArrayList<>();
    /**
     * Sent as a string with every request, so each page asks for 20 rows.
     */
    private String pageSize = "20";
    private int newPage = 1;
    /**
     * Filled from the server's page info on each successful response and used as the upper bound
     * when paging. It stays 0 until the first response arrives.
     */
    private int newTotalPage;
    private int hisTotalPage;
    private int hisPage = 1;
    /**
     * Cached output of buildLotteryCode. It keeps its last value if figureType ever falls outside
     * 1 to 5.
     */
    private String lotteryClassCode = "";
    /**
     * Status filter sent as resultCode for the new tab. "0" is the default that resetLists,
     * refreshCurrentList and the "all" popup row restore.
     */
    private String newStatusFilter = "0";
    private String hisStatusFilter = "0";
    /**
     * Cleared by the first new-list response, so only the first new-list load shows the progress
     * dialog.
     */
    private boolean firstLoad = true;

    /**
     * Attaches the same figure-type handling to a header group. Each choice clears both lists and
     * resets page and filter state, sets the type and reloads only the visible tab.
     */
    private void setupFigureListener(RadioGroup group) {
        group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // resetLists sets figureType back to 1, so it must run before the new type is
                // assigned, or the choice would be lost.
                if (checkedId == R.id.rb_one) {
                    resetLists();
                    figureType = 1;
                    refreshCurrentList();
                } else if (checkedId == R.id.rb_two) {
                    resetLists();
                    figureType = 2;
                    refreshCurrentList();
                } else if (checkedId == R.id.rb_three) {
                    resetLists();
                    figureType = 3;
                    refreshCurrentList();
                } else if (checkedId == R.id.rb_four) {
                    resetLists();
                    figureType = 4;
                    refreshCurrentList();
                } else if (checkedId == R.id.rb_five) {
                    resetLists();
                    figureType = 5;
                    refreshCurrentList();
                }
            }
        });
    }

    /**
     * Builds the two adapters and the two list headers, then starts the first load. It runs from
     * initViews after both list views and pull layouts have been found.
     */
    private void setupListViews() {
        // Both adapters are given the same two list instances, and the first argument tells each
        // adapter which of them it shows.
        newAdapter = new ReleasedFigureAdapter("new", AlreadyReleaseNumberActivity.this, newItems, hisItems);
        hisAdapter = new ReleasedFigureAdapter("his", AlreadyReleaseNumberActivity.this, newItems, hisItems);

        View v = inflateFigureHead();
        figureRadioGroup = (RadioGroup) v.findViewById(R.id.rg_figure);
        setupFigureListener(figureRadioGroup);

        // The header is added before setAdapter, so header rows sit at position 0 and the item
        // click handlers subtract 1 to index the data.
        newListView.addHeaderView(v);
        newListView.setAdapter(newAdapter);
        // A view has one parent, so the history list gets a header of its own.
        View hisHead = inflateFigureHead();
        hisFigureRadioGroup = (RadioGroup) hisHead.findViewById(R.id.rg_figure);
        setupFigureListener(hisFigureRadioGroup);
        hisListView.addHeaderView(hisHead);
        hisListView.setAdapter(hisAdapter);

        // Triggers the first request for the default "new" tab with figure type 1 and an empty
        // lottery code.
        refreshCurrentList();
    }

    /**
     * Empties both lists and returns the filters, figure type and pages of both tabs to their
     * start values. Callers that want another figure type assign it afterwards.
     */
    private void resetLists() {
        newItems.clear();
        hisItems.clear();
        newAdapter.notifyDataSetChanged();
        hisAdapter.notifyDataSetChanged();
        hisStatusFilter = "0";
        newStatusFilter = "0";
        // Overwritten by the figure listener right after this call. The reset matters for any
        // other caller.
        figureType = 1;
        newPage = 1;
        hisPage = 1;
    }

    /**
     * Shows the current tab's list and pull layout, hides the other pair, and loads page 1 of the
     * current tab with its filter reset to "0".
     */
    private void refreshCurrentList() {
        if (currentTab.equals("new")) {
            newPage = 1;
            newListView.setVisibility(View.VISIBLE);
            newPtrLayout.setVisibility(View.VISIBLE);
            hisListView.setVisibility(View.GONE);
            hisPtrLayout.setVisibility(View.GONE);
            // Starts again with status "0" and stores it, so pull-to-refresh and paging send the
            // same filter for the tab.
            newStatusFilter = "0";
            loadNewFigures(getUserName(), newStatusFilter, buildLotteryCode(), newPage + "", pageSize);
        } else if (currentTab.equals("his")) {
            hisPage = 1;
            newListView.setVisibility(View.GONE);
            newPtrLayout.setVisibility(View.GONE);
            hisListView.setVisibility(View.VISIBLE);
            hisPtrLayout.setVisibility(View.VISIBLE);
            // Same reset as the new tab: the stored history filter must match what was sent,
            // because the history pull and scroll handlers reuse it.
            hisStatusFilter = "0";
            loadHisFigures(getUserName(), hisStatusFilter, buildLotteryCode(), hisPage + "", pageSize);
        }
    }

    private void bindBackButton() {
        findViewById(R.id.title_return_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Runs when an authenticated user presses the release button. It only shows toasts: a fixed
     * message when all four publish flags are other than "0", or the server's description when
     * resultCode is not "0000".
     */
    private void checkReleaseStatus() {
        apiService.checkPublishInfo(getUserName())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<IsReleaseSchemeInfo>() {
                    @Override
                    public void accept(IsReleaseSchemeInfo isReleaseSchemeInfo) {
                        if (isReleaseSchemeInfo != null) {
                            if ("0000".equals(isReleaseSchemeInfo.getResultCode())) {
                                IsReleaseSchemeInfo.IsReleaseInfo isReleaseInfo = isReleaseSchemeInfo.getResult();
                                // Any single flag equal to "0" makes this false, and then nothing
                                // is shown.
                                boolean isAllStop = !"0".equals(isReleaseInfo.getPublish_SHUANGSEQIU()) &&
                                        !"0".equals(isReleaseInfo.getPublish_DALETOU()) &&
                                        !"0".equals(isReleaseInfo.getPublish_SanD()) &&
                                        !"0".equals(isReleaseInfo.getPublish_PaiLieSan());
                                if (isAllStop) {
                                    showToast(getString(R.string.str_number_lottery_no));
                                }
                            } else {
                                showToast(isReleaseSchemeInfo.getResultDesc());
                            }
                        }
                    }
                }, new ErrorToastHandler(this));
    }

    /**
     * Maps figureType to the lottery code sent with list requests. For example, a figureType of 3
     * stores and returns "113", while 1 gives the empty string.
     */
    private String buildLotteryCode() {
        switch (figureType) {
            case 1:
                lotteryClassCode = "";
                break;
            case 2:
                lotteryClassCode = "001";
                break;
            case 3:
                lotteryClassCode = "113";
                break;
            case 4:
                lotteryClassCode = "002";
                break;
            case 5:
                lotteryClassCode = "108";
                break;
        }
        return lotteryClassCode;
    }

    /**
     * Builds a full-screen popup of status rows whose clicks go to onClick. The labels depend on
     * the selected tab, and the popup is stored but not shown here.
     */
    private void showFilterPopup() {
        View v = getLayoutInflater().inflate(R.layout.fliter_bought_number_layout,
                null);
        v.findViewById(R.id.tv_fliter_bought_all_number).setOnClickListener(this);
        TextView notOpen = (TextView) v
                .findViewById(R.id.tv_fliter_bought_not_open_number);
        notOpen.setOnClickListener(this);
        TextView open = (TextView) v
                .findViewById(R.id.tv_fliter_bought_right_number);
        open.setOnClickListener(this);
        TextView weizhong = (TextView) v
                .findViewById(R.id.tv_fliter_bought_wrong_number);
        weizhong.setOnClickListener(this);
        TextView notPass = (TextView) v
                .findViewById(R.id.tv_fliter_bought_no_pass_number);
        notPass.setOnClickListener(this);
        // The new tab relabels the rows and shows the fifth row. The history tab relabels only two
        // rows and hides the "wrong" row, which in onClick would always reload the new list.
        if (newRecommendRadio.isChecked()) {
            notOpen.setText(R.string.str_fliter_tv_state_saleing);
            open.setText(R.string.str_flitre_tv_state_stop_sale);
            weizhong.setText(R.string.str_fliter_tv_state_checking);
            notPass.setText(R.string.str_fliter_tv_state_no_pass);
            notPass.setVisibility(View.VISIBLE);
        } else {
            notOpen.setText(R.string.str_fliter_tv_state_right);
            open.setText(R.string.str_fliter_tv_state_wrong);
            weizhong.setVisibility(View.GONE);
        }

        // The last argument makes the popup focusable. Because the content fills the screen, any
        // touch on it reaches the listener below.
        filterPopup = new PopupWindow(v,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, true);
        // Dismisses the popup and nulls the field on touch, and returns false so the touch still
        // reaches the row's click listener.
        v.setOnTouchListener(new View.OnTouchListener() {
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

    /**
     * With an existing popup this only dismisses it, and the field stays set. Otherwise it builds
     * a new one, so both branches leave filterPopup non-null for the showAsDropDown call in
     * onClick.
     */
    private void toggleFilterPopup() {
        if (filterPopup != null) {
            filterPopup.dismiss();
        } else {
            showFilterPopup();
        }
    }

    /**
     * Must run first in onCreate: initTitleBar and bindListeners use the views found here, and
     * setupListViews at the end already starts a load.
     */
    protected void initViews() {
        titleTv = (TextView) findViewById(R.id.title_name_tv);
        noHistoryTv = (TextView) findViewById(R.id.tv_no_history_number);
        headRadioGroup = (RadioGroup) findViewById(R.id.specialist_head_radiogroup_number);
        leftFilterTv = (TextView) findViewById(R.id.iv_left_number);
        rightFilterTv = (TextView) findViewById(R.id.iv_right_number);
        newListView = (ListView) findViewById(R.id.lv_already_released_number);
        emptyImage = (ImageView) findViewById(R.id.iv_act_released_noproject_number);
        releaseButton = (Button) findViewById(R.id.btn_havearest_number);
        newRecommendRadio = (RadioButton) findViewById(R.id.rb_released_new_recomment_number);
        historyRadio = (RadioButton) findViewById(R.id.rb_released_history_number);
        hisListView = (ListView) findViewById(R.id.lv_already_released2_number);
        // The activity opens on the new tab, so the history list starts hidden.
        hisListView.setVisibility(View.GONE);

        // 上拉加载
        inflater = LayoutInflater.from(this);
        // Built once and passed to both lists. Adding and removing it on one list affects the one
        // holder shared by both.
        loadingFooter = new FooterViews.FooterHolder(inflater);
        newPtrLayout = (PtrFrameLayout) findViewById(R.id.new_already_released_ptrFrameLayout_number);
        initPtrFrameLayout(newPtrLayout);
        addLoadingFooter(newListView, loadingFooter, false);
        hisPtrLayout = (PtrFrameLayout) findViewById(R.id.history_already_released_ptrFrameLayout_number);
        initPtrFrameLayout(hisPtrLayout);
        addLoadingFooter(hisListView, loadingFooter, false);
        // Needs both list views and both pull layouts set, because refreshCurrentList toggles
        // their visibility.
        setupListViews();
    }

    /**
     * Requests one page of the new list. On a "0000" response it stores the total page count,
     * clears the list when pageNum is "1" and appends the page's rows. Other result codes change
     * no rows, and errors go to ErrorToastHandler.
     */
    public void loadNewFigures(String userId, String resultCode, String lotteryCode,
                               String pageNum, String pageSize) {
        if (firstLoad) {
            showProgress(getString(R.string.str_please_wait));
        }
        apiService.getDigitalPublishedNewPlanList(userId, resultCode, lotteryCode, pageNum, pageSize)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<AlreadyFigureNew>() {

                    @Override
                    public void accept(AlreadyFigureNew alreadyFigureNew) {
                        // Progress and the pull indicator are ended before the result code is
                        // checked, so a failed code does not leave them spinning.
                        firstLoad = false;
                        dismissProgress();
                        newPtrLayout.refreshComplete();
                        if (alreadyFigureNew != null) {
                            if ("0000".equals(alreadyFigureNew.getResultCode())) {
                                newTotalPage = alreadyFigureNew.getResult().getPageInfo().getTotalPage();
                                // An empty page removes the loading footer, so scrolling past the
                                // end stops showing it.
                                if (alreadyFigureNew.getResult().getData().size() == 0) {
                                    removeLoadingFooter(newListView, loadingFooter);
                                }
                                // pageNum arrives as a string, so it is parsed back. Page 1
                                // replaces the rows and any later page appends to them.
                                if (Integer.parseInt(pageNum) == 1) {
                                    newItems.clear();
                                }
                                newItems.addAll(alreadyFigureNew.getResult().getData());
                                newAdapter.notifyDataSetChanged();
                                noHistoryTv.setVisibility(View.GONE);
                                emptyImage.setVisibility(View.GONE);
                                releaseButton.setVisibility(View.GONE);
                                // The empty image shows only when, after this page, the new list
                                // holds no rows at all. The history loader uses noHistoryTv for
                                // the same case.
                                if (newItems.size() == 0) {
                                    emptyImage.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                    }
                }, new ErrorToastHandler(this));
    }

    /**
     * Inflates a fresh header each call, because a view can have only one parent. The five radio
     * fields are overwritten each time, so after setupListViews they point at the history header's
     * buttons.
     */
    public View inflateFigureHead() {
        View v = LayoutInflater.from(this).inflate(R.layout.released_head_view_figure, null);
        oneRadio = (RadioButton) v.findViewById(R.id.rb_one);
        twoRadio = (RadioButton) v.findViewById(R.id.rb_two);
        threeRadio = (RadioButton) v.findViewById(R.id.rb_three);
        fourRadio = (RadioButton) v.findViewById(R.id.rb_four);
        fiveRadio = (RadioButton) v.findViewById(R.id.rb_five);
        return v;
    }

    /**
     * History twin of loadNewFigures, with the same page-1-replaces rule and footer handling. It
     * never shows a progress dialog and never changes firstLoad.
     */
    public void loadHisFigures(String userId, String resultCode, String lotteryCode,
                               String pageNum, String pageSize) {
        apiService.getDigitalPublishedHisPlanList(userId, resultCode, lotteryCode, pageNum, pageSize)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<AlreadyFigureHis>() {
                    @Override
                    public void accept(AlreadyFigureHis alreadyFigureHis) {
                        // Ends the pull-to-refresh animation even when the result code is not
                        // "0000".
                        hisPtrLayout.refreshComplete();
                        if (alreadyFigureHis != null) {
                            if ("0000".equals(alreadyFigureHis.getResultCode())) {
                                hisTotalPage = alreadyFigureHis.getResult().getPageInfo().getTotalPage();
                                if (alreadyFigureHis.getResult().getData().size() == 0) {
                                    removeLoadingFooter(hisListView, loadingFooter);
                                }
                                if (Integer.parseInt(pageNum) == 1) {
                                    hisItems.clear();
                                }
                                hisItems.addAll(alreadyFigureHis.getResult().getData());
                                hisAdapter.notifyDataSetChanged();
                                releaseButton.setVisibility(View.GONE);
                                emptyImage.setVisibility(View.GONE);
                                noHistoryTv.setVisibility(View.GONE);
                                // For the history tab, the "no history" text marks an empty list
                                // instead of the empty image.
                                if (hisItems.size() == 0) {
                                    noHistoryTv.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                    }
                }, new ErrorToastHandler(this));
    }

    protected void initTitleBar() {
        titleTv.setText(R.string.str_already_released_title);
        bindBackButton();
    }

    /**
     * Wires pull-to-refresh, paging on scroll, the filter texts, item clicks and the release
     * button. Both tabs follow the same rules on their own fields.
     */
    protected void bindListeners() {
        newPtrLayout.setPtrHandler(new in.srain.cube.views.ptr.PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // A refresh restarts at page 1 with the stored filter and the current figure code,
                // and the footer is removed until paging adds it back.
                removeLoadingFooter(newListView, loadingFooter);
                newPage = 1;
                loadNewFigures(getUserName(), newStatusFilter, buildLotteryCode(), newPage + "", pageSize);
            }
        });
        hisPtrLayout.setPtrHandler(new in.srain.cube.views.ptr.PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                removeLoadingFooter(hisListView, loadingFooter);
                hisPage = 1;
                loadHisFigures(getUserName(), hisStatusFilter, buildLotteryCode(), hisPage + "", pageSize);
            }
        });
        newListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // totalItemCount counts the header and footer too. For example, first 12, visible
                // 9 and total 22 give 21 >= 21, so the flag is set.
                newLoadingMore = totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount - 1;
            }

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Scroll state 0 means the list has come to rest, so one page is requested per
                // stop at the bottom, not per scroll event.
                if (scrollState == 0 && newLoadingMore) {
                    newPage++;
                    // The page counter is advanced before the bound check, so it keeps rising on
                    // each stop at the bottom after the last page, and those stops only remove the
                    // footer.
                    if (newPage <= newTotalPage) {
                        addLoadingFooter(newListView, loadingFooter, true);
                        loadNewFigures(getUserName(), newStatusFilter, buildLotteryCode(), newPage + "", pageSize);
                    } else {
                        removeLoadingFooter(newListView, loadingFooter);
                    }
                }
            }
        });
        hisListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                hisLoadingMore = totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount - 1;
            }

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (scrollState == 0 && hisLoadingMore) {
                    hisPage++;
                    if (hisPage <= hisTotalPage) {
                        addLoadingFooter(hisListView, loadingFooter, true);
                        loadHisFigures(getUserName(), hisStatusFilter, buildLotteryCode(), hisPage + "", pageSize);
                    } else {
                        removeLoadingFooter(hisListView, loadingFooter);
                    }
                }
            }
        });
        leftFilterTv.setOnClickListener(this);
        rightFilterTv.setOnClickListener(this);
        // The new tab is checked at start, so only the left filter text is clickable.
        // onCheckedChanged swaps which side is clickable.
        if (newRecommendRadio.isChecked()) {
            rightFilterTv.setClickable(false);
        }
        headRadioGroup.setOnCheckedChangeListener(this);

        newListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position 0 is the header view; positions past the data belong to the footer
                if (position < 1 || position > newItems.size()) {
                    return;
                }
                // Only the four known class codes are passed through, and any other value opens
                // the detail screen with an empty code.
                String lotteryCode = "";
                if (newItems.get(position - 1).getLotteryClassCode().equals("001")) {
                    lotteryCode = "001";
                } else if (newItems.get(position - 1).getLotteryClassCode().equals("113")) {
                    lotteryCode = "113";
                } else if (newItems.get(position - 1).getLotteryClassCode().equals("002")) {
                    lotteryCode = "002";
                } else if (newItems.get(position - 1).getLotteryClassCode().equals("108")) {
                    lotteryCode = "108";
                }
                // Opens the detail screen with the item's order id and the code chosen above.
                AppUtils.startSchemeDetail(AlreadyReleaseNumberActivity.this,
                        newItems.get(position - 1).getErAgintOrderId(), lotteryCode);
            }
        });
        hisListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position 0 is the header view; positions past the data belong to the footer
                if (position < 1 || position > hisItems.size()) {
                    return;
                }
                String lotteryCode = "";
                if (hisItems.get(position - 1).getLotteryClassCode().equals("001")) {
                    lotteryCode = "001";
                } else if (hisItems.get(position - 1).getLotteryClassCode().equals("113")) {
                    lotteryCode = "113";
                } else if (hisItems.get(position - 1).getLotteryClassCode().equals("002")) {
                    lotteryCode = "002";
                } else if (hisItems.get(position - 1).getLotteryClassCode().equals("108")) {
                    lotteryCode = "108";
                }
                AppUtils.startSchemeDetail(AlreadyReleaseNumberActivity.this,
                        hisItems.get(position - 1).getErAgintOrderId(), lotteryCode);
            }
        });
        releaseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String isAuthentication = getAuthenticationState();
                // Authentication state "1" leads to the publish check, "2" and "0" show their
                // toasts, and any other value does nothing.
                switch (isAuthentication) {
                    case "1":
                        checkReleaseStatus();
                        break;
                    case "2":
                        ToastUtils.showToast(AlreadyReleaseNumberActivity.this, getString(R.string.str_fr_mine_release_cant_project));
                        break;
                    case "0":
                        ToastUtils.showToast(AlreadyReleaseNumberActivity.this, getString(R.string.str_fr_mine_checking));
                        break;
                }
            }
        });
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Switches tabs: it drops the old popup, swaps which filter text is clickable and which
        // arrow icon it shows, and reloads the chosen tab from figure type 1.
        if (checkedId == R.id.rb_released_new_recomment_number) {
            // Nulling the popup makes the next filter tap build one with the new tab's labels.
            filterPopup = null;
            currentTab = "new";
            rightFilterTv.setClickable(false);
            leftFilterTv.setClickable(true);
            leftFilterTv.setCompoundDrawablesWithIntrinsicBounds(
                    null, null,
                    getResources().getDrawable(R.drawable.fliter_down), null);
            rightFilterTv.setCompoundDrawablesWithIntrinsicBounds(
                    null, null,
                    getResources().getDrawable(R.drawable.sales_down), null);
            figureType = 1;
            refreshCurrentList();
            // Checks the first figure button after the reload. If another figure was checked, the
            // group listener fires, clears both lists and loads page 1 a second time.
            RadioButton rb = (RadioButton) figureRadioGroup.getChildAt(0);
            rb.setChecked(true);
            newAdapter.notifyDataSetChanged();
            removeLoadingFooter(newListView, loadingFooter);
        } else if (checkedId == R.id.rb_released_history_number) {
            filterPopup = null;
            currentTab = "his";
            rightFilterTv.setClickable(true);
            leftFilterTv.setClickable(false);
            rightFilterTv.setCompoundDrawablesWithIntrinsicBounds(
                    null, null,
                    getResources().getDrawable(R.drawable.fliter_down), null);
            leftFilterTv.setCompoundDrawablesWithIntrinsicBounds(
                    null, null,
                    getResources().getDrawable(R.drawable.sales_down), null);
            figureType = 1;
            refreshCurrentList();
            RadioButton rb = (RadioButton) hisFigureRadioGroup.getChildAt(0);
            rb.setChecked(true);
            hisAdapter.notifyDataSetChanged();
            removeLoadingFooter(hisListView, loadingFooter);
        }
    }

    @Override
    public void onClick(View v) {
        // Handles the two filter texts and the popup rows, which were all registered with this
        // listener.
        int id = v.getId();
        if (id == R.id.iv_left_number) {
            toggleFilterPopup();
            // Both toggle branches leave filterPopup non-null, so it can be anchored under the
            // tapped text.
            filterPopup.showAsDropDown(v);
        } else if (id == R.id.iv_right_number) {
            toggleFilterPopup();
            filterPopup.showAsDropDown(v);
        } else if (id == R.id.btn_havearest_number) {
            // the release button has its own click listener
        } else if (id == R.id.tv_fliter_bought_all_number) {
            // Each status row clears the visible tab's rows, stores the new filter, resets that
            // tab's page and loads page 1. The stored filter is what pull-to-refresh and paging
            // send afterwards.
            if (newRecommendRadio.isChecked()) {
                newItems.clear();
                newAdapter.notifyDataSetChanged();
                newStatusFilter = "0";
                newPage = 1;
                loadNewFigures(getUserName(), newStatusFilter, buildLotteryCode(), "1", pageSize);
            } else {
                hisItems.clear();
                hisAdapter.notifyDataSetChanged();
                hisStatusFilter = "0";
                hisPage = 1;
                loadHisFigures(getUserName(), hisStatusFilter, buildLotteryCode(), "1", pageSize);
            }
            // Dismissing keeps the reference, so the next filter tap only dismisses the popup in
            // toggleFilterPopup and then shows the same popup again.
            filterPopup.dismiss();
        } else if (id == R.id.tv_fliter_bought_not_open_number) {
            if (newRecommendRadio.isChecked()) {
                newItems.clear();
                newAdapter.notifyDataSetChanged();
                newStatusFilter = "1";
                newPage = 1;
                loadNewFigures(getUserName(), newStatusFilter, buildLotteryCode(), "1", pageSize);
            } else {
                hisItems.clear();
                hisAdapter.notifyDataSetChanged();
                hisStatusFilter = "1";
                hisPage = 1;
                loadHisFigures(getUserName(), hisStatusFilter, buildLotteryCode(), "1", pageSize);
            }
            filterPopup.dismiss();
        } else if (id == R.id.tv_fliter_bought_right_number) {
            if (newRecommendRadio.isChecked()) {
                newItems.clear();
                newAdapter.notifyDataSetChanged();
                newStatusFilter = "2";
                newPage = 1;
                loadNewFigures(getUserName(), newStatusFilter, buildLotteryCode(), "1", pageSize);
            } else {
                hisItems.clear();
                hisAdapter.notifyDataSetChanged();
                hisStatusFilter = "2";
                hisPage = 1;
                loadHisFigures(getUserName(), hisStatusFilter, buildLotteryCode(), "1", pageSize);
            }
            filterPopup.dismiss();
        } else if (id == R.id.tv_fliter_bought_wrong_number) {
            // This row and the next always act on the new list. The history tab hides this row,
            // but the fifth row is never hidden by showFilterPopup.
            newItems.clear();
            newAdapter.notifyDataSetChanged();
            newStatusFilter = "3";
            newPage = 1;
            loadNewFigures(getUserName(), newStatusFilter, buildLotteryCode(), "1", pageSize);
            filterPopup.dismiss();
        } else if (id == R.id.tv_fliter_bought_no_pass_number) {
            newItems.clear();
            newAdapter.notifyDataSetChanged();
            newStatusFilter = "4";
            newPage = 1;
            loadNewFigures(getUserName(), newStatusFilter, buildLotteryCode(), "1", pageSize);
            filterPopup.dismiss();
        }
    }

    /**
     * Sets the layout, then finds views and starts the first load, then sets the title, then binds
     * listeners. Each step needs the fields set by the one before it.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_already_released);
        initViews();
        initTitleBar();
        bindListeners();
    }
}
