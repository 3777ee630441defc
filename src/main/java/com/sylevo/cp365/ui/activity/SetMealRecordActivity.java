/*
 * Lists the usage records of one purchased set meal, identified by the pay_id extra that newIntent
 * packs, in pages of 50 from ExpertApiClient. Pull-to-refresh and the load-more helper both call
 * loadRecords, which resets page to 1 on refresh and otherwise appends. Each reply changes the
 * records list that RecordAdapter shares by reference and then notifies the adapter. On a refresh,
 * or on an error code, the empty text view and the pull-to-refresh frame swap visibility. Each row
 * shows a year header where the year changes and opens a detail screen chosen by its class code.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sylevo.caibo.R;
import com.valrovo.corelib.customview.LoadMoreHelper;
import com.valrovo.corelib.util.divider.DividerItemDecoration2;
import com.valrovo.expert.api.ErrorToastHandler;
import com.valrovo.expert.api.ExpertApiClient;
import com.valrovo.expert.data.SetMealRecordEntity;
import com.valrovo.expert.util.TimeFormatUtil;

import in.srain.cube.views.ptr.PtrFrameLayout;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;

public class SetMealRecordActivity extends BaseActivity {

    @BindView(R.id.record_recyclerView)
    RecyclerView mRecordRecyclerView;
    @BindView(R.id.record_ptrFrameLayout)
    PtrFrameLayout mRecordPtrFrameLayout;
    @BindView(R.id.empty)
    TextView mEmpty;
    private RecordAdapter recordAdapter;
    private LoadMoreHelper loadMoreHelper;
    private int page;
    private ArrayList<SetMealRecordEntity.ResultBean.DataBean> records = new ArrayList<>();
    /**
     * Filled from the pay_id extra in onCreate, defaulting to "" when the bundle lacks that key;
     * it is sent with every record request.
     */
    private String payId = "";

    /**
     * Packs payId under the pay_id key that onCreate reads back.
     */
    public static Intent newIntent(Context context, String payId) {
        Intent intent = new Intent(context, SetMealRecordActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("pay_id", payId);
        intent.putExtras(bundle);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_meal_record);
        setTitle("使用记录");

        // getExtras() is used without a null check, so the activity expects to be started with an
        // extras bundle, as newIntent provides.
        payId = getIntent().getExtras().getString("pay_id", "");

        mRecordRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Draws dividers between rows using the color_F2F2F2 resource.
        DividerItemDecoration2 dividerItemDecoration = new DividerItemDecoration2(this, 0);
        dividerItemDecoration.setDividerColor(R.color.color_F2F2F2);
        mRecordRecyclerView.addItemDecoration(dividerItemDecoration);
        recordAdapter = new RecordAdapter(records);
        setupPullToRefresh(mRecordPtrFrameLayout);
        mRecordPtrFrameLayout.setPtrHandler(new in.srain.cube.views.ptr.PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
                loadRecords(true);
            }
        });
        // This class never calls setAdapter; the adapter is handed to LoadMoreHelper together with
        // the RecyclerView. onLoadMore appends the next page, and onRetry is empty.
        loadMoreHelper = new LoadMoreHelper(new LoadMoreHelper.OnLoadMoreListener() {
            @Override
            public void onRetry() {
            }

            @Override
            public void onLoadMore() {
                loadRecords(false);
            }
        }, mRecordRecyclerView, recordAdapter);

        // The first load runs only after the adapter and the helper exist, because the reply uses
        // both.
        loadRecords(true);
    }

    /**
     * Requests 50 rows of the current page for getUserName2() and payId, sending page and size as
     * strings. Example: a refresh with 50 rows moves page from 1 to 2 and passes false to
     * hideFooter. A following load-more with 12 rows is appended, moves page to 3 and passes true.
     */
    private void loadRecords(final boolean refresh) {
        if (refresh) {
            page = 1;
        }

        ExpertApiClient.getInstance().getSetMealRecord(getUserName2(), String.valueOf(page), String.valueOf(50), payId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .compose(bindToLifecycle())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<SetMealRecordEntity>() {
                    @Override
                    public void accept(SetMealRecordEntity entity) throws Exception {
                        // Runs first for every delivered reply, so the pull-to-refresh indicator
                        // stops whatever the result code.
                        mRecordPtrFrameLayout.refreshComplete();
                        if (entity != null) {
                            if ("0000".equals(entity.getResultCode())) {
                                // On refresh the old rows are dropped, and the empty view replaces
                                // the list when the reply has no rows, including when result or
                                // data is null.
                                if (refresh) {
                                    records.clear();
                                    if (null != entity.getResult() && null != entity.getResult().getData() && 0 != entity.getResult().getData().size()) {
                                        mEmpty.setVisibility(View.GONE);
                                        mRecordPtrFrameLayout.setVisibility(View.VISIBLE);
                                    } else {
                                        mEmpty.setVisibility(View.VISIBLE);
                                        mRecordPtrFrameLayout.setVisibility(View.GONE);
                                    }
                                }
                                // This second check lets a reply without data still notify the
                                // adapter and hide the footer, without advancing page.
                                if (null != entity.getResult() && null != entity.getResult().getData()) {
                                    page++;
                                    records.addAll(entity.getResult().getData());
                                    recordAdapter.notifyDataSetChanged();
                                    loadMoreHelper.hideFooter(entity.getResult().getData().size() < 50);
                                } else {
                                    recordAdapter.notifyDataSetChanged();
                                    loadMoreHelper.hideFooter(true);
                                }
                            } else {
                                // Any result code other than "0000", on refresh or on load-more,
                                // hides the list behind the empty view and toasts the server's
                                // description.
                                mEmpty.setVisibility(View.VISIBLE);
                                mRecordPtrFrameLayout.setVisibility(View.GONE);
                                showToast(entity.getResultDesc());
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A failed request also stops the refresh indicator before
                        // ErrorToastHandler reports the throwable.
                        mRecordPtrFrameLayout.refreshComplete();
                        new ErrorToastHandler(SetMealRecordActivity.this).accept(throwable);
                    }
                });
    }

    /**
     * Renders one row per entry of the shared records list; clicking a row opens a detail screen
     * for that row's order.
     */
    static class RecordAdapter extends RecyclerView.Adapter<RecordAdapter.RecordViewHolder> {

        private ArrayList<SetMealRecordEntity.ResultBean.DataBean> records;

        public RecordAdapter(ArrayList<SetMealRecordEntity.ResultBean.DataBean> records) {
            this.records = records;
        }

        @Override
        public RecordViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            RecordViewHolder recordViewHolder = new RecordViewHolder(LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.item_setmeal_record_layout, parent, false));
            return recordViewHolder;
        }

        @Override
        public void onBindViewHolder(RecordViewHolder holder, int position) {
            // Declared final so the click listener below keeps the record bound to this row.
            final SetMealRecordEntity.ResultBean.DataBean record = records.get(position);
            // The year header shows only on the first item and where the year changes
            if (0 != position && (position - 1 < 0 || TimeFormatUtil.convertDate(record.getCreate_time(),
                    "yyyy-MM-dd HH:mm", "yyyy").equals(TimeFormatUtil.convertDate(records.get(position - 1).getCreate_time(),
                    "yyyy-MM-dd HH:mm", "yyyy")))) {
                // Example: position 0 always shows the header; position 5 hides it when its yyyy
                // equals that of position 4 and otherwise shows the year followed by 年.
                holder.mTitleDescTv.setVisibility(View.GONE);
            } else {
                holder.mTitleDescTv.setVisibility(View.VISIBLE);
                holder.mTitleDescTv.setText(TimeFormatUtil.convertDate(record.getCreate_time(), "yyyy-MM-dd HH:mm", "yyyy") + "年");
            }
            // The create time is parsed with the yyyy-MM-dd HH:mm pattern and reformatted to
            // month-day here and to hour-minute on the next line.
            holder.mTime0Tv.setText(TimeFormatUtil.convertDate(record.getCreate_time(), "yyyy-MM-dd HH:mm", "MM-dd"));
            holder.mTime1Tv.setText(TimeFormatUtil.convertDate(record.getCreate_time(), "yyyy-MM-dd HH:mm", "HH:mm"));
            holder.mNameDescTv.setText(record.getNick_name());
            holder.mClassDescTv.setText(record.getClass_code_name());
            holder.mResidueDescTv.setText(record.getNum());
            // Class codes 001, 113, 108 and 002 open SchemeDetailNumberActivity with true as the
            // last argument; any other code opens BallPlanDetailActivity. Both receive the
            // agint_order_id and the class code.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The detail screen depends on the record's class code
                    if ("001".equals(record.getClass_code()) || "113".equals(record.getClass_code()) || "108".equals(record.getClass_code()) || "002".equals(record.getClass_code())) {
                        v.getContext().startActivity(SchemeDetailNumberActivity.newIntent(v.getContext(),
                                record.getAgint_order_id(), record.getClass_code(), true));

                    } else {
                        v.getContext().startActivity(BallPlanDetailActivity.createIntent(v.getContext(),
                                record.getAgint_order_id(), record.getClass_code()));
                    }

                }
            });

        }

        @Override
        public int getItemCount() {
            // A null list counts as empty.
            return records == null ? 0 : records.size();
        }

        static class RecordViewHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.title_desc_tv)
            TextView mTitleDescTv;
            @BindView(R.id.time_0_tv)
            TextView mTime0Tv;
            @BindView(R.id.time_1_tv)
            TextView mTime1Tv;
            @BindView(R.id.name_desc_tv)
            TextView mNameDescTv;
            @BindView(R.id.class_desc_tv)
            TextView mClassDescTv;
            @BindView(R.id.residue_desc_tv)
            TextView mResidueDescTv;

            public RecordViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }
}
