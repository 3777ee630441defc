/*
 * Lets a user close their account. On start and on pull-to-refresh it fetches hint data that fills
 * a list, a phone number and a weixin value, and a confirm dialog then sends the removal request.
 * loadData and the button handlers share destroyData and destroyList; destroyList is the same list
 * the adapter reads, so it is cleared and refilled in place. When removal is accepted and the
 * result dialog's callback runs, the app logs out, starts BallHomeTabActivity, sets welfare_login
 * and welfare_unlogin to 0 and finishes this screen.
 */
package com.sylevo.cp365.ui.activity;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.R;
import com.sylevo.caibo.activity.SettingsPrefs;
import com.sylevo.caibo.databinding.ActivityLogOffBinding;
import com.sylevo.cp365.adapter.LogoffListAdapter;
import com.sylevo.cp365.caibodata.CommonHintData;
import com.sylevo.cp365.helper.EmojiUtil;
import com.valrovo.corelib.adapter.HeaderFooterAdapter;
import com.valrovo.corelib.customview.LoadMoreHelper;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;

public class LogOffActivity extends BaseActivity {
    ActivityLogOffBinding binding;
    private LogoffListAdapter adapter;
    private LoadMoreHelper pageLoader;
    private HeaderFooterAdapter headerAdapter;
    /**
     * Holds the last hint data from a reply with code "0000" and stays null until one arrives; the
     * dial and copy buttons check it before use.
     */
    private CommonHintData.DataBean destroyData;
    private ArrayList<CommonHintData.DataBean.DestroyListBean> destroyList = new ArrayList<>();
    public static void start(Context context) {
        Intent intent = new Intent(context, LogOffActivity.class);
        context.startActivity(intent);
    }

    /**
     * Each call refetches the whole hint set, whether from onStart, pull-to-refresh or load-more.
     * Both callbacks end the refresh spinner, but only a "0000" reply replaces the list and
     * contact text, so a failed or other-coded reply leaves the previous content shown.
     */
    private void loadData( boolean needLoading ){
        apiService.getDestroyHint(this, data->{
            dismissLoading();
            binding.ptrFrameLayout.refreshComplete();
            // Passed true on each reply, since each response carries the full list rather than one
            // page.
            pageLoader.hideFooter(true);
            if("0000".equals(data.getCode())){
                destroyData = data.getData();
                destroyList.clear();
                destroyList.addAll(data.getData().getDestroy_list());
                adapter.notifyDataSetChanged();
                binding.phoneTv.setText("客服电话 " + data.getData().getDestroy_hd_phone());
                binding.wxTv.setText("客服微信  " + data.getData().getDestroy_hd_weixin());
            }
        },e->{
            dismissLoading();
            binding.ptrFrameLayout.refreshComplete();
        });
    }

    private void initComponent() {
        // Sends the removal request for the current user name. A "0000" code shows a result dialog
        // whose callback runs the logout steps; any other code shows the server message in a
        // dialog that does nothing on close; a request error only shows a toast.
        apiService.destroyAccount(this,getUserName2(), bean -> {
            if ("0000".equals(bean.getCode())) {
                EmojiUtil.showDialog(LogOffActivity.this, R.layout.dialog_bindbank_explain, "账号已注销", bean.getMessage(), positIon -> {
                        CaiboApp.getInstance().logout();
                        startActivity(new Intent(LogOffActivity.this, BallHomeTabActivity.class));
                        SettingsPrefs.putInt(this, "welfare_login", 0);
                        SettingsPrefs.putInt(this, "welfare_unlogin", 0);
                        finish();
                    });
            }else{
                EmojiUtil.showDialog(LogOffActivity.this, R.layout.dialog_bindbank_explain, "注销无法完成", bean.getMessage(), positIon -> {
                });
            }

        }, throwable -> showToast("注销失败，请重试"));

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_log_off);
        setTitle("注销账号");

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(binding.recyclerView.getContext()));
        adapter = new LogoffListAdapter(this,destroyList);
        pageLoader = new LoadMoreHelper(new LoadMoreHelper.OnLoadMoreListener() {
            @Override
            public void onRetry() {

            }

            @Override
            public void onLoadMore() {

            }
        }, binding.recyclerView, adapter);

        // Wraps the list adapter so the inflated header sits above the items; this LoadMoreHelper
        // is bound to the wrapper, and its load-more reloads everything through loadData.
        headerAdapter = new HeaderFooterAdapter(adapter);
        View view = LayoutInflater.from(this).inflate(R.layout.fragment_logoff_header, binding.recyclerView, false);
        headerAdapter.addHeaderView(view);
        pageLoader = new LoadMoreHelper(new LoadMoreHelper.OnLoadMoreListener() {
            @Override
            public void onRetry() {
            }
            @Override
            public void onLoadMore() {
                loadData(false);
            }
        }, binding.recyclerView, headerAdapter);
        setupPullToRefresh(binding.ptrFrameLayout);
        binding.ptrFrameLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
                loadData(true);
            }
        });

        // The removal call runs only from the dialog's positive button; the negative button just
        // closes the dialog.
        binding.getBtnTv.setOnClickListener(v ->{
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage("注销将清空账号所有数据，确定要注销账号吗？");
            builder.setPositiveButton("注销", (dialog, which) -> {
                initComponent();
                dialog.dismiss();
            });

            builder.setNegativeButton("再想想", (dialog, which) -> {
                dialog.dismiss();
            });

            builder.create().show();

        });
        // ACTION_DIAL opens the dialer with the number filled in but places no call, so no call
        // permission is needed.
        binding.phoneDial.setOnClickListener(v -> {
            if(destroyData==null||TextUtils.isEmpty(destroyData.getDestroy_hd_phone())){
                showToast("获取数据失败");
                return;
            }
            startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"+destroyData.getDestroy_hd_phone())));
        });
        // Copies the weixin value rather than opening any app; like the phone button, it needs
        // destroyData loaded with a non-empty value first.
        binding.wxDial.setOnClickListener(v -> {
            if(destroyData==null||TextUtils.isEmpty(destroyData.getDestroy_hd_weixin())){
                showToast("获取数据失败");
                return;
            }
            ClipboardManager cm = (ClipboardManager)getSystemService(CLIPBOARD_SERVICE);
            cm.setText(destroyData.getDestroy_hd_weixin());
            showToast("已复制");
        });
        binding.ballMatchReturn.setOnClickListener(v->finish());

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Loading here rather than in onCreate refetches each time the screen becomes visible
        // again, such as on return from the dialer.
        loadData(true);
    }
}
