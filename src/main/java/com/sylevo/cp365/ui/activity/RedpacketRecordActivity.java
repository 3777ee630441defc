package com.sylevo.cp365.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.sylevo.caibo.R;
import com.valrovo.expert.api.ExpertApiClient;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The user's red-packet records (opened from a red-packet round); the bean names no rows yet, so the screen says so.
 */
public class RedpacketRecordActivity extends BaseActivity {

    public static void start(Context context) {
        context.startActivity(new Intent(context, RedpacketRecordActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_redpacket_record);
        setTitle("红包记录");
        TextView emptyText = (TextView) findViewById(R.id.emptytext);
        ExpertApiClient.getInstance()
                .getMyRedPList(getUserName2(), 1, 20)
                .subscribeOn(Schedulers.io())
                .compose(bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> emptyText.setText("暂无红包记录"), e -> showToast("加载失败，请重试"));
    }
}
