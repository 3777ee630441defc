/*
 * Screen that lists account flow records filtered by a type and a year-month pair. onCreate sets
 * up the list and pull-to-refresh, then fetches which year-months have records. refreshDateData
 * turns that answer into year and month lists for the current type, defaults to the first pair,
 * and loads the flows. The date picker and the type dialog change the shared type, year and month
 * fields that every loadFlows request reads. The flows list is the same object the adapter
 * renders, so refilling it and notifying the adapter updates the screen.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.lib.WheelView;
import com.sylevo.caibo.R;
import com.sylevo.cp365.caibodata.AccountDetailDate;
import com.sylevo.cp365.caibodata.GoldFlow;
import com.sylevo.cp365.net.ToastErrorConsumer;
import com.sylevo.cp365.ui.fragment.DialogHelper;
import com.valrovo.corelib.util.ScreenUtil;
import com.valrovo.corelib.util.divider.DividerItemDecoration2;
import com.valrovo.expert.util.TimeFormatUtil;

import in.srain.cube.views.ptr.PtrFrameLayout;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class AccountDetailActivity extends BaseActivity {
    @BindView(R.id.select_date_tv)
    TextView mSelectDateTv;
    @BindView(R.id.select_type_tv)
    TextView mSelectTypeTv;
    @BindView(R.id.account_recyclerview)
    RecyclerView mAccountRecyclerview;
    @BindView(R.id.account_title_view)
    RelativeLayout mAccountTitleView;
    @BindView(R.id.account_ptrframelayout)
    PtrFrameLayout mAccountPtrframelayout;
    @BindView(R.id.empty_tv)
    TextView mEmptyTv;

    /**
     * Built once, the first time date data with entries arrives. Until then the date label does
     * nothing when tapped.
     */
    private OptionsPickerView optionsPicker;

    private AccountDetailDate.DataBean dateData;

    /**
     * Parallel to months: months.get(i) holds the months offered for years.get(i), which is how
     * the picker's two wheels index them.
     */
    private List<String> years = new ArrayList<>();
    private List<List<String>> months = new ArrayList<>();
    /**
     * Shared by reference with the adapter. It is mutated in place and never reassigned, so the
     * adapter always sees the current rows.
     */
    private ArrayList<GoldFlow.IntegralListBean> flows = new ArrayList<>();
    private AccountAdapter adapter;

    private String type = "0";//类型 0 全部 1现金 ""金币
    /**
     * Both stay empty until date data arrives and are sent with every flow request.
     */
    private String year = "";
    private String month = "";

    /**
     * Fetches the available year-months off the main thread and handles them on it, bound to the
     * activity lifecycle. A null response or null data leaves the screen as it is; errors are
     * shown through ToastErrorConsumer.
     */
    private void initComponent() {
        apiService.getAccountDetailDate(getUserName2())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .compose(bindToLifecycle())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<AccountDetailDate>() {
                    @Override
                    public void accept(AccountDetailDate accountDetailDate) throws Exception {
                        if (accountDetailDate!=null&&accountDetailDate.getData()!=null){
                            dateData = accountDetailDate.getData();
                            refreshDateData();
                        }
                    }
                },new ToastErrorConsumer());
    }

    /**
     * Requests the flows for the current type, year and month. Both the success and the error path
     * stop the pull-to-refresh indicator and dismiss the loading dialog, so neither stays on
     * screen.
     */
    private void loadFlows(){
        showLoading(getString(R.string.str_please_wait));
        apiService.getGoldFlow(getUserId2(), getUserName2(), "", "", "0", type, year, month)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .compose(bindToLifecycle())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<GoldFlow>() {
                    @Override
                    public void accept(GoldFlow goldFlow) throws Exception {
                        mAccountPtrframelayout.refreshComplete();
                        dismissLoading();
                        // An empty result shows the empty text and hides the list. flows keeps its
                        // previous rows here; they are only hidden.
                        if (goldFlow==null
                                ||goldFlow.getIntegralList()==null
                                ||goldFlow.getIntegralList().size()==0){
                            mEmptyTv.setVisibility(View.VISIBLE);
                            mAccountPtrframelayout.setVisibility(View.GONE);
                        }else {
                            // Clearing first makes each response replace the rows rather than
                            // append to them.
                            flows.clear();
                            mEmptyTv.setVisibility(View.GONE);
                            mAccountPtrframelayout.setVisibility(View.VISIBLE);
                            flows.addAll(goldFlow.getIntegralList());
                            adapter.notifyDataSetChanged();
                        }
                    }
                },new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mAccountPtrframelayout.refreshComplete();
                        dismissLoading();
                        new ToastErrorConsumer().accept(throwable);
                    }
                });
    }

    /**
     * Reusable buffer of per-year entries for the current type, refilled on each refreshDateData
     * call.
     */
    private ArrayList<AccountDetailDate.DataBean.DateMapBean> dateMapBeans = new ArrayList<>();

    /**
     * Rebuilds the year and month lists for the current type and reloads the flows. It does
     * nothing until initComponent has stored dateData. Each of the three type values reads its own
     * date map.
     */
    private void refreshDateData(){
        if (dateData!=null){
            dateMapBeans.clear();
            years.clear();
            months.clear();
            if (type.equals("0")){
                dateMapBeans.addAll(dateData.getAllDateMap());
                if (dateMapBeans.size()==0){
                    mEmptyTv.setVisibility(View.VISIBLE);
                    // With no records at all, the whole title bar is hidden, including the type
                    // selector.
                    mAccountTitleView.setVisibility(View.GONE);
                    mAccountPtrframelayout.setVisibility(View.GONE);
                    return;
                }
            }else if (type.equals("1")){
                dateMapBeans.addAll(dateData.getXianjinDateMap());
                if (dateMapBeans.size()==0){
                    mEmptyTv.setVisibility(View.VISIBLE);
                    // For cash or gold with no records, the title bar stays visible so the user
                    // can switch type. Only the date label is hidden.
                    mAccountTitleView.setVisibility(View.VISIBLE);
                    mSelectDateTv.setVisibility(View.GONE);
                    mAccountPtrframelayout.setVisibility(View.GONE);
                    return;
                }
            }else if (type.equals("")){
                dateMapBeans.addAll(dateData.getGoldDateMap());
                if (dateMapBeans.size()==0){
                    mEmptyTv.setVisibility(View.VISIBLE);
                    mAccountTitleView.setVisibility(View.VISIBLE);
                    mSelectDateTv.setVisibility(View.GONE);
                    mAccountPtrframelayout.setVisibility(View.GONE);
                    return;
                }
            }
            // Each entry adds one year and its month list at the same index, keeping years and
            // months aligned.
            for (AccountDetailDate.DataBean.DateMapBean dateMapBean : dateMapBeans) {
                years.add(dateMapBean.getYear());
                months.add(dateMapBean.getMonth());
            }
            // Defaults to the first pair. With years [A, B] and months [[m1, m2], [m3]], year
            // becomes A and month becomes m1. If the first month list is empty, month keeps its
            // previous value.
            if (years.size()>0){
                year = years.get(0);
            }
            if (months.size()>0&&months.get(0).size()>0){
                month = months.get(0).get(0);
            }

            mAccountTitleView.setVisibility(View.VISIBLE);
            mSelectDateTv.setVisibility(View.VISIBLE);
            mSelectDateTv.setText(year+"年"+month+"月");
            loadFlows();
            // The listener reads the years and months fields. Because those lists are refilled in
            // place, a picker built once keeps indexing the current data after a type change.
            if (optionsPicker==null){
                optionsPicker = new OptionsPickerView.Builder(this,new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        // options1 indexes the year wheel and options2 the month within that year,
                        // matching the parallel lists.
                        year = years.get(options1);
                        month = months.get(options1).get(options2);
                        mSelectDateTv.setText(year+"年"+month+"月");
                        loadFlows();
                    }
                })
                        .setLayoutRes(R.layout.dialog_account_select_date,new com.bigkoo.pickerview.listener.CustomListener() {
                            @Override
                            public void customLayout(View v) {
                                WheelView options1 = (WheelView) v.findViewById(R.id.options1);
                                WheelView options2 = (WheelView) v.findViewById(R.id.options2);
                                WheelView options3 = (WheelView) v.findViewById(R.id.options3);
                                options1.setVisibility(View.VISIBLE);
                                options2.setVisibility(View.VISIBLE);
                                // Only two wheels are used, year and month; the third is hidden.
                                options3.setVisibility(View.GONE);

                                options1.setTextSize(20);
                                options2.setTextSize(20);
                                TextView ivCancel = (TextView) v.findViewById(R.id.btn_right);
                                // Tapping btn_right applies the current wheel positions through
                                // returnData, which calls onOptionsSelect, then closes the picker.
                                ivCancel.setOnClickListener(v1 -> {
                                    optionsPicker.returnData();
                                    optionsPicker.dismiss();
                                });
                            }
                        })
                        .setTitleBgColor(0xFFFFFFFF)
                        .setBgColor(0xFFFFFFFF)
                        .build();
            }
            // Hands the freshly filled lists to the picker on every refresh, so the wheels match
            // the current type.
            if (years.size()>0&&months.size()>0){
                optionsPicker.setPicker(years,months);
            }
        }
    }

    @OnClick(R.id.select_date_tv)
    void selectDate(){
        if (optionsPicker!=null){
            optionsPicker.show();
        }
    }

    /**
     * Maps the chosen dialog item to a type value and rebuilds the dates and flows. An
     * unrecognised id keeps the current type but still refreshes.
     */
    @OnClick(R.id.select_type_tv)
    void selectType(){
        DialogHelper.getInstance()
                .createAccountSelectDialog(this,checkId -> {
                    if (checkId==R.id.cash_type_tv){
                        type = "1";
                    }else if (checkId == R.id.gold_type_tv){
                        type = "";
                    }else if (checkId == R.id.all_type_tv){
                        type = "0";
                    }
                    refreshDateData();
                }).show();
    }

    /**
     * The adapter is attached before initComponent because its callback chain ends in loadFlows,
     * which calls adapter.notifyDataSetChanged. Pull-to-refresh reloads flows for the filter
     * already selected.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_detail);
        setTitle("账户明细");
        mAccountRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        DividerItemDecoration2 itemDecoration = new DividerItemDecoration2(this,0);
        itemDecoration.setLeftOffset(ScreenUtil.dp2px(15));
        itemDecoration.setRightOffset(ScreenUtil.dp2px(15));
        itemDecoration.setDividerColor(R.color.color_f2f2f2);
        mAccountRecyclerview.addItemDecoration(itemDecoration);
        adapter = new AccountAdapter(flows);
        mAccountRecyclerview.setAdapter(adapter);
        setupPullToRefresh(mAccountPtrframelayout);
        mAccountPtrframelayout.setPtrHandler(new in.srain.cube.views.ptr.PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                loadFlows();
            }
        });
        initComponent();
    }

    /**
     * Static adapter rendering the activity's flows list. It holds no reference to the activity
     * itself.
     */
    static class AccountAdapter extends RecyclerView.Adapter{

        private ArrayList<GoldFlow.IntegralListBean> flows;

        public AccountAdapter(ArrayList<GoldFlow.IntegralListBean> flows) {
            this.flows = flows;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createAccountViewHolder(parent,viewType);
        }

        public AccountViewholder createAccountViewHolder(ViewGroup parent, int viewType) {
            return new AccountViewholder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_account_detail_layout,parent,false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindViewHolder((AccountViewholder)holder,position);
        }

        /**
         * Shows the description, the amount, and the creation time reformatted from "yyyy-MM-dd
         * HH:mm" to "MM-dd HH:mm", which drops the year.
         */
        public void bindViewHolder(AccountViewholder holder, int position) {
            GoldFlow.IntegralListBean flow = flows.get(position);
            holder.mItemDescTv.setText(flow.getOpt_type3_info());
            holder.mItemTimeTv.setText(TimeFormatUtil.reformatDate(flow.getCreate_time(),"yyyy-MM-dd HH:mm","MM-dd HH:mm"));
            holder.mItemNumberTv.setText(flow.getGoal_amount());
            // The click listener is set again on every bind, so a recycled holder opens the flow
            // it currently shows. That flow is passed serialized under the key "goldflow".
            holder.itemView.setOnClickListener(v -> {
                Intent intent = new Intent(v.getContext(),RewardDetailsActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("goldflow",flow);
                intent.putExtras(bundle);
                v.getContext().startActivity(intent);
            });
        }

        @Override
        public int getItemCount() {
            // Guards a null list, returning zero rows.
            return flows!=null?flows.size():0;
        }

        static class AccountViewholder extends RecyclerView.ViewHolder{

            @BindView(R.id.item_desc_tv)
            TextView mItemDescTv;
            @BindView(R.id.item_time_tv)
            TextView mItemTimeTv;
            @BindView(R.id.item_number_tv)
            TextView mItemNumberTv;

            /**
             * Fills the three TextView fields through the generated holder binding.
             */
            public AccountViewholder(View itemView) {
                super(itemView);
                ButterKnife.bind(this,itemView);
            }
        }
    }
}
