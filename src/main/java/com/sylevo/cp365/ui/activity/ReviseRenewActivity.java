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
 * The VIP auto-renew state (opened from the VIP centre); the bean names no fields yet, so the screen says so.
 */
public class ReviseRenewActivity extends BaseActivity {

    public static void start(Context context) {
        context.startActivity(new Intent(context, ReviseRenewActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_revise_renew);
        setTitle("自动续费");
        TextView emptyText = (TextView) findViewById(R.id.emptytext);
        ExpertApiClient.getInstance()
                .getUserRenew(getUserName2())
                .subscribeOn(Schedulers.io())
                .compose(bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> emptyText.setText("暂无自动续费"), e -> showToast("加载失败，请重试"));
    }
}
