/*
 * Shows one month of plan sales for the current user: a header with the month's order count and
 * income, and a paged list of detail rows under it. A confirmed year and month, kept as display
 * labels, drive every request, and the pickers only stage a choice until the confirm button copies
 * it over. Loading always starts with the summary, whose success reloads the details from page 1,
 * while load-more and pull-to-refresh call the detail loader directly. The adapter reads the same
 * list the loader fills and lays out each row's plan text by its class codes.
 */
package com.valrovo.expert.ui.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import com.umeng.analytics.MobclickAgent;
import com.valrovo.corelib.customview.LoadMoreHelper;
import com.valrovo.corelib.util.ScreenUtil;
import com.valrovo.expert.R;
import com.valrovo.expert.api.ErrorToastHandler;
import com.valrovo.expert.binding.BindingViewHolder;
import com.valrovo.expert.binding.SingleLayoutAdapter;
import com.valrovo.expert.customview.PickerView;
import com.valrovo.expert.data.MonthProfitDetail;
import com.valrovo.expert.data.SaleNumYearAndMonth;
import com.valrovo.expert.databinding.SalesVolumeBinding;
import com.valrovo.expert.databinding.SalesVolumeItemBinding;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * 方案销量页面
 */

public class SalesVolumeActivity extends BaseActivity implements View.OnClickListener
{
    SalesVolumeBinding binding;
    /**
     * Filled once by initPickers: the current year and the one before, and the twelve months as
     * two-digit labels.
     */
    private ArrayList<String> yearOptions = new ArrayList<>();
    private ArrayList<String> monthOptions = new ArrayList<>();
    /**
     * This field changes only when the user confirms the picker, so load-more and
     * pull-to-refresh use the confirmed value.
     */
    private String selectedYear = "";//记录当前年份
    private String selectedMonth = "";//记录当前月份
    /**
     * Hold what the pickers last reported before the user confirms; they stay empty until a picker
     * fires, and an empty value makes confirming keep the current selection.
     */
    private String pendingYear = "";
    private String pendingMonth = "";
    private SalesVolumeAdapter adapter;
    private LoadMoreHelper loadMoreHelper;
    /**
     * Number of the next page to request from the detail API; set to 1 for a fresh load and
     * advanced by one after each successful page.
     */
    private int pageNum;
    /**
     * Backing list shared with the adapter, which reads it directly, so every change here must be
     * followed by notifyDataSetChanged.
     */
    private ArrayList<MonthProfitDetail.ResultEntity.DataEntity> details = new ArrayList<>();
    /**
     * Current calendar year and 1-based month, set in onCreate before initPickers reads them.
     */
    private int year;
    private int month;

