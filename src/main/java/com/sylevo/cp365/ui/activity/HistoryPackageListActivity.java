/*
 * Shows the user's past packages in the bought-list layout, with its three links hidden. The list
 * is filled by one request made when the screen is created. The adapter is the bought list's own
 * MealAdapter over mealList, so the rows and the match-icon callback behave as on that screen.
 */
package com.sylevo.cp365.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.sylevo.caibo.R;
import com.sylevo.cp365.event.LeagueSelectEvent2;
import com.valrovo.expert.api.ErrorToastHandler;
import com.valrovo.expert.api.ExpertApiClient;
import com.valrovo.expert.data.SetMealUserListEntity;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * The user's past packages: the list type "2" that BoughtPackageListActivity links to, shown with
 * its rows and layout (without the exchange, history and buy links).
 */
public class HistoryPackageListActivity extends BaseActivity {
    /**
     * Shared with mealAdapter; every position the adapter reports is an index into this list.
     */
    private ArrayList<SetMealUserListEntity.ResultBean.DataBean> mealList = new ArrayList<>();
    private BoughtPackageListActivity.MealAdapter mealAdapter;
    private TextView emptyText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_meal_list);
        ((TextView) findViewById(R.id.title)).setText("历史套餐");
        findViewById(R.id.exchange).setVisibility(View.GONE);
        findViewById(R.id.tv_history).setVisibility(View.GONE);
        findViewById(R.id.go_buy_meal_tv).setVisibility(View.GONE);
        findViewById(R.id.back).setOnClickListener(v -> finish());
        emptyText = (TextView) findViewById(R.id.emptytext);

        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.meal_recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // As on the bought list, a row's match icon opens the home screen on tab 3 with the
        // row's league.
        mealAdapter = new BoughtPackageListActivity.MealAdapter(mealList, position -> {
            // Opens the home screen, then posts the tapped row's league, then closes this screen
            // so that back does not return here.
            startActivity(BallHomeTabActivity.newIntent(this).putExtra("tab_position", 3));
            EventBus.getDefault().post(new LeagueSelectEvent2(mealList.get(position).getLeague_id()));
            finish();
        });
        recyclerView.setAdapter(mealAdapter);
        loadHistory();
    }

    private void loadHistory() {
        // Makes one request with 1, 100 and list type "2", and no later request follows. Work runs
        // on the io scheduler and results come back on the main thread. bindToLifecycle ties the
        // subscription to this screen's lifecycle.
        ExpertApiClient.getInstance().getSetMealUserList(1, 100, getUserName2(), "2")
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).compose(bindToLifecycle()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // A null reply is ignored, leaving the list and the empty text as they were.
                    if (response == null) {
                        return;
                    }
                    // A failing code shows the server's description as a toast and leaves the list
                    // unchanged.
                    if (!"0000".equals(response.getResultCode())) {
                        showToast(response.getResultDesc());
                    } else if (response.getResult() == null || response.getResult().getData() == null || response.getResult().getData().size() == 0) {
                        // No data shows the empty text but does not clear mealList. The list is
                        // still empty at this point, because this request runs once per creation.
                        emptyText.setVisibility(View.VISIBLE);
                    } else {
                        emptyText.setVisibility(View.GONE);
                        // The list is replaced in place, so the adapter, which holds this list,
                        // sees the new rows after the notify.
                        mealList.clear();
                        mealList.addAll(response.getResult().getData());
                        mealAdapter.notifyDataSetChanged();
                    }
                }, new ErrorToastHandler(this));
    }
}
