/*
 * Shows a paged list of basketball matches for one date (the issue), either finished results or
 * the schedule depending on the tab type passed in. onCreate reads the two extras and wires
 * pull-to-refresh, load-more, the date picker and the league filter button, and initComponent then
 * fetches the issue list to set both issue and baseIssue. The date can be changed from the issue
 * strip (onInput), from the picker (range-checked against baseIssue) or by the league filter
 * screen's result (onActivityResult), and each change triggers loadMatches. loadMatches shares the
 * page, issue, league and leagueType fields with these paths. Each refresh resets page to 1 and
 * replaces matchList.
 */
package com.sylevo.cp365.ui.activity;

import android.databinding.DataBindingUtil;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.DatePicker;

import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.R;
import com.sylevo.caibo.databinding.BasketBallFullTimeBinding;
import com.sylevo.cp365.adapter.BasketballEventAdapter;
import com.sylevo.cp365.caibodata.LiveBasketballMatchData;
import com.sylevo.cp365.caibodata.LiveIssueData;
import com.sylevo.cp365.event.AttentionChangedEvent;
import com.sylevo.cp365.event.BadgeCountEvent;
import com.sylevo.cp365.callback.StringIntListener;
import com.sylevo.cp365.callback.StringListener;
import com.sylevo.cp365.net.ToastErrorConsumer;
import com.valrovo.corelib.customview.LoadMoreHelper;
import com.valrovo.expert.util.AppUtils;
import com.valrovo.expert.util.TimeFormatUtil;

import in.srain.cube.views.ptr.PtrFrameLayout;

import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * The activity itself is passed as the listener to both the match adapter and the issue date
 * strip, so both callbacks come back here.
 */
public class BasketBallFullTimeActivity extends BaseActivity implements StringIntListener, StringListener {
    /**
     * Sent as the source in every AttentionChangedEvent this screen posts.
     */
    private static final String TAG = BasketBallFullTimeActivity.class.getSimpleName();

    BasketBallFullTimeBinding binding;

    // 当前年份
    int year;
    // 当前月份
    int month;
    // 当前月中的天
    int day;

    /**
     * Filled once by initComponent; its order matters, because tab "1" takes the first entry and
     * other tabs take the last.
     */
    List<LiveIssueData.DataBean> issueList = new ArrayList<>();
    List<LiveBasketballMatchData.DataBean> matchList = new ArrayList<>();

    private BasketballEventAdapter matchAdapter;
    /**
     * Date string sent with every match request; set from the issue list, the date picker or the
     * issue strip.
     */
    String issue = "";
    /**
     * Fixed reference date taken from the issue list; every picker choice is measured against it.
     */
    String baseIssue = "";
    /**
     * Comma-joined league ids returned by the filter screen; empty until that screen reports back.
     */
    String league = "";

    private LoadMoreHelper loadMoreHelper;

    /**
     * Next page to request: 1 on refresh, then advanced only after a successful reply.
     */
    int page = 1;

    final int defaultType = 1;
    /**
     * "1" means finished matches and any other value means schedule; onCreate overwrites these
     * defaults from the extras.
     */
    private String tabType = "1";
    private String matchType = "3";
    /**
     * Filter tab type returned by the sort screen and passed on with each match request.
     */
    private String leagueType = "1";

    /**
     * type becomes tabType (key_type) and type2 becomes matchType (key_type2).
     */
    public static void start(Context context, String type, String type2) {
        Intent intent = new Intent(context, BasketBallFullTimeActivity.class);
        Bundle b = new Bundle();
        b.putString("key_type", type);
        b.putString("key_type2", type2);
        intent.putExtras(b);
        context.startActivity(intent);
    }


