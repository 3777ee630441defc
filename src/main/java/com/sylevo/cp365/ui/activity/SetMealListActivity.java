/*
 * Shows a paged list of set-meal cards fetched from ExpertApiClient, with pull-to-refresh and
 * load-more both going through loadMeals. loadMeals(true) resets page to 1, and the reply replaces
 * the contents of the shared meals list. loadMeals(false) keeps the current page number, which
 * each successful reply advances, and appends. Tapping a card does one of three things: a
 * signed-out user goes to login, an already-bought card shows a notice, and otherwise the purchase
 * screen opens under request code 10, whose RESULT_OK closes this list.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.load.Transformation;
import com.sylevo.caibo.R;
import com.sylevo.cp365.helper.ImageHelper;
import com.sylevo.cp365.helper.LoginNavigator;
import com.sylevo.cp365.net.ToastErrorConsumer;
import com.valrovo.corelib.customview.LoadMoreHelper;
import com.valrovo.expert.api.ExpertApiClient;
import com.valrovo.expert.data.SetMealListEntity;

import in.srain.cube.views.ptr.PtrFrameLayout;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;

public class SetMealListActivity extends BaseActivity {

    @BindView(R.id.meal_recyclerview)
    RecyclerView mMealRecyclerview;
    @BindView(R.id.ptrFrameLayout)
    PtrFrameLayout mPtrFrameLayout;

    private MealAdapter mealAdapter;
    /**
     * Owned by the activity and shared by reference with MealAdapter and the click listener; it is
     * only changed inside the reply consumer, which runs on the main thread.
     */
    private ArrayList<SetMealListEntity.ResultBean.DataBean> meals = new ArrayList<>();
    private LoadMoreHelper loadMoreHelper;
    /**
     * Next page to request; it is 0 until the first loadMeals(true) sets it to 1, and it is raised
     * once per successful reply.
     */
    private int page;
    /**
     * Class code sent with every list request; nothing in this class changes it.
     */
    private String classCode = "001";

    @Override
    protected void onExpertEvent() {
        // Reloads from page 1 whenever the base class calls this hook.
        super.onExpertEvent();
        loadMeals(true);
    }

    /**
     * Requests 20 rows of the current page for getUserName2(). Example: a refresh sets page to 1,
     * and a reply with 20 rows raises it to 2 and passes false to hideFooter. A later load-more
     * reply with 7 rows is appended, raises page to 3 and passes true.
     */
    private void loadMeals(final boolean refresh) {
        if (refresh) {
            page = 1;
        }

        // The request runs on the io scheduler and is observed on the main thread, because the
        // consumer touches views and the adapter. On failure, doOnError stops the refresh
        // indicator before ToastErrorConsumer reports the error.
        ExpertApiClient.getInstance()
                .getSetMealList(classCode, getUserName2(), page, 20)
                .compose(bindToLifecycle())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doOnError(throwable -> mPtrFrameLayout.refreshComplete())
                .subscribe(new Consumer<SetMealListEntity>() {
                    @Override
                    public void accept(SetMealListEntity entity) throws Exception {
                        // This is called first, so it runs for every reply that arrives, including
                        // a null entity or an error code. A failed request is handled by doOnError.
                        mPtrFrameLayout.refreshComplete();
                        if (entity != null) {
                            if ("0000".equals(entity.getResultCode())) {
                                // Only a refresh drops the old rows, so load-more pages
                                // accumulate.
                                if (refresh) {
                                    meals.clear();
                                }
                                page++;
                                meals.addAll(entity.getResult().getData());
                                mealAdapter.notifyDataSetChanged();
                                // A page shorter than the requested 20 rows makes the argument
                                // true; exactly 20 leaves it false so another load-more can
                                // follow.
                                loadMoreHelper.hideFooter(entity.getResult().getData().size() < 20);
                            } else {
                                // A result code other than "0000" leaves the list and page
                                // untouched and only toasts the server's description.
                                showToast(entity.getResultDesc());
                            }
                        }
                    }
                }, new ToastErrorConsumer());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 10 is the request code used when opening DoBuySetmealActivity below; a RESULT_OK from it
        // closes this list too.
        if (10 == requestCode) {
            if (RESULT_OK == resultCode) {
                SetMealListActivity.this.finish();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_meal_list);
        setTitle("套餐卡");

        mMealRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        mealAdapter = new MealAdapter(meals, new MealAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                trackEvent("setmeal_list_item_" + meals.get(position).getSetMeal_id());
                if (isLogin()) {
                    if ("1".equals(meals.get(position).getIs_pay())) {
                        //已购买
                        if (!isFinishing()) {
                            // Type "4" names the card with setMeal_name, types "2" and "3" use
                            // setMeal_name_pay, and any other type uses setMeal_name; each dialog
                            // has an empty confirm handler.
                            if ("4".equals(meals.get(position).getSetMeal_type())) {
                                createDialog(true, "确认", "", "您在本赛季已购买\n" + meals.get(position).getSetMeal_name() + "，\n无法再次购买",
                                        which -> {
                                        }).show();
                            } else if ("2".equals(meals.get(position).getSetMeal_type())
                                    || "3".equals(meals.get(position).getSetMeal_type())
                                    ) {
                                createDialog(true, "确认", "", "您已购买" + meals.get(position).getSetMeal_name_pay() + "，\n请使用完后购买", which -> {
                                }).show();
                            } else {
                                createDialog(true, "确认", "", "您已购买" + meals.get(position).getSetMeal_name() + "，\n请使用完后购买", which -> {
                                }).show();
                            }
                        }
                    } else {
                        //未购买
                        startActivityForResult(DoBuySetmealActivity.newIntent(SetMealListActivity.this, meals.get(position).getSetMeal_id(), meals.get(position).getSetMeal_price()), 10);
                    }
                } else {
                    // A signed-out user is sent to login instead of the purchase flow.
                    LoginNavigator.openLogin(SetMealListActivity.this);
                }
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
                loadMeals(false);
            }
        }, mMealRecyclerview, mealAdapter);

        setupPullToRefresh(mPtrFrameLayout);
        mPtrFrameLayout.setPtrHandler(new in.srain.cube.views.ptr.PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
                loadMeals(true);
            }
        });
        // The first load runs only after the adapter and LoadMoreHelper exist, because the reply
        // uses both.
        loadMeals(true);
    }

    /**
     * Renders one card per entry of the shared meals list and passes row taps, by position, to the
     * listener.
     */
    static class MealAdapter extends RecyclerView.Adapter<MealAdapter.MealViewHolder> {

        private ArrayList<SetMealListEntity.ResultBean.DataBean> meals;
        private OnItemClickListener listener;

        public MealAdapter(ArrayList<SetMealListEntity.ResultBean.DataBean> meals, OnItemClickListener listener) {
            this.meals = meals;
            this.listener = listener;
        }

        @Override
        public MealViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            MealViewHolder mealViewHolder = new MealViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_setmeal_list_layout, parent, false));
            return mealViewHolder;
        }

        @Override
        public void onBindViewHolder(MealViewHolder holder, int position) {
            SetMealListEntity.ResultBean.DataBean dataBean = meals.get(position);
            holder.mTitleTv.setText(dataBean.getSetMeal_name());
            // Every "元" in the content text is replaced with the str_unit string resource.
            holder.mHint2Tv.setText(dataBean.getSetMeal_content().replace("元", holder.mHint2Tv.getResources().getString(R.string.str_unit)));
            // The price font is read from the fonts/score_type.ttf asset on each bind.
            holder.mHint1Tv.setTypeface(Typeface.createFromAsset(holder.mHint1Tv.getContext().getAssets(), "fonts/score_type.ttf"));
            holder.mHint1Tv.setText(dataBean.getSetMeal_price());
            holder.mHint3Tv.setText(holder.mHint3Tv.getResources().getString(R.string.str_unit) + " / ");
            holder.mHint4Tv.setText(dataBean.getSetMeal_num());
            // Loads the logo URL into the image view with an empty transformation array.
            ImageHelper.loadImageWithTransforms(holder.logoIv.getContext(), dataBean.getLogo(), holder.logoIv, -1, -1, new Transformation[0]);
            // The lambda keeps the position this row was bound at; with a null listener, taps do
            // nothing.
            holder.itemView.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onItemClick(position);
                }
            });
        }

        @Override
        public int getItemCount() {
            // A null list counts as empty.
            return meals == null ? 0 : meals.size();
        }

        static class MealViewHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.title_tv)
            TextView mTitleTv;
            @BindView(R.id.hint1_tv)
            TextView mHint1Tv;
            @BindView(R.id.hint2_tv)
            TextView mHint2Tv;
            @BindView(R.id.hint3_tv)
            TextView mHint3Tv;
            @BindView(R.id.hint4_tv)
            TextView mHint4Tv;
            @BindView(R.id.logo_iv)
            ImageView logoIv;

            public MealViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }

        /**
         * Callback from MealAdapter to the activity, carrying the adapter position of the tapped
         * row.
         */
        private interface OnItemClickListener {
            void onItemClick(int position);
        }
    }
}
