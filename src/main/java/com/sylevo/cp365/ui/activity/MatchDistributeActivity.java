/*
 * Shows a per-league breakdown for an expert, as rows of league name, count and two percentage
 * values, under three tabs. The expert name and two class codes come from intent extras and go
 * with each request, together with a tab code. loadDistribution cancels any request still running,
 * fetches on the io scheduler and delivers on the main thread, then refills the results list that
 * DistributeAdapter shares. A tab click first restyles the tabs and then loads.
 */
package com.sylevo.cp365.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sylevo.caibo.R;
import com.valrovo.corelib.util.divider.DividerItemDecoration2;
import com.valrovo.expert.api.ErrorToastHandler;
import com.valrovo.expert.api.ExpertApiClient;
import com.valrovo.expert.data.MatchDistributeBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class MatchDistributeActivity extends BaseActivity {

    private String expertName;
    private String expertClassCode;
    private String lotteryClassCode;

    @BindView(R.id.fan_tv)
    TextView            mFanTv;
    @BindView(R.id.fan_iv)
    ImageView           mFanIv;
    @BindView(R.id.fan_ll)
    LinearLayout        mFanLl;
    @BindView(R.id.hint_tv)
    TextView            mHintTv;
    @BindView(R.id.hint_iv)
    ImageView           mHintIv;
    @BindView(R.id.hint_ll)
    LinearLayout        mHintLl;
    @BindView(R.id.changci_tv)
    TextView            mChangciTv;
    @BindView(R.id.changci_iv)
    ImageView           mChangciIv;
    @BindView(R.id.changci_ll)
    LinearLayout        mChangciLl;
    @BindView(R.id.title_ll)
    LinearLayout        mTitleLl;
    @BindView(R.id.distribute_recyclerview)
    RecyclerView        mDistributeRecyclerview;

    private ArrayList<MatchDistributeBean.ResultBean.DataBean> results = new ArrayList<>();

    private DistributeAdapter                                adapter;
    private Disposable                                       subscription;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_match_distribute);
        setTitle("赛事分布");
        // getExtras() must be non-null, so the activity has to be started with an extras bundle;
        // each of the three keys falls back to "" when absent.
        expertName = getIntent().getExtras().getString("expert_name", "");
        expertClassCode = getIntent().getExtras().getString("expert_classcode", "");
        lotteryClassCode = getIntent().getExtras().getString("lottery_classcode", "");
        mDistributeRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        DividerItemDecoration2 decor2 = new DividerItemDecoration2(this, 0);
        decor2.setDividerColor(R.color.color_F2F2F2);
        mDistributeRecyclerview.addItemDecoration(decor2);
        adapter = new DistributeAdapter(results);
        mDistributeRecyclerview.setAdapter(adapter);
        // Each tab passes one code to updateTabs and another to the request: this tab highlights
        // with "0" and requests "1", the hint tab uses "1" and "2", the fan tab "2" and "3".
        mChangciLl.setOnClickListener(view -> {
            updateTabs("0");
            loadDistribution("1");
        });
        mHintLl.setOnClickListener(view -> {
            updateTabs("1");
            loadDistribution("2");
        });
        mFanLl.setOnClickListener(view -> {
            updateTabs("2");
            loadDistribution("3");
        });
        // The first load requests "2", the code the hint tab sends, without calling updateTabs, so
        // tab styling stays as inflated.
        loadDistribution("2");

    }

    private void loadDistribution(String ppd) {
        // Disposing the earlier request stops a slow reply for a previous tab from overwriting the
        // rows of the tab picked after it.
        if (subscription != null) {
            subscription.dispose();
        }
        // The stream is composed with the base activity's bindToLifecycle(); failures go to
        // ErrorToastHandler and leave the current rows in place.
        subscription = ExpertApiClient.getInstance().getExpertMatch(expertName, ppd, lotteryClassCode, expertClassCode).subscribeOn(Schedulers.io()).compose(bindToLifecycle()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<MatchDistributeBean>() {
            @Override
            public void accept(MatchDistributeBean matchDistributeBean) throws Exception {
                // A null reply, result or data list leaves the rows unchanged; otherwise the
                // shared list is cleared and refilled in place so the adapter, which holds the
                // same list, sees the change.
                if (matchDistributeBean != null && matchDistributeBean.getResult() != null && matchDistributeBean.getResult().getData() != null) {
                    results.clear();
                    results.addAll(matchDistributeBean.getResult().getData());
                    adapter.notifyDataSetChanged();
                }
            }
        }, new ErrorToastHandler(this));
    }

    /**
     * Sets all three tabs to color_777777 with hidden indicators, then gives one tab color_333333
     * and a visible indicator: "0" changci, "1" hint, "2" fan; any other code leaves all three
     * unmarked.
     */
    private void updateTabs(String ppd) {
        mChangciTv.setTextColor(getResources().getColor(R.color.color_777777));
        mHintTv.setTextColor(getResources().getColor(R.color.color_777777));
        mFanTv.setTextColor(getResources().getColor(R.color.color_777777));
        mChangciIv.setVisibility(View.INVISIBLE);
        mHintIv.setVisibility(View.INVISIBLE);
        mFanIv.setVisibility(View.INVISIBLE);
        if ("0".equals(ppd)) {
            mChangciTv.setTextColor(getResources().getColor(R.color.color_333333));
            mChangciIv.setVisibility(View.VISIBLE);
        } else if ("1".equals(ppd)) {
            mHintTv.setTextColor(getResources().getColor(R.color.color_333333));
            mHintIv.setVisibility(View.VISIBLE);
        } else if ("2".equals(ppd)) {
            mFanTv.setTextColor(getResources().getColor(R.color.color_333333));
            mFanIv.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Keeps the activity's results list by reference, so rows change after loadDistribution
     * refills it and calls notifyDataSetChanged.
     */
    static class DistributeAdapter extends RecyclerView.Adapter {

        private ArrayList<MatchDistributeBean.ResultBean.DataBean> items;

        public DistributeAdapter(ArrayList<MatchDistributeBean.ResultBean.DataBean> items) {
            this.items = items;
        }

        static class DistributeViewHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.distribute_tv_0)
            TextView mDistributeTv0;
            @BindView(R.id.distribute_tv_1)
            TextView mDistributeTv1;
            @BindView(R.id.distribute_tv_2)
            TextView mDistributeTv2;
            @BindView(R.id.distribute_tv_3)
            TextView mDistributeTv3;

            public DistributeViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }

        /**
         * Inflates without attaching to the parent, because RecyclerView adds the row itself.
         */
        public DistributeViewHolder createDistributeViewHolder(ViewGroup viewGroup, int i) {
            View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_match_distribute_layout, viewGroup, false);
            return new DistributeViewHolder(itemView);
        }

        public void bindDistributeViewHolder(DistributeViewHolder distributeViewHolder, int i) {
            MatchDistributeBean.ResultBean.DataBean item = items.get(i);
            distributeViewHolder.mDistributeTv0.setText(item.getLeague_name());
            distributeViewHolder.mDistributeTv1.setText(item.getNum());
            // Both percentage columns append "%" to the raw value, e.g. a hit value of 65 shows as
            // "65%".
            distributeViewHolder.mDistributeTv2.setText(item.getHit() + "%");
            distributeViewHolder.mDistributeTv3.setText(item.getHuibao() + "%");
        }

        @Override
        public int getItemCount() {
            // A null list counts as zero rows.
            return items == null ? 0 : items.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
            // The cast holds because onCreateViewHolder only ever builds DistributeViewHolder
            // instances.
            bindDistributeViewHolder((DistributeViewHolder) viewHolder, i);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            return createDistributeViewHolder(viewGroup, i);
        }
    }
}