    private void bindListeners() {
        binding.themeToolbarReturn.setOnClickListener(view -> {
            this.finish();
        });
        binding.emptytext.setOnClickListener(view -> {
            loadMatches(true);
        });
        if (AppUtils.getInstance().isHomeMineShown(this)) {
            binding.sort.setVisibility(View.GONE);
        } else {
            binding.sort.setVisibility(View.VISIBLE);
        }
        binding.sort.setOnClickListener(view -> {
            Intent intent = new Intent(this, BasketballSortEventActivity.class);
            Bundle b = new Bundle();
            // key_from 1 makes the sort screen hand its selection back through setResult, which is
            // read in onActivityResult.
            b.putString("key_issue", issue);
            b.putInt("key_from", 1);
            intent.putExtras(b);
            startActivityForResult(intent, 0);
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled; when the filter screen closes without saving, league and
        // leagueType keep their values.
        if (resultCode == RESULT_OK) {
            league = data.getStringExtra("league");
            leagueType = data.getStringExtra("type");
            loadMatches(true);
        }
    }

    /**
     * Builds a zero-padded date: monthOfYear 2 and dayOfMonth 5 give "-03-05". For tab "1", period
     * must lie between -2,592,000,000 ms (30 days) and 0; other tabs accept 0 up to +30 days.
     * Out-of-range picks only show a toast and keep the current issue. The trailing L makes the
     * last multiply long, since 2,592,000,000 exceeds the int range.
     */
    private DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int mYear, int monthOfYear, int dayOfMonth) {
            String issue = mYear + "-" + ((monthOfYear + 1) >= 10 ? (monthOfYear + 1) : ("0" + (monthOfYear + 1)))
                    + "-" + (dayOfMonth >= 10 ? dayOfMonth : "0" + dayOfMonth);
            long period = TimeFormatUtil.millisBetween(baseIssue, issue);
            if ("1".equals(tabType)) {
                if (period < -30 * 24 * 60 * 60 * 1000L || period > 0L) {
                    showToast("请选择当前日期前一个月以内的日期");
                } else {
                    // Qualified with the outer class because the local issue shadows the field.
                    BasketBallFullTimeActivity.this.issue = issue;
                    loadMatches(true);
                }
            } else {
                if (period >= 0 && period <= 30 * 24 * 60 * 60 * 1000L) {
                    BasketBallFullTimeActivity.this.issue = issue;
                    loadMatches(true);
                } else {
                    showToast("请选择当前日期之后一个月以内的日期");
                }
            }
        }
    };

