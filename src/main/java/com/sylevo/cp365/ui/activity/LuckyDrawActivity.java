/*
 * Shows lucky draw rounds in a grid, loaded on create and on pull-to-refresh; a "0000" reply
 * replaces the rounds list and hands it to the adapter. Tapping a round reaches onValue with its
 * position, which opens the draw web page for a logged-in user or the login screen otherwise. The
 * record button opens ConversionRecordActivity.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.sylevo.caibo.R;
import com.sylevo.caibo.activity.CustomWebActivity;
import com.sylevo.caibo.databinding.ActivityLuckyDrawBinding;
import com.sylevo.cp365.callback.IntListener;
import com.sylevo.cp365.adapter.CouponAdapter;
import com.sylevo.cp365.caibodata.LotteryRoundListData;
import com.sylevo.cp365.helper.LoginNavigator;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

public class LuckyDrawActivity extends BaseActivity implements IntListener {
    ActivityLuckyDrawBinding binding;
    private CouponAdapter adapter;
    /**
     * Indexed by tap position in onValue, so it has to match what the grid currently shows.
     */
    private List<LotteryRoundListData.DataBean>    rounds  = new ArrayList<>();

    private void initComponent() {
        // Both callbacks end the refresh spinner; on error, or on a code other than "0000", the
        // rounds already shown stay as they were.
        apiService.getLotteryRoundList(this, lotteryRoundListData -> {
            binding.ptrFrameLayout.refreshComplete();
            if("0000".equalsIgnoreCase(lotteryRoundListData.getCode())){
                rounds.clear();
                rounds.addAll(lotteryRoundListData.getData());
                adapter.setCoupons(rounds);
            }
        },throwable -> {
            binding.ptrFrameLayout.refreshComplete();
        });
    }


    @Override
    public void onValue(int i) {
        if(isLogin()){
            startActivity(CustomWebActivity.buildIntent(this,"http://lottery.example/lottery/RunnerForRedNote/index.html?user_id="+getUserId2()+"&lottery_round_id="+rounds.get(i).getId()+"&gold_count="+rounds.get(i).getCost_gold_bean_num(),"幸运大转盘"));
        }else{
            LoginNavigator.openLogin(this);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_lucky_draw);
        setupPullToRefresh(binding.ptrFrameLayout);
        binding.ptrFrameLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
                initComponent();
            }
        });
        // Passes this activity as the IntListener that receives taps; the rounds reach the adapter
        // later through setCoupons.
        adapter = new CouponAdapter(this, null, this);
        binding.gridview.setAdapter(adapter);
        binding.record.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(LuckyDrawActivity.this,ConversionRecordActivity.class));
            }
        });
        binding.themeToolbarReturn.setOnClickListener(v->finish());
        initComponent();

    }
}
