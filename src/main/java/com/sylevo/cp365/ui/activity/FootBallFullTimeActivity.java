/*
 * Shows a paged list of football matches for one issue date, either finished matches when type is
 * "1" or scheduled ones otherwise, and lets the user follow or unfollow each match. onCreate reads
 * the two type strings from the start intent and wires pull-to-refresh, load-more and the date and
 * issue pickers, then initComponent fetches the issue list to fill selectedIssue and baseIssue.
 * Every reload path (pull, retry, empty-text tap, date pick, issue choice, sort result, onResume)
 * calls loadMatches(true), which restarts at page 1 and replaces matches, while load-more calls
 * loadMatches(false) to append. Follow changes edit the shared matches list in place and are
 * broadcast on EventBus.
 */
package com.sylevo.cp365.ui.activity;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.view.View;
import android.widget.DatePicker;

import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.R;
import com.sylevo.caibo.databinding.ActivityFullTimeBinding;
import com.sylevo.cp365.callback.StringIntListener;
import com.sylevo.cp365.callback.StringListener;
import com.sylevo.cp365.adapter.FootballEventAdapter;
import com.sylevo.cp365.net.ThrowingConsumer;
import com.sylevo.cp365.caibodata.LiveFootballMatchData;
import com.sylevo.cp365.caibodata.LiveIssueData;
import com.sylevo.cp365.event.FocusChangeEvent;
import com.sylevo.cp365.event.MatchChangeEvent;
import com.sylevo.cp365.net.ToastErrorConsumer;
import com.valrovo.corelib.customview.LoadMoreHelper;
import com.valrovo.expert.util.TimeFormatUtil;
import com.valrovo.expert.util.AppUtils;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class FootBallFullTimeActivity extends BaseActivity implements StringIntListener, StringListener {

    /**
     * Passed as the source tag in each MatchChangeEvent this screen posts.
     */
    public static final String TAG = FootBallFullTimeActivity.class.getSimpleName();
    ActivityFullTimeBinding binding;
    /**
     * Next page number to request: set to 1 before a refresh and advanced only after a successful
     * response.
     */
    int page;
    FootballEventAdapter adapter;
    LoadMoreHelper loadMoreHelper;

    /**
     * type chooses finished or schedule mode, which sets the title, the issue picked in
     * initComponent and the allowed date range; type2 is only forwarded to the match query.
     */
    private String type = "1", type2 = "3";

    /**
     * matchType and league are filters returned by SortEventActivity and sent with every match
     * query.
     */
    private String matchType = "1";

    final int defaultType = 1;
    /**
     * selectedIssue is the date sent with each query; baseIssue stays at the issue chosen in
     * initComponent and anchors the date picker's range check.
     */
    private String selectedIssue = "";
    private String baseIssue = "";
    /**
     * The adapter is built on this same list and it is mutated in place, so handlers index it with
     * adapter positions.
     */
    List<LiveFootballMatchData.DataBean> matches = new ArrayList<>();
    List<LiveIssueData.DataBean> issues = new ArrayList<>();

    String league = "";

    /**
     * Both strings go under key_type and key_type2, which onCreate reads back.
     */
    public static void start(Context context, String type, String type2) {
        Intent intent = new Intent(context, FootBallFullTimeActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("key_type", type);
        bundle.putString("key_type2", type2);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    private void initListeners() {
        binding.themeToolbarReturn.setOnClickListener(view -> {
            FootBallFullTimeActivity.this.finish();
        });
        binding.emptyText.setOnClickListener(view -> {
            loadMatches(true);
        });
        if (AppUtils.getInstance().isHomeMineShown(this)) {
            binding.sort.setVisibility(View.GONE);
        } else {
            binding.sort.setVisibility(View.VISIBLE);
        }
        binding.sort.setOnClickListener(view -> {
            Intent intent = new Intent(this, SortEventActivity.class);
            Bundle bundle = new Bundle();
            // The sort screen gets the current issue and from=1; its result comes back through
            // onActivityResult.
            bundle.putString("key_issue", selectedIssue);
            bundle.putInt("key_from", 1);
            intent.putExtras(bundle);
            startActivityForResult(intent, 0);
        });
    }

    /**
     * 日期选择
     */
    int year, month, day;
    /**
     * Builds a zero-padded year-month-day string, e.g. month index 2 and day 5 give "03" and "05",
     * then accepts it only inside the mode's 30-day window.
     */
    private DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker datePicker, int y, int m, int d) {
            // monthOfYear 要加1，它是从0开始的索引
            String s = y + "-" + (m + 1 >= 10 ? m + 1 + "" : "0" + (m + 1)) + "-" + (d >= 10 ? d + "" : "0" + d);
            long betweenDay = TimeFormatUtil.millisBetween(baseIssue, s);
            if ("1".equals(type)) {
                // 30*24*3600 is 2,592,000 and fits an int; the final 1000L makes the product a
                // long, 2,592,000,000 ms. Finished mode accepts -30 days to 0 inclusive, schedule
                // mode 0 to +30 days; a rejected date shows a toast and leaves selectedIssue
                // unchanged.
                if (betweenDay < -30 * 24 * 3600 * 1000L || betweenDay > 0) {
                    showToast("请选择当前日期前一个月以内的日期");
                } else {
                    selectedIssue = s;
                    loadMatches(true);
                }
            } else {
                if (betweenDay >= 0 && betweenDay <= 30 * 24 * 3600 * 1000L) {
                    selectedIssue = s;
                    loadMatches(true);
                } else {
                    showToast("请选择当前日期之后一个月以内的日期");
                }
            }
        }
    };

    /**
     * Captures today's date once as the dialog's starting values; showDialog(1) is served by
     * onCreateDialog.
     */
    private void initDatePicker() {
        Calendar cal = Calendar.getInstance();
        year = cal.get(Calendar.YEAR);
        month = cal.get(Calendar.MONTH);
        day = cal.get(Calendar.DAY_OF_MONTH);
        binding.calender.setOnClickListener(view -> {
            showDialog(1);
        });
    }

    /**
     * Only id 1 produces a dialog; any other id returns null.
     */
    @Override protected Dialog onCreateDialog(int id, Bundle savedInstanceState) {
        Dialog dialog = null;
        switch (id) {
            case 1:
                dialog = new DatePickerDialog(this, dateSetListener, year, month, day);
                break;
            default:
                break;
        }
        return dialog;
    }

    /**
     * Called by the issueDate view, which registers this activity in initComponent, with the
     * chosen issue string.
     */
    @Override public void onInput(String s) {
        selectedIssue = s;
        binding.llLoading.setVisibility(View.VISIBLE);
        loadMatches(true);
    }

    /**
     * Called from the adapter with the match's current follow flag: "0" sends a follow, "1" an
     * unfollow. On a "0000" reply the flag is flipped in place, the row or list is redrawn, a
     * FocusChangeEvent of +1 or -1 is posted and a MatchChangeEvent carries the new flag.
     */
    @Override
    public void onResult(String match_is_focus, int position) {
        String userId = CaiboApp.getInstance().getCurrentAccount().userId;
        switch (match_is_focus) {
            case "0":       // 关注
                apiService.focusMatch(userId, matches.get(position).getPaly_id(), "1", matches.get(position).getMatch_time(), matches.get(position).getLeague_id()).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(
                        status -> {
                            if (status != null && status.getCode().equals("0000")) {
                                showToast("关注成功");
                                matches.get(position).setIs_focus("1");
                                adapter.notifyItemChanged(position);
                                EventBus.getDefault().post(new FocusChangeEvent(1, -1));
                                EventBus.getDefault().post(new MatchChangeEvent(matches.get(position).getIs_focus(), matches.get(position).getPaly_id(), TAG));
                            } else {
                                showToast("关注失败");
                            }
                        }, new ToastErrorConsumer());
                break;
            case "1":        // 取消关注
                apiService.cancelFocusMatch(userId, matches.get(position).getPaly_id(), "1").subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(status -> {
                    if (status != null && status.getCode().equals("0000")) {
                        showToast("取消关注成功");
                        matches.get(position).setIs_focus("0");
                        adapter.notifyDataSetChanged();
                        EventBus.getDefault().post(new FocusChangeEvent(-1, -1));
                        EventBus.getDefault().post(new MatchChangeEvent(matches.get(position).getIs_focus(), matches.get(position).getPaly_id(), TAG));
                    } else {
                        showToast("取消关注失败");
                    }
                }, new ToastErrorConsumer());
                break;
            default:
                showToast("该比赛异常");
                break;
        }
    }

    public void loadMatches(boolean refresh) {

        if (refresh) {
            page = 1;
        }

        // Requests 20 matches per page, filtered by type2, selectedIssue, league, user name and
        // matchType.
        apiService.getLiveFootballMatches(this, type2, selectedIssue, "0", league, getUserName2(), matchType, page, 20, new ThrowingConsumer<LiveFootballMatchData>() {
            @Override public void accept(@NonNull LiveFootballMatchData data) {
                // The pull animation and loader are stopped whatever the reply code.
                binding.ptrFrameLayout.refreshComplete();
                binding.llLoading.setVisibility(View.GONE);
                if ("0000".equals(data.getCode()) && data.getData() != null) {
                    // On refresh the old rows are dropped first, and the empty text shows only
                    // when the first page is empty.
                    if (refresh) {
                        matches.clear();
                        if (data.getData().size() <= 0)
                            binding.emptyText.setVisibility(View.VISIBLE);
                        else
                            binding.emptyText.setVisibility(View.GONE);
                    }
                    // Refresh loads page 1 and sets page to 2; a later load-more then requests 2
                    // and leaves 3.
                    page = refresh ? 2 : page + 1;
                    matches.addAll(data.getData());
                    adapter.setItems(matches);
                    adapter.notifyDataSetChanged();
                    // A page shorter than 20 rows, e.g. 13, is taken as the last one and hides the
                    // footer.
                    loadMoreHelper.hideFooter(data.getData().size() < 20);
                    binding.llLoading.setVisibility(View.GONE);
                    return;
                }
                // A non-"0000" code or null data shows the empty text but leaves the current rows.
                binding.emptyText.setVisibility(View.VISIBLE);
            }
        }, throwable -> {

            // A failed load-more shows retry in the footer and returns; a failed refresh only ends
            // the pull animation.
            binding.llLoading.setVisibility(View.GONE);
            binding.emptyText.setVisibility(View.GONE);
            if (!refresh) {
                loadMoreHelper.showRetry();
                return;
            }
            binding.ptrFrameLayout.refreshComplete();
        });
    }

    /**
     * Finished mode takes the first issue and schedule mode the last as both selected and base;
     * the list then goes to the issueDate view. An empty list or an error leaves selectedIssue at
     * "".
     */
    public void initComponent() {
        apiService.getLiveIssueList(this, type, liveIssueData -> {

            if ("0000".equals(liveIssueData.getCode()) && !liveIssueData.getData().isEmpty()) {
                issues.addAll(liveIssueData.getData());
                if ("1".equals(type)) {
                    selectedIssue = issues.get(0).getIssue();
                    baseIssue = issues.get(0).getIssue();
                } else {
                    selectedIssue = issues.get(issues.size() - 1).getIssue();
                    baseIssue = issues.get(issues.size() - 1).getIssue();
                }
                binding.issueDate.setIssues(issues, type);
                binding.issueDate.setOnIssueDateChooseListener(FootBallFullTimeActivity.this);
            }
        }, throwable -> {
        });
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK; on any request code the returned league and type become the
        // new filters.
        if (resultCode == -1) {
            league = data.getStringExtra("league");
            matchType = data.getStringExtra("type");
            loadMatches(true);
        }
    }

    @Override protected void onResume() {
        super.onResume();
        // Reloads page 1 each time the screen comes to the front.
        binding.llLoading.setVisibility(View.VISIBLE);
        loadMatches(true);
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_full_time);

        // Without an intent or extras onCreate returns here, so none of the setup below runs.
        if (getIntent() == null) {
            return;
        }

        if (getIntent().getExtras() == null) {
            return;
        }

        type = getIntent().getExtras().getString("key_type");
        type2 = getIntent().getExtras().getString("key_type2");
        switch (type) {
            case "1":
                binding.toolbarName.setText("完场");
                // In finished mode the horizontal date strip is scrolled to its right end after a
                // 500 ms delay.
                new Handler().postDelayed(() -> binding.idHorizontalScrollView.fullScroll(View.FOCUS_RIGHT), 500);
                break;
            case "2":
                binding.toolbarName.setText("赛程");
                break;
        }

        setupPullToRefresh(binding.ptrFrameLayout);
        binding.ptrFrameLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
                loadMatches(true);
            }
        });
        // Focus taps in the adapter come back through onResult.
        adapter = new FootballEventAdapter(matches);
        adapter.setFocusCallback(FootBallFullTimeActivity.this);
        // Retry restarts from page 1; load-more appends the next page.
        loadMoreHelper = new LoadMoreHelper(new LoadMoreHelper.OnLoadMoreListener() {
            @Override public void onRetry() {
                loadMatches(true);
            }

            @Override public void onLoadMore() {
                loadMatches(false);
            }
        }, binding.recyclerView, adapter);

        DividerItemDecoration decoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        decoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.custom_divider));
        binding.recyclerView.addItemDecoration(decoration);

        initDatePicker();
        initListeners();
        initComponent();
    }
}