    /**
     * Captures today's date once; it becomes the picker's initial selection.
     */
    private void initDatePicker() {
        Calendar ca = Calendar.getInstance();
        year = ca.get(Calendar.YEAR);
        month = ca.get(Calendar.MONTH);
        day = ca.get(Calendar.DATE);
        binding.calender.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Managed dialog id 1, which onCreateDialog builds; the Activity reuses the built
                // dialog on later clicks.
                showDialog(1);
            }
        });
    }

    @Override
    protected Dialog onCreateDialog(int id, Bundle bundle) {
        switch (id) {
            case 1:
                // Calendar.MONTH is zero-based, as DatePickerDialog expects.
                return new DatePickerDialog(this, dateSetListener, year, month, day);
        }
        return null;
    }

    /**
     * Choice made in the issue strip; unlike the picker, it is not range-checked.
     */
    @Override
    public void onInput(String input) {
        issue = input;
        binding.llLoading.setVisibility(View.VISIBLE);
        loadMatches(true);
    }

    /**
     * entry "0" follows and "1" unfollows the match at position in matchList; any other entry does
     * nothing. On a "0000" reply the item's is_focus flag is flipped, the list is redrawn, and a
     * BadgeCountEvent (+1 or -1) and an AttentionChangedEvent are posted. Other codes show a
     * failure toast, and request errors go to ToastErrorConsumer.
     */
    @Override
    public void onResult(String entry, int position) {
        String userId = CaiboApp.getInstance().getCurrentAccount().userId;
        switch(entry) {
            case "0":
                apiService.focusMatch(userId, matchList.get(position).getPaly_id(), "2",
                        matchList.get(position).getMatch_time(), matchList.get(position).getLeague_id())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(status -> {
                    if (status != null && status.getCode().equals("0000")) {
                        showToast("关注成功");
                        matchList.get(position).setIs_focus("1");
                        matchAdapter.notifyDataSetChanged();
                        org.greenrobot.eventbus.EventBus.getDefault().post(new BadgeCountEvent(1, -1));
                        org.greenrobot.eventbus.EventBus.getDefault().post(new AttentionChangedEvent(matchList.get(position).getIs_focus(), matchList.get(position).getPaly_id(), TAG));
                    } else {
                        showToast("关注失败");
                    }
                }, new ToastErrorConsumer());
                break;
            case "1":
                apiService.cancelFocusMatch(userId, matchList.get(position).getPaly_id(), "2")
                        .subscribeOn(Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(status -> {
                    if (status != null && status.getCode().equals("0000")) {
                        showToast("取消关注成功");
                        matchList.get(position).setIs_focus("0");
                        matchAdapter.notifyDataSetChanged();
                        org.greenrobot.eventbus.EventBus.getDefault().post(new BadgeCountEvent(-1, -1));
                        org.greenrobot.eventbus.EventBus.getDefault().post(new AttentionChangedEvent(matchList.get(position).getIs_focus(), matchList.get(position).getPaly_id(), TAG));
                    } else {
                        showToast("取消关注失败");
                    }
                }, new ToastErrorConsumer());
                break;
        }
    }

    /**
     * 加载赛程或赛果
     * @param isRefresh 刷新标识
     */
    public void loadMatches(boolean isRefresh) {
        // Pages hold 20 items. A refresh that returns 20 items sets page to 2 and keeps the
        // footer; a following load that returns 7 sets page to 3 and hides the footer.
        if (isRefresh) {
            page = 1;
        }
        apiService.getLiveBasketballList(this, matchType, issue, "0", league, getUserName2(), leagueType,
                page, 20, data -> {
                    // Stops the pull-to-refresh spinner on every reply, successful or not.
                    binding.ptrFrameLayout.refreshComplete();
                    if ("0000".equals(data.getCode()) && data.getData() != null) {
                        if (isRefresh) {
                            matchList.clear();
                            // The empty text is decided only on refresh; load-more pages just
                            // append.
                            if (data.getData().size() <= 0) {
                                binding.emptytext.setVisibility(View.VISIBLE);
                            } else {
                                binding.emptytext.setVisibility(View.GONE);
                            }
                        }
                        page = isRefresh ? 2 : page + 1;
                        matchList.addAll(data.getData());
                        matchAdapter.setItems(matchList);
                        matchAdapter.notifyDataSetChanged();
                        loadMoreHelper.hideFooter(data.getData().size() < 20);
                        binding.llLoading.setVisibility(View.GONE);
                    } else {
                        binding.llLoading.setVisibility(View.GONE);
                        binding.emptytext.setVisibility(View.VISIBLE);
                    }
                },throwable -> {
                    binding.llLoading.setVisibility(View.GONE);
                    binding.emptytext.setVisibility(View.GONE);
                    if (!isRefresh) {
                        loadMoreHelper.showRetry();
                    } else {
                        binding.ptrFrameLayout.refreshComplete();
                    }
                });
    }

    /**
     * 初始化日期列表
     */
    public void initComponent() {
        // Adds to issueList without clearing it, so it relies on being called once, from onCreate.
        // Errors are ignored, which leaves issue and baseIssue empty.
        apiService.getLiveIssueList(this, tabType, data -> {
            if ("0000".equals(data.getCode()) && !data.getData().isEmpty()) {
                issueList.addAll(data.getData());
                if ("1".equals(tabType)) {
                    issue = issueList.get(0).getIssue();
                    baseIssue = issueList.get(0).getIssue();
                } else {
                    issue = issueList.get(issueList.size() - 1).getIssue();
                    baseIssue = issueList.get(issueList.size() - 1).getIssue();
                }
                binding.issueDate.setIssues(issueList, tabType);
                binding.issueDate.setOnIssueDateChooseListener(this);
            }
        }, throwable -> {

        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_basket_ball_full_time);
        // Without extras, setup stops after the layout is set.
        if (getIntent() == null || getIntent().getExtras() == null) {
            return;
        }
        tabType = getIntent().getExtras().getString("key_type");
        matchType = getIntent().getExtras().getString("key_type2");
        // tabType values other than "1" and "2" leave the toolbar title unchanged.
        switch (tabType) {
            case "1":
                binding.toolbarName.setText("完场");
                // 滚到最后一个item
                new Handler().postDelayed(() -> {
                    binding.idHorizontalScrollView.fullScroll(View.FOCUS_RIGHT);
                }, 500);
                break;
            case "2":
                binding.toolbarName.setText("赛程");
                break;
        }
        setupPullToRefresh(binding.ptrFrameLayout);
        binding.ptrFrameLayout.setPtrHandler(new in.srain.cube.views.ptr.PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                loadMatches(true);
            }
        });
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        matchAdapter = new BasketballEventAdapter(matchList, this);
        // Scrolling to the end loads the next page; retry starts again from page 1.
        loadMoreHelper = new LoadMoreHelper(new LoadMoreHelper.OnLoadMoreListener() {
            @Override
            public void onRetry() {
                loadMatches(true);
            }

            @Override
            public void onLoadMore() {
                loadMatches(false);
            }
        }, binding.recyclerView, matchAdapter);
        DividerItemDecoration itemDec = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        itemDec.setDrawable(ContextCompat.getDrawable(this, R.drawable.custom_divider));
        binding.recyclerView.addItemDecoration(itemDec);
        bindListeners();
        initDatePicker();
        initComponent();
    }

    /**
     * Reloads page 1 every time the screen comes to the front. When the filter screen returns,
     * this runs after onActivityResult, so the list is requested again.
     */
    @Override
    protected void onResume() {
        super.onResume();
        binding.llLoading.setVisibility(View.VISIBLE);
        loadMatches(true);
    }
}
