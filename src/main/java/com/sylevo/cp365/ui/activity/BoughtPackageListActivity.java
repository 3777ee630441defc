/*
 * Shows the user's purchased packages in a list and links on to exchanging, buying, history and
 * usage records. The list is fetched again on every onResume with "1" as the last argument,
 * filling a single shared list that the adapter reads directly. A one-time fetch with "2" in
 * onCreate only decides whether the history link shows. Tapping an item's match icon opens the
 * home tabs at position 3, posts the item's league id in a LeagueSelectEvent2 and closes this
 * screen.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.load.Transformation;
import com.sylevo.caibo.R;
import com.sylevo.cp365.callback.IndexClickListener;
import com.sylevo.cp365.event.LeagueSelectEvent2;
import com.sylevo.cp365.helper.ImageHelper;
import com.valrovo.expert.api.ErrorToastHandler;
import com.valrovo.expert.api.ExpertApiClient;
import com.valrovo.expert.data.SetMealUserListEntity;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class BoughtPackageListActivity extends BaseActivity {
    @BindView(R.id.meal_recyclerview)
    RecyclerView mMealRecyclerview;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.exchange)
    TextView mExchange;
    @BindView(R.id.emptytext)
    TextView mEmptytext;
    @BindView(R.id.tv_history)
    TextView mTvHistory;
    @BindView(R.id.go_buy_meal_tv)
    TextView mGoBuyMealTv;

    /**
     * The same instance is handed to MealAdapter, so updates are made in place with clear and
     * addAll rather than by replacing the list.
     */
    private ArrayList<SetMealUserListEntity.ResultBean.DataBean> mealList = new ArrayList<>();

    /**
     * Created in onCreate, before onResume triggers the first response that notifies it.
     */
    private MealAdapter mealAdapter;

    private void initComponent() {
        // Only a result code of "0000" updates the list; any other code shows its description, and
        // a null response changes nothing.
        ExpertApiClient.getInstance().getSetMealUserList(1, 100, getUserName2(), "1")
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).compose(bindToLifecycle()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<SetMealUserListEntity>() {
                    @Override
                    public void accept(SetMealUserListEntity response) throws Exception {
                        if (response != null) {
                            if ("0000".equals(response.getResultCode())) {
                                // A missing result, missing data or an empty list shows the empty
                                // text and the buy link. mealList is cleared in this
                                // branch.
                                if (response.getResult() == null || response.getResult().getData() == null || response.getResult().getData().size() == 0){
                                    mEmptytext.setVisibility(View.VISIBLE);
                                    mGoBuyMealTv.setVisibility(View.VISIBLE);
                                    mealList.clear();
                                    mealAdapter.notifyDataSetChanged();
                                }else {
                                    // Non-empty data hides the empty text and the buy link and
                                    // replaces the list contents.
                                    mEmptytext.setVisibility(View.GONE);
                                    mGoBuyMealTv.setVisibility(View.GONE);
                                    mealList.clear();
                                    mealList.addAll(response.getResult().getData());
                                    mealAdapter.notifyDataSetChanged();
                                }
                            } else {
                                showToast(response.getResultDesc());
                            }
                        }
                    }
                }, new ErrorToastHandler(this));
    }

    private void loadHistoryVisibility() {
        // Same query with "2" as the last argument; only whether its data is empty is used, to
        // hide or show the history link.
        ExpertApiClient.getInstance().getSetMealUserList(1, 100, getUserName2(), "2")
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).compose(bindToLifecycle()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<SetMealUserListEntity>() {
                    @Override
                    public void accept(SetMealUserListEntity response) throws Exception {
                        if (response != null) {
                            if ("0000".equals(response.getResultCode())) {
                                if (response.getResult() == null || response.getResult().getData() == null || response.getResult().getData().size() == 0){
                                    mTvHistory.setVisibility(View.GONE);
                                }else {
                                    mTvHistory.setVisibility(View.VISIBLE);
                                }
                            } else {
                                showToast(response.getResultDesc());
                            }
                        }
                    }
                }, new ErrorToastHandler(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_meal_list);

        mMealRecyclerview.setLayoutManager(new LinearLayoutManager(this));

        // The listener receives the row position and looks the item up in mealList, the same list
        // the adapter displayed.
        mealAdapter = new MealAdapter(mealList, position -> {
            // The home screen opens at tab 3, the selected league travels separately as an event,
            // and this screen then closes.
            startActivity(BallHomeTabActivity.newIntent(this).putExtra("tab_position", 3));
            EventBus.getDefault().post(new LeagueSelectEvent2(mealList.get(position).getLeague_id()));
            finish();
        });
        mMealRecyclerview.setAdapter(mealAdapter);

        // Adds underline to the existing paint flags.
        mTvHistory.getPaint().setFlags(mTvHistory.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
        // Runs once per creation, unlike the list load in onResume.
        loadHistoryVisibility();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the list is fetched again each time the screen comes back to
        // the front.
        initComponent();
    }

    @OnClick({R.id.back, R.id.exchange, R.id.go_buy_meal_tv, R.id.tv_history})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.exchange:
                startActivity(new Intent(this, ExchangePackageActivity.class));
                break;
            case R.id.go_buy_meal_tv:
                startActivity(new Intent(view.getContext(), SetMealListActivity.class));
                break;
            case R.id.tv_history:
                startActivity(new Intent(this, HistoryPackageListActivity.class));
                break;
        }
    }

    /**
     * Binds each purchased package to a row, reading the list it was given, which is the
     * activity's mealList.
     */
    static class MealAdapter extends RecyclerView.Adapter {
        private ArrayList<SetMealUserListEntity.ResultBean.DataBean> meals;
        private IndexClickListener clickListener;

        public MealAdapter(ArrayList<SetMealUserListEntity.ResultBean.DataBean> meals, IndexClickListener clickListener) {
            this.meals = meals;
            this.clickListener = clickListener;
        }

        public MealViewHolder createMealViewHolder(ViewGroup parent, int viewType) {
            return new MealViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_my_meal_list_layout, parent, false));
        }

        public void bindMealViewHolder(final MealViewHolder vh, final int position) {
            final SetMealUserListEntity.ResultBean.DataBean data = meals.get(position);

            vh.mTitleTv.setText(data.getSetMeal_name());
            ImageHelper.loadImageWithTransforms(vh.iv_bg.getContext(), data.getLogo_bought(), vh.iv_bg, -1, -1, new Transformation[0]);
            vh.mHint1Tv.setText(data.getSetMeal_content());
            vh.mHint2Tv.setText(data.getSetMeal_values());

            // Visibility and listeners are set on every bind because rows are recycled and would
            // otherwise keep a previous item's state.
            vh.mGoRecordTv.setVisibility(View.VISIBLE);
            vh.mGoRecordTv.setText("使用记录");
            // The match icon shows only when the item has a league id; an empty or null id hides
            // it, so items without a league never reach the click listener.
            if (TextUtils.isEmpty(data.getLeague_id())) {
                vh.mGoMatchIv.setVisibility(View.GONE);
            } else {
                vh.mGoMatchIv.setVisibility(View.VISIBLE);
            }

            vh.mGoRecordTv.setOnClickListener(v -> {
                v.getContext().startActivity(SetMealRecordActivity.newIntent(v.getContext(), data.getPay_id()));
            });
            vh.mGoMatchIv.setOnClickListener(v -> {
                // position is the value captured at bind time, not a fresh adapter position.
                if (clickListener != null) clickListener.onClick(position);
            });
        }

        @Override
        public int getItemCount() {
            // A null list counts as zero rows.
            return meals == null ? 0 : meals.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // The cast holds because onCreateViewHolder only returns MealViewHolder.
            bindMealViewHolder((MealViewHolder) holder, position);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createMealViewHolder(parent, viewType);
        }

        /**
         * Holds one row's views; ButterKnife.bind fills its fields.
         */
        static class MealViewHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.title_tv)
            TextView mTitleTv;
            @BindView(R.id.hint1_tv)
            TextView mHint1Tv;
            @BindView(R.id.hint2_tv)
            TextView mHint2Tv;
            @BindView(R.id.iv_bg)
            ImageView iv_bg;
            @BindView(R.id.go_record_tv)
            TextView mGoRecordTv;
            @BindView(R.id.go_match_iv)
            ImageView mGoMatchIv;

            public MealViewHolder(View itemView) {
                super(itemView);
                // Uses BoughtPackageListActivity$MealAdapter$MealViewHolder_ViewBinding, whose
                // constructor assigns the six fields.
                ButterKnife.bind(this, itemView);
            }
        }
    }
}