    //加载当前年月的本月汇总
    private void loadSummary(final String year, final String month)
    {
        // Fetches the month totals for the user. Only a response with result code 0000 fills the
        // header and then reloads the detail list from page 1, so the list is refreshed only after
        // the summary succeeds. A null response does nothing, and any other code shows the
        // server's description as a toast.
        apiService.getMonthSalesSummary(getUserName(), year, month)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<SaleNumYearAndMonth>()
                {
                    @Override
                    public void accept(SaleNumYearAndMonth data)
                    {
                        if (data != null)
                        {
                            if ("0000".equals(data.getResultCode()))
                            {
                                binding.salesNumber.setText(data.getResult().getMONTH_ORDER_NUM() + "单");
                                // Builds an HTML string with a white 12sp currency sign followed
                                // by the white 18sp profit amount, with sizes converted to pixels.
                                binding.salesIncome.setText(config.fromHtml(config.fontText("#ffffff", ScreenUtil.sp2px(12), "￥") + config.fontText("#ffffff", ScreenUtil.sp2px(18), data.getResult().getMONTH_PROFIT())));
                                loadDetails(true, year, month);
                            } else
                            {
                                showToast(data.getResultDesc());
                            }
                        }
                    }
                }, new ErrorToastHandler(this));
    }

    //初始化年份，月份选择滚轮
    private void initPickers()
    {
        // Offers only two years: if the current year is Y, the list reads Y年 and then (Y-1)年.
        yearOptions.add(year + "年");
        yearOptions.add(year - 1 + "年");
        for (int i = 1; i <= 12; i++)
        {
            // Pads to two digits with a space before 月, so 3 becomes "03 月"; later code reads only
            // the first two characters, so the space plays no part in requests.
            monthOptions.add(i < 10 ? "0" + i + " 月" : i + " 月");
        }

        // The year picker gets no starting index, while the month picker starts on the current
        // month at index month - 1 (March, month 3, is index 2).
        binding.leftPicker.setData(yearOptions);
        binding.leftPicker.setOnSelectListener(new PickerView.OnSelectListener()
        {
            @Override
            public void onSelect(String text)
            {
                // Only records the choice; nothing loads until the confirm button is pressed.
                pendingYear = text;
            }
        });

        binding.rightPicker.setDataWithSelected(monthOptions, month - 1);
        binding.rightPicker.setOnSelectListener(new PickerView.OnSelectListener()
        {
            @Override
            public void onSelect(String text)
            {
                pendingMonth = text;
            }
        });
    }

    //查询方案明细
    public void loadDetails(final boolean reset, final String year, final String month)
    {
        if (reset)
        {
            pageNum = 1;
        }

        // Requests a page of 20 rows for the given year and month; pageNum is read when the
        // request is built, so a reset has to set it first.
        apiService.getMonthProfitDetail(getUserName(), year, month, String.valueOf(pageNum), String.valueOf(20))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<MonthProfitDetail>()
                {
                    @Override
                    public void accept(MonthProfitDetail data)
                    {
                        // Stops the pull-to-refresh indicator on any response that reaches this
                        // consumer, successful or not.
                        binding.salesPtrFrameLayout.refreshComplete();
                        if (data != null && "0000".equals(data.getResultCode()))
                        {
                            // A reset replaces the list instead of appending to it.
                            if (reset)
                            {
                                details.clear();
                            }
                            pageNum++;
                            details.addAll(data.getResult().getData());
                            adapter.notifyDataSetChanged();

                            // A page shorter than 20 marks the end: with 45 rows, pages of 20, 20
                            // and 5 arrive, the footer hides after the third, and pageNum ends at
                            // 4.
                            loadMoreHelper.hideFooter(data.getResult().getData().size() < 20);
                        }
                    }
                }, new ErrorToastHandler(this));
    }

    @Override
    public void onClick(View v)
    {
        if (v.getId() == R.id.sales_time_select)
        {
            binding.salesPicker.setVisibility(View.VISIBLE);
        } else if (v.getId() == R.id.tv_cancel)
        {
            binding.salesPicker.setVisibility(View.GONE);
        } else if (v.getId() == R.id.tv_sure)
        {
            binding.salesPicker.setVisibility(View.GONE);
            // Falls back to the previous selection when a picker was never touched, so confirming
            // without scrolling reloads the same month.
            selectedYear = TextUtils.isEmpty(pendingYear) ? selectedYear : pendingYear;
            selectedMonth = TextUtils.isEmpty(pendingMonth) ? selectedMonth : pendingMonth;
            binding.salesMonth.setText(selectedMonth);
            binding.salesYear.setText(selectedYear);
            // substring(0, 4) takes the four year digits from a label such as Y年, and substring(0,
            // 2) takes the two month digits from either "03月" or "03 月", giving the plain values
            // the API receives.
            loadSummary(selectedYear.substring(0, 4), selectedMonth.substring(0, 2));
        } else if (v.getId() == R.id.sales_withdraw)
        {
            try
            {
                // Looks the target activity up by class name at run time; if it cannot be found,
                // the stack trace is printed and no screen opens, but the analytics event below is
                // still sent.
                Intent intent = new Intent(v.getContext(), Class.forName("com.sylevo.caibo.activity.ExpertNeedidentifyActivity"));
                Bundle bundle = new Bundle();
                bundle.putByte("FROMTYPE", (byte) 1);
                intent.putExtras(bundle);
                startActivity(intent);
            } catch (ClassNotFoundException e)
            {
                com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
            }
            MobclickAgent.onEvent(v.getContext(), "ball_my_withdraw");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_sales_volume);
        setTitle("方案销量");

        binding.salesRecyclerView.setLayoutManager(new LinearLayoutManager(binding.salesRecyclerView.getContext()));
        // The adapter has to exist before LoadMoreHelper, which takes it, and it shares the
        // details list.
        adapter = new SalesVolumeAdapter(details);
        loadMoreHelper = new LoadMoreHelper(new LoadMoreHelper.OnLoadMoreListener()
        {
            @Override
            public void onLoadMore()
            {
                // Load-more appends the next page for the confirmed month, not for whatever the
                // pickers currently show.
                loadDetails(false, selectedYear.substring(0, 4), selectedMonth.substring(0, 2));
            }

            @Override
            public void onRetry()
            {

            }
        }, binding.salesRecyclerView, adapter);

        initPtrFrameLayout(binding.salesPtrFrameLayout);
        binding.salesPtrFrameLayout.setPtrHandler(new in.srain.cube.views.ptr.PtrDefaultHandler()
        {
            @Override
            public void onRefreshBegin(in.srain.cube.views.ptr.PtrFrameLayout ptrFrameLayout)
            {
                // Pull-to-refresh restarts from page 1 but reloads only the detail list, not the
                // summary header.
                loadDetails(true, selectedYear.substring(0, 4), selectedMonth.substring(0, 2));
            }
        });

        binding.tvCancel.setOnClickListener(this);
        binding.tvSure.setOnClickListener(this);
        binding.salesTimeSelect.setOnClickListener(this);
        binding.salesWithdraw.setOnClickListener(this);

        // Calendar.MONTH is zero-based, hence the + 1; both values feed the picker setup, so they
        // must be set before initPickers.
        year = Calendar.getInstance().get(Calendar.YEAR);
        month = Calendar.getInstance().get(Calendar.MONTH) + 1;
        selectedYear = year + "年";
        // Pads the month to two digits without a space, so 7 becomes 07月 and the later
        // substring(0, 2) calls get 07.
        if (month < 10)
        {
            selectedMonth = "0" + month + "月";
        } else
        {
            selectedMonth = month + "月";
        }
        binding.salesYear.setText(selectedYear);
        binding.salesMonth.setText(selectedMonth);
        initPickers();
        // The first load goes through the summary, which then loads the first detail page.
        loadSummary(selectedYear.substring(0, 4), selectedMonth.substring(0, 2));
    }

    //方案销量 适配器
    static class SalesVolumeAdapter extends SingleLayoutAdapter<SalesVolumeItemBinding>
    {
        /**
         * The constructor replaces this with the activity's list itself, so the adapter sees every
         * change made to details.
         */
        private ArrayList<MonthProfitDetail.ResultEntity.DataEntity> items = new ArrayList<>();

        public SalesVolumeAdapter(ArrayList<MonthProfitDetail.ResultEntity.DataEntity> itemList)
        {
            super(R.layout.item_sales_volume);
            this.items = itemList;
        }

        @Override
        protected void bindItem(BindingViewHolder<SalesVolumeItemBinding> holder, int position)
        {
            // Copies date, lottery class, price and profit straight from the row, then picks how
            // the plan lines appear from the expert and lottery class codes.
            MonthProfitDetail.ResultEntity.DataEntity data = items.get(position);
            holder.binding.date.setText(data.getDAY_NAME());
            holder.binding.lotteryClass.setText(data.getLOTTERY_CLASS_NAME());
            holder.binding.price.setText(data.getPRICE());
            holder.binding.income.setText(data.getPROFIT_AMOUNT());
            // The first two cases leave planSecond hidden. Any other class code clears the first
            // line and hides planSecond.
            if ("002".equals(data.getEXPERTS_CLASS_CODE()) || "205".equals(data.getLOTTERY_CLASS_CODE()))
            {
                holder.binding.planFirst.setText("第" + data.getER_ISSUE() + "期次");
                holder.binding.planSecond.setVisibility(View.GONE);
            } else if ("001".equals(data.getEXPERTS_CLASS_CODE()))
            {
                if ("201".equals(data.getLOTTERY_CLASS_CODE()))
                {
                    // Rows are recycled, so each branch sets planSecond's visibility explicitly
                    // and a reused view never keeps a stale second line.
                    holder.binding.planSecond.setVisibility(View.VISIBLE);
                    // "|" is regex alternation, so it is wrapped in a character class to split on
                    // the literal bar. Otherwise the whole info goes on the first line alone.
                    String[] planInfo = data.getORDER_INFO().split("[|]");
                    // For ORDER_INFO "A|B" the array is {"A","B"}, so A goes on the first line and
                    // B on the second; any parts after the second are not shown.
                    if (planInfo.length > 1)
                    {
                        holder.binding.planFirst.setText(planInfo[0]);
                        holder.binding.planSecond.setText(planInfo[1]);
                    } else
                    {
                        holder.binding.planSecond.setVisibility(View.GONE);
                        holder.binding.planFirst.setText(data.getORDER_INFO());
                    }
                } else
                {
                    holder.binding.planSecond.setVisibility(View.GONE);
                    holder.binding.planFirst.setText(data.getORDER_INFO());
                }
            } else
            {
                holder.binding.planFirst.setText("");
                holder.binding.planSecond.setVisibility(View.GONE);
            }
        }

        @Override
        public int getItemCount()
        {
            // Returns 0 for a null list rather than failing.
            return items == null || items.isEmpty() ? 0 : items.size();
        }
    }
}
