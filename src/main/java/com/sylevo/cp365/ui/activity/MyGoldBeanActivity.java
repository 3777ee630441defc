/*
 * Shows a grid of gold bean items loaded from apiService, reloaded on create and on
 * pull-to-refresh. The adapter reports an item tap back through GoldChangeListener. onGoldChanged
 * then opens GetGoldBeanFragment with the item and the last loaded mText, or the login screen. A
 * separate button opens LuckyDrawActivity.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.sylevo.caibo.R;
import com.sylevo.caibo.databinding.ActivityMyGoldBeanBinding;
import com.sylevo.cp365.adapter.GoldBeanAdapter;
import com.sylevo.cp365.callback.GoldChangeListener;
import com.sylevo.cp365.caibodata.ChangeGoldData;
import com.sylevo.cp365.customview.GetGoldBeanFragment;
import com.sylevo.cp365.helper.LoginNavigator;
import com.sylevo.cp365.net.ToastErrorConsumer;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

public class MyGoldBeanActivity extends BaseActivity implements GoldChangeListener {
    ActivityMyGoldBeanBinding mBinding;
    private List<ChangeGoldData.DataBean> mBeans = new ArrayList<>();
    private GoldBeanAdapter mAdapter;
    /**
     * Text from the last "0000" response; null until one arrives and passed as is to the dialog.
     */
    private String mText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_my_gold_bean);

        setupPullToRefresh(mBinding.ptrFrameLayout);
        mBinding.ptrFrameLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
               initComponent();
            }
        });

        // This activity is passed as the listener that receives item taps.
        mAdapter = new GoldBeanAdapter(this, null,this);
        // Starts with the still-empty list; initComponent later fills the same list instance.
        mAdapter.replaceBeans(mBeans);
        mBinding.gridview.setAdapter(mAdapter);
        mBinding.luckyDraw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MyGoldBeanActivity.this, LuckyDrawActivity.class));
            }
        });

        mBinding.themeToolbarReturn.setOnClickListener(v -> finish());
        initComponent();
    }
    /**
     * Also run by pull-to-refresh. Only code "0000", in any case, updates the list and mText; the
     * refresh indicator is completed on every response.
     */
    private void initComponent() {
        apiService.getChangeGoldList(this, data -> {
            if ("0000".equalsIgnoreCase(data.getCode())) {
                mText = data.getText();
                // Replaces the contents rather than appending, so repeated refreshes do not
                // duplicate items.
                mBeans.clear();
                mBeans.addAll(data.getData());
                mAdapter.replaceBeans(mBeans);
            }
            // Runs for every code, so the pull indicator stops even when the list is left
            // unchanged.
            mBinding.ptrFrameLayout.refreshComplete();
        }, error -> {
            mBinding.ptrFrameLayout.refreshComplete();
            new ToastErrorConsumer(this).accept(error);
        });
    }

    @Override
    public void onGoldChanged(ChangeGoldData.DataBean bean) {
        if(isLogin()){
            GetGoldBeanFragment.newInstance(bean.getId(),bean.getImg(),bean.getBean_num(),bean.getMoney(),mText).show(getSupportFragmentManager(),"gold");
        }else{
            LoginNavigator.openLogin(this);
        }
    }
}
